/*
 * Fills a chapter cell holder's four view fields by looking each one up by id in the cell's view
 * and casting it to its widget type. unbind() nulls the same four fields and throws if the binding
 * was already cleared.
 */
package com.garlavia.modules.home.homeScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;

public class ChaptersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChaptersAdapter.ViewHolder target;

  @UiThread
  public ChaptersAdapter$ViewHolder_ViewBinding(ChaptersAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type fails immediately with an error naming the quoted field.
    target.chapterName = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterName'", TextView.class);
    target.chapterImage = Utils.findRequiredViewAsType(source, R.id.chapter_background_image_view, "field 'chapterImage'", ImageView.class);
    target.chapterPurchaseAmount = Utils.findRequiredViewAsType(source, R.id.chapter_purchase_amount, "field 'chapterPurchaseAmount'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaptersAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterName = null;
    target.chapterImage = null;
    target.chapterPurchaseAmount = null;
    target.parent = null;
  }
}
