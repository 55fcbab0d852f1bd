/*
 * Shows a piece of restaurant content as HTML in a web view. The HTML comes from the fragment
 * arguments under the key from getHtmlKey(), which a subclass overrides to show a different piece.
 * onViewCreated binds the views, opens a Realm, hides the loader and builds the web view with the
 * HTML, the host's content id, the Realm and the title. onDestroyView undoes the binding and the
 * Realm that were opened for the view.
 */
package com.garlavia.modules.chapters.contentDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.R;
import com.garlavia.managers.FragmentTabViewManager;
import com.garlavia.modules.chapters.dining_TYPE_A.RestaurantListAdapter;
import com.garlavia.utility.WizardWebView;

import io.realm.Realm;

/**
 * The Info tab of a restaurant: the content's info HTML, given under FragmentTabViewManager.INFO_URL.
 */
public class InfoFragment extends Fragment {

    /**
     * Same layout and ids as BookingFragment, so both tab types share the view setup.
     */
    @BindView(R.id.surf_report_web_view)
    WizardWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private Unbinder unbinder;
    /**
     * Opened per view in onViewCreated and handed to the web view; closed in onDestroyView.
     */
    private Realm realmInstance;

    /**
     * The argument key of the HTML this tab shows.
     */
    protected String getHtmlKey() {
        // Subclasses return another argument key to show different HTML with the same setup.
        return FragmentTabViewManager.INFO_URL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_surf_report, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        realmInstance = Realm.getDefaultInstance();
        // The loader is hidden at once because HTML is built locally, and no page-load listener is
        // set.
        progressBar.setVisibility(View.GONE);
        // Missing arguments or a missing key leave the web view empty.
        String html = getArguments() == null ? null : getArguments().getString(getHtmlKey());
        if (html != null) {
            // The host's content id lets links to this same content be told apart.
            webView.build(html, getActivity().getIntent().getStringExtra(RestaurantListAdapter.class.getSimpleName()),
                    realmInstance, getArguments().getString("CONTENT_TITLE"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Realm is closed after unbinding, only if still open, and the field is nulled so a
        // rebuilt view opens a new one.
        if (unbinder != null) unbinder.unbind();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
    }
}
