/*
 * Supplies a ViewPager with one page per drawable id in the list. instantiateItem inflates the
 * page layout, sets its image and adds it to the container, and destroyItem removes that same
 * view. Because the page view itself is returned as the key object, isViewFromObject is a plain
 * identity check.
 */
package com.garlavia.modules.marketingslides;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlavia.R;

import java.util.ArrayList;

/**
 * One page per slide image, given as drawable ids.
 */
public class SlidingImageAdapter extends PagerAdapter {
    /**
     * Stored by reference and read live by getCount, so the pager learns of later changes only
     * through notifyDataSetChanged.
     */
    private ArrayList<Integer> images;
    private Context context;

    public SlidingImageAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.sliding_image_page, container, false);
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(images.get(position));
        // PagerAdapter leaves adding the page to the adapter, so without this line the page would
        // never appear.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
