/*
 * Connects the views of DownloadChapterActivity's layout to the activity's fields and wires the
 * go_to_island button's clicks to onButtonClicked. The constructor looks up each view by ID under
 * a source view and fails if a required one is missing or has the wrong type. unbind later clears
 * those fields and removes the click listener. Between the two calls the binding holds the
 * activity and the button view, and unbind may run only once.
 */
package com.garlavia.modules.home.downlaod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.GentonaEBDTextView;
import com.garlavia.utility.customtextview.UbuntuRegular;

public class DownloadChapterActivity_ViewBinding implements Unbinder {
  private DownloadChapterActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View goToIslandView;

  @UiThread
  public DownloadChapterActivity_ViewBinding(DownloadChapterActivity target) {
    // With no explicit source, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadChapterActivity_ViewBinding(final DownloadChapterActivity target, View source) {
    this.target = target;

    target.island_title = Utils.findRequiredViewAsType(source, R.id.island_title, "field 'island_title'", GentonaEBDTextView.class);
    target.content_done = Utils.findRequiredViewAsType(source, R.id.content_done, "field 'content_done'", ImageView.class);
    target.content_progress = Utils.findRequiredViewAsType(source, R.id.content_progress, "field 'content_progress'", ProgressBar.class);
    target.image_done = Utils.findRequiredViewAsType(source, R.id.image_done, "field 'image_done'", ImageView.class);
    target.images_progress = Utils.findRequiredViewAsType(source, R.id.images_progress, "field 'images_progress'", ProgressBar.class);
    target.map_done = Utils.findRequiredViewAsType(source, R.id.map_done, "field 'map_done'", ImageView.class);
    target.map_progress = Utils.findRequiredViewAsType(source, R.id.map_progress, "field 'map_progress'", ProgressBar.class);
    target.map_background = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'map_background'", ImageView.class);
    // The button is found once as a plain View and then cast, so one reference serves both the
    // field and the listener registration.
    View view = Utils.findRequiredView(source, R.id.go_to_island, "field 'go_to_island' and method 'onButtonClicked'");
    target.go_to_island = Utils.castView(view, R.id.go_to_island, "field 'go_to_island'", Button.class);
    goToIslandView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding the click to
    // onButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.download_status = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'download_status'", UbuntuRegular.class);
    target.network_status = Utils.findRequiredViewAsType(source, R.id.network_status, "field 'network_status'", LinearLayout.class);
    target.downloadTextWebView = Utils.findRequiredViewAsType(source, R.id.download_text_web_view, "field 'downloadTextWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadChapterActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.island_title = null;
    target.content_done = null;
    target.content_progress = null;
    target.image_done = null;
    target.images_progress = null;
    target.map_done = null;
    target.map_progress = null;
    target.map_background = null;
    target.go_to_island = null;
    target.download_status = null;
    target.network_status = null;
    target.downloadTextWebView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    goToIslandView.setOnClickListener(null);
    goToIslandView = null;
  }
}
