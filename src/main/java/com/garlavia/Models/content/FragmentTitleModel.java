/*
 * Pairs a support-library Fragment with the tab name it is shown under, both set at construction.
 */
package com.garlavia.Models.content;

import android.support.v4.app.Fragment;

public class FragmentTitleModel {

    public Fragment fragment;
    public String tabName;

    public FragmentTitleModel(Fragment fragment, String tabName) {
        this.fragment = fragment;
        this.tabName = tabName;
    }
}
