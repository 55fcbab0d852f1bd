/*
 * Feeds a ViewPager with fragments and tab titles from one list of FragmentTitleModel entries,
 * where each list position gives both a page's fragment and its title. refreshData can later swap
 * that list.
 */
package com.garlavia.modules.chapters.contentDetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garlavia.Models.content.FragmentTitleModel;

import java.util.ArrayList;

public class ContentDetailPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<FragmentTitleModel> fragmentTitleModelArrayList;

    /**
     * The list is stored by reference, not copied, so entries the caller adds or removes show up
     * in getCount and getItem.
     */
    public ContentDetailPagerAdapter(FragmentManager fm, ArrayList<FragmentTitleModel> fragmentTitleModelArrayList) {
        super(fm);
        this.fragmentTitleModelArrayList = fragmentTitleModelArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentTitleModelArrayList.get(position).fragment;
    }


    @Override
    public int getCount() {
        return fragmentTitleModelArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleModelArrayList.get(position).tabName;
    }

    /**
     * Only replaces the stored reference, so getItem, getCount and getPageTitle read from the new
     * list from then on.
     */
    public void refreshData(ArrayList<FragmentTitleModel> aclModelArrayList) {
        fragmentTitleModelArrayList = aclModelArrayList;
    }
}
