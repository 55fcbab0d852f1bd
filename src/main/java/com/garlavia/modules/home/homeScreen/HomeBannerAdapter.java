/*
 * Shows heading banners as RecyclerView cells, each rendering its model's HTML in a WebView that
 * is hidden when the model is marked not visible. Because the WebView receives the touches, taps
 * are detected with a touch listener that times each press from down to up. A short press sends
 * the model's navigation URL to the BannerClickListener. The list is shared by binding, counting
 * and the touch handler, and updateData replaces it and redraws all cells.
 */
package com.garlavia.modules.home.homeScreen;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlavia.Models.chapters.WizIslandChapterHeadingModel;
import com.garlavia.R;

import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.ViewHolder> {

    private List<WizIslandChapterHeadingModel> islandChapterHeadingList;

    private BannerClickListener bannerClickListener;

    public HomeBannerAdapter(List<WizIslandChapterHeadingModel> islandChapterHeadingList) {
        this.islandChapterHeadingList = islandChapterHeadingList;
    }

    public void setBannerClickListener(BannerClickListener bannerListener) {
        this.bannerClickListener = bannerListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_banner_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The HTML is reloaded on every bind, so a recycled holder shows the banner for its new
        // position.
        holder.homeBannerWebView.loadData(islandChapterHeadingList.get(position).getHtmlContent(),"text/html","utf-8");
        // Visibility is set in both directions each time because holders are reused across
        // positions.
        holder.homeBannerWebView.setVisibility(islandChapterHeadingList.get(position).isVisible() ? View.VISIBLE : View.GONE);
    }

    public void updateData(List<WizIslandChapterHeadingModel> islandChapterHeadingList) {
        this.islandChapterHeadingList = islandChapterHeadingList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return islandChapterHeadingList == null ? 0 : islandChapterHeadingList.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * In milliseconds, the unit of MotionEvent event times.
         */
        private static final long MAX_TOUCH_DURATION = 100;
        /**
         * Holds the time of the last ACTION_DOWN; each holder keeps its own, so presses on
         * different cells do not interfere.
         */
        long mDownTime = 0;
        @BindView(R.id.parent_view)
        RelativeLayout bannerLayout;
        @BindView(R.id.home_banner_web_view)
        WebView homeBannerWebView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            homeBannerWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mDownTime = event.getEventTime();
                            break;
                        case MotionEvent.ACTION_UP:
                            // For example, a down at 5000 and an up at 5080 give 80, which counts
                            // as a tap; an up at 5150 gives 150, and the press is ignored.
                            // Movement between down and up is not checked, so only the duration
                            // decides.
                            long duration = event.getEventTime() - mDownTime;
                            if (duration <= MAX_TOUCH_DURATION) {
                                // The position check keeps a cell that is being removed from
                                // indexing the list with NO_POSITION.
                                if (bannerClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                                    bannerClickListener.onBannerClicked(islandChapterHeadingList.get(getAdapterPosition()).getNavigationUrl());
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves every event to the WebView, so its own scrolling and
                    // touch handling continue alongside this tap detection.
                    return false;
                }
            });
        }
    }

    public interface BannerClickListener {
        void onBannerClicked(String navigationUrl);
    }
}
