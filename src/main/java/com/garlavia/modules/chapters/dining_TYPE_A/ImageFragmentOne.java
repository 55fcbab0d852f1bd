/*
 * Shows a fixed page inflated from the image_fragment_one layout, with no state and no arguments
 * read.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlavia.R;

public class ImageFragmentOne extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves the view detached, because the fragment system adds the returned
        // view to container itself.
        View view = inflater
                .inflate(R.layout.image_fragment_one, container, false);

        return view;
    }

}
