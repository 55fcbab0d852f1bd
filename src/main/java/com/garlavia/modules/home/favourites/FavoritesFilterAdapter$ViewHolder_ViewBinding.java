/*
 * Connects a FavoritesFilterAdapter row holder to its views and handlers. The constructor finds
 * the image, title and check box by id and stores them in the holder's fields. It routes check-box
 * changes to onChapterCheckChanged and clicks on the row cell to onCellClick. The two View fields
 * keep the listener targets so unbind can detach them later. unbind nulls the holder fields and
 * both listeners, and it works only once.
 */
package com.garlavia.modules.home.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuRegular;

public class FavoritesFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesFilterAdapter.ViewHolder target;

  private View chapterCheckBoxView;

  private View favoriteChapterCellView;

  @UiThread
  public FavoritesFilterAdapter$ViewHolder_ViewBinding(final FavoritesFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.chapterImageView = Utils.findRequiredViewAsType(source, R.id.chapter_image_view, "field 'chapterImageView'", ImageView.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapterTitle, "field 'chapterTitle'", UbuntuRegular.class);
    // One lookup serves both the chapterCheckBox field and its change handler, so the description
    // names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.chapter_check_box, "field 'chapterCheckBox' and method 'onChapterCheckChanged'");
    target.chapterCheckBox = Utils.castView(view, R.id.chapter_check_box, "field 'chapterCheckBox'", CheckBox.class);
    chapterCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChapterCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_chapter_cell, "method 'onCellClick'");
    favoriteChapterCellView = view;
    // Clicks pass through a debouncing listener, which ignores repeat clicks that arrive before
    // the previous one has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesFilterAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterImageView = null;
    target.chapterTitle = null;
    target.chapterCheckBox = null;

    ((CompoundButton) chapterCheckBoxView).setOnCheckedChangeListener(null);
    chapterCheckBoxView = null;
    favoriteChapterCellView.setOnClickListener(null);
    favoriteChapterCellView = null;
  }
}
