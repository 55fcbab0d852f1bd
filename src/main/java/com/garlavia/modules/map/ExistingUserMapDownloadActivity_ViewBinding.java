/*
 * Connects the download screen's six view fields to their views by id, and clears them again on
 * unbind.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class ExistingUserMapDownloadActivity_ViewBinding implements Unbinder {
  private ExistingUserMapDownloadActivity target;

  @UiThread
  public ExistingUserMapDownloadActivity_ViewBinding(ExistingUserMapDownloadActivity target) {
    // With only the activity given, the window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExistingUserMapDownloadActivity_ViewBinding(ExistingUserMapDownloadActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.map_progress = Utils.findRequiredViewAsType(source, R.id.map_progress, "field 'map_progress'", ProgressBar.class);
    target.backArrowButton = Utils.findRequiredViewAsType(source, R.id.back_arrow_button, "field 'backArrowButton'", ImageView.class);
    target.mapBackground = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'mapBackground'", ImageView.class);
    target.download_percentage_text_view = Utils.findRequiredViewAsType(source, R.id.download_percentage_text_view, "field 'download_percentage_text_view'", TextView.class);
    target.toolBarObj = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolBarObj'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistingUserMapDownloadActivity target = this.target;
    // A second unbind throws; target is cleared before the fields are nulled, so this binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.map_progress = null;
    target.backArrowButton = null;
    target.mapBackground = null;
    target.download_percentage_text_view = null;
    target.toolBarObj = null;
  }
}
