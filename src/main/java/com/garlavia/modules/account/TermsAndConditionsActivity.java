/*
 * Shows either the terms-and-conditions page or the privacy-policy page in a WizardWebView, chosen
 * by the "isForTerms" intent extra; a missing extra means privacy policy. onCreate binds the
 * views, then setWebView loads the matching stored URL and setToolbarTitle sets the matching
 * title. The progress bar is hidden when the page reports it has loaded, when the URL is blank, or
 * when there is no network.
 */
package com.garlavia.modules.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.WizardWebView;

public class TermsAndConditionsActivity extends BaseAppCompactActivity implements WizardWebView.OnWebPageLoadListener{
    /**
     * Set once in onCreate from the extra; setWebView and setToolbarTitle both read it, so it must
     * be assigned before either of them runs.
     */
    private boolean isForTermsAndConditions;
    @BindView(R.id.terms_condition_report_web_view)
    WizardWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.back_arrow_button)
    ImageView backArrowButton;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_and_conditions_activity);
        ButterKnife.bind(this);

        isForTermsAndConditions = getIntent().getBooleanExtra("isForTerms", false);

        setWebView();
        setToolbarTitle();


        backArrowButton.setVisibility(View.VISIBLE);
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });





    }

    private void setWebView() {
        String urlString;
        if (isForTermsAndConditions) {
            urlString = SharedPreferenceManager.getInstance().getTermsAndConditionsURL();
        } else {
            urlString = SharedPreferenceManager.getInstance().getPrivacyPolicyURL();
        }

        // With no stored URL nothing is loaded, so the progress bar is hidden here.
        if (urlString.length() == 0) {
            progress_bar.setVisibility(View.GONE);
            return;
        }

        // The load listener is attached only when a page is built; when offline a toast is shown
        // and the bar is hidden at once, since no page load will be reported.
        if (AppUtility.isNetworkAvailable(this)) {
            webView.build(urlString);
            webView.setOnWebPageLoadListener(this);
        } else {
            AppUtility.showToastAtBottom(this, getString(R.string.network_not_there));
            progress_bar.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPageLoad() {
        // Hides the bar once the web view reports the page has loaded; the field is null-checked
        // before use.
        if (progress_bar != null) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitle(){
        if(isForTermsAndConditions ) {
            toolbarTitle.setText("Terms and Conditions");
        }else{
            toolbarTitle.setText("Privacy Policy");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
