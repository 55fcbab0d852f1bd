/*
 * Displays trip planner entries from a RealmResults in a RecyclerView, one row per entry. A date
 * header appears above the first row of each run of equal trip-date strings. Rows linked to
 * content show its first media image, title and region; rows without content show as private notes
 * with their note text. Each holder stores its bound position as a tag that the delete and row-tap
 * listeners read to find their entry. Deletes go through CachingManager with the shared Realm, and
 * row taps go to the registered OnRowItemSelectedListener.
 */
package com.garlavia.modules.home.tripplanner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.tripmodel.TripPlanDetailModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class TripPlannerAdapter extends RecyclerView.Adapter<TripPlannerAdapter.ViewHolder> {

   private RealmResults<TripPlanDetailModel> tripPlanDetailModelArrayList;
   private OnRowItemSelectedListener itemSelectedListener;
   private SimpleDateFormat currentTimeFormat;
   private static int swipeOpenPos = -1;
   private Realm realmInstance;

   public TripPlannerAdapter(RealmResults<TripPlanDetailModel> tripPlanDetailModelArrayList, Realm realmInstance) {
      this.tripPlanDetailModelArrayList = tripPlanDetailModelArrayList;
      // Row times are formatted with the app's time pattern in the device's default locale.
      this.currentTimeFormat = new SimpleDateFormat(AppConstant.CURRENT_TIME_FORMAT, Locale.getDefault());
      this.realmInstance = realmInstance;
   }

   @Override
   public TripPlannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_planner_cell_layout, parent, false);
      TripPlannerAdapter.ViewHolder viewHolder = new TripPlannerAdapter.ViewHolder(itemView);
      return viewHolder;

   }

   @Override
   public void onBindViewHolder(TripPlannerAdapter.ViewHolder holder, final int position) {
      final TripPlanDetailModel tripPlanDetailModel = tripPlanDetailModelArrayList.get(position);

      // The position is set on every bind, so a reused holder's listeners act on the entry it
      // currently shows.
      holder.parent_view.setTag(position);

      // A header appears on the first row or when the date string differs from the previous row's.
      // Only adjacent equal dates share a header, so equal dates separated by another date each
      // get their own.
      if (position == 0 || !tripPlanDetailModel.getTripDate().equals(tripPlanDetailModelArrayList.get(position - 1).getTripDate())) {
         holder.dateContainer.setVisibility(View.VISIBLE);
         holder.label_date.setText(tripPlanDetailModel.getTripDate());
      } else {
         holder.dateContainer.setVisibility(View.GONE);
      }

      // Closing the swipe on every bind keeps a reused holder from showing the previous row's open
      // delete state.
      holder.swipeLayout.reset();
      if (tripPlanDetailModel.getContentModel() != null) {
         final WizContentModel contentModel = tripPlanDetailModel.getContentModel();
         //load image
         if (contentModel.getContentMedia() == null ||
             contentModel.getContentMedia().size() == 0 ||
             contentModel.getContentMedia().get(0) == null ||
             contentModel.getContentMedia().get(0).getMedia() == null ||
             contentModel.getContentMedia().get(0).getMedia().getMediaName() == null
             || contentModel.getContentMedia().get(0).getMedia().getMediaName().length() == 0) {
            Glide
                .with(holder.itemImageView.getContext())
                .load(WizThemeConstant.getContentSmallIconDrawable())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(holder.itemImageView);

         } else {
            Glide
                .with(holder.itemImageView.getContext())
                .load(UtilMethod.getInstance().getLocalImageFile(contentModel.getContentMedia().get(0).getMedia().getMediaName().trim()))
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(holder.itemImageView.getContext(), 5, 2, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .placeholder(WizThemeConstant.getContentSmallIconDrawable())
                .into(holder.itemImageView);
         }
         holder.titleText.setText(tripPlanDetailModel.getContentModel().getContentTitle());
         // A null region shows the no-address text instead; the location line is visible either
         // way.
         if (tripPlanDetailModel.getContentModel().getRegion() != null) {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(tripPlanDetailModel.getContentModel().getRegion());
         } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText(R.string.no_address);
         }
      } else {
         holder.titleText.setText(R.string.private_notes);
         // Clearing Glide cancels any load still pending from a previous bind, so it cannot
         // overwrite the private-notes icon set next.
         Glide.clear(holder.itemImageView);
         holder.itemImageView.setImageResource(R.drawable.private_notes);
         holder.locationText.setVisibility(View.VISIBLE);
         holder.locationText.setText(tripPlanDetailModel.getNotes());
      }
      holder.timeText.setText((currentTimeFormat.format(new Date(tripPlanDetailModel.getTimeStamp()))));
   }

   @Override
   public int getItemCount() {
      // Null results are treated as an empty list.
      if (tripPlanDetailModelArrayList == null) {
         return 0;
      }
      return tripPlanDetailModelArrayList.size();
   }

   /**
    * The new results replace the old ones, and every row is rebound, not just the changed ones.
    */
   public void refreshData(RealmResults<TripPlanDetailModel> arrayList) {
      this.tripPlanDetailModelArrayList = arrayList;
      notifyDataSetChanged();
   }

   public void setItemSelectedListener(OnRowItemSelectedListener listener) {
      this.itemSelectedListener = listener;
   }

   /**
    * Receives the entry at the tapped row's position.
    */
   public interface OnRowItemSelectedListener {
      void onItemSelected(TripPlanDetailModel tripPlanDetailModel);
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.parent_view) RelativeLayout parent_view;
      @BindView(R.id.item_image_view) ImageView itemImageView;
      @BindView(R.id.title_text_view) TextView titleText;
      @BindView(R.id.location_text_view) TextView locationText;
      @BindView(R.id.time_text_view) TextView timeText;
      @BindView(R.id.dateContainer) LinearLayout dateContainer;
      @BindView(R.id.label_date) TextView label_date;
      @BindView(R.id.swipe) SwipeLayout swipeLayout;
      @BindView(R.id.trash) ImageView trash;

      public ViewHolder(View itemView) {
         super(itemView);
         // Listeners are attached once per holder; each one reads the position at tap time because
         // the holder is rebound to other rows.
         ButterKnife.bind(this, itemView);
         addListeners();
      }

      private void addListeners() {

         trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The row is looked up from the tag at click time, and its swipe is closed before
               // the delete is tracked and requested.
               int POS = (Integer) parent_view.getTag();
               swipeLayout.reset();
               TripPlanDetailModel tripPlanDetailModel = tripPlanDetailModelArrayList.get(POS);
               HashMap<String, Object> map = new HashMap<>();
               map.put("tripPlannerID", tripPlanDetailModel.getTripID());
               MixPanelManager.getInstance(v.getContext()).track("Trip Planner Screen Delete Icon - Tap", map);
               CachingManager.getDefaultInstance().deleteTripPlanner(tripPlanDetailModel.getTripID(), realmInstance);
            }
         });

         parent_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               int POS = (Integer) parent_view.getTag();
               // With no listener registered, a row tap does nothing, and no tracking event is
               // sent.
               if (itemSelectedListener != null) {
                  itemSelectedListener.onItemSelected(tripPlanDetailModelArrayList.get(POS));
                  HashMap<String, Object> map = new HashMap<>();
                  map.put("tripPlannerID", tripPlanDetailModelArrayList.get(POS).getTripID());
                  map.put(MixPanelEventNameConstant.ISLAND_ID_KEY, tripPlanDetailModelArrayList.get(POS).getIsLandId());
                  MixPanelManager.getInstance(v.getContext()).track("Trip Planner Screen Row Selection - Tap", map);

               }

            }
         });
      }
   }

}
