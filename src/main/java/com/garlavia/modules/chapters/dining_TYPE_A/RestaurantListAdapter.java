/*
 * Shows a list of content models as restaurant rows in a RecyclerView and decides what a tap on
 * each row does. onBindViewHolder picks the first usable media entry, loads its image with Glide,
 * fills the text fields, dims and locks rows whose preview flag is 0, and shows at most one list
 * icon. The click listener reads the tapped item again from Realm by contentId. If that record has
 * preview flag 1 and HTML, it opens fragment tabs; any other record that is found goes to the
 * subscription flow. refreshData swaps the whole list and redraws it.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizIconState;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.FragmentTabViewManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.ViewHolder> {
    private Activity activity;

    /**
     * Public and replaced by refreshData. The click handler indexes it with the adapter position,
     * so it must match what is on screen.
     */
    public List<WizContentModel> restaurantListModelList;
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * Used only by the click handler, to look up the current stored record of the tapped item.
     */
    private Realm realm;

    public RestaurantListAdapter(List<WizContentModel> restaurantListModelArrayList, Activity activity, RoundedCornersTransformation roundedCornersTransformation, Realm realm) {
        this.activity = activity;
        this.realm = realm;
        this.restaurantListModelList = restaurantListModelArrayList;
        this.roundedCornersTransformation = roundedCornersTransformation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.restaurant_detail_cell_view, parent, false);
        return new ViewHolder(itemView);
    }

    public List<WizContentModel> getRestaurantListModelArrayList() {
        return this.restaurantListModelList;
    }

    @Override
    public void onBindViewHolder(RestaurantListAdapter.ViewHolder holder, int position) {
        WizContentModel restaurantListModel = this.restaurantListModelList.get(position);
        WizContentMediaModel wizContentMediaModel = getContentMedia(restaurantListModel);
        // getContentMedia has already checked that the media and its name are non-null, so this
        // length check only rejects an empty name. A missing media entry or an empty name falls
        // back to the theme placeholder drawable.
        if (wizContentMediaModel != null && wizContentMediaModel.getMedia().getMediaName().length() != 0) {
            // The name is trimmed before being turned into a local file. DiskCacheStrategy.NONE
            // keeps Glide from using its disk cache for this image.
            Glide.with(holder.restaurantImage.getContext())
                    .load(UtilMethod.getInstance().getLocalImageFile(wizContentMediaModel.getMedia().getMediaName().trim()))
                    .bitmapTransform(roundedCornersTransformation)
                    .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holder.restaurantImage);
        } else {
            Glide.with(holder.restaurantImage.getContext()).load(WizThemeConstant.getContentSmallIconDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(holder.restaurantImage);
        }

        holder.restaurantName.setText(restaurantListModel.getContentTitle());
        holder.restaurantRating.setText(setRatingTextColor(restaurantListModel.getPriceRating()));
        holder.restaurantLocationName.setText(restaurantListModel.getRegion());
        holder.foodType.setText(restaurantListModel.getCuisine());
        holder.restaurantTimeStatus.setText(restaurantListModel.getCurrentOpenStatus());
        // A preview flag of 0 shows the lock icon and dims the image to 40% opacity. Every other
        // value resets both, because recycled holders keep the previous row's state.
        if (restaurantListModel.getIsPreview() == 0) {
            holder.lockImage.setVisibility(View.VISIBLE);
            holder.restaurantImage.setAlpha(0.4f);
        } else {
            holder.lockImage.setVisibility(View.GONE);
            holder.restaurantImage.setAlpha(1f);
        }
        setIcon(restaurantListModel.getListIcons(), holder.iconView);
    }

    /**
     * Hides the icon first, then shows only the first entry whose value equals "true", ignoring
     * case. For values ["false","TRUE","true"], the second entry's media is shown. With no match,
     * or an empty list, the view stays hidden.
     */
    private void setIcon(RealmList<WizIconState> listIcons, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        for (WizIconState listIcon : listIcons) {
            if (listIcon.getValue().equalsIgnoreCase("true")) {
                imageView.setVisibility(View.VISIBLE);
                UtilMethod.getInstance().setImageUsingGlide(imageView.getContext(), listIcon.getMediaName(), imageView);
                break;
            }
        }
    }

    /**
     * Returns the first entry with isDeleted 0, a non-null media and a non-null media name.
     * Returns null when the list is null, empty, or has no such entry.
     */
    private WizContentMediaModel getContentMedia(WizContentModel restaurantListModel) {
        WizContentMediaModel wizContentMediaModel = null;

        if (restaurantListModel.getContentMedia() != null && restaurantListModel.getContentMedia().size() > 0) {
            for (WizContentMediaModel contentMediaModel : restaurantListModel.getContentMedia()) {
                if (contentMediaModel.getIsDeleted() == 0 && contentMediaModel.getMedia() != null
                        && contentMediaModel.getMedia().getMediaName() != null) {
                    wizContentMediaModel = contentMediaModel;
                    break;
                }

            }
        }

        return wizContentMediaModel;
    }

    // Repeats the first rating character over the rating's length and colours it green
    private SpannableStringBuilder setRatingTextColor(String ratingText) {
        if (ratingText != null && !ratingText.isEmpty()) {
            // Builds a string of NUL characters as long as the rating and replaces each NUL with
            // the rating's first character. For "ab", the array gives two NULs, which become "aa".
            String eachCharValue = new String(new char[ratingText.length()]).replace("\0", ratingText.substring(0, 1));
            SpannableStringBuilder str = new SpannableStringBuilder(eachCharValue);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(91, 154, 52));
            // The built text has the same length as the input, so the span covers all of it.
            str.setSpan(foregroundColorSpan, 0, ratingText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return str;
        } else {
            // A null or empty rating gives empty text, which still clears the old rating from a
            // recycled row.
            return new SpannableStringBuilder("");
        }
    }

    @Override
    public int getItemCount() {
        return this.restaurantListModelList.size();
    }

    public void refreshData(List<WizContentModel> restaurantListModelList) {
        this.restaurantListModelList = restaurantListModelList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when items shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurant_name)
        TextView restaurantName;
        @BindView(R.id.restaurant_location_name)
        TextView restaurantLocationName;
        @BindView(R.id.food_type)
        TextView foodType;
        @BindView(R.id.restaurant_time_status)
        TextView restaurantTimeStatus;
        @BindView(R.id.parent_view)
        LinearLayout parent;
        @BindView(R.id.restaurant_rating)
        TextView restaurantRating;
        @BindView(R.id.ono_text_view)
        ImageView iconView;
        @BindView(R.id.restaurant_image_view)
        ImageView restaurantImage;
        @BindView(R.id.lock_icon)
        ImageView lockImage;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and finds the row at click time through
            // getAdapterPosition, so a recycled holder acts on its current item. NO_POSITION is
            // ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {

                        // Looks the record up in Realm by contentId instead of using the list
                        // item, so the decision uses the stored preview flag and HTML. If no
                        // record matches, the tap does nothing.
                        WizContentModel wizContentModel = (WizContentModel) realm.where(WizContentModel.class).equalTo("contentId", restaurantListModelList.get(position).getContentId()).findFirst();
                        if (wizContentModel != null && wizContentModel.getIsPreview() == 1) {
                            // A preview item whose HTML value is null does nothing on tap.
                            if ((wizContentModel.getHtmlValue()) != null) {
                                WizContentModel contentModelNew = wizContentModel;
                                FragmentTabViewManager.getDefaultInstance().initializeFragmentTabs(contentModelNew, activity);
                            }

                        } else if (wizContentModel != null) {
                            ViewNavigationManager.getInstance().buySubscribtion(wizContentModel.getIslandID(), itemView.getContext());
                        }
                    }
                }
            });
        }
    }
}
