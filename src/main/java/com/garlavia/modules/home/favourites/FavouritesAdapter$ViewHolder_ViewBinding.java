/*
 * Binds the ten views of a favourites row into the FavouritesAdapter holder. Each view is looked
 * up by id and checked against its field's type while the constructor runs. No listeners are
 * attached here. unbind only nulls the fields, and a second unbind throws because target is
 * cleared first.
 */
package com.garlavia.modules.home.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuRegular;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FavouritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavouritesAdapter.ViewHolder target;

  @UiThread
  public FavouritesAdapter$ViewHolder_ViewBinding(FavouritesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chapter_image = Utils.findRequiredViewAsType(source, R.id.chapter_image, "field 'chapter_image'", ImageView.class);
    target.content_name = Utils.findRequiredViewAsType(source, R.id.content_name, "field 'content_name'", UbuntuRegular.class);
    target.sub_description = Utils.findRequiredViewAsType(source, R.id.sub_description, "field 'sub_description'", TextView.class);
    target.restaurant_rating = Utils.findRequiredViewAsType(source, R.id.restaurant_rating, "field 'restaurant_rating'", TextView.class);
    target.pipe = Utils.findRequiredViewAsType(source, R.id.pipe, "field 'pipe'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ono_text_view, "field 'iconView'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.trash = Utils.findRequiredViewAsType(source, R.id.trash, "field 'trash'", ImageView.class);
    // This writes the holder's own itemView field, a LinearLayout that hides the base class's
    // itemView of the same name. It therefore holds the view with id item_view rather than the
    // base field's row view.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a repeated unbind stops at the check above.
    this.target = null;

    target.chapter_image = null;
    target.content_name = null;
    target.sub_description = null;
    target.restaurant_rating = null;
    target.pipe = null;
    target.iconView = null;
    target.swipeLayout = null;
    target.trash = null;
    target.itemView = null;
    target.bottomView = null;
  }
}
