/*
 * Lets the user pick a location-update interval from a radio group and returns it to the caller.
 * On creation, the button whose text equals the stored interval is checked. Only then is the
 * change listener attached and the heading passed under KEY shown in the theme's primary color. A
 * change saves the chosen button's text, adds it to the result intent under
 * AppConstant.LOCTION_UPDATE and finishes with RESULT_OK. The cancel and outside-area taps back
 * out without setting a result.
 */
package com.garlavia.modules.home.notificationScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuMedium;

import java.util.HashMap;

public class NotificationSettingOptionsActivity extends BaseAppCompactActivity {
    @BindView(R.id.time_interval)
    RadioGroup timeIntervalRadioGroup;

    @BindView(R.id.option_list_title)
    UbuntuMedium optionsTitle;

    /**
     * Extra key for the list heading; NotificationSettingActivity writes it and getTitleOfList
     * reads it.
     */
    public static String KEY="heading";

    private Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting_options);
        unbinder= ButterKnife.bind(this);
        // The saved choice is checked before initializeRadioGroup attaches the listener, so
        // restoring it does not trigger the listener and close the screen at once.
        initialCheckedRadioButton();
        onActivityLaunched();
    }

    private void onActivityLaunched(){
        initializeRadioGroup();
        String title=getTitleOfList();
        if(title==null||title.length()==0){
            return;
        }
        optionsTitle.setText(title);
        optionsTitle.setTextColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor()));
    }

    /**
     * Matches by the button's visible text, so the stored string must equal a label exactly.
     * Non-RadioButton children are skipped, and a null or empty stored value leaves the group as
     * the layout set it.
     */
    public void initialCheckedRadioButton() {
        String value  = SharedPreferenceManager.getInstance().getLocationUpdateTimeInterval();
        if (value == null || (value.length() == 0)) {
            return;
        }
        int count = timeIntervalRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = timeIntervalRadioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;

                if (value.equals(button.getText())) {
                    button.setChecked(true);

                } else {
                    button.setChecked(false);


                }


            }
        }
    }

    private void initializeRadioGroup(){
        timeIntervalRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Reads the group's checked id rather than the checkedId argument, and uses the
                // button's label as the stored value.
                int selectedId = timeIntervalRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(selectedId);

                SharedPreferenceManager.getInstance().saveLocationUpdateTimeInterval(radioButton.getText().toString());

                // Reuses the intent that started this screen as the result, so it carries the
                // heading extra as well as the chosen value.
                Intent intent=getIntent();
                intent.putExtra(AppConstant.LOCTION_UPDATE,radioButton.getText().toString());
                HashMap<String,Object> map=new HashMap<String,Object>();
                map.put(MixPanelEventNameConstant.TRACK_LOCATION_VALUE_KEY,  radioButton.getText().toString());

                setResult(RESULT_OK,intent);
                NotificationSettingOptionsActivity.this.finish();

            }

        });
    }
    /**
     * Returns null when no heading was passed; onActivityLaunched then leaves the title unchanged.
     */
    private String getTitleOfList(){
        return  getIntent.getStringExtra(KEY);
    }
    /**
     * Both handlers back out through onBackPressed without calling setResult, so the caller gets a
     * cancelled result and stores nothing.
     */
    public void OnCancelButtonClicked(View view) {
        onBackPressed();
    }

    public void onClickOnExtraArea(View view) {
        onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getIntent=null;
        if(unbinder!=null) {
            unbinder.unbind();
        }
    }
}
