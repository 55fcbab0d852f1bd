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
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.WizardWebView;

/**
 * The Booking tab of a restaurant: the booking page (FragmentTabViewManager.BOOKING_URL) with a
 * loader until it has loaded.
 */
public class BookingFragment extends Fragment implements WizardWebView.OnWebPageLoadListener {

    /**
     * True once the loader is done with; a link opened from the page sets it again on the way back,
     * so the loader is not shown over the page already loaded.
     */
    public static boolean isLoaderShown;

    @BindView(R.id.surf_report_web_view)
    WizardWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_surf_report, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        isLoaderShown = false;
        String url = getArguments() == null ? null : getArguments().getString(FragmentTabViewManager.BOOKING_URL);
        if (url == null || !AppUtility.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.GONE);
            if (url != null) AppUtility.showToastAtBottom(getActivity(), getString(R.string.network_not_there));
            return;
        }
        webView.setOnWebPageLoadListener(this);
        webView.build(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoaderShown && progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageLoad() {
        isLoaderShown = true;
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) webView.setOnWebPageLoadListener(null);
        if (unbinder != null) unbinder.unbind();
    }
}
