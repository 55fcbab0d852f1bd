/*
 * Wraps a screen's content in a full-size frame and lays a small version label over its
 * bottom-right corner. appendMainContent receives the content view, and the label text is read
 * from the package manager at that moment.
 */
package com.garlavia.utility;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VersionViewLayout extends FrameLayout {
    public VersionViewLayout(Context context) {
        super(context);
    }

    public VersionViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VersionViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VersionViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds the content view first and the overlay second; FrameLayout draws later children on top,
     * so the label stays above the content. Each call adds another content view and another label.
     */
    public void appendMainContent(View view) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(view);

        TextView vTextView = new TextView(getContext());
        String version = getVersionName();
        if (null != version) {
            // When the package lookup fails, the label stays empty but is still added.
            vTextView.setText("ver " + version);
        }
        vTextView.setTextSize(12);
        vTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vTextView.setPadding(2, 2, 2, 2);
        vTextView.setBackgroundColor(Color.parseColor("#50000000"));
        vTextView.setTextColor(Color.WHITE);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(vTextView);
        // The cast holds because RelativeLayout.addView converted the plain ViewGroup.LayoutParams
        // set above into its own LayoutParams type.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vTextView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vTextView.setLayoutParams(layoutParams);
        addView(relativeLayout);

    }


    /**
     * Builds "versionName.versionCode"; for example, name "2.3" and code 41 give "2.3.41", shown
     * as "ver 2.3.41". Returns null if the app's own package cannot be found.
     */
    private String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = null;
        if (pInfo != null) {
            version = pInfo.versionName + "." + pInfo.versionCode;
        }
        return version;
    }
}
