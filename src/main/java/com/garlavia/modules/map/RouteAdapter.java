/*
 * Lists computed routes, one cell per RouteDetailModel. Each cell shows the estimated time, the
 * distance, the arrival clock time, and a label and icon chosen from the route mode.
 * refreshAdapter swaps in a new list and redraws it. onBindViewHolder stores each row's position
 * as the start text's tag. The holder's click handler reads that tag back to find the model and
 * passes it to the listener set through registerListener. That listener is static, so one
 * registration serves every RouteAdapter instance.
 */
package com.garlavia.modules.map;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.Models.map.RouteDetailModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.ViewHolder> {
    /**
     * Formats reachableTime with AppConstant.CURRENT_TIME_FORMAT in the device's default locale.
     */
    public SimpleDateFormat currentTimeFormat = new SimpleDateFormat(AppConstant.CURRENT_TIME_FORMAT, Locale.getDefault());
    /**
     * Static and shared by all instances. Each registerListener call replaces the previous
     * listener, and while it is null, taps are ignored.
     */
    private static RouteAdapterListener routeAdapterListener;
    /**
     * May be null; getItemCount then reports 0, so nothing is bound.
     */
    private ArrayList<RouteDetailModel> routeDetailModelArrayList;

    public RouteAdapter(ArrayList<RouteDetailModel> routeDetailModelArrayList) {
        this.routeDetailModelArrayList = routeDetailModelArrayList;
    }

    public static void registerListener(RouteAdapterListener routeAdapterListener) {
        RouteAdapter.routeAdapterListener = routeAdapterListener;
    }

    /**
     * Replaces the list and redraws every row, whatever the new size.
     */
    public void refreshAdapter(ArrayList<RouteDetailModel> routeDetailModelResultList) {
        this.routeDetailModelArrayList = routeDetailModelResultList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.direction_cell_view, parent, false);

        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RouteDetailModel routeDetailModel = routeDetailModelArrayList.get(position);
        holder.calculatedTime.setText(routeDetailModel.estimatedTime);
        // The distance is printed as is, with no rounding: a value of 12.5 shows as "(12.5 km)".
        holder.calculatedDistance.setText(String.format("(%s km)", String.valueOf(routeDetailModel.distanceCalculated)));
        // reachableTime is read as milliseconds since the epoch, as the Date constructor expects.
        holder.arrivalTime.setText(String.format("Arrive %s", currentTimeFormat.format(new Date(routeDetailModel.reachableTime))));
        // The tag is rewritten on every bind, so it holds the position this cell was last bound
        // at. onClick uses it as the list index.
        holder.startText.setTag(position);
        setIconAndRouteType(holder, routeDetailModel);

    }

    private void setIconAndRouteType(ViewHolder holder, RouteDetailModel routeDetailModel) {
        // set route type text and icon by route mode

        if (routeDetailModel.skRouteMode != null && routeDetailModel.skRouteMode.name() != null && !routeDetailModel.skRouteMode.name().isEmpty()) {
            // Matches on the enum constant's name; a mode not listed leaves the label text
            // unchanged.
            switch (routeDetailModel.skRouteMode.name()) {
                case "BICYCLE_QUIETEST":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.quietest_route));
                    break;
                case "BICYCLE_FASTEST":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.fastest_route));

                    break;
                case "BICYCLE_SHORTEST":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.shortest_route));
                    break;

                case "CAR_FASTEST":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.fastest_route));

                    break;
                case "CAR_SHORTEST":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.shortest_route));
                    break;

                case "PEDESTRIAN":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.pedestrian));
                    break;

                case "EFFICIENT":
                    holder.routeType.setText(holder.routeType.getContext().getResources().getString(R.string.efficient_route));
                    break;
            }

            // The icon is chosen by substring. Names containing PEDESTRIAN get the pedestrian
            // icon. Names containing EFFICIENT or CAR, such as CAR_FASTEST, get the car icon. The
            // BICYCLE modes match neither and keep the current background.
            if (routeDetailModel.skRouteMode.name().contains("PEDESTRIAN")) {
                holder.roteIcon.setBackground(holder.roteIcon.getContext().getResources().getDrawable(R.drawable.pedestrian_icon_inactive));
            } else if (routeDetailModel.skRouteMode.name().contains("EFFICIENT") || routeDetailModel.skRouteMode.name().contains("CAR")) {
                holder.roteIcon.setBackground(holder.roteIcon.getContext().getResources().getDrawable(R.drawable.car_icon_inactive));
            }
        }

    }

    @Override
    public int getItemCount() {
        if (routeDetailModelArrayList != null)
            return routeDetailModelArrayList.size();
        else
            return 0;
    }

    /**
     * Listener notified when the start button of a route cell is clicked
     */
    interface RouteAdapterListener {
        /**
         * Receives the model of the row whose start text was tapped.
         */
        void routeCellClicked(RouteDetailModel routeDetailModel);
    }

    /**
     * Non-static so onClick can index the adapter's current list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.start_text)
        TextView startText;
        @BindView(R.id.calculated_time)
        TextView calculatedTime;

        @BindView(R.id.calculated_distance)
        TextView calculatedDistance;
        @BindView(R.id.arrival_time)
        TextView arrivalTime;
        @BindView(R.id.route_icon)
        ImageView roteIcon;

        @BindView(R.id.route_type)
        TextView routeType;

        @BindView(R.id.fastest_route_linear_layout)
        LinearLayout fasterRouteLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only startText gets this listener, so onClick sees only that view.
            startText.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.start_text:

                    // Unboxes the Integer tag set in onBindViewHolder. A value of -1 is skipped
                    // before the current list is indexed.
                    int position = (int) view.getTag();
                    if (position != -1) {
                        RouteDetailModel routeDetailModel = routeDetailModelArrayList.get(position);
                        if (routeAdapterListener != null) {
                            routeAdapterListener.routeCellClicked(routeDetailModel);
                        }
                    }
                    break;
            }
        }
    }

}
