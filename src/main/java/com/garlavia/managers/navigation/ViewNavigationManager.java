/*
 * Routes taps on chapters and content items to the matching screen and records an analytics event
 * for each tap. ViewNavigationManager is one eagerly created instance reached through getInstance,
 * so its filterModel field is shared by every caller. NavigateToActivity checks its three IDs,
 * sends a tap event through registeredChapterMixPanel, then picks the target activity by chapter
 * type and builds the intent with setIntentData. relatedItemViewType does the same for a content
 * model's template type, and buySubscribtion opens the free preview screen for an island.
 */
package com.garlavia.managers.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.FragmentTabViewManager;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityTypeList;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonSightActivityContentDetail;
import com.garlavia.modules.chapters.dining_TYPE_A.DiningActivity;
import com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo.ContentInfoPaperFoldActivity;
import com.garlavia.modules.chapters.sights_TYPE_C.SightOverViewRelatedItemActivity;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.utility.AppUtility;

import java.util.HashMap;

public class ViewNavigationManager {
    /**
     * Created when the class loads, so getInstance never returns null and no locking is needed to
     * create it.
     */
    private static ViewNavigationManager viewNavigationManager = new ViewNavigationManager();

    /**
     * Private constructor
     */
    private ViewNavigationManager() {

    }

    /**
     * To get Instance of ViewNavigationManager
     * @return viewNavigationManager
     */
    public static ViewNavigationManager getInstance() {
        return viewNavigationManager;
    }

    /**
     * Filter state kept on the singleton, so any screen that calls getInstance sees the last value
     * set; nothing in this class reads it, and it is null until setFilterModel runs.
     */
    private FilterModel filterModel;

