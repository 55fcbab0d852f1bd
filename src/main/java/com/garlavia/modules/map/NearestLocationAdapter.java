/*
 * Lists the nearest content locations in a RecyclerView, each row showing a name, a distance in
 * miles and a thumbnail. Each list entry is a HashMap holding a MapModel under "mapModelObjkey"
 * and a Float distance under "distanceBetweenLocationKey"; both binding and taps read those keys
 * and cast the values. A tap passes that entry's MapModel, without its distance, to the callback
 * set through setMapObjectListener.
 */
package com.garlavia.modules.map;

import android.graphics.Typeface;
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
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class NearestLocationAdapter extends RecyclerView.Adapter<NearestLocationAdapter.ViewHolder> {
    ArrayList<HashMap> nearestContentListWithDistanceObj;
    private OnItemSelectedCallbackForNearestLocation nearestLocationlistener;
    private RoundedCornersTransformation roundedCornersTransformation;

    /**
     * The list is kept as passed, not copied, and getItemCount reads it directly, so it must not
     * be null.
     */
    public NearestLocationAdapter(ArrayList<HashMap> nearestLocations) {
        nearestContentListWithDistanceObj = nearestLocations;

    }

    void setMapObjectListener(OnItemSelectedCallbackForNearestLocation pListener) {
        nearestLocationlistener = pListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearestlocationrow, parent, false);
        // A new transformation is built for each created holder and replaces the field, so all
        // rows use the most recent one.
        roundedCornersTransformation = new RoundedCornersTransformation(parent.getContext(), 5, 2, RoundedCornersTransformation.CornerType.ALL);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap nearestmapModelObj = nearestContentListWithDistanceObj.get(position);
        MapModel mapModel = (MapModel) nearestmapModelObj.get("mapModelObjkey");
        // The cast assumes the stored value is a Float; any other type under this key throws
        // ClassCastException.
        Float distanceValue = (Float) nearestmapModelObj.get("distanceBetweenLocationKey");

        WizContentMediaModel mediaModel = null;

        // Rows without contentMedia show no image. Only its first item is used for the image.
        if (mapModel.getContentMedia() != null && !mapModel.getContentMedia().isEmpty()) {
            mediaModel = mapModel.getContentMedia().first();
        }

        if (mapModel.getContentName() != null) {
            holder.contentName.setText(mapModel.getContentName());
        } else {
            holder.contentName.setText("");
        }

        // Up to two fraction digits with trailing zeros dropped: 3.14159 becomes "3.14 Miles" and
        // 2.0 becomes "2 Miles".
        DecimalFormat df = new DecimalFormat("##.##");

        String distance = (df.format(distanceValue));

        holder.distance.setText(distance + " Miles");

        // The old request and drawable are cleared first because holders are reused; without this
        // a row with no media would keep the image of the row it last showed.
        Glide.clear(holder.contentImage);
        holder.contentImage.setImageDrawable(null);
        if (mediaModel != null) {
            // Only a media name with at least one character starts a load; an empty name leaves
            // the image blank.
            if (mediaModel.getMedia().getMediaName().length() != 0) {
                Glide
                        .with(holder.contentImage.getContext())
                        .load(UtilMethod.getInstance().getLocalImageFile(mediaModel.getMedia().getMediaName().trim()))
                        .bitmapTransform(roundedCornersTransformation) // applying the image transformer
                        .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                        .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                        .into(holder.contentImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        // show at most 25 nearest locations
        if (nearestContentListWithDistanceObj.size() > 25) {
            return 25;
        } else {
            return nearestContentListWithDistanceObj.size();
        }
    }

    public interface OnItemSelectedCallbackForNearestLocation {
        void zoomToPerticulerContentWhenTapped(MapModel mapModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nearest_content_name)
        TextView contentName;

        @BindView(R.id.nearest_distance)
        TextView distance;

        @BindView(R.id.nearest_content_image)
        ImageView contentImage;

        Typeface font;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, itemView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && nearestLocationlistener != null) {

                        HashMap contentObject = nearestContentListWithDistanceObj.get(pos);
                        MapModel mapModel = (MapModel) contentObject.get("mapModelObjkey");

                        nearestLocationlistener.zoomToPerticulerContentWhenTapped(mapModel);
                    }
                }
            });
        }
    }
}
