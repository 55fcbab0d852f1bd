/*
 * Shows a list of related-content entries in a RecyclerView, one inflated card per entry.
 * onCreateViewHolder builds a holder whose views ButterKnife binds, and onBindViewHolder fills
 * title, image and status icon from the entry at that position and attaches a click handler. On a
 * click, the handler either starts the paper-fold screen or looks the entry up through
 * CachingManager with the shared Realm instance and hands it to ViewNavigationManager. refreshData
 * replaces the backing list and forces a full rebind.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizRelatedContent;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo.ContentInfoPaperFoldActivity;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for related-content cards. Tapping a card opens that content and closes the
 * hosting activity, unless handling the tap throws.
 */
public class CommonRelatedItemAdapter extends RecyclerView.Adapter<CommonRelatedItemAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never asked for a
     * position.
     */
    private List<WizRelatedContent> list;
    private Activity activity;
    /**
     * Used only when a click needs the full content model for the navigation branch.
     */
    private Realm realmInstance;
    private WizContentModel parentContentModel;
    /**
     * Applied only to images loaded from a media file, not to the fallback icon.
     */
    private RoundedCornersTransformation roundedCornersTransformation;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_type_name)
        TextView title;
        @BindView(R.id.activity_simple_draw)
        ImageView imageView;
        @BindView(R.id.arrow_button)
        ImageView arrowButton;
        CardView parent;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated cell's root must be a CardView, or this cast throws.
            parent = (CardView) itemView;
            // Fills title, imageView and arrowButton through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public CommonRelatedItemAdapter(List<WizRelatedContent> list, WizContentModel parentContentModel, Activity activity, Realm realmInstance, RoundedCornersTransformation roundedCornersTransformation) {
        this.parentContentModel = parentContentModel;
        this.list = list;
        this.activity = activity;
        this.realmInstance = realmInstance;
        this.roundedCornersTransformation = roundedCornersTransformation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; passing parent still
        // lets the layout params apply.
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_type_cell_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(cell);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        final WizRelatedContent currentContentModel = list.get(position);
        // A null or empty title shows the placeholder string; a whitespace-only title such as "  "
        // has length 2, passes this check, and is shown blank after trim.
        if (currentContentModel.getContentTitle() != null && currentContentModel.getContentTitle().length() != 0) {
            holder.title.setText(currentContentModel.getContentTitle().trim());
        } else {
            holder.title.setText(R.string.not_specified);
        }
        // When a media name exists, the local file is loaded with rounded corners, and disk and
        // memory caching are off, so every bind reads the file again.
        if ((currentContentModel.getContentMedia() != null) && (currentContentModel.getContentMedia().getMediaName() != null) && (currentContentModel.getContentMedia().getMediaName().length() != 0)) {
            Glide.with(activity)
                    .load(UtilMethod.getInstance().getLocalImageFile(currentContentModel.getContentMedia().getMediaName().trim()))
                    .bitmapTransform(roundedCornersTransformation)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .skipMemoryCache(true)
                    .into(holder.imageView);
        } else {
            // Without media, the theme's small icon resource is loaded directly, without the
            // corner transformation.
            Glide.with(activity)
                    .load(Integer.valueOf(WizThemeConstant.getContentSmallIconDrawable()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holder.imageView);
        }
        // Only preview value 0 shows the lock; any other value shows the arrow.
        if (currentContentModel.getIsPreview() == 0) {
            holder.arrowButton.setImageResource(R.drawable.lock_icon);
        } else {
            holder.arrowButton.setImageResource(R.drawable.right_arrow);
        }
        // Set on every bind, so a recycled card never keeps the handler of an entry it showed
        // earlier; it captures this entry and position.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Assigned before the branch, so the static id is updated on both paths.
                    ContentInfoPaperFoldActivity.CONTENT_ID = currentContentModel.getContentId();
                    // Only preview value 1 with template "TYPE_D" opens the paper-fold screen
                    // directly. A null template type throws here; the catch logs it and the
                    // activity stays open.
                    if (currentContentModel.getIsPreview() == 1 && currentContentModel.getTemplateType().equalsIgnoreCase("TYPE_D")) {

                        Intent intent = new Intent(v.getContext(), ContentInfoPaperFoldActivity.class);
                        // Passes the parent's id, the adapter position and the clicked id to the
                        // paper-fold screen.
                        intent.putExtra("forRelatedItemTypeDForSight", parentContentModel.getContentId());
                        intent.putExtra("POSITION",position);
                        ContentInfoPaperFoldActivity.CONTENT_ID = currentContentModel.getContentId();
                        intent.putExtra("clickContentId", currentContentModel.getContentId());
                        activity.startActivity(intent);
                        // The analytics event is recorded only on this branch, after the activity
                        // has started.
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, currentContentModel.getContentId());
                        properties.put(MixPanelEventNameConstant.CONTENT_TITLE_KEY, currentContentModel.getContentTitle());
                        MixPanelManager.getInstance(v.getContext()).track(MixPanelEventNameConstant.CONTENT_INFO_PAPER_FOLD_SCREEN, properties);
                    } else {
                        // For example, an entry with preview value 0 comes here; if no cached
                        // detail is found, nothing opens, yet the hosting activity still finishes.
                        WizContentModel contentModel =
                                CachingManager.getDefaultInstance().getSingleContentDetail(currentContentModel.getContentId(), realmInstance);
                        if (contentModel != null) {
                            ViewNavigationManager.getInstance().relatedItemViewType(contentModel, activity, null, false, false, 0);
                        }
                    }
                } catch (Exception exception) { Log.e("onClick", "" + exception.toString()); return; }
                // This runs after the try block completes without a logged exception.
                activity.finish();
                // Pairs the finish with a slide-down exit animation.
                activity.overridePendingTransition(R.anim.no_effect, R.anim.slide_down);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (list == null)
            return 0;
        else
            return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an entry's id changes whenever it moves in the list.
        return position;
    }

    /**
     * Keeps the caller's list object itself; notifyDataSetChanged rebinds every visible card.
     */
    public void refreshData(List<WizRelatedContent> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the list object the adapter holds, so changes made through it affect the adapter.
     */
    public List<WizRelatedContent> getListFromRealatedItemAdapter(){
        return list;
    }
}
