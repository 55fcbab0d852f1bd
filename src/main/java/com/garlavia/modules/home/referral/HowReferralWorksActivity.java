/*
 * Screen that explains how referrals work, with a header background taken from the current theme
 * and a back arrow that closes it.
 */
package com.garlavia.modules.home.referral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.BaseAppCompactActivity;

public class HowReferralWorksActivity extends BaseAppCompactActivity {
    @BindView(R.id.how_it_works_layout)
    RelativeLayout headerLayout;

    private Unbinder unbinder;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme flag is set before super.onCreate, so the base activity can see it while it
        // creates the screen.
        setThemeEnable(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend_working);
        unbinder = ButterKnife.bind(this);
        // Header views are bound just above, so headerLayout is not null by the time the gradient
        // is applied.
        headerLayout.setBackground(getResources().getDrawable(WizThemeConstant.getReferFriendHeaderGradient()));

    }
    @OnClick(R.id.back_arrow_button)
    void onOptionsClicked(View v) {
        switch (v.getId()) {
            case R.id.back_arrow_button:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null check covers the case where onCreate ended before binding took place.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
