/*
 * Fills a RecyclerView with one card per content model and routes taps on those cards.
 * onCreateViewHolder inflates the cell, and onBindViewHolder fills in the thumbnail, the title and
 * a lock or arrow icon. The list field is shared by binding, counting and clicks, and refreshData
 * swaps it and redraws every row. Tapping a preview item (isPreview 1) reloads its detail from the
 * cache through the given Realm instance and navigates to it. Any other item opens the
 * subscription purchase flow.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;

import java.util.List;

public class CommonSightActivityListAdapter extends RecyclerView.Adapter<CommonSightActivityListAdapter.ViewHolder> {

    private List<WizContentModel> list;
    Context context;
    private ActivityTypeList activityTypeList;
    /**
     * Realm handle supplied by the caller and read only in clicks, for cache lookups; the adapter
     * never closes it.
     */
    private Realm realmInstance;
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * Passed through to the navigation manager when a preview item is opened.
     */
    String chapterId;

    public CommonSightActivityListAdapter(Context context, List<WizContentModel> list, ActivityTypeList activityTypeList,
                                          Realm realmInstance, RoundedCornersTransformation roundedCornersTransformation, String chapterId) {
        this.list = list;
        this.context = context;
        this.activityTypeList = activityTypeList;
        this.realmInstance = realmInstance;
        this.roundedCornersTransformation = roundedCornersTransformation;
        this.chapterId = chapterId;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_type_cell_view, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after refreshData the ids follow row positions, not content
        // items.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WizContentModel model = list.get(position);

        // getContentMedia returns the first non-deleted media entry with a non-null name, or null,
        // so the name used below is never null.
        WizContentMediaModel wizContentMediaModel = getContentMedia(model);

        if (wizContentMediaModel != null && wizContentMediaModel.getMedia().getMediaName().length() != 0) {
            // Loads the local file without disk caching and rounds it with the shared
            // transformation; the theme's small content icon shows while loading and on error.
            Glide.with(holder.imageView.getContext())
                    .load(UtilMethod.getInstance().getLocalImageFile(wizContentMediaModel.getMedia().getMediaName().trim()))
                    .bitmapTransform(roundedCornersTransformation)
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .error(WizThemeConstant.getContentSmallIconDrawable())
                    .into(holder.imageView);
        } else {
            // With no usable media, or an empty name, the theme icon itself is shown without
            // rounding.
            Glide.with(holder.imageView.getContext())
                    .load(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holder.imageView);
        }

        // Null or empty titles show the untitled string; other titles are trimmed.
        if (model.getContentTitle() != null && model.getContentTitle().length() != 0) {
            holder.activityName.setText(model.getContentTitle().trim());
        } else {
            holder.activityName.setText(R.string.untitled);
        }

        // Content that is not available as preview is shown locked and faded
        if (model.getIsPreview() == 0) {
            holder.arrowButton.setImageResource(R.drawable.lock_icon);
            holder.imageView.setAlpha(0.4f);
        } else {
            // Any isPreview other than 0 shows the arrow, while onClick opens the detail only for
            // exactly 1.
            holder.arrowButton.setImageResource(R.drawable.right_arrow);
            holder.imageView.setAlpha(1f);
        }
    }

    /**
     * Binds its views when created and listens for clicks on the whole cell; as an inner class it
     * reads the adapter's current list, Realm and chapter id when a click happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.activity_type_name)
        TextView activityName;
        @BindView(R.id.activity_simple_draw)
        ImageView imageView;
        @BindView(R.id.parent_view)
        CardView parent;
        @BindView(R.id.arrow_button)
        ImageView arrowButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder no longer
            // maps to a row, so the click is ignored.
            final int position = getAdapterPosition();
            if (position != -1) {
                final WizContentModel contentModel = list.get(position);

                // The selected id is stored globally before either branch, so it is also set for
                // locked items.
                AppDelegate.contentIdSelect = contentModel.getContentId();

                if (contentModel.getIsPreview() == 1) {
                    FilterModel filterModel = activityTypeList.getFilterModel();

                    Context context = v.getContext();

                    // A null filter keeps whatever filter the navigation manager already holds.
                    if (filterModel != null) {
                        ViewNavigationManager.getInstance().setFilterModel(filterModel);
                    }
                    // The detail is read from the cache by id rather than taken from the list
                    // entry; if the cache has no entry, the tap does nothing.
                    WizContentModel wizContentModel = CachingManager.getDefaultInstance().getSingleContentDetail(contentModel.getContentId(),
                            realmInstance);

                    if (wizContentModel != null) {
                        ViewNavigationManager.getInstance().relatedItemViewType(wizContentModel, context,
                                chapterId, true, false, position);
                    }
                } else {
                    // Locked items start the purchase flow for their island id instead of
                    // navigating.
                    ViewNavigationManager.getInstance().buySubscribtion(contentModel.getIslandID(), v.getContext());
                }
            }
        }
    }

    /**
     * Scans the media in order and returns the first entry that is not flagged deleted and has a
     * non-null media and media name. A null or empty media list, or no matching entry, gives null.
     * Example: [deleted, live without a name, live with a name] returns the third entry.
     */
    private WizContentMediaModel getContentMedia(WizContentModel contentModel) {
        if (contentModel.getContentMedia() != null && contentModel.getContentMedia().size() > 0) {
            WizContentMediaModel mediaModel = null;
            for (WizContentMediaModel contentMediaModel : contentModel.getContentMedia()) {
                if (contentMediaModel.getIsDeleted() == 0 && contentMediaModel.getMedia() != null
                        && contentMediaModel.getMedia().getMediaName() != null) {
                    mediaModel = contentMediaModel;
                    break;
                }
            }

            return mediaModel;
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before it has data; list.get then
        // never runs.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the caller's list reference itself and redraws all rows.
     */
    public void refreshData(List<WizContentModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same instance the adapter reads, so the caller's edits appear on the next bind.
     */
    public List<WizContentModel> getListFromActivityListAdapter(){
        return this.list;
    }
}
