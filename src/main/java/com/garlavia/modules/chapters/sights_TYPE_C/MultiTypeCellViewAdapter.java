/*
 * Lists related content items under a parent content model in a RecyclerView and routes taps on
 * them. Binding loads each item's media image with Glide and sets its title. Unless the island's
 * restrict filter is set, binding also marks preview-0 items with a lock icon and a dimmed image.
 * Every tap sends an analytics event. A tap then opens ContentInfoPaperFoldActivity for TYPE_D
 * templates or the cached detail through the navigation manager. For locked items while the
 * restrict filter is unset, it starts the subscription flow instead. isForExpandedView, read when
 * each holder is created, chooses which views the holder looks up.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizRelatedContent;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo.ContentInfoPaperFoldActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

public class MultiTypeCellViewAdapter extends RecyclerView.Adapter<MultiTypeCellViewAdapter.ViewHolder> {

    public static final String PARENT_CONTENT_ID = "parentContentId";
    public static final String IS_PARENT_CHAPTER = "isParentChapter";
    /**
     * Read in each ViewHolder constructor, so changing it affects only holders created afterwards.
     * Existing holders keep the mode they were built with.
     */
    public boolean isForExpandedView = false;
    private List<WizRelatedContent> list;
    private Activity activity;
    private Realm realmInstance;
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * Supplies the analytics title and chapter, and the parent id passed along when a related item
     * is opened.
     */
    private WizContentModel parentContentModel;
    private Context context;
    boolean isChapter;
    /**
     * Island id used to read the restrict filter flag, both when binding and when handling a tap.
     */
    private String isLandId;
    String contentId;

    public MultiTypeCellViewAdapter(List<WizRelatedContent> list, WizContentModel contentModel, Activity activity, Realm realm, RoundedCornersTransformation roundedCornersTransformation, Context context, String islandId, String contentId, boolean isParentChapter) {
        this.list = list;
        this.activity = activity;
        this.realmInstance = realm;
        this.roundedCornersTransformation = roundedCornersTransformation;
        this.parentContentModel = contentModel;
        this.context = context;
        this.isLandId = islandId;
        this.contentId = contentId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_type_cell_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holderPF, int position) {
        WizRelatedContent wizRelatedContent = list.get(position);
        // All three checks guard the media name before it is turned into a local file. Otherwise
        // the theme placeholder drawable is loaded.
        if (wizRelatedContent.getContentMedia() != null && wizRelatedContent.getContentMedia().getMediaName() != null && wizRelatedContent.getContentMedia().getMediaName().length() != 0) {
            // skipMemoryCache together with DiskCacheStrategy.NONE means Glide uses neither its
            // memory cache nor its disk cache for this image. The placeholder shows while it
            // loads.
            Glide.with(activity).load(UtilMethod.getInstance().getLocalImageFile(wizRelatedContent.getContentMedia().getMediaName()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .bitmapTransform(roundedCornersTransformation)
                    .skipMemoryCache(true).into(holderPF.imageView);
        } else {
            Glide.with(holderPF.imageView.getContext()).load(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holderPF.imageView);
        }


        // An empty string is set explicitly so a recycled row does not keep the previous title.
        if (wizRelatedContent.getContentTitle() != null && wizRelatedContent.getContentTitle().length() != 0) {
            holderPF.contentName.setText(wizRelatedContent.getContentTitle());
        } else {
            holderPF.contentName.setText("");
        }

        // When the restrict filter is true, the arrow icon and image opacity are not set in this
        // method. Otherwise preview 0 gets the lock icon at 40% opacity, and other values get the
        // arrow at full opacity.
        if (!SharedPreferenceManager.getInstance().getRestrictFilterValue(isLandId)) {
            if ((wizRelatedContent.getIsPreview() == 0)) {
                holderPF.arrowButton.setImageResource(R.drawable.lock_icon);
                holderPF.imageView.setAlpha(0.4f);
            } else {
                holderPF.arrowButton.setImageResource(R.drawable.right_arrow);
                holderPF.imageView.setAlpha(1f);
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public List<WizRelatedContent> getListFromRealatedItemAdapter() {
        return list;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when items move.
        return position;
    }

    /**
     * Replaces the list reference. Later taps index this new list through the adapter position.
     */
    public void refreshData(List<WizRelatedContent> activityList) {
        list = activityList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView contentName;
        ImageView arrowButton;
        WizardWebView webView;
        CirclePageIndicator pagerIndicator;
        ViewPager imageViewPager;
        RelativeLayout bannerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The expanded branch looks up the title, web view, pager, indicator and banner and
            // adds no click listener. The compact branch looks up the image, title and arrow that
            // onBindViewHolder sets, and installs the tap handler.
            if (isForExpandedView) {
                contentName = (TextView) itemView.findViewById(R.id.content_title_textview);
                webView = (WizardWebView) itemView.findViewById(R.id.web_view);
                pagerIndicator = (CirclePageIndicator) itemView.findViewById(R.id.circle_indicator);
                imageViewPager = (ViewPager) itemView.findViewById(R.id.image_view_pager);
                bannerLayout = (RelativeLayout) itemView.findViewById(R.id.relative_layout_banner);
            } else {

                imageView = (ImageView) itemView.findViewById(R.id.activity_simple_draw);
                contentName = (TextView) itemView.findViewById(R.id.activity_type_name);
                arrowButton = (ImageView) itemView.findViewById(R.id.arrow_button);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is resolved at click time, so recycled holders act on their
                        // current item. NO_POSITION skips the whole tap, including analytics.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            WizRelatedContent content = list.get(position);
                            // Writes the tapped id into a static field of
                            // ContentInfoPaperFoldActivity before every branch below, including
                            // branches that never start that activity.
                            ContentInfoPaperFoldActivity.CONTENT_ID = content.getContentId();
                            // contentClickMap is filled and tracked only in the TYPE_D branches.
                            // map is tracked on every tap.
                            HashMap<String, Object> contentClickMap = new HashMap<>();
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, context.getString(R.string.app_name));
                            map.put(MixPanelEventNameConstant.CONTENT_NAME_KEY, parentContentModel.getContentTitle());
                            map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, parentContentModel.getChapterID());
                            map.put(MixPanelEventNameConstant.RELATED_ITEM_ID_KEY, list.get(position).getContentTitle());
                            // userType is derived from the clicked island id stored in shared
                            // preferences, not from this adapter's island id.
                            map.put("userType", AppUtility.getUserType(SharedPreferenceManager.getInstance().getClickedIslandId()));
                            MixPanelManager.getInstance(context).track("Island Content Screen Related Items Tap", map);

                            // With the restrict filter false, the preview flag decides between
                            // opening the item and the subscription flow. With it true, the item
                            // is opened whatever its preview flag.
                            if (!SharedPreferenceManager.getInstance().getRestrictFilterValue(isLandId)) {
                                WizContentModel wizContentModel = null;
                                if (content.getIsPreview() == 1) {
                                    // The template type is compared ignoring case. A null template
                                    // type falls through to the cached-detail branch.
                                    if (content.getTemplateType() != null && content.getTemplateType().equalsIgnoreCase("TYPE_D")) {
                                        Intent intent = new Intent(view.getContext(), ContentInfoPaperFoldActivity.class);
                                        intent.putExtra("forRelatedItemTypeDForSight", parentContentModel.getContentId());
                                        // Passes the parent id, the tapped position and the tapped
                                        // item's id as extras.
                                        intent.putExtra("POSITION", position);
                                        intent.putExtra("clickContentId", content.getContentId());
                                        contentClickMap.put(MixPanelEventNameConstant.CONTENT_ID_KEY, parentContentModel.getContentId());
                                        contentClickMap.put(MixPanelEventNameConstant.CONTENT_TITLE_KEY, parentContentModel.getContentTitle());
                                        MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.CONTENT_INFO_PAPER_FOLD_SCREEN, contentClickMap);
                                        activity.startActivity(intent);
                                    } else {
                                        Context newContext = view.getContext();
                                        // Reads the detail through CachingManager with this
                                        // adapter's Realm. A null result means the tap only
                                        // records analytics.
                                        wizContentModel = CachingManager.getDefaultInstance().getSingleContentDetail(content.getContentId(), realmInstance);
                                        if (wizContentModel != null) {
                                            ViewNavigationManager.getInstance().relatedItemViewType(wizContentModel, newContext, parentContentModel.getContentId(), false, false, position);
                                        }
                                    }
                                } else {
                                    // A locked item starts the subscription flow for the island of
                                    // its cached detail. If no detail is found, nothing further
                                    // happens.
                                    wizContentModel = CachingManager.getDefaultInstance().getSingleContentDetail(content.getContentId(), realmInstance);
                                    if (wizContentModel != null) {
                                        ViewNavigationManager.getInstance().buySubscribtion(wizContentModel.getIslandID(), itemView.getContext());
                                    }
                                }
                            } else {
                                // Same TYPE_D routing as the preview branch, applied without
                                // looking at the preview flag.
                                if (content.getTemplateType() != null && content.getTemplateType().equalsIgnoreCase("TYPE_D")) {
                                    Intent intent = new Intent(view.getContext(), ContentInfoPaperFoldActivity.class);
                                    intent.putExtra("forRelatedItemTypeDForSight", parentContentModel.getContentId());
                                    intent.putExtra("POSITION", position);
                                    intent.putExtra("clickContentId", content.getContentId());
                                    contentClickMap.put(MixPanelEventNameConstant.CONTENT_ID_KEY, parentContentModel.getContentId());
                                    contentClickMap.put(MixPanelEventNameConstant.CONTENT_TITLE_KEY, parentContentModel.getContentTitle());
                                    MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.CONTENT_INFO_PAPER_FOLD_SCREEN, contentClickMap);
                                    activity.startActivity(intent);
                                } else {
                                    Context newContext = view.getContext();
                                    // Same cached-detail navigation as above. When no detail is
                                    // found, the tap ends after analytics.
                                    WizContentModel wizContentModel = CachingManager.getDefaultInstance().getSingleContentDetail(content.getContentId(), realmInstance);
                                    if (wizContentModel != null) {
                                        ViewNavigationManager.getInstance().relatedItemViewType(wizContentModel, newContext, parentContentModel.getContentId(), false, false, position);
                                    }
                                }

                            }


                        }
                    }
                });
            }
        }

    }

}
