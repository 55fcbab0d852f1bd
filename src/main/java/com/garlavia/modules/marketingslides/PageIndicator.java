/*
 * Contract for a page indicator that attaches to a ViewPager, tracks its current item and relays
 * page-change events to an optional listener.
 */
package com.garlavia.modules.marketingslides;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener  {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
}