    public FilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
    }

    /**
     * To Navigate to the Chapter Detail screen
     * @param chapterID Chapter ID
     * @param chapterType Chapter Type TYPE_A/ TYPE_B/ TYPE_C /TYPE D
     * @param islandID  Island ID
     * @param context View's context
     */
    public void NavigateToActivity(String chapterID, String chapterType,
                                   String islandID, Context context) {
        // A null or empty ID ends the call before analytics or navigation, so an incomplete
        // chapter produces no event and no screen.
        if (chapterID == null || chapterID.isEmpty() ||
                chapterType == null || chapterType.isEmpty() ||
                islandID == null || islandID.isEmpty()) {
            return;
        }

        Intent intent = null;

        HashMap<String, Object> mixPanelMap = new HashMap<>();
        // The tap event is sent here, before the type check, so an unrecognised chapter type still
        // records a tap but then falls to the default case and opens nothing. The returned map is
        // the same object as mixPanelMap, already holding the chapter properties that the screen
        // event below reuses.
        HashMap<String, Object> propertiesMap = registeredChapterMixPanel(mixPanelMap, chapterID, chapterType, islandID, context);

        // Only TYPE_A goes to the dining screen; TYPE_B, TYPE_C and TYPE_D all open
        // ActivityTypeList, which gets the type in its extras. For example chapterType "TYPE_D"
        // opens ActivityTypeList and records SIGHTS_TYPE_SCREEN, while "TYPE_E" returns without
        // starting anything.
        switch (chapterType) {
            case "TYPE_A":// For Dining
                intent = setIntentData(chapterID, islandID, chapterType, context, DiningActivity.class);
                MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.DINING_SCREEN, propertiesMap);
                break;

                //For activity
            case "TYPE_B":
                intent = setIntentData(chapterID, islandID, chapterType, context, ActivityTypeList.class);
                MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.SIGHTS_SCREEN, propertiesMap);
                break;

            case "TYPE_C":  // For Sight
                intent = setIntentData(chapterID, islandID, chapterType, context, ActivityTypeList.class);
                MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.SIGHTS_TYPE_SCREEN, propertiesMap);
                break;

            case "TYPE_D":  // For Sight
                intent = setIntentData(chapterID, islandID, chapterType, context, ActivityTypeList.class);
                MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.SIGHTS_TYPE_SCREEN, propertiesMap);
                break;
            default:
                return;
        }


        // Every case that reaches here has assigned a non-null intent from setIntentData.
        if (intent != null) {
            // If the target is already in the task, the activities above it are closed instead of
            // another copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // context must be an Activity: the transition override right after the start casts it,
            // and any other Context type would throw ClassCastException there.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        }
    }

    /**
     * To Register the Chapter mixpanel
     * @param mixPanelMap mixpanel event
     * @param chapterID chapter ID
     * @param chapterType chapter Type
     * @param islandID Island ID
     * @param context View's context
     * @return mixPanelProperties
     */
    private HashMap<String, Object> registeredChapterMixPanel(HashMap<String, Object> mixPanelMap, String chapterID, String chapterType, String islandID, Context context) {
        // Fills the caller's map in place with chapter ID, island ID, the island name last saved
        // in shared preferences and chapter type; the same map is then sent as the tap event and
        // returned.
        mixPanelMap.put(MixPanelEventNameConstant.CHAPTER_ID_KEY,chapterID);
        mixPanelMap.put(MixPanelEventNameConstant.ISLAND_ID_KEY,islandID);
        mixPanelMap.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, SharedPreferenceManager.getInstance().getClickedIslandName());
        mixPanelMap.put(MixPanelEventNameConstant.CHAPTER_TYPE_KEY,chapterType);
        MixPanelManager.getInstance(context).track("Home screen Chapter - Tap", mixPanelMap);
        return mixPanelMap;
    }

    /**
     * To Set intent data
     * @param chapterID chapter ID
     * @param islandID Island ID
     * @param chapterType chapter Type
     * @param context View's context
     * @param detailActivity Detail activity
     * @return intent
     */
    @NonNull
    private Intent setIntentData(String chapterID, String islandID, String chapterType, Context context,Class<?> detailActivity) {

        // The three extras use AppConstant keys, so the target activity must read those same keys;
        // every chapter screen gets the same three values whatever its type.
        Intent intent = new Intent(context, detailActivity);
        intent.putExtra(AppConstant.CHAPTER_TYPE_KEY, chapterType);
        intent.putExtra(AppConstant.ISLAND_ID_KEY, islandID);
        intent.putExtra(AppConstant.CHAPTER_ID_KEY, chapterID);

        return intent;
    }


    /**
     * To Redirect to the screen for the content's template type (TYPE A tabs, TYPE B / TYPE C related items or
     * content info, TYPE D content detail)
     * @param wizContentModel Wiz Content Model
     * @param context View's context
     * @param parentId Parent content ID
     * @param isChapter is the parent a chapter
     * @param isFromSearch is opened from search
     * @param position Position
     */
    public void relatedItemViewType(WizContentModel wizContentModel, Context context, String parentId, boolean isChapter, boolean isFromSearch, int position) {

        Intent intent = null;

        // A null model returns before any analytics or intent work.
        if (wizContentModel == null)
            return;


        final HashMap<String, Object> mixPanelMap = new HashMap<>();
        mixPanelMap.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, SharedPreferenceManager.getInstance().getClickedIslandName());
        mixPanelMap.put(MixPanelEventNameConstant.CHAPTER_ID_KEY,wizContentModel.getChapterID());
        // The title's key depends on isChapter: a chapter parent records it under
        // CONTENT_NAME_KEY, any other parent under LEVEL_TWO_RELATED_ITEMS.
        mixPanelMap.put(!isChapter ? MixPanelEventNameConstant.LEVEL_TWO_RELATED_ITEMS : MixPanelEventNameConstant.CONTENT_NAME_KEY, wizContentModel.getContentTitle());
        // User type is worked out from the content's island ID by AppUtility.
        mixPanelMap.put("userType", AppUtility.getUserType(wizContentModel.getIslandID()));

        // A template type matching none of the cases leaves intent null, so nothing starts and no
        // event is sent.
        switch (wizContentModel.getTemplateType()) {
            case "TYPE_A": //For TYPE_A content
                // TYPE_A content is shown by the tab manager instead of a new activity; intent
                // stays null, so the start block at the end is skipped.
                FragmentTabViewManager.getDefaultInstance().initializeFragmentTabs(wizContentModel, context);
                break;

            case "TYPE_B": // For activity
                // A non-empty related list opens the overview of related items; a null or empty
                // list opens the content info screen instead. TYPE_B and TYPE_C build the same
                // intents and differ only in TYPE_C also sending a screen event with no
                // properties.
                if (wizContentModel.getRelatedContentListWithFilter() != null && wizContentModel.getRelatedContentListWithFilter().size() != 0) {
                    //for Overview

                    intent = new Intent(context, SightOverViewRelatedItemActivity.class);
                    // The content ID goes under a different key for each target,
                    // forRelatedItemActivityForSight here and forRelatedItemTypeDForSight for the
                    // info screen, so each key must match what its activity reads.
                    intent.putExtra("forRelatedItemActivityForSight", wizContentModel.getContentId());
                    intent.putExtra("parentContentId", parentId);
                    intent.putExtra("isParentChapter", isChapter);
                    intent.putExtra("isSearch", isFromSearch);
                    intent.putExtra("POSITION", position);
                    MixPanelManager.getInstance(context).track("Island Chapter Screen Content Tap", mixPanelMap);
                } else {
                    intent = new Intent(context, ContentInfoPaperFoldActivity.class);
                    intent.putExtra("forRelatedItemTypeDForSight", wizContentModel.getContentId());
                    intent.putExtra("parentContentId", parentId);
                    intent.putExtra("isParentChapter", isChapter);
                    intent.putExtra("isSearch", isFromSearch);
                    intent.putExtra("POSITION", position);
                    MixPanelManager.getInstance(context).track("Island Content Screen", mixPanelMap);
                }
                break;
            case "TYPE_C": // For Sight
                if (wizContentModel.getRelatedContentListWithFilter() != null && wizContentModel.getRelatedContentListWithFilter().size() != 0) {
                    //for Overview
                    intent = new Intent(context, SightOverViewRelatedItemActivity.class);
                    intent.putExtra("forRelatedItemActivityForSight", wizContentModel.getContentId());
                    intent.putExtra("parentContentId", parentId);
                    intent.putExtra("isParentChapter", isChapter);
                    intent.putExtra("isSearch", isFromSearch);
                    intent.putExtra("POSITION", position);
                    MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.SIGHT_OVER_VIEW_RELATED_ITEM_SCREEN, null);
                    MixPanelManager.getInstance(context).track("Island Chapter Screen Content Tap", mixPanelMap);
                } else {
                    intent = new Intent(context, ContentInfoPaperFoldActivity.class);
                    intent.putExtra("forRelatedItemTypeDForSight", wizContentModel.getContentId());
                    intent.putExtra("parentContentId", parentId);
                    intent.putExtra("isParentChapter", isChapter);
                    intent.putExtra("isSearch", isFromSearch);
                    intent.putExtra("POSITION", position);
                    MixPanelManager.getInstance(context).track("Island Content Screen", mixPanelMap);
                }
                break;

            case "TYPE_D": // For content detail
                // TYPE_D passes only the content ID; parent ID, search flag and position are not
                // forwarded.
                intent = new Intent(context, CommonSightActivityContentDetail.class);
                intent.putExtra("forActivityContentDetailOverview", wizContentModel.getContentId());
                MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.SIGHTS_SCREEN, null);
                break;
        }

        if(intent != null){
            // NEW_TASK lets the start succeed when context is not an Activity, which this method,
            // unlike NavigateToActivity, does not require.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * To redirect to free preview page
     * @param islandId Island ID
     * @param context View's context
     */
    public void buySubscribtion(String islandId, Context context) {
        // Opens the free preview screen with only the island ID; NEW_TASK allows starting it from
        // a non-Activity context.
        Intent intentSignUp = new Intent(context, FreePreviewDialog.class);
        intentSignUp.putExtra(AppConstant.ISLAND_ID_KEY, islandId);
        intentSignUp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentSignUp);
    }
}
