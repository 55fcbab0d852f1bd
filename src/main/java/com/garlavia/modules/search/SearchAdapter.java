/*
 * Shows search results in a RecyclerView, each row with the content's title and its first usable
 * image, falling back to a small content icon. The list comes from outside through
 * setListToNotify; both binding and the row click read it by adapter position, so it must not be
 * changed without that call. A row click opens the content when its preview flag is 1 and
 * otherwise opens the purchase screen for its island id.
 */
package com.garlavia.modules.search;

import android.app.Activity;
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
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import java.util.List;

/**
 * Search results: title and first image of each content. A tap opens the content, or the purchase
 * screen when the content is locked.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<WizContentModel> contentModels;
    private Activity activity;
    private RoundedCornersTransformation roundedCornersTransformation;

    public SearchAdapter(Activity activity) {
        this.activity = activity;
        // One transformation is shared by every row: a 5 px corner radius with a 2 px inset on
        // each side.
        roundedCornersTransformation = new RoundedCornersTransformation(activity, 5, 2, RoundedCornersTransformation.CornerType.ALL);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_content_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is non-null here because RecyclerView binds only while getItemCount is
        // positive.
        WizContentModel contentModel = contentModels.get(position);
        holder.contentName.setText(contentModel.getContentTitle());
        WizContentMediaModel media = null;
        // Takes the first media entry with non-null media and a non-empty name; entries failing
        // either test are skipped, and no match leaves media null.
        for (WizContentMediaModel mediaModel : contentModel.getContentMedia()) {
            if (mediaModel.getMedia() != null && mediaModel.getMedia().getMediaName() != null && !mediaModel.getMedia().getMediaName().isEmpty()) {
                media = mediaModel;
                break;
            }
        }
        if (media != null) {
            // The media name is trimmed before the local file is looked up, and disk caching is
            // off, so each bind decodes from the file again.
            Glide.with(activity).load(UtilMethod.getInstance().getLocalImageFile(media.getMedia().getMediaName().trim()))
                    .bitmapTransform(roundedCornersTransformation)
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                    .into(holder.imageView);
        } else {
            // Without usable media the icon itself is loaded, without the rounded-corner
            // transformation.
            Glide.with(activity).load(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                    .into(holder.imageView);
        }
        // Locked content is dimmed, as in the chapter lists.
        holder.imageView.setAlpha(contentModel.getIsPreview() == 0 ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, which is how setListToNotify(null) empties the screen.
        return contentModels == null ? 0 : contentModels.size();
    }

    /**
     * Null empties the list.
     */
    public void setListToNotify(List<WizContentModel> contentModels) {
        this.contentModels = contentModels;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTitle)
        TextView contentName;
        @BindView(R.id.contentImage)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back while the row is being removed or the data awaits a
                    // new layout; such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    WizContentModel contentModel = contentModels.get(position);
                    // Only a preview flag of 1 opens the content; any other value, including the 0
                    // that dims the image, goes to the purchase screen.
                    if (contentModel.getIsPreview() == 1) {
                        ViewNavigationManager.getInstance().relatedItemViewType(contentModel, activity, null, false, true, 0);
                    } else {
                        ViewNavigationManager.getInstance().buySubscribtion(contentModel.getIslandID(), activity);
                    }
                }
            });
        }
    }
}
