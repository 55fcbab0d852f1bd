/*
 * Connects DownloadMapActivity's progress bar and percentage text fields to their layout views by
 * id. unbind sets both fields back to null. A second unbind call throws because the stored target
 * is already cleared.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class DownloadMapActivity_ViewBinding implements Unbinder {
  private DownloadMapActivity target;

  @UiThread
  public DownloadMapActivity_ViewBinding(DownloadMapActivity target) {
    // Uses the window's decor view, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadMapActivity_ViewBinding(DownloadMapActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or has another view type.
    target.map_progress = Utils.findRequiredViewAsType(source, R.id.map_progress, "field 'map_progress'", ProgressBar.class);
    target.downloadPercentage = Utils.findRequiredViewAsType(source, R.id.download_percentage_text_view, "field 'downloadPercentage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_progress = null;
    target.downloadPercentage = null;
  }
}
