/*
 * Referral screen that lets the user copy the referral URL shown on screen or share through
 * Messages, Gmail, Facebook or WhatsApp. Every tap is handled by the one onOptionsClicked method,
 * which uses the view id to choose an action. The three sharing intents built in this method put
 * the stored email id from SharedPreferenceManager in EXTRA_TEXT. The WhatsApp intent carries
 * fixed text instead. The clipboard service is fetched once in onCreate and used for the copy
 * action. The bindings are released in onDestroy.
 */
package com.garlavia.modules.home.referral;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuRegular;

public class ReferFriendActivity extends BaseAppCompactActivity {
    @BindView(R.id.refer_friend_header_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.referral_url_text_view)
    UbuntuRegular referralUrlTextView;

    /**
     * Fetched in onCreate; the copy action relies on it being set.
     */
    private ClipboardManager myClipboard;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme flag must be set before super.onCreate so the base activity applies it.
        setThemeEnable(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        unbinder = ButterKnife.bind(this);
        headerLayout.setBackground(getResources().getDrawable(WizThemeConstant.getReferFriendHeaderGradient()));
        // The clipboard service is looked up once here rather than on each copy tap.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * All seven ids go to this one method, so any new clickable view needs both its id here and a
     * case in the switch.
     */
    @OnClick({R.id.back_arrow_button, R.id.how_it_works_text_view, R.id.copy_url_text_view,
            R.id.message_text_view, R.id.gmail_text_view, R.id.facebook_text_view, R.id.whatsapp_text_view})
    void onOptionsClicked(View v) {
        Intent sendIntent;
        switch (v.getId()) {
            case R.id.back_arrow_button:
                finish();
                break;
            case R.id.how_it_works_text_view:
                startActivity(new Intent(ReferFriendActivity.this, HowReferralWorksActivity.class));
                break;
            case R.id.copy_url_text_view:
                ClipData myClip;
                // Copies whatever text the view currently shows, labelled "refer", and then shows
                // a short confirmation toast.
                String text = referralUrlTextView.getText().toString();
                myClip = ClipData.newPlainText("refer", text);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(this, R.string.referral_url_copied, Toast.LENGTH_SHORT).show();
                break;

            case R.id.message_text_view:
                sendIntent = new Intent(Intent.ACTION_SEND);
                // Sets an "address" extra with an empty value, so no recipient is filled in
                // beforehand.
                sendIntent.putExtra("address", "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, SharedPreferenceManager.getInstance().getEmailId());
                sendIntent.setType("text/plain");
                // A chooser is always shown, even when only one app can handle the intent. Each
                // sharing action uses request code 103.
                startActivityForResult(Intent.createChooser(sendIntent, "Share on Messages"), 103);
                break;

            case R.id.gmail_text_view:
                sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_my_email));
                sendIntent.putExtra(Intent.EXTRA_TEXT, SharedPreferenceManager.getInstance().getEmailId());
                sendIntent.setType("text/html");
                // Setting the package limits the chooser to the Gmail app.
                sendIntent.setPackage("com.google.android.gm");
                startActivityForResult(Intent.createChooser(sendIntent, "Share on Gmail"), 103);
                break;
            case R.id.facebook_text_view:
                sendIntent = new Intent(Intent.ACTION_SEND);
                // A fixed recipient address is put in EXTRA_EMAIL for the Facebook share.
                String addressString[] = new String[]{"share@publisher.example"};
                sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, addressString);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_my_email));
                sendIntent.putExtra(Intent.EXTRA_TEXT, SharedPreferenceManager.getInstance().getEmailId());
                sendIntent.setType("text/html");
                // Only the Facebook app can receive this intent because its package is set.
                sendIntent.setPackage("com.facebook.katana");
                startActivityForResult(Intent.createChooser(sendIntent, "Share on Facebook"), 103);

                break;

            case R.id.whatsapp_text_view:
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                // Give your message here
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "The text you wanted to share");
                try {
                    // A direct launch is tried first; if it throws ActivityNotFoundException, the
                    // same intent is passed to a chooser instead.
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    startActivityForResult(Intent.createChooser(whatsappIntent, "Share on Whatsapp"), 103);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before binding took place.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
