/*
 * Wires the marketing slides screen: the constructor looks up the pager and the get_start button
 * in the given root view, stores the pager on the activity and routes button clicks to the
 * activity's onClicked. unbind undoes both. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set or the required lookups throw.
 */
package com.garlavia.modules.marketingslides;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

/**
 * Binds the slide pager and sends the get_start click to onClicked.
 */
public class MarketingSlidesActivity_ViewBinding implements Unbinder {
  private MarketingSlidesActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View viewGetStart;

  @UiThread
  public MarketingSlidesActivity_ViewBinding(MarketingSlidesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingSlidesActivity_ViewBinding(final MarketingSlidesActivity target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.image_pager_view, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.get_start, "method 'onClicked'");
    viewGetStart = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before doClick runs, so
    // onClicked is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingSlidesActivity target = this.target;
    // Clearing target below makes a second unbind land here and throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;

    viewGetStart.setOnClickListener(null);
    viewGetStart = null;
  }
}
