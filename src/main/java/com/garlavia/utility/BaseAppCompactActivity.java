/*
 * Base activity that applies the app theme, records screen facts and manages a fixed set of
 * runtime permissions for subclasses. onCreate sets the theme before super.onCreate, then caches
 * the intent, the tablet flag, the orientation and the display size, and fills permissionArray.
 * checkPermission rebuilds pendingPermission from permissionArray. requestForPermission uses that
 * list to show a storage alert, ask the system, or show a snackbar that links to the app's
 * settings. onRequestPermissionsResult handles request code 100, removes granted entries from
 * permissionArray and notifies permissionCallback.
 */
package com.garlavia.utility;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;

import java.util.ArrayList;

public abstract class BaseAppCompactActivity extends AppCompatActivity {

    protected boolean isTab;
    protected int width;
    protected int height;
    /**
     * Permissions still to be checked: storage read/write and fine location are added in onCreate,
     * and entries are removed as grants come back.
     */
    protected ArrayList<String> permissionArray = new ArrayList<>();
    /**
     * The part of permissionArray not yet granted, rebuilt on every checkPermission call.
     */
    protected ArrayList<String> pendingPermission = new ArrayList<>();
    int orientation;
    protected ActionBar actionBar;
    protected PermissionCallback permissionCallback;

    private WizResource res;
    /**
     * Read only in onCreate, so a subclass must call setThemeEnable(false) before super.onCreate
     * to keep its manifest theme.
     */
    private boolean isThemeEnable = true;
    protected void setThemeEnable(boolean isThemeEnable) {
        this.isThemeEnable = isThemeEnable;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme is applied before super.onCreate so that the window and the views inflated
        // afterwards use it.
        if(isThemeEnable)
            setTheme(WizThemeConstant.getThemeResource());

        super.onCreate(savedInstanceState);

        getIntent = getIntent();

        // isTab comes from a boolean resource, so its value depends on which resource qualifiers
        // the device matches.
        isTab = getResources().getBoolean(R.bool.isTab);
        orientation = getResources().getConfiguration().orientation;

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // The order matters: when requestForPermission falls back to a snackbar, it names the
        // first pending entry.
        permissionArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionArray.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionArray.add(Manifest.permission.ACCESS_FINE_LOCATION);

    }
    int themeResourceId;
    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        // Remembers the last theme id so that onResume can look up its entry name.
        themeResourceId = resid;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Locks phones to portrait and leaves tablets unspecified, but makes no change when the
        // theme's entry name is Theme.AppCompat.Translucent.
        if (getResources().getResourceEntryName(themeResourceId) != null
                && !getResources().getResourceEntryName(themeResourceId).equals("Theme.AppCompat.Translucent"))
            setRequestedOrientation(isTab ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private View view;
    @Override
    protected void onStart() {
        super.onStart();
        // The first child of the content frame is the root of the subclass layout. showSnackBar
        // anchors to it, so a snackbar can only appear after onStart.
        view = ((ViewGroup) findViewById (android.R.id.content)).getChildAt(0);
    }

    protected Intent getIntent;

    protected void setToolBarParent() {
        actionBar = getSupportActionBar();
    }

    public boolean isTab() {
        return isTab;
    }

    public boolean isLandScapeMode() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    AlertDialog alertDialog;
    /**
     * Returns true only when every entry in permissionArray is granted. If showAlert is set and a
     * storage permission is pending, it shows the explanatory dialog and stops; the dialog's OK
     * calls back with showAlert false to make the real request.
     */
    public boolean requestForPermission(boolean showAlert) {
        if (!checkPermission()) {
            if (showAlert && (pendingPermission.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || pendingPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                showStoragePermissionAlert();
                return false;
            }
            boolean isShowSnack = true;
            // On API 23+, any pending permission with no rationale to show triggers a system
            // request for the whole pending list. Otherwise the snackbar names the first pending
            // entry. Example: with only location pending and its rationale true, no request is
            // made and the GPS snackbar appears.
            for (String pendPermission : pendingPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(pendPermission)) {
                    ActivityCompat.requestPermissions(this,
                            pendingPermission.toArray(new String[pendingPermission.size()]), 100);
                    isShowSnack = false;
                }
            }
            if (isShowSnack && pendingPermission.size() > 0) {
                showSnackBar(pendingPermission.get(0));
            }
            return false;
        } else {
            return true;
        }
    }

    public boolean checkPermission() {
        boolean isAllowed = true;
        // Clearing first stops permissions granted since an earlier call from staying in the list.
        pendingPermission.clear();
        for (String perm : permissionArray) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                pendingPermission.add(perm);
                isAllowed = false;
            }
        }
        return isAllowed;
    }

    private void showStoragePermissionAlert() {
        // Returns early while a dialog is showing, so repeated calls don't stack dialogs.
        if (alertDialog != null && alertDialog.isShowing())
            return;
        AppUtility.hideSoftKeyboard(this);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Granting access to your media is necessary to allow our custom maps to be stored on your phone.");
        builder.setCancelable(true);
        builder.setPositiveButton(
                getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        requestForPermission(false);
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code passed by requestForPermission.
        if (requestCode == 100) {
            // Walks the results in order, removing each granted permission from permissionArray so
            // later checks skip it. It stops at the first denial after showing its snackbar.
            // Example: [granted, denied, granted] removes only the first.
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    showSnackBar(permissions[index]);
                    break;
                } else
                    permissionArray.remove(permissions[index]);
            }
            // Fires for any non-empty result, including after a denial, so the callback needs to
            // check again.
            if (permissionCallback != null && permissions.length > 0)
                permissionCallback.permissionsGranted();
        }
    }

    private void showSnackBar(String permission) {
        String permissionName = null;
        // Storage read and write share one label.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionName = getString(R.string.gps);
                break;
            case Manifest.permission.GET_ACCOUNTS:
                permissionName = getString(R.string.gmail_account);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionName = getString(R.string.external_strorage);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = getString(R.string.external_strorage);
                break;
        }

        Snackbar snackbar = Snackbar.make(view, permissionName + getString(R.string.permission_denied),
                Snackbar.LENGTH_LONG)
                .setAction(R.string.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // Opens this app's details page in system settings, where the user can
                        // grant what the dialog no longer offers.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    public interface PermissionCallback {
        void permissionsGranted();
    }


    @Override
    public Resources getResources() {
        // Creates the wrapper once and reuses it; this runs lazily because onCreate and onResume
        // both call getResources.
        if (res == null) {
            res = new WizResource(super.getResources());
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A showing dialog is dismissed before the reference is dropped, so its window is not left
        // on a destroyed activity.
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        alertDialog = null;
        getIntent = null;
        view = null;
        actionBar = null;
    }
}
