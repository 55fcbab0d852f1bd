/*
 * Finds content images on disk in the app's external ".contentImage" folder and, when they are
 * absent, fetches them with Glide from an Amazon S3 pre-signed URL. Downloaded bitmaps are written
 * back to that folder as PNG, so the next lookup finds them locally. getLocalImageFile is the
 * shared read side, used by each loader here and by the web view's image interception.
 * createCacheImageFile is the write side, called from Glide's onResourceReady callbacks. A single
 * lazily created instance serves all callers and holds no per-call state.
 */
package com.garlavia.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UtilMethod {
    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other state.
     */
    private static UtilMethod utilMethod = null;

    private UtilMethod() {
    }
    public static UtilMethod getInstance() {
        if (utilMethod == null) {
            utilMethod = new UtilMethod();
        }
        return utilMethod;
    }

    /**
     * Drops a "700_" or "1080_" prefix, then looks for the "1080_" copy first, then the name as
     * given, and falls back to the bare name. For example, "700_map.png" checks "1080_map.png",
     * then "700_map.png", and then "map.png".
     * String.replace removes every occurrence of the prefix, not only the leading one.
     */
    public File getLocalImageFile(String fileName) {
        // A null name yields a relative File named "wizardPublication", so callers can still call
        // exists() on the result without a null check.
        if (null != fileName) {
            String originalName = fileName;
            if (fileName.startsWith("700_")) {
                fileName = fileName.replace("700_", "");
            } else if (fileName.startsWith("1080_")) {
                fileName = fileName.replace("1080_", "");
            }
            // The 1080_ copy is preferred even when the caller asked for the 700_ name.
            File file = new File(AppDelegate.getApplication().getExternalFilesDir(".contentImage"), "1080_" + fileName);
            if (!file.exists()) {
                // Files written by createCacheImageFile keep the exact media name they were
                // requested with, so this second check is what finds, for example, a cached
                // "700_map.png".
                File savedFile = new File(AppDelegate.getApplication().getExternalFilesDir(".contentImage"), originalName);
                if (savedFile.exists()) {
                    return savedFile;
                }
                // The returned File need not exist; the callers in this code test exists() before
                // using it.
                return new File(AppDelegate.getApplication().getExternalFilesDir(".contentImage"), fileName);
            } else {

                return file;
            }
        } else {
            return new File("wizardPublication");
        }

    }

    /**
     * Writes the bitmap as a PNG under fileName in the cache folder, replacing earlier content,
     * and creates the directory on demand. Errors are logged and swallowed, so callers cannot tell
     * whether the write succeeded.
     */
    public void createCacheImageFile(String fileName, Bitmap bitmap) {
        File dir = AppDelegate.getApplication().getExternalFilesDir(".contentImage");
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File imageFile = new File(AppDelegate.getApplication().getExternalFilesDir(".contentImage"), fileName);
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
        } finally {
            // Closed in finally so the file handle is released even when compress or flush throws.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Log.e(this.getClass().getSimpleName(), "Error closing stream", e);
                }
            }
        }
    }

    /**
     * Shows mediaName in imageView. A local copy is loaded straight into the view; otherwise the
     * S3 bitmap is set by hand in a SimpleTarget so the same bitmap can also be written to the
     * cache.
     */
    public void setImageUsingGlide(Context context, final String mediaName, final ImageView imageView) {
        String preSignedUrl = "";
        File imageFile = getLocalImageFile(mediaName);
        if (imageFile.exists()) {
            Glide.with(context)
                    .load(imageFile)
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(WizThemeConstant.getChapterPlaceholderDrawable())
                    .into(imageView);
        } else {
            preSignedUrl = AmazonS3Manager.getInstance().getPreSignedUrl(mediaName);
            Glide.with(context)
                    .load(preSignedUrl)
                    .asBitmap()
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(WizThemeConstant.getChapterPlaceholderDrawable())
                    .error(WizThemeConstant.getChapterPlaceholderDrawable())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            imageView.setImageBitmap(resource);
                            // Saving under the requested name, for example "700_x.png", matches
                            // the second lookup in getLocalImageFile, so the next call for that
                            // name takes the local branch.
                            UtilMethod.getInstance().createCacheImageFile(mediaName, resource);
                        }
                    });
        }
    }


    /**
     * Sets a menu icon from the cached file or from S3, and does nothing for a null menuItem.
     * Glide's own disk cache is off in both branches, so persistence rests on the .contentImage
     * file alone.
     */
    public void setMenuIconUsingGlide(Context context, final String mediaName, final MenuItem menuItem) {
        if (null == menuItem) {
            return;
        }
        String preSignedUrl = "";
        File imageFile = getLocalImageFile(mediaName);
        if (imageFile.exists()) {

            Glide.with(context)
                    .load(imageFile)
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .error(WizThemeConstant.getContentSmallIconDrawable())
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            menuItem.setIcon(resource);
                        }
                    });


        } else {
            preSignedUrl = AmazonS3Manager.getInstance().getPreSignedUrl(mediaName);
            // Starts a separate bitmap download that only writes the file, while the request below
            // only sets the icon, so on first use the image is requested twice: once to save and
            // once to show.
            saveImageUsingGlide(mediaName, context);
            Glide.with(context)
                    .load(preSignedUrl)
                    .fitCenter()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .error(WizThemeConstant.getContentSmallIconDrawable())
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            menuItem.setIcon(resource);
                        }
                    });
        }
    }

    /**
     * Downloads mediaName into the file cache without displaying it. It returns at once for an
     * empty name, a null context or an image already on disk, so repeated calls do not fetch
     * again.
     */
    public void saveImageUsingGlide(final String mediaName, Context context) {
        if (AppUtility.isEmpty(mediaName) || context == null) return;
        if (getInstance().getLocalImageFile(mediaName) != null && getInstance().getLocalImageFile(mediaName).exists()) {
            return;
        }
        String preSignedUrl = AmazonS3Manager.getInstance().getPreSignedUrl(mediaName);
        Glide.with(context)
                .load(preSignedUrl)
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        UtilMethod.getInstance().createCacheImageFile(mediaName, resource);
                    }
                });
    }

    /**
     * Returns the weather icon base URL stored in SharedPreferenceManager.
     */
    public String getCompressFilePath(FILE_TYPE file_type) {
        return SharedPreferenceManager.getInstance().getWeatherIconBaseURL();
    }

    public enum FILE_TYPE {
        ONE, TWO, THREE, FOUR, WITHOUT_COMPRESS
    }
}
