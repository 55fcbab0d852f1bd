/*
 * Connects a chapter filter row's image and name views to the holder's fields, sends taps on the
 * row's layout to the holder's onCellClick, and undoes both in unbind. Each lookup requires a view
 * with that id and type in source, and throws with the field's name when one is missing. The
 * tapped view is kept so unbind can detach its listener. unbind works once; a second call throws.
 */
package com.garlavia.modules.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

public class NearestLocationChapterFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NearestLocationChapterFilterAdapter.ViewHolder target;

  private View onCellClickView;

  @UiThread
  public NearestLocationChapterFilterAdapter$ViewHolder_ViewBinding(
      final NearestLocationChapterFilterAdapter.ViewHolder target,
      View source
  ) {
    this.target = target;

    View view;
    target.chapterImageViewObj = Utils.findRequiredViewAsType(source, R.id.filter_chapter_Image, "field 'chapterImageViewObj'", ImageView.class);
    target.filter_chapter_NameObj = Utils.findRequiredViewAsType(source, R.id.filter_chapter_Name, "field 'filter_chapter_NameObj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nearestLocationFilterLayout, "method 'onCellClick'");
    onCellClickView = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so a quick double
    // tap does not toggle the chapter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0
      ) {
        target.onCellClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearestLocationChapterFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterImageViewObj = null;
    target.filter_chapter_NameObj = null;

    onCellClickView.setOnClickListener(null);
    onCellClickView = null;
  }
}
