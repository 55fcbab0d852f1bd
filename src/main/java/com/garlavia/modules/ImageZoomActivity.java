/*
 * Full-screen viewer that loads one image, named by an intent extra, into a pinch-zoom view.
 * onCreate sets the zoom limits, shows a themed loading indicator and starts a Glide bitmap load.
 * The load comes from the network when the string contains "http" and otherwise from a local file
 * resolved by UtilMethod. Each branch hides the indicator on success or failure and puts the
 * decoded bitmap into the zoom view. The close button leaves through onBackPressed, and onDestroy
 * drops view references and resets the static isImageClickedOnce flag.
 */
package com.garlavia.modules;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.UtilMethod;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageZoomActivity extends BaseAppCompactActivity {

    @BindView(R.id.image_zoomable)
    SubsamplingScaleImageView imageView;
    /**
     * Static, so it outlives this instance; onDestroy sets it back to false.
     */
    public static boolean isImageClickedOnce = false;
    private Unbinder unbinder;

    @BindView(R.id.close_btn)
    ImageView close_btn;
    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        ButterKnife.bind(this);
        // The extra key is this class's simple name, "ImageZoomActivity", and callers must use the
        // same key. A missing or empty value leaves the loader spinning with no image.
        String imageUrl = getIntent.getStringExtra(ImageZoomActivity.class.getSimpleName());
        // Phones allow zoom up to 3x and tablets up to 5x, as isTab reports. Both share a minimum
        // scale of 2.
        if (isTab()) {
            imageView.setMaxScale(5f);
        } else {
            imageView.setMaxScale(3f);
        }
        imageView.setMinScale(2f);
        loader.setIndicatorColor(ContextCompat.getColor(this, WizThemeConstant.getThemePrimaryColor()));
        loader.show();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Any string containing "http" anywhere, including https URLs, takes the network
            // branch. Everything else is treated as a local path.
            if (imageUrl.contains("http")) {
                // Disk caching is off, so every open fetches again. The target below asks for a
                // 2048 by 2048 bitmap instead of the size of a laid-out view.
                Glide.with(this)
                        .load(imageUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .placeholder(WizThemeConstant.getImagePlaceholderDrawable())
                        .error(WizThemeConstant.getNoImagePlaceholderDrawable())
                        .listener(new RequestListener<String, Bitmap>() {

                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                loader.hide();
                                // Returning false leaves the failure for Glide to pass on; the
                                // target here overrides no failure callback.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                loader.hide();
                                // Returning false lets Glide deliver the bitmap to the target
                                // below, which hides the loader and shows the image.
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>(2048, 2048) {

                            @Override
                            public void setRequest(Request request) {
                                super.setRequest(request);
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                                loader.hide();
                                imageView.setImage(ImageSource.bitmap(bitmap));
                            }

                        });
            } else {
                // Same request as the network branch, but loads the File returned by
                // getLocalImageFile, so the listener is typed on File.
                Glide.with(this)
                        .load(UtilMethod.getInstance().getLocalImageFile(imageUrl))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .placeholder(WizThemeConstant.getImagePlaceholderDrawable())
                        .error(WizThemeConstant.getNoImagePlaceholderDrawable())
                        .listener(new RequestListener<File, Bitmap>() {

                            @Override
                            public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
                                loader.hide();
                                // Only a missing file shows the no-image drawable. Other errors
                                // just hide the loader and leave the zoom view empty.
                                if (e instanceof FileNotFoundException) {
                                    imageView.setImage(ImageSource.resource(WizThemeConstant.getNoImagePlaceholderDrawable()));
                                }
                                // Returning true marks the failure as handled, so Glide does not
                                // pass it on to the target.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                loader.hide();
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>(2048, 2048) {

                            @Override
                            public void setRequest(Request request) {
                                super.setRequest(request);
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                                loader.hide();
                                imageView.setImage(ImageSource.bitmap(bitmap));
                            }

                        });
            }
        }
    }

    @OnClick({R.id.close_btn})
    public void onClicked(View v) {
        if (v.getId() == R.id.close_btn) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageView = null;
        loader = null;
        getIntent = null;
        // Reset here because the flag is static and would otherwise carry over to the next opening
        // of this screen.
        isImageClickedOnce = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
