/*
 * Shows the feedback screen. onCreate sets the layout, then onActivityLaunch binds the toolbar
 * views, configures the action bar and places a single FeedBackFragment into the fragment
 * container. The four string extras the activity was started with are copied under the same keys
 * into the fragment's arguments, so the fragment gets them from its arguments rather than the
 * intent. The layout must be set before binding, because binding looks the toolbar views up in it.
 */
package com.garlavia.modules.home.feedback;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.R;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;

public class FeedbackActivity extends BaseAppCompactActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Runs after setContentView so that the view lookups in onActivityLaunch find toolbar and
        // toolbar_title.
        onActivityLaunch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_feedback_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * first function called after activity creation
     */
    private void onActivityLaunch() {
        // Must come before setupToolbar, which reads the toolbar and toolbarTitle fields this call
        // fills.
        ButterKnife.bind(this);
        setupToolbar();
        addFragmentToActivity();
    }

    /**
     * add fragment in the container of the activity
     */
    private void addFragmentToActivity() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager restores the earlier fragment under
        // this tag, so returning here avoids adding a second copy on top of it.
        if (fragmentManager.findFragmentByTag(FeedBackFragment.class.getSimpleName()) != null)
            return;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FeedBackFragment feedbackFragment = new FeedBackFragment();
        Bundle b = new Bundle();
        // An extra absent from the intent comes back as null and is stored as null under its key.
        b.putString("ISLANDID", getIntent().getStringExtra("ISLANDID"));
        b.putString("ISLANDNAME", getIntent().getStringExtra("ISLANDNAME"));
        b.putString("CONTENTID", getIntent().getStringExtra("CONTENTID"));
        b.putString("CONTENTNAME", getIntent().getStringExtra("CONTENTNAME"));
        feedbackFragment.setArguments(b);
        fragmentTransaction.add(R.id.fragment_container, feedbackFragment, FeedBackFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The feedback string is converted to display case before being shown in the custom title
        // view.
        toolbarTitle.setText(AppUtility.toDisplayCase(getString(R.string.feedback)));
        ActionBar ab = getSupportActionBar();
        // Without an action bar there is nothing to configure, so the home and title settings are
        // skipped.
        if (ab == null)
            return;
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
    }

}
