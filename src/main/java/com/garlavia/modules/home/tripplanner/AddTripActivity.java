/*
 * Shows a panel for adding a content item to the trip planner at a chosen date and time. onCreate
 * loads the content item named by the CONTENT_ID extra from the cache, finishing if it is missing,
 * and opens the panel with a circular reveal once it is laid out. The date and time pickers write
 * into one Calendar, tripDate, and set the labels. The add button validates that calendar, rejects
 * a slot already taken, stores a TripPlanDetailModel in Realm and then closes. Back, cancel and
 * the delayed close after adding all run animToggle, which hides the panel and then finishes.
 */
package com.garlavia.modules.home.tripplanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.tripmodel.TripPlanDetailModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class AddTripActivity extends BaseAppCompactActivity {

    /**
     * Intent extra key holding the content id; without it, or when no cached item matches, the
     * activity finishes right after starting.
     */
    public static String CONTENT_ID = "_contentId";
    @BindView(R.id.cancelbtn)
    UbuntuRegular cancelbtn;
    @BindView(R.id.label_date)
    UbuntuRegular label_date;
    @BindView(R.id.label_time)
    UbuntuRegular label_time;
    @BindView(R.id.label_content)
    UbuntuRegular label_content;
    @BindView(R.id.mRevealView)
    LinearLayout mRevealView;
    @BindView(R.id.background_btn)
    LinearLayout background_btn;
    /**
     * Opened in onCreate and closed in onDestroy; both the content lookup and the trip write use
     * this instance.
     */
    private Realm realmInstance;
    private Unbinder unbinder;


    /**
     * Day-month-year text set by the date picker; addButtonClicked only checks that it is
     * non-empty.
     */
    private String date;
    private SimpleDateFormat dateFormat = null;
    /**
     * Set by the time picker; like date, it is only checked for being non-empty.
     */
    private String time;
    /**
     * Created by whichever picker opens first, seeded with the current time; it holds both the
     * chosen date and the chosen time.
     */
    private Calendar tripDate;
    private WizContentModel contentDetailModel;
    private TripPlanDetailModel tripPlanDetailModel;
    /**
     * True while the panel is hidden. animToggle opens the panel when this is true, and closes the
     * panel and finishes when it is false.
     */
    private boolean hidden = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_content_planner);
        realmInstance = Realm.getDefaultInstance();
        this.unbinder = ButterKnife.bind(this);
        getDataFromIntent();
        // The reveal needs the panel's measured width and height, so the first animToggle waits
        // for the first layout pass.
        mRevealView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure you call it only once :
                mRevealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Here you can get the size :)
                animToggle();
            }
        });
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    }

    private void getDataFromIntent() {
        // Tints the button background and the cancel text with the theme color; the cast requires
        // the background to be a GradientDrawable.
        GradientDrawable bgShape = (GradientDrawable) background_btn.getBackground();
        bgShape.setColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor()));

        cancelbtn.setTextColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor()));
        if (getIntent != null && getIntent.hasExtra(CONTENT_ID)) {
            this.contentDetailModel = CachingManager.getDefaultInstance().getSingleContentDetailModel(getIntent.getStringExtra(CONTENT_ID), realmInstance);

        }
        // Finishing here closes the screen when no content item was found, since the cancel and
        // add paths both read contentDetailModel.
        if (this.contentDetailModel == null) {
            finish();
        }

    }

    /**
     * Back never finishes immediately; it runs the closing animation, which finishes the activity
     * when it ends.
     */
    @Override
    public void onBackPressed() {
        animToggle();
    }

    /**
     * Closes the panel the same way Back does.
     */
    public void onClickOnExtraArea(View view) {
        onBackPressed();
    }

    @OnClick({R.id.addbtn, R.id.cancelbtn, R.id.dateContainer, R.id.timeContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addbtn:
                addButtonClicked();
                break;
            case R.id.cancelbtn:
                // Logs the cancel tap with the chapter id before closing.
                HashMap<String, Object> mixpanelMap = new HashMap<>();
                mixpanelMap.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentDetailModel.getChapterID());
                MixPanelManager.getInstance(this).track("Trip Planner Cancel - Tap", mixpanelMap);
                onBackPressed();
                break;
            case R.id.dateContainer:
                datePicker();
                break;
            case R.id.timeContainer:
                timePicker();
                break;
        }
    }


    /**
     * Starts the dialog at the trip's current hour and minute, or at the present time on first
     * use; the final false requests the 12-hour clock.
     */
    private void timePicker() {
        if (this.tripDate == null) {
            this.tripDate = Calendar.getInstance();
        }
        int mHour = this.tripDate.get(Calendar.HOUR_OF_DAY);
        int mMinute = this.tripDate.get(Calendar.MINUTE);

        // Lollipop and later use the app's dialog theme; older versions get the default dialog
        // with the same listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new TimePickerDialog(this, WizThemeConstant.getDailogThemeResource(), new TimePickerDialog.OnTimeSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    timePickerFun(hourOfDay, minute);

                }
            }, mHour, mMinute,false).show();
        } else {
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    timePickerFun(hourOfDay, minute);
                }
            }, mHour, mMinute,false).show();
        }


    }

    private void datePicker() {
        if (this.tripDate == null) {
            this.tripDate = Calendar.getInstance();
        }
        int mYear = this.tripDate.get(Calendar.YEAR);
        int mMonth = this.tripDate.get(Calendar.MONTH);
        int mDay = this.tripDate.get(Calendar.DAY_OF_MONTH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // 5.0 = API level 21
            DatePickerDialog dpd = new DatePickerDialog(this, WizThemeConstant.getDailogThemeResource(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    datePickerFun(year, monthOfYear, dayOfMonth);
                }
            }, mYear, mMonth, mDay);
            // The minimum is ten seconds before now, which keeps today selectable and blocks
            // earlier days; a past time later today is caught in addButtonClicked.
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
            dpd.show();
        } else {
            DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    datePickerFun(year, monthOfYear, dayOfMonth);
                }
            }, mYear, mMonth, mDay);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
            dpd.show();
        }

    }

    private void datePickerFun(int year, int monthOfYear, int dayOfMonth) {


        // monthOfYear is zero-based, as in Calendar, so it is stored unchanged and shifted by one
        // only for the text. For example, day 5 with monthOfYear 2 gives "05-03-" followed by the
        // year.
        tripDate.set(Calendar.YEAR, year);
        tripDate.set(Calendar.MONTH, monthOfYear);
        tripDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.date = new StringBuilder().append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth).append("-").append(((monthOfYear + 1) < 10) ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append(year).toString();
        label_date.setText(dateFormat.format(tripDate.getTime()));
    }

    private void timePickerFun(int hourOfDay, int minute) {
        // Only the hour and minute change, so a date picked earlier is kept.
        this.tripDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.tripDate.set(Calendar.MINUTE, minute);
        this.time = hourOfDay + ":" + minute + " pm";
        // The label uses a 12-hour clock: 13:05 shows "01:05 pm", 12:30 shows "12:30 pm", 0:07
        // shows "00:07 am" and 9:45 shows "09:45 am".
        if (hourOfDay >= 12 && hourOfDay <= 23) {
            label_time.setText(String.format("%s:%s pm", (hourOfDay != 12) ? ((hourOfDay - 12) < 10) ? "0" + (hourOfDay - 12) : (hourOfDay - 12) : 12, (minute < 10) ? "0" + minute : minute));
        } else {
            label_time.setText(String.format("%s:%s am", (hourOfDay < 10) ? "0" + hourOfDay : hourOfDay, (minute < 10) ? "0" + minute : minute));
        }
    }

    public void addButtonClicked() {
        // The checks run in order: a date, a time, a moment still in the future, then a free slot.
        // A time picked without a date fails the first check, because date is still null.
        if (this.tripDate == null || this.date == null || this.date.trim().length() == 0) {
            AppUtility.showErrorToast(this, getString(R.string.date_required));
            return;
        }
        if (this.time == null || this.time.trim().length() == 0) {
            AppUtility.showErrorToast(this, getString(R.string.time_required));
            return;
        }
        // This comparison runs before seconds are cleared, so it still includes the seconds left
        // over from Calendar.getInstance.
        if (this.tripDate.getTimeInMillis() <= System.currentTimeMillis()) {
            AppUtility.showErrorToast(this, getString(R.string.current_time_must_be_before_selected_time));
            return;
        }
        // Clearing seconds and milliseconds gives whole-minute timestamps, so the same-time lookup
        // and the stored value both compare at minute precision.
        this.tripDate.set(Calendar.SECOND, 0);
        this.tripDate.set(Calendar.MILLISECOND, 0);
        TripPlanDetailModel tripDetailModel;
        tripDetailModel = CachingManager.getDefaultInstance().checkTripPlannerSameTimeExist(realmInstance, this.tripDate.getTimeInMillis());
        // Any existing trip at this exact timestamp blocks the add.
        if (tripDetailModel != null) {
            AppUtility.showErrorToast(this, getString(R.string.you_already_plan_something));
            return;
        }
        // The model is created once per activity and filled inside the transaction below.
        if (tripPlanDetailModel == null) {
            tripPlanDetailModel = new TripPlanDetailModel();
        }
        // The fields are set and addTripPlannerDetails is called within one transaction, which
        // commitTransaction then persists.
        realmInstance.beginTransaction();
        tripPlanDetailModel.setTimeStamp(tripDate.getTimeInMillis());
        tripPlanDetailModel.setNotes("");
        tripPlanDetailModel.setTripDate(new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(tripDate.getTime()));
        tripPlanDetailModel.setContentModel(this.contentDetailModel);
        tripPlanDetailModel.setIsLandId(DashboardActivity.isLandId);
        HashMap<String, Object> mixpanelMap = new HashMap<>();
        // The analytics map carries the chosen Calendar and the content id.
        mixpanelMap.put("Trip Planner Add Date - Tap", tripDate);
        mixpanelMap.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentDetailModel.getContentId());
        MixPanelManager.getInstance(this).track("Trip Planner Add - Tap", mixpanelMap);
        CachingManager.getDefaultInstance().addTripPlannerDetails(tripPlanDetailModel, realmInstance);
        this.realmInstance.commitTransaction();
        AppUtility.showMessageSnack(label_date, getString(R.string.added_in_trip_list));
        // Waits 1500 ms so the snackbar can be seen before the closing animation runs and finishes
        // the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate only if it is still open, then drops the references
        // to it and to the loaded models.
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
        contentDetailModel = null;
        date = null;
        tripDate=null;
        getIntent=null;
        tripPlanDetailModel=null;
        if (unbinder != null)
            unbinder.unbind();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animToggle() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mRevealView != null) {
                // get the center for the clipping circle
                int cx = mRevealView.getLeft();
                int cy = mRevealView.getTop();

                // get the initial radius for the clipping circle
                int initialRadius = 0;
                // The circle grows from the panel's top-left corner to the larger of its width and
                // height; a 600 by 400 panel gives a radius of 600.
                int finalRadius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());

                Animator anim = ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, initialRadius, finalRadius);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(300);

                int initialFinalRadius = Math.max(mRevealView.getWidth(), mRevealView.getHeight());
                int falseInitialRadius = 0;
                // For closing, the reverse animation shrinks the same circle from that radius back
                // to zero.
                final Animator reverseAnim = ViewAnimationUtils.createCircularReveal(mRevealView, cx, cy, initialFinalRadius, falseInitialRadius);

                if (hidden) {
                    mRevealView.setVisibility(View.VISIBLE);
                    anim.start();
                    hidden = false;
                } else {
                    // The panel stays visible while the circle shrinks; the end listener then
                    // hides it, sets hidden and finishes.
                    mRevealView.setVisibility(View.VISIBLE);
                    reverseAnim.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mRevealView != null)
                                mRevealView.setVisibility(View.INVISIBLE);
                            hidden = true;
                            finish();
                        }
                    });
                    reverseAnim.start();
                }
            } else {
                // With the view already unbound there is nothing to animate, so the activity
                // finishes at once.
                hidden = true;
                finish();
            }
        } else {
            // Before Lollipop there is no circular reveal; the panel is shown or hidden directly,
            // and the closing call finishes.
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
