/*
 * Connects ImageZoomActivity's image, loader and close button fields to their views and routes
 * close-button clicks to onClicked. unbind undoes this.
 */
package com.garlavia.modules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garlavia.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the zoomable image, its loader and the close button, whose click goes to onClicked.
 */
public class ImageZoomActivity_ViewBinding implements Unbinder {
  private ImageZoomActivity target;

  private View viewCloseBtn;

  @UiThread
  public ImageZoomActivity_ViewBinding(ImageZoomActivity target) {
    // The window's decor view is the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageZoomActivity_ViewBinding(final ImageZoomActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_zoomable, "field 'imageView'", SubsamplingScaleImageView.class);
    // The description string appears in the exception thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'onClicked'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", ImageView.class);
    viewCloseBtn = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its next
    // message, so a double tap calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageZoomActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.close_btn = null;
    target.loader = null;

    // The listener holds target, so it is removed to release the activity.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
