/*
 * Shows search results of MapModel rows in a RecyclerView, one row per model with its content name
 * and a rounded thumbnail. The list is supplied later through setListToNotify, which also
 * refreshes the whole view; until then the adapter reports no items. A tap on a row reports the
 * model at the tapped position, read from the current list, to the callback set by
 * setMapObjectListener.
 */
package com.garlavia.modules.map;

import android.content.Context;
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
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.RealmResults;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.ViewHolder> {
    private RealmResults<MapModel> wizMapModels;
    private Context context;
    private OnItemSelectedCallback listener;
    private RoundedCornersTransformation roundedCornersTransformation;

    public MapSearchAdapter(Context context) {
        this.context = context;
        this.listener = null;
        // One transformation is built here and reused for every thumbnail this adapter loads.
        roundedCornersTransformation = new RoundedCornersTransformation(context, 5, 2, RoundedCornersTransformation.CornerType.ALL);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_content_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MapModel wizMapModel = wizMapModels.get(position);
        holder.contentName.setText(wizMapModel.getContentName());

        // The thumbnail is the first media item's file, used only when every link down to a
        // non-empty media name is present; any gap falls to the else branch.
        if (wizMapModel.getContentMedia() != null
                && wizMapModel.getContentMedia().size() != 0
                && wizMapModel.getContentMedia().get(0) != null
                && wizMapModel.getContentMedia().get(0).getMedia() != null
                && wizMapModel.getContentMedia().get(0).getMedia().getMediaName() != null
                && wizMapModel.getContentMedia().get(0).getMedia().getMediaName().length() != 0) {

            Glide
                    .with(context)
                    .load(UtilMethod.getInstance().getLocalImageFile(wizMapModel.getContentMedia().get(0).getMedia().getMediaName().trim()))
                    .bitmapTransform(roundedCornersTransformation) // applying the image transformer
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holder.imageView);
        } else {

            // Without usable media the theme's small content icon is loaded as the image itself,
            // which also replaces whatever the recycled row showed before.
            Glide
                    .with(context)
                    .load(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setListToNotify has been called with a list.
        return wizMapModels == null ? 0 : wizMapModels.size();
    }

    public void setListToNotify(RealmResults<MapModel> wizMapModels) {
        this.wizMapModels = wizMapModels;
        notifyDataSetChanged();
    }

    /**
     * Until a listener is set, taps are ignored.
     */
    void setMapObjectListener(OnItemSelectedCallback pListener) {
        listener = pListener;
    }

    public interface OnItemSelectedCallback {
        void onItemSelectedInMapAdapter(MapModel map, int itemPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTitle)
        TextView contentName;
        @BindView(R.id.contentImage)
        ImageView imageView;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, itemView);

            imageView.setVisibility(View.VISIBLE);

            // Click listener for each item
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or the data is
                    // changing; the click is dropped then, as it is when no listener is set.
                    if (position != RecyclerView.NO_POSITION
                            && listener != null) {
                        // calls callback function
                        listener.onItemSelectedInMapAdapter(wizMapModels.get(position), position);
                    }

                }
            });
        }

    }
}
