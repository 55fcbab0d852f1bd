/*
 * Presents a sort-options sheet over the calling screen and returns the chosen ordering as a
 * SortModel result. initSortView reads the caller's SortModel from the intent and marks its
 * current type and direction with an arrow. Tapping a row updates or replaces the model, logs an
 * analytics event, stores the result and calls animToggle. animToggle is driven by the hidden
 * flag: the first call, made once layout is done, reveals the sheet, and the next call hides it
 * and finishes the activity. Back, clear and outside taps all close the sheet through that second
 * call.
 */
package com.garlavia.modules.sort;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.chapters.SortModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuMedium;

import java.util.HashMap;
import java.util.Map;

public class SortActivity extends BaseAppCompactActivity {

    /**
     * Key for the SortModel extra, used both in the incoming intent and in the result intent.
     */
    public static String SORT_MODEL = "_data";
    /**
     * Key of the chapter name extra that is copied into every analytics event sent from this
     * screen.
     */
    public static String CHAPTER_NAME = "chapter_name";
    public static String ADAPTER_OBJECT = "RecycleViewObject";
    private SortModel sortModel;
    private Unbinder unbinder;
    @BindView(R.id.sortText)
    UbuntuMedium sortText;
    @BindView(R.id.mRevealView)
    LinearLayout mRevealView;
    @BindView(R.id.alphabetic_arrow)
    ImageView alphabeticArrow;
    @BindView(R.id.alphabetic_row)
    LinearLayout alphabeticRow;
    @BindView(R.id.distance_arrow)
    ImageView distanceArrow;
    @BindView(R.id.distance_row)
    LinearLayout distanceRow;
    @BindView(R.id.cost_arrow)
    ImageView costArrow;
    @BindView(R.id.cost_row)
    LinearLayout costRow;
    /**
     * True while the sheet is hidden; animToggle flips it, so successive calls alternate between
     * reveal and hide-and-finish.
     */
    private boolean hidden = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        unbinder = ButterKnife.bind(this);
        sortText.setTextColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor()));
        initSortView();
        // The reveal needs the sheet's size and position, which are known only after layout; the
        // listener removes itself so the opening reveal runs once.
        mRevealView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRevealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animToggle();
            }
        });
    }


    private void initSortView() {
        if (getIntent() != null && getIntent().hasExtra(SORT_MODEL))
            sortModel = getIntent().getParcelableExtra(SORT_MODEL);
        if (sortModel != null) {
            // The alphabetic row shows a down arrow for DESC and an up arrow otherwise; the
            // distance row gets an arrow only when ascending; any other type, such as COST, marks
            // the cost row.
            if (sortModel.getType().equals("ALPHABETICALLY")) {
                alphabeticArrow.setBackgroundResource(sortModel.getOrderBy().equals(SortModel.DESC) ? R.drawable.down_arrow_black : R.drawable.up_arrow);
                alphabeticArrow.setVisibility(View.VISIBLE);
            } else if (sortModel.getType().equals("DISTANCE")) {
                if (sortModel.getOrderBy().equals(SortModel.ASC)) {
                    distanceArrow.setBackgroundResource(R.drawable.up_arrow);
                    distanceArrow.setVisibility(View.VISIBLE);
                }
            } else {
                costArrow.setBackgroundResource(sortModel.getOrderBy().equals(SortModel.DESC) ? R.drawable.down_arrow_black : R.drawable.up_arrow);
                costArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.alphabetic_row, R.id.clear_row, R.id.cost_row, R.id.distance_row})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alphabetic_row:
                onAlphabeticSortClicked();
                break;
            case R.id.clear_row:
                // Clearing returns RESULT_OK with no SortModel extra, then closes through the
                // animation.
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case R.id.cost_row:
                onCostSortClicked();
                break;
            case R.id.distance_row:
                onDistanceSortClicked();
                break;
        }
    }

    private void onAlphabeticSortClicked() {
        // Alphabetic sort is always ascending; an existing model is reused, so any other fields it
        // carries stay set.
        if (sortModel == null) {
            sortModel = new SortModel();
        }
        sortModel.setOrderBy(SortModel.ASC);
        sortModel.setType("ALPHABETICALLY");
        final Map<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, getIntent().getStringExtra(CHAPTER_NAME));
        map.put("Alphabetic", "ALPHABETICALLY");
        MixPanelManager.getInstance(this).track("Sort by Alphabetically - Tap", map);
        sendResultIntent();
    }

    private void onDistanceSortClicked() {
        // Without a known location the caller still gets RESULT_OK, but with an intent carrying no
        // SortModel, and the sheet closes.
        if (UserLocationManager.getInstance().currentLocation() == null) {
            Toast.makeText(this, R.string.no_position_available_please_turn_on_device_location, Toast.LENGTH_LONG).show();
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            animToggle();
            return;
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, getIntent().getStringExtra(CHAPTER_NAME));
        // A fresh model drops any earlier type or direction; initValue provides the value object
        // that receives the coordinates.
        sortModel = new SortModel();
        sortModel.setOrderBy(SortModel.ASC);
        sortModel.setType("DISTANCE");
        if (sortModel.getValue() == null) {
            sortModel.initValue();
        }
        LocationModel locationModel = UserLocationManager.getInstance().currentLocation();
        if (locationModel != null) {
            sortModel.getValue().setLatitude(locationModel.getLatitude());
            sortModel.getValue().setLongitude(locationModel.getLongitude());
            map.put("distanceLatitude", locationModel.getLatitude());
            map.put("distanceLongitude", locationModel.getLongitude());
        }
        MixPanelManager.getInstance(this).track("Sort by Distance - Tap", map);
        sendResultIntent();
    }

    private void onCostSortClicked() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, getIntent().getStringExtra(CHAPTER_NAME));
        // Repeated cost taps toggle direction, so COST ASC becomes DESC and DESC becomes ASC. An
        // alphabetic model also toggles, so ALPHABETICALLY ASC turns into COST DESC; with no model
        // or a distance model the result is COST ASC.
        if (sortModel != null && !sortModel.getType().equals("DISTANCE")) {
            sortModel.setOrderBy(sortModel.getOrderBy().equals(SortModel.DESC) ? SortModel.ASC : SortModel.DESC);
        } else {
            sortModel = new SortModel();
            sortModel.setOrderBy(SortModel.ASC);
        }
        sortModel.setType("COST");
        map.put("Cost", "COST");
        MixPanelManager.getInstance(this).track("Sort by Cost - Tap", map);
        sendResultIntent();
    }

    private void sendResultIntent() {
        // The result is set before the closing animation starts; the activity finishes only when
        // that animation ends.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(SORT_MODEL, sortModel);
        setResult(RESULT_OK, resultIntent);
        animToggle();
    }

    @Override
    public void onBackPressed() {
        animToggle();
    }

    public void onClickOnExtraArea(View view) {
        // Treated exactly like back: the sheet closes with the animation and no new result is set.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sortModel = null;
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Both animators are centred at the sheet's getLeft and getTop values and use the larger of
     * width and height as radius, e.g. 1080 for a 1080 x 600 sheet. The opening one grows from 0
     * over 300 ms with acceleration, and the closing one shrinks to 0 with default timing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animToggle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int cx = mRevealView.getLeft();
            int cy = mRevealView.getTop();
            int radius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());
            Animator animator =
                    ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, 0, radius);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(300);
            int finalRadius =
                    Math.max(mRevealView.getWidth(), mRevealView.getHeight());
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, finalRadius, 0);
            if (hidden) {
                mRevealView.setVisibility(View.VISIBLE);
                animator.start();
                hidden = false;
            } else {
                // The sheet stays visible while it shrinks; it becomes invisible and the activity
                // finishes only in onAnimationEnd.
                mRevealView.setVisibility(View.VISIBLE);
                final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mRevealView.setVisibility(View.INVISIBLE);
                        hidden = true;
                        finish();
                    }
                };
                anim.addListener(animatorListener);
                anim.start();
            }
        } else {
            // Before Lollipop there is no circular reveal, so the sheet simply shows, or hides and
            // finishes at once.
            if (hidden) {
                mRevealView.setVisibility(View.VISIBLE);
                hidden = false;
            } else {
                mRevealView.setVisibility(View.INVISIBLE);
                hidden = true;
                finish();
            }
        }

    }
}
