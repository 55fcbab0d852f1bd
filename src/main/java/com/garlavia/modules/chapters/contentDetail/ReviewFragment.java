package com.garlavia.modules.chapters.contentDetail;

import com.garlavia.managers.FragmentTabViewManager;

/**
 * The Review tab of a restaurant: the content's review HTML, given under
 * FragmentTabViewManager.REVIEW_URL.
 */
public class ReviewFragment extends InfoFragment {

    @Override
    protected String getHtmlKey() {
        return FragmentTabViewManager.REVIEW_URL;
    }
}
