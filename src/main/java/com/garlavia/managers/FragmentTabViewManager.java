/*
 * Builds the tab fragments (info, review, booking) for one content item and then opens the
 * restaurant detail screen for it. initializeFragmentTabs puts the info, review and booking URLs
 * and the title into one shared argument Bundle. It asks typeForFragment for a layout, forces all
 * three tabs when a booking source is present, and creates fragments with localized titles,
 * tracking MixPanelManager events along the way. Callers read the result through
 * getFragmentTitleModelArrayList on the process-wide instance, which is null until
 * initializeFragmentTabs has run.
 */
package com.garlavia.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.garlavia.Models.content.FragmentTitleModel;
import com.garlavia.Models.content.HtmlValueModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.field.FieldsModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.chapters.contentDetail.BookingFragment;
import com.garlavia.modules.chapters.contentDetail.InfoFragment;
import com.garlavia.modules.chapters.contentDetail.ReviewFragment;
import com.garlavia.modules.chapters.dining_TYPE_A.RestaurantDetailActivity;
import com.garlavia.modules.chapters.dining_TYPE_A.RestaurantListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentTabViewManager extends BaseManager{
    /**
     * Layout codes returned by typeForFragment and consumed by the switch in
     * initializeFragmentTabs; only their distinctness matters.
     */
    private static final int FOR_ALL_TABS = 1;
    private static final int FOR_INFO_N_REVIEW = 2;
    private static final int FOR_INFO = 3;
    private static final int FOR_REVIEW = 4;
    private static final int FOR_NONE = 5;
    private static final int FOR_INFO_N_BOOKING = 6;

    /**
     * Keys under which URLs are placed in the argument Bundle handed to the tab fragments.
     */
    public static final String INFO_URL = "InfoUrl";
    public static final String REVIEW_URL = "ReviewUrl";
    public static final String BOOKING_URL = "BookingUrl";
    public static final String CONTENT_TITLE = "contentTitle";
    /**
     * Rebuilt on each initializeFragmentTabs call and null before the first.
     */
    private ArrayList<FragmentTitleModel> fragmentTitleModelArrayList;
    private String bookingUrlValue;

    /**
     * Created eagerly when the class loads; getDefaultInstance also creates one if the field is
     * ever null.
     */
    private static FragmentTabViewManager fragmentTabViewManager = new FragmentTabViewManager();

    public static FragmentTabViewManager getDefaultInstance() {
        if (fragmentTabViewManager == null) {
            fragmentTabViewManager = new FragmentTabViewManager();
        }
        return fragmentTabViewManager;
    }

    public void initializeFragmentTabs(WizContentModel wizContentModel, Context context) {
        // A new list replaces the old one rather than clearing it, so a list fetched earlier
        // through the getter keeps the previous tabs.
        fragmentTitleModelArrayList = new ArrayList<>();

        int tabTypeNfragmentType;

        // all tabs share one argument bundle
        Bundle bundle1 = new Bundle();
        // Because bundle2 and bundle3 alias bundle1, every fragment receives the same object with
        // every key put below, including the booking URL and the title.
        Bundle bundle2 = bundle1;
        Bundle bundle3 = bundle1;

        Fragment infoFragment;
        Fragment reviewFragment;

        // With a null model or HTML value, no URL is stored and no tracking happens here.
        if(wizContentModel!=null && wizContentModel.getHtmlValue()!=null){
            if(wizContentModel.getHtmlValue().getInInfo()!=null
                    && wizContentModel.getHtmlValue().getInInfo().length()!=0){
                bundle1.putString(INFO_URL,wizContentModel.getHtmlValue().getInInfo());

                HashMap<String, Object> properties = new HashMap<>();
                properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, wizContentModel.getContentId());
                properties.put("restaurantInfo", wizContentModel.getHtmlValue().getInInfo());
                MixPanelManager.getInstance(context).track("Restaurant Info Link - Tap",properties);
            }
            if(wizContentModel.getHtmlValue().getInReview()!=null &&
                    wizContentModel.getHtmlValue().getInReview().length()!=0){
                bundle2.putString(REVIEW_URL, wizContentModel.getHtmlValue().getInReview());

                HashMap<String, Object> properties = new HashMap<>();
                properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, wizContentModel.getContentId());
                properties.put("restaurantReview", wizContentModel.getHtmlValue().getInReview());
                MixPanelManager.getInstance(context).track("Restaurant Review - Tap",properties);
            }
        }

        tabTypeNfragmentType = typeForFragment(wizContentModel,context);

        // A non-empty getOrbitKeywords or, failing that, getOpenTable value forces all three tabs
        // whatever typeForFragment returned. For example, content with only a review still gets
        // info and booking tabs.
        if(wizContentModel!=null && wizContentModel.getOrbitKeywords()!=null && !wizContentModel.getOrbitKeywords().equals(""))
        {
            tabTypeNfragmentType = FOR_ALL_TABS;
            // The URL is the stored base plus query text concatenated without URL encoding. With
            // base B, keywords "pizza" and airport keyword "JFK", it is B?keyword=pizza&city=JFK.
            bundle3.putString(BOOKING_URL, SharedPreferenceManager.getInstance().getOrbitzURL()+"?keyword="+(wizContentModel!=null && wizContentModel.getOrbitKeywords()!=null?wizContentModel.getOrbitKeywords():wizContentModel.getContentTitle())+"&city="+wizContentModel.getOrbitzAirportKeyword());

        }else if(wizContentModel!=null && wizContentModel.getOpenTable()!=null && !wizContentModel.getOpenTable().equals(""))
        {
            tabTypeNfragmentType = FOR_ALL_TABS;
            bundle3.putString(BOOKING_URL, wizContentModel.getOpenTable());
        }

        // The title is stored under the literal key "CONTENT_TITLE", or as null when there is no
        // model.
        bundle3.putString("CONTENT_TITLE", wizContentModel != null ? wizContentModel.getContentTitle() : null);

        switch (tabTypeNfragmentType) {

            case FOR_ALL_TABS:
                infoFragment = new InfoFragment();
                reviewFragment = new ReviewFragment();
                Fragment bookingFragment = new BookingFragment();

                infoFragment.setArguments(bundle1);
                reviewFragment.setArguments(bundle2);
                bookingFragment.setArguments(bundle3);

                fragmentTitleModelArrayList.add(new FragmentTitleModel(infoFragment,context.getResources().getString(R.string.info_tab)));
                fragmentTitleModelArrayList.add(new FragmentTitleModel(reviewFragment,context.getResources().getString(R.string.review_tab)));
                fragmentTitleModelArrayList.add(new FragmentTitleModel(bookingFragment,context.getResources().getString(R.string.booking_tab)));

                break;

            case FOR_INFO_N_REVIEW:
                infoFragment = new InfoFragment();
                reviewFragment = new ReviewFragment();

                infoFragment.setArguments(bundle1);
                reviewFragment.setArguments(bundle2);

                fragmentTitleModelArrayList.add(new FragmentTitleModel(infoFragment,context.getResources().getString(R.string.info_tab)));
                fragmentTitleModelArrayList.add(new FragmentTitleModel(reviewFragment,context.getResources().getString(R.string.review_tab)));

                HashMap<String, Object> properties = new HashMap<>();

                // This case is reached only for a non-null model whose HTML value has both info
                // and review, so this condition holds whenever the switch lands here.
                if(wizContentModel.getHtmlValue()!=null) {
                    properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, wizContentModel.getContentId());
                    properties.put("restaurantReview", wizContentModel.getHtmlValue().getInReview());
                    properties.put("restaurantInfo", wizContentModel.getHtmlValue().getInInfo());
                }
                MixPanelManager.getInstance(context).track("Restaurant Review - Tap",properties);

                break;

            // This case is reached only when an ORBITZ_KEYWORD field is set but getOrbitKeywords
            // and getOpenTable are both empty, so the shared bundle carries no booking URL here.
            case FOR_INFO_N_BOOKING:
                infoFragment = new InfoFragment();
                bookingFragment = new BookingFragment();

                bookingFragment.setArguments(bundle3);

                infoFragment.setArguments(bundle1);

                fragmentTitleModelArrayList.add(new FragmentTitleModel(infoFragment,context.getResources().getString(R.string.info_tab)));
                fragmentTitleModelArrayList.add(new FragmentTitleModel(bookingFragment,context.getResources().getString(R.string.booking_tab)));

                HashMap<String, Object> properties1 = new HashMap<>();
                properties1.put(MixPanelEventNameConstant.CONTENT_ID_KEY, wizContentModel.getContentId());
                MixPanelManager.getInstance(context).track("Content Menu Reservation - Tap",properties1);

                break;

            case FOR_INFO:
                infoFragment = new InfoFragment();

                infoFragment.setArguments(bundle1);

                HashMap<String, Object> properties2 = new HashMap<>();

                if(wizContentModel.getHtmlValue()!=null) {
                    properties2.put("restaurantInfo", wizContentModel.getHtmlValue().getInInfo());
                }
                MixPanelManager.getInstance(context).track("Content Menu Reservation - Tap",properties2);

                fragmentTitleModelArrayList.add(new FragmentTitleModel(infoFragment,context.getResources().getString(R.string.info_tab)));


                break;
            case FOR_REVIEW:
                reviewFragment = new ReviewFragment();

                reviewFragment.setArguments(bundle2);

                fragmentTitleModelArrayList.add(new FragmentTitleModel(reviewFragment,context.getResources().getString(R.string.review_tab)));

                break;

            // Info and review tabs are still built. Their URLs are absent from the bundle when the
            // model or its HTML value is missing, or when both fields are empty.
            case FOR_NONE:
                infoFragment = new InfoFragment();
                reviewFragment = new ReviewFragment();

                infoFragment.setArguments(bundle1);
                reviewFragment.setArguments(bundle2);

                fragmentTitleModelArrayList.add(new FragmentTitleModel(infoFragment,context.getResources().getString(R.string.info_tab)));
                fragmentTitleModelArrayList.add(new FragmentTitleModel(reviewFragment,context.getResources().getString(R.string.review_tab)));

                break;

        }

        //move to activity only when content exists
        moveToActivity(wizContentModel,context );
    }

    /**
     * Picks the layout from which HTML fields are non-empty (length != 0 and > 0 test the same
     * thing). Info and review give FOR_ALL_TABS with a booking field, else FOR_INFO_N_REVIEW. Info
     * only gives FOR_INFO_N_BOOKING or FOR_INFO, and review only gives FOR_REVIEW. For example,
     * info "a", review "" and a booking field give FOR_INFO_N_BOOKING.
     */
    private int typeForFragment(WizContentModel wizContentModel, Context context) {

        if (wizContentModel != null) {
            HtmlValueModel htmlValueModel = wizContentModel.getHtmlValue();
            boolean isForBookingFragment = isForBookingFragment(wizContentModel);

            if (htmlValueModel != null) {
                if (htmlValueModel.getInInfo() != null && htmlValueModel.getInInfo().length() != 0 && htmlValueModel.getInInfo().length() > 0)
                {
                    if (htmlValueModel.getInReview() != null &&
                            htmlValueModel.getInReview().length() != 0 &&
                            htmlValueModel.getInReview().length() > 0) {
                        if (isForBookingFragment) {
                            return FOR_ALL_TABS;
                        } else {
                            return FOR_INFO_N_REVIEW;
                        }
                    } else {
                        if (isForBookingFragment) {
                            return FOR_INFO_N_BOOKING;
                        } else {
                            return FOR_INFO;
                        }
                    }

                } else if (htmlValueModel.getInReview() != null &&
                        htmlValueModel.getInReview().length() != 0 &&
                        htmlValueModel.getInReview().length() > 0) {
                    return FOR_REVIEW;
                }
            } else {
                // A model without an HTML value gets FOR_NONE even if a booking field is present.
                return FOR_NONE;
            }
        } else {
            return FOR_NONE;
        }

        // Reached when the HTML value exists but both info and review are null or empty.
        return FOR_NONE;
    }

    /**
     * Returns true at the first field whose property name equals ORBITZ_KEYWORD, ignoring case,
     * and whose value is neither empty nor a single space. A two-space value still counts.
     */
    private boolean isForBookingFragment(WizContentModel wizContentModel) {

        if (wizContentModel != null && wizContentModel.getFields() != null && wizContentModel.getFields().size() != 0) {
            for (FieldsModel fields : wizContentModel.getFields()) {
                if (fields.getPropertyName() != null && fields.getPropertyName().length() > 0) {
                    if (fields.getPropertyName().equalsIgnoreCase("ORBITZ_KEYWORD")) {
                        if (fields.getValueModel() != null && fields.getValueModel().getValue() != null &&
                                fields.getValueModel().getValue().length() != 0 &&
                                !fields.getValueModel().getValue().equalsIgnoreCase("") &&
                                !fields.getValueModel().getValue().equalsIgnoreCase(" ")
                                ) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the list from the latest initializeFragmentTabs call, which is null before any call.
     */
    public ArrayList<FragmentTitleModel> getFragmentTitleModelArrayList(){
        return fragmentTitleModelArrayList;
    }

    //move to activity only when content exists
    private void moveToActivity(WizContentModel wizContentModel, Context context) {
        // The content id is passed under the simple class name of RestaurantListAdapter as the
        // extra key. FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
        // Activity.
        if(wizContentModel != null && wizContentModel.getContentId()!=null){
            Intent intent = new Intent(context, RestaurantDetailActivity.class);
            intent.putExtra(RestaurantListAdapter.class.getSimpleName(), wizContentModel.getContentId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            HashMap<String, Object> properties = new HashMap<>();
            properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, wizContentModel.getContentId());
            MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.RESTAURANT_DETAIL_SCREEN,properties);
        }
    }
}
