/*
 * Shows a full-screen, portrait-only tutorial carousel of eight drawable slides the first time the
 * screen opens, and goes straight to AccountDashActivity once the tutorial is marked reviewed.
 * init fills the pager and the circle indicator. A Timer then ticks every ten seconds and posts a
 * Runnable to a main-thread Handler, which advances the pager and wraps to the first slide after
 * the last. The static currentPage counter is shared by that Runnable and the indicator's page
 * listener. Tapping the start button records the tutorial as reviewed, and onDestroy cancels the
 * timer.
 */
package com.garlavia.modules.marketingslides;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.AccountDashActivity;
import com.garlavia.utility.BaseAppCompactActivity;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MarketingSlidesActivity extends BaseAppCompactActivity {

    @BindView(R.id.image_pager_view)
    ViewPager mPager;

    /**
     * Static, so the counter outlives a single activity instance; it is written both by the
     * auto-advance Runnable and by onPageSelected.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    private ArrayList<Image> images = new ArrayList<Image>();
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    private Timer swipeTimer;

    private static final Integer[] IMAGES = {R.drawable.screen_one, R.drawable.screen_two, R.drawable.screen_three, R.drawable.screen_four,
            R.drawable.screen_five, R.drawable.screen_six, R.drawable.screen_seven, R.drawable.screen_eight};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        boolean isTutorialReviewed = SharedPreferenceManager.getInstance().getTutorialReviewed();
        // When the tutorial was already reviewed, the activity finishes without setting a layout
        // or starting the timer, which is why onDestroy checks swipeTimer for null.
        if (isTutorialReviewed) {
            Intent intent = new Intent(this, AccountDashActivity.class);
            startActivity(intent);
            finish();
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.marketing_slides_activity);
            ButterKnife.bind(this);
            init();
        }
    }

    private void init() {
        for (int i = 0; i < IMAGES.length; i++)
            ImagesArray.add(IMAGES[i]);
        mPager.setAdapter(new SlidingImageAdapter(this, ImagesArray));
        mPager.setOffscreenPageLimit(1);
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        // The radius is scaled by screen density, so at density 2.0 the circles get a 6 px radius.
        final float density = getResources().getDisplayMetrics().density;
        //Set circle indicator radius
        indicator.setRadius(3 * density);
        NUM_PAGES = IMAGES.length;
        final Handler handler = new Handler();
        // With eight slides, once currentPage has been advanced to 8 the next run resets it to 0,
        // so the carousel wraps to the first slide; the null check guards a tick that arrives
        // without a bound pager.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                if (mPager != null) {
                    mPager.setCurrentItem(currentPage++, true);
                }
            }
        };
        swipeTimer = new Timer();
        // The TimerTask runs on the Timer's background thread, so it only posts Update to the
        // Handler created on the main thread, where touching the ViewPager is allowed; the first
        // tick comes after 10 s, then one every 10 s.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 10000, 10000);
        // The indicator forwards page changes here, so a manual swipe moves the counter to the
        // swiped page and auto-advance continues from there.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }

            @Override
            public void onPageSelected(int pos) {
                currentPage = pos;
            }
        });
    }

    @OnClick(R.id.get_start)
    public void onClicked(View view) {
        if (view.getId() == R.id.get_start) {
            Intent intent = new Intent(this, AccountDashActivity.class);
            startActivity(intent);
            finish();
            // Storing the flag makes the next onCreate skip the slides and go straight to the
            // dashboard.
            SharedPreferenceManager.getInstance().setTutorialReviewed(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting Update after the activity is gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroy();
    }
}
