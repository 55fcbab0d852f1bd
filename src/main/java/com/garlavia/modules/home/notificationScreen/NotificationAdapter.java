/*
 * Shows a list of notification models as RecyclerView rows, groups them under date headers, and
 * opens a detail screen when a row is tapped. onCreateViewHolder inflates one row layout, and the
 * ViewHolder binds its views. onBindViewHolder fills the date header, time, title, description and
 * icon from the model at that position. A row's header is hidden when its date key matches the row
 * above, so only adjacent rows with the same date share a header. refreshData swaps the backing
 * list, and each ViewHolder's click handler reads that same list through the enclosing adapter.
 */
package com.garlavia.modules.home.notificationScreen;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.Models.notification.NotificationDetailModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.customtextview.UbuntuMedium;

import java.util.HashMap;
import java.util.List;

class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Backing list read by binding and by every row's click handler. It can start as null, which
     * getItemCount treats as zero rows. Afterwards it is replaced only through refreshData, and
     * only with a non-empty list.
     */
    private List<NotificationDetailModel> notificationModelArrayList;
    /**
     * Used as the context for starting the detail activity when a row is tapped.
     */
    private Activity activity;

    NotificationAdapter(List<NotificationDetailModel> notificationModelArrayList, Activity activity) {
        this.notificationModelArrayList = notificationModelArrayList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent applies its layout params to the row, and attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_child_cell_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationDetailModel notificationDetailModel = notificationModelArrayList.get(position);
        String dateKey = AppUtility.compareAndGetDateTime(notificationDetailModel.getPublishedDate());
        // Row 0 always shows its header. Any other row shows it only if its date key differs from
        // the previous row's. For example, keys A, A, B show headers on rows 0 and 2 only.
        if (position != 0) {
            if (dateKey.equals(AppUtility.compareAndGetDateTime(notificationModelArrayList.get(position - 1).getPublishedDate()))) {
                // Visibility is set in every branch because a recycled holder keeps whatever state
                // it had for the row it showed last.
                holder.dateContainer.setVisibility(View.GONE);
            } else {
                holder.dateContainer.setVisibility(View.VISIBLE);
                holder.label_date.setText(dateKey);
            }
        } else {
            holder.dateContainer.setVisibility(View.VISIBLE);
            holder.label_date.setText(dateKey);
        }

        AppUtility.compareAndGetDateTime(notificationDetailModel.getPublishedDate());

        holder.notificationTime.setText(AppUtility.getTimeFromEpoch(notificationDetailModel.getPublishedDate()));
        // Empty text is set explicitly so a recycled row does not keep an earlier row's
        // description.
        if (notificationDetailModel.getDescription() != null && notificationDetailModel.getDescription().length() > 0) {
            holder.notificationDetails.setText(notificationDetailModel.getDescription());
        } else {
            holder.notificationDetails.setText("");
        }

        if (notificationDetailModel.getTitle() != null && notificationDetailModel.getTitle().length() > 0) {
            holder.notificationTitle.setText(notificationDetailModel.getTitle());
        } else {
            // A null or empty title falls back to a fixed string resource.
            holder.notificationTitle.setText(R.string.notification_title);
        }


        setIcons(holder, notificationDetailModel);
    }


    /**
     * Picks the row icon from the model type. alert and emergency get the emergency icon.
     * geoLocation, info, a null type (treated as info) and any other value get the info icon.
     */
    private void setIcons(ViewHolder holder, NotificationDetailModel notificationDetailModel) {

        String type = notificationDetailModel.getType() == null ? "info" : notificationDetailModel.getType();
        switch (type) {
            case "geoLocation":
                holder.icon.setImageResource(R.drawable.info_icon);
                break;
            case "alert":
                holder.icon.setImageResource(R.drawable.emergency_icon);
                break;

            case "emergency":
                holder.icon.setImageResource(R.drawable.emergency_icon);
                break;

            case "info":
                holder.icon.setImageResource(R.drawable.info_icon);
                break;

            default:
                holder.icon.setImageResource(R.drawable.info_icon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return notificationModelArrayList == null ? 0 : notificationModelArrayList.size();
    }

    /**
     * A null or empty list is ignored, so through this method the adapter never switches to an
     * empty list and keeps its old rows. Any other list replaces the current one, and all rows are
     * redrawn.
     */
    public void refreshData(List<NotificationDetailModel> refreshListItems) {
        if (refreshListItems == null || refreshListItems.size() == 0) {
            return;
        }
        notificationModelArrayList = refreshListItems;
        notifyDataSetChanged();
    }


    /**
     * Views are injected by ButterKnife.bind in the constructor. The click listener is attached
     * once per holder and reads the position at click time, because a holder is reused for
     * different positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_of_notification)
        UbuntuMedium notificationTime;

        @BindView(R.id.notification_child_title)
        UbuntuMedium notificationTitle;

        @BindView(R.id.notification_details_child)
        UbuntuMedium notificationDetails;

        @BindView(R.id.notification_icon)
        ImageView icon;

        @BindView(R.id.child_cell_layout)
        LinearLayout childLayout;

        @BindView(R.id.dateContainer)
        LinearLayout dateContainer;

        @BindView(R.id.label_date)
        UbuntuMedium label_date;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder no longer maps to an adapter row, so the tap is
                    // ignored.
                    int position = getAdapterPosition();
                    HashMap<String, Object> props = new HashMap<>();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // When offline, the tap only shows a snackbar and the detail screen is not
                    // opened.
                    if (AppUtility.isNetworkAvailable(itemView.getContext())) {
                        props.put(MixPanelEventNameConstant.NOTIFICATION_URL_KEY, notificationModelArrayList.get(position).getTitle());
                        props.put(MixPanelEventNameConstant.NOTIFICATION_DESCRIPTION, notificationModelArrayList.get(position).getDescription());
                        NotificationDetailModel notificationDetailModel = notificationModelArrayList.get(position);
                        Intent intent = new Intent(activity, SingleNotificationDetailActivity.class);
                        // Each tap sends two analytics events: a screen event without properties,
                        // and a row-tap event carrying the title and description.
                        MixPanelManager.getInstance(itemView.getContext()).track(MixPanelEventNameConstant.SINGLE_NOTIFICATION_DETAIL_SCREEN, null);
                        MixPanelManager.getInstance(itemView.getContext()).track("Notification Row - Tap", props);
                        // Only the notification id is passed, under the detail activity's simple
                        // class name as key. The detail screen has to read it with that same key.
                        intent.putExtra(SingleNotificationDetailActivity.class.getSimpleName(), notificationDetailModel.getId());
                        activity.startActivity(intent);
                    } else {
                        AppUtility.showSnack(itemView, false);
                    }
                }
            });
        }
    }


}
