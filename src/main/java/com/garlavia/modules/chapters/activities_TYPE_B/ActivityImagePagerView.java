/*
 * Pages through a list of media items as a swipeable pager, in one of two layouts picked by the
 * mode string passed to the constructor. The same string decides which list field holds the items,
 * what getCount reports and which builder instantiateItem calls. Each builder inflates a page,
 * loads the item's local image file with Glide while a loader spins, shows or hides its label, and
 * adds the page to the container. A tap on a page either opens the linked content through the
 * navigation manager when the cached detail is flagged as a preview, or records an analytics event
 * and opens the zoom screen for the image. The Realm instance is used only for the cached-detail
 * lookup on tap.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.modules.ImageZoomActivity;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.HashMap;

public class ActivityImagePagerView extends PagerAdapter {

    /**
     * Context used for Glide requests, analytics and starting activities from page taps.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Filled only in detail mode; it stays null in list mode.
     */
    private RealmList<WizContentMediaModel> relatedContentModelList;
    /**
     * Filled only in list mode; if the mode matches neither constant, both lists stay null and
     * getCount returns 0.
     */
    private RealmList<WizContentMediaModel> activityModelList;
    private String modelType;
    /**
     * Id of the content currently on screen; the four-argument constructor leaves it null, so a
     * detail-mode tap can then never navigate and can only open the zoom screen.
     */
    private String contentId;
    private Realm realmInstance;

    /**
     * Mode keys callers pass as the type argument; their text is only compared with equals and
     * never shown.
     */
    public static String ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER = "isForActivitiesPagerView";
    public static String ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER = "isForContentDetailImageViewPager";

    /**
     * The type must be non-null because equals is called on it; the images list is kept by
     * reference, not copied.
     */
    public ActivityImagePagerView(RealmList<WizContentMediaModel> images, Context mContext, String type,Realm realmInstance) {
        this.mContext = mContext;
        this.modelType = type;
        this.realmInstance = realmInstance;
        if (type.equals(ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER)) {
            this.activityModelList = images;
        } else if (type.equals(ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER)) {
            this.relatedContentModelList = images;
        }
    }

    public ActivityImagePagerView(String contentId,RealmList<WizContentMediaModel> images, Context mContext, String type,Realm realmInstance) {
        this.mContext = mContext;
        this.modelType = type;
        this.realmInstance = realmInstance;
        this.contentId = contentId;
        if (type.equals(ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER)) {
            this.activityModelList = images;
        } else if (type.equals(ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER)) {
            this.relatedContentModelList = images;
        }
    }

    /**
     * Reads the size of whichever list the mode selected, so the list must be set for that mode.
     */
    @Override
    public int getCount() {
        if (modelType.equals(ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER)) {
            return activityModelList.size();
        } else if (modelType.equals(ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER)) {
            return relatedContentModelList.size();
        }
        return 0;
    }

    /**
     * instantiateItem returns the inflated page view itself as the key, so identity is enough to
     * match a view to its item.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        if (modelType.equals(ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER)) {
            return contentListImageLayout(container, position);
        } else if (modelType.equals(ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER)) {
            return contentDetailImageLayout(container, position);
        }
        // Only reached for an unknown mode, where getCount is 0, so the pager never asks for a
        // page.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Removes the same view that the builder added and returned as the key.
        collection.removeView((View) view);
    }

    /**
     * Builds a list-mode page from the item at position in activityModelList and returns the view
     * as the pager key.
     */
    private Object contentListImageLayout(final ViewGroup container, int position) {
        // The inflater is fetched again from the container's context on each call rather than once
        // in the constructor.
        mLayoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = mLayoutInflater.inflate(R.layout.dining_pager_adapter_cell_view, container, false);

        final WizContentMediaModel contentMediaModel = activityModelList.get(position);

        LinearLayout linearLayoutDescription = (LinearLayout) itemView.findViewById(R.id.amount_linear_layout);
        UbuntuRegular title_of_view = (UbuntuRegular) itemView.findViewById(R.id.title_of_view);
        final AVLoadingIndicatorView loader = (AVLoadingIndicatorView) itemView.findViewById(R.id.loader);
        final TextView subTitle = (TextView) itemView.findViewById(R.id.sub_title);

        final ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);

        // When an image is loaded, the loader stays visible until one of the listener callbacks hides it.
        loader.show();
        String imageUrl = null;
        // The chapter placeholder is set as the background, so it stays behind the image whether
        // loading succeeds or fails.
        imageView.setBackgroundResource(WizThemeConstant.getChapterPlaceholderDrawable());
        // A media name counts as present only when it is non-null and non-empty; otherwise the
        // no-image drawable is shown and the loader is hidden at once.
        if (contentMediaModel.getMedia() != null && contentMediaModel.getMedia().getMediaName() != null && contentMediaModel.getMedia().getMediaName().length() != 0) {
            imageUrl = contentMediaModel.getMedia().getMediaName().trim();
            // Both disk and memory caching are off, so each page rebuilt by the pager reads the
            // file from local storage again.
            Glide.with(mContext)
                    .load(UtilMethod.getInstance().getLocalImageFile(contentMediaModel.getMedia().getMediaName().trim()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .placeholder(WizThemeConstant.getImagePlaceholderDrawable())
                    .listener(new RequestListener<File, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                            loader.hide();
                            // Returning false leaves Glide to apply the error drawable; the
                            // listener only hides the loader.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            loader.hide();
                            // Returning false lets Glide place the loaded drawable into imageView
                            // as usual.
                            return false;
                        }
                    })
                    .error(WizThemeConstant.getNoImagePlaceholderDrawable())
                    .skipMemoryCache(true)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(WizThemeConstant.getNoImagePlaceholderDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(imageView);
            loader.hide();
        }

        if (contentMediaModel.getLabel() != null && contentMediaModel.getLabel().trim().length() > 0) {
            title_of_view.setVisibility(View.VISIBLE);
            title_of_view.setText(contentMediaModel.getLabel());
        } else {
            title_of_view.setVisibility(View.GONE);
        }

        // The list layout never shows a subtitle or price row.
        subTitle.setVisibility(View.GONE);
        linearLayoutDescription.setVisibility(View.GONE);


        // Copied into a final local so the anonymous click listener can capture it.
        final String finalImageUrl = imageUrl;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cached detail is looked up again on every tap, through the Realm instance
                // given at construction.
                WizContentModel detailModel = CachingManager.getDefaultInstance().getSingleContentDetail(contentMediaModel.getContentID(),realmInstance);
                if (detailModel != null && detailModel.getIsPreview() == 1) {
                    ViewNavigationManager.getInstance().relatedItemViewType(detailModel, mContext, null, false, true, 0);
                } else if (finalImageUrl != null && finalImageUrl.length() != 0) {
                    HashMap<String, Object> props = new HashMap<String, Object>();
                    props.put(MixPanelEventNameConstant.IMAGE_URL_KEY, finalImageUrl);
                    MixPanelManager.getInstance(mContext).track("Content Banner - Tap", props);

                    Intent intent = new Intent(view.getContext(), ImageZoomActivity.class);
                    // The extra is keyed by the zoom activity's simple class name, and its value
                    // is the trimmed media name.
                    intent.putExtra(ImageZoomActivity.class.getSimpleName(), finalImageUrl);
                    mContext.startActivity(intent);
                    MixPanelManager.getInstance(view.getContext()).track(MixPanelEventNameConstant.IMAGE_ZOOM_SCREEN, null);
                }
            }
        });

        // Index 0 inserts the page at the front of the container's children; the pager places
        // pages by their own positions.
        container.addView(itemView, 0);


        return itemView;
    }

    /**
     * Builds a detail-mode page from relatedContentModelList; it works like the list builder, with
     * different view ids, a self-link check and a single-open guard on the zoom screen.
     */
    private Object contentDetailImageLayout(final ViewGroup container, int position) {
        mLayoutInflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = mLayoutInflater.inflate(R.layout.activity_content_detail_image_view_pager, container, false);

        final WizContentMediaModel model = relatedContentModelList.get(position);

        String imageUrl = null;
        final AVLoadingIndicatorView loader = (AVLoadingIndicatorView) itemView.findViewById(R.id.loader);
        TextView title = (TextView) itemView.findViewById(R.id.activity_content_name);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);
        imageView.setBackgroundResource(WizThemeConstant.getChapterPlaceholderDrawable());
        loader.show();
        // The name is trimmed before its length is checked, so a name made only of spaces counts
        // as absent and takes the no-image branch.
        if (model.getMedia() != null && model.getMedia().getMediaName() != null && model.getMedia().getMediaName().trim().length() != 0) {
            imageUrl = model.getMedia().getMediaName().trim();
        }
        if (imageUrl != null && imageUrl.trim().length() != 0) {
            Glide.with(mContext)
                    .load(UtilMethod.getInstance().getLocalImageFile(model.getMedia().getMediaName()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .placeholder(WizThemeConstant.getImagePlaceholderDrawable())
                    .error(WizThemeConstant.getNoImagePlaceholderDrawable())
                    .listener(new RequestListener<File, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                            loader.hide();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            loader.hide();
                            return false;
                        }
                    })
                    .skipMemoryCache(true)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(WizThemeConstant.getNoImagePlaceholderDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(imageView);
            loader.hide();
        }
        if (model.getLabel() != null && model.getLabel().trim().length() > 0) {
            title.setVisibility(View.VISIBLE);
            title.setText(model.getLabel());
        } else {
            title.setVisibility(View.GONE);
        }


        final String finalImageUrl = imageUrl;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WizContentModel detailModel = CachingManager.getDefaultInstance().getSingleContentDetail(model.getContentID(),realmInstance);
                // Only navigate to a previewable content other than the one currently shown
                if (detailModel != null && contentId != null && !detailModel.getContentId().equals(contentId) && detailModel.getIsPreview() == 1) {
                    ViewNavigationManager.getInstance().relatedItemViewType(detailModel, mContext, null, false, true, 0);
                } else if (finalImageUrl != null && finalImageUrl.length() != 0) {
                    HashMap<String, Object> props = new HashMap<String, Object>();
                    props.put(MixPanelEventNameConstant.IMAGE_URL_KEY, finalImageUrl);
                    MixPanelManager.getInstance(mContext).track("Content Banner - Tap", props);
                    // A static flag on the zoom activity: once set here, later taps still log the
                    // banner-tap event but start no further zoom screen while it stays true.
                    if (!ImageZoomActivity.isImageClickedOnce){
                        Intent intent = new Intent(view.getContext(), ImageZoomActivity.class);
                        intent.putExtra(ImageZoomActivity.class.getSimpleName(), finalImageUrl);
                        mContext.startActivity(intent);
                        ImageZoomActivity.isImageClickedOnce = true;
                        MixPanelManager.getInstance(view.getContext()).track(MixPanelEventNameConstant.IMAGE_ZOOM_SCREEN, null);
                    }
                }
            }
        });

        // Added at index 0, as in the list builder, and returned so destroyItem can remove the
        // same view.
        container.addView(itemView, 0);


        return itemView;
    }


}
