/*
 * Collects a feedback form with email, subject, comment and a spinner category, validates it and
 * sends it through APIManager. The fragment's arguments supply the island ID and name, plus an
 * optional content ID and name that prefill the subject and are attached as metadata. The
 * logged-in user is read from Realm and set as creator, updater and assignee. The server reply
 * comes back asynchronously as an EventBus "feedbackResponse" event. The fragment subscribes in
 * onViewCreated and unsubscribes in onDestroyView, so replies are only handled while the form's
 * views exist.
 */
package com.garlavia.modules.home.feedback;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.ResponseBaseModel;
import com.garlavia.Models.account.user.UserDetailsModel;
import com.garlavia.Models.feedback.FeedbackMetaData;
import com.garlavia.Models.feedback.FeedbackModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.LhtAlertDialog;
import com.garlavia.utility.Validate;
import com.garlavia.utility.custominputview.RegularCustomInputView;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedBackFragment extends Fragment implements AdapterView.OnItemSelectedListener, LhtAlertDialog.LhtAlertDialogClickListener {

    @BindView(R.id.input_email)
    RegularCustomInputView input_email;
    @BindView(R.id.input_subject)
    RegularCustomInputView input_subject;
    @BindView(R.id.input_comment)
    RegularCustomInputView input_comment;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.input_size)
    UbuntuRegular inputSize;
    @BindView(R.id.contentText)
    UbuntuRegular contentText;

    /**
     * May be null when no user is cached. The email field is then left empty and the model gets a
     * null user.
     */
    private UserDetailsModel userDetailsModel;
    private Unbinder unbinder;
    /**
     * category is filled by the spinner callback. islandId and islandName come from the arguments
     * in setIslandData.
     */
    private String category, islandId , islandName;
    private Realm realm;
    public static final String NAME = "ISLANDNAME";
    public static final String ID = "ISLANDID";
    public static final String CONTENTID = "CONTENTID";
    public static final String CONTENTNAME = "CONTENTNAME";

    public static final String IS_FROM_CONTENT = "isFromContentKey";
    /**
     * contentName and contentID stay null unless the arguments carry them. sendFeedbackDetail then
     * sends empty strings in the metadata.
     */
    private String contentName;
    private String contentID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_feed_back, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Up-navigation closes the screen only when it is hosted by FeedbackActivity.
                // Otherwise the event goes on to super.
                if (getActivity() instanceof FeedbackActivity) {
                    getActivity().finish();
                    return true;
                }
                break;
            }
            // The send item triggers submission, and control then continues to super.
            case R.id.action_send:{
                sendFeedbackDetail();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendFeedbackDetail() {
        final String email = input_email.getText().toString();
        final String subject = input_subject.getText().toString();
        String comment = input_comment.getText().toString();
        AppUtility.hideSoftKeyboard(getActivity());

        // Checks run in order and stop at the first failure with a snackbar: network, then email,
        // then subject, then comment.
        if (!AppUtility.isNetworkAvailable(getActivity())) {
            AppUtility.showSnack(input_email, false);
            return;
        } else if (!AppUtility.isEmpty(email) && !Validate.isValidateStringWithPattern(email,
                "^\\w+([-+.']\\w+)*@\\w+([-.]\\w{2,}+)*\\.\\w{2,}+([-.]\\w{2,}+)*$")) {
            AppUtility.showMessageSnack(input_email, getString(R.string.invalid_email_address));
            return;
        } else if (subject.trim().length() <= 0) {
            AppUtility.showMessageSnack(input_comment, getString(R.string.subject_required));
            return;
        } else if (comment.trim().length() <= 0){
            AppUtility.showMessageSnack(input_comment, getString(R.string.comment_required));
            return;
        }

        // Prefixes device and island context. For example, release 9, model XYZ, island IslandA
        // and comment "hi" become "9 - XYZ - IslandA - hi". The combined text is sent as both
        // comment and description and is tracked in analytics.
        comment = Build.VERSION.RELEASE + " - " + Build.MODEL + " - " + islandName + " - " + comment;

        HashMap<String, Object> properties = new HashMap<>();
        FeedbackModel feedbackModel = new FeedbackModel();

        feedbackModel.setTitle(subject);
        properties.put(MixPanelEventNameConstant.FEEDBACK_TITILE_KEY, getString(R.string.feedback));

        feedbackModel.setComment(comment);
        properties.put(MixPanelEventNameConstant.SUBJECT_COMMENT_KEY, comment);

        feedbackModel.setCreatedBy(userDetailsModel);
        feedbackModel.setUpdatedBy(userDetailsModel);
        feedbackModel.setAssignee(userDetailsModel);
        // The due date is the current time in epoch milliseconds, sent as a string.
        feedbackModel.setDueDate(String.valueOf(System.currentTimeMillis()));
        feedbackModel.setDescription(comment);
        final FeedbackMetaData feedbackMetaData = new FeedbackMetaData(category,islandId, islandName);
        // Content fields become empty strings in the metadata when absent, but are simply left out
        // of the analytics properties.
        if(contentID != null) {
            properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentID);
            feedbackMetaData.setContentID(contentID);
        } else {
            feedbackMetaData.setContentID("");
        }

        if(contentName != null) {
            properties.put(MixPanelEventNameConstant.CONTENT_TITLE_KEY, contentName);
            feedbackMetaData.setContentName(contentName);
        } else {
            feedbackMetaData.setContentName("");
        }

        properties.put("category", category);

        properties.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandId);
        properties.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, islandName);

        MixPanelManager.getInstance(getContext()).track("Feedback Submit - Tap", properties);

        feedbackModel.setMetaData(feedbackMetaData);
        MixPanelManager.getInstance(getActivity()).track("feedback-request - API Start", properties);
        // The request runs asynchronously, and its outcome arrives later in onMessageEvent.
        APIManager.getInstance().addFeedbackApiRequest(getActivity(), feedbackModel);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registration must pair with the unregister in onDestroyView. It also lets a reply arrive
        // while the form is still bound.
        EventBus.getDefault().register(this);
        realm = Realm.getDefaultInstance();
        userDetailsModel =  CachingManager.getDefaultInstance().getLoggedUserDetail(realm);
        String[] categoryArray = getActivity().getResources().getStringArray(R.array.feedback_category);
        ArrayAdapter<String> adpater = new ArrayAdapter<>(getActivity(),R.layout.spinner_text_item,categoryArray);
        spinner.setAdapter(adpater);
        spinner.setOnItemSelectedListener(this);

        // Must run before the description text and subject prefill below, which read islandName
        // and contentName.
        setIslandData();

        String content = String.format(getString(R.string.your_comments_will_be_sent_to_the_auther_of_maui_revealed_app_we_truly_value_your_feedback), AppUtility.toDisplayCase(islandName));

        contentText.setText(content);
        // The 1000-character limit matches the "/1000" counter updated by the watcher below.
        input_comment.setFilters(new InputFilter[] {new InputFilter.LengthFilter(1000)});

        if(contentName != null) {
            input_subject.setText(contentName);
        }

        if(userDetailsModel != null) {
            input_email.setText(userDetailsModel.getEmailID());
        }

        input_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the limit, for example "42/1000".
                inputSize.setText(String.format("%d/1000" , s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setIslandData() {
        // The arguments are expected to be present. The island ID and name are read
        // unconditionally, while the content keys are optional.
        Bundle bundle = getArguments();

        islandId = bundle.getString(ID);
        islandName = bundle.getString(NAME);

        if(bundle.containsKey(CONTENTID)){
            contentID = bundle.getString(CONTENTID);
        }

        if(bundle.containsKey(CONTENTNAME)){
            contentName = bundle.getString(CONTENTNAME);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops further feedback events from reaching a fragment whose views have been unbound.
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only in DashboardActivity are the shared toolbar items adjusted, so that Send is the
        // only one of the six left visible.
        if (getActivity() instanceof DashboardActivity) {
            MenuItem actionDirection = menu.findItem(R.id.action_direction);
            MenuItem actionSetting = menu.findItem(R.id.action_settings);
            MenuItem tripEditorSettings = menu.findItem(R.id.trip_editor_settings);
            MenuItem actionSearch = menu.findItem(R.id.action_search);
            MenuItem actionDone = menu.findItem(R.id.action_done);
            MenuItem actionSend = menu.findItem(R.id.action_send);
            actionDirection.setVisible(false);
            actionSetting.setVisible(false);
            actionSearch.setVisible(false);
            tripEditorSettings.setVisible(false);
            actionDone.setVisible(false);
            actionSend.setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    //Spinner callback functions
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the chosen label as the category sent with the feedback, and records the choice
        // in analytics.
        category = parent.getItemAtPosition(position).toString();
        HashMap<String , Object> properties = new HashMap<>();
        properties.put("category",category);
        MixPanelManager.getInstance(getActivity()).track("Feedback Category Selection - Tap", properties);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
    }

//EventBus Methods for receiving

    /**
     * EventBus receiving the event posted for this screen
     *
     * @param eventModel is the model class holding the notification name and the response object
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null)
            return;
        // Only "feedbackResponse" is handled. Other notifications on the bus are ignored.
        switch (eventModel.notificationName) {
            case "feedbackResponse": {
                onFeedbackResponse(eventModel);
                break;
            }
        }
    }

    private void onFeedbackResponse(EventModel eventModel) {
        ResponseBaseModel responseBaseModel = (ResponseBaseModel) eventModel.responseObject;
        // A missing response or missing message list counts as failure. Success shows a message,
        // clears subject and comment, resets the category to the first entry and keeps the email.
        // Any other reply shows the first server message.
        if (responseBaseModel == null || responseBaseModel.getMessage() == null) {
            AppUtility.showMessageSnack(input_email, getString(R.string.could_not_send_feedback));
            return;
        } else if (responseBaseModel.isSuccess()) {
            AppUtility.showMessageSnack(input_email, getString(R.string.feedback_successfully_sent));
            input_subject.setText("");
            input_comment.setText("");
            spinner.setSelection(0);

            // make a delay so user can see the response message for 1 second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() instanceof FeedbackActivity) {
                        getActivity().finish();
                    }
                }
            }, 1000);

        } else if (responseBaseModel.getMessage().get(0) != null) {
            AppUtility.showMessageSnack(input_email, ((ResponseBaseModel.MessageModel) responseBaseModel.getMessage().get(0)).getMsg());
        }
    }

    @Override
    public void dialogOkClicked(DialogInterface dialog) {
        // Both dialog buttons only dismiss the dialog.
        dialog.dismiss();
    }

    @Override
    public void dialogCancelClicked(DialogInterface dialog) {
        dialog.dismiss();
    }
}
