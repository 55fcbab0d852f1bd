/*
 * Shows chapters as tappable filter rows and keeps the IDs of the chapters the user has checked.
 * onBindViewHolder picks each row's icon from that set. ViewHolder.onCellClick toggles the tapped
 * chapter's ID and swaps its icon in place, without notifying the adapter. An icon loads from a
 * local image file when the model names one that exists; otherwise the theme's small icon drawable
 * is shown. getSelectedChapter returns the live list of IDs, which starts empty for each adapter.
 */
package com.garlavia.modules.map;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.UtilMethod;

import java.util.ArrayList;

public class NearestLocationChapterFilterAdapter extends RecyclerView.Adapter<NearestLocationChapterFilterAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor and read by position. It must not be null, since
     * getItemCount calls size on it directly.
     */
    private ArrayList<WizChapterDetailModel> filterChapterModels;
    /**
     * Checked chapter IDs in the order they were tapped. An ID is added only when absent, so the
     * list never holds duplicates.
     */
    private ArrayList<String> checkedChapters = new ArrayList<>();
    private Context context;

    public NearestLocationChapterFilterAdapter(Context context, ArrayList<WizChapterDetailModel> chapterModels) {
        this.filterChapterModels = chapterModels;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WizChapterDetailModel favoritesChapterModel = filterChapterModels.get(position);
        // Selected chapters get the selected icon and unselected ones the default icon, or the
        // theme's small icon when that local file does not exist.
        if (checkedChapters.contains(favoritesChapterModel.getChapterID())) {
            // The checks short-circuit, so a null or empty icon name never reaches
            // getLocalImageFile.
            if (favoritesChapterModel.getSelectedContentIcon() != null && favoritesChapterModel.getSelectedContentIcon().length() != 0 && UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getSelectedContentIcon()).exists()) {
                Glide.with(holder.chapterImageViewObj.getContext()).load(UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getSelectedContentIcon())).into(holder.chapterImageViewObj);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so an
                // image meant for the row it showed before cannot land after the fallback
                // drawable.
                Glide.clear(holder.chapterImageViewObj);
                holder.chapterImageViewObj.setImageDrawable(ContextCompat.getDrawable(context, WizThemeConstant.getContentSmallIconDrawable()));
            }
        } else {
            if (favoritesChapterModel.getDefaultContentIcon() != null && favoritesChapterModel.getDefaultContentIcon().length() != 0 && UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getDefaultContentIcon()).exists()) {
                Glide.with(holder.chapterImageViewObj.getContext()).load(UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getDefaultContentIcon())).into(holder.chapterImageViewObj);
            } else {
                Glide.clear(holder.chapterImageViewObj);
                holder.chapterImageViewObj.setImageDrawable(ContextCompat.getDrawable(context, WizThemeConstant.getContentSmallIconDrawable()));
            }
        }
        // A null name is shown as empty text, so a recycled row does not keep the previous
        // chapter's name.
        if (favoritesChapterModel.getChapterName() != null) {
            holder.filter_chapter_NameObj.setText(favoritesChapterModel.getChapterName());
        } else {
            holder.filter_chapter_NameObj.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return filterChapterModels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since RecyclerView adds
        // the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.neareset_location_chapter_cell, parent, false);
        return new ViewHolder(v);

    }

    /**
     * Non-static so the click handler can read the adapter's chapter list and checked IDs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_chapter_Name)
        TextView filter_chapter_NameObj;
        @BindView(R.id.filter_chapter_Image)
        ImageView chapterImageViewObj;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.nearestLocationFilterLayout)
        public void onCellClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, for example while it is
            // being removed, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            WizChapterDetailModel favoritesChapterModel = filterChapterModels.get(position);
            // Toggles the chapter. A checked chapter is unchecked and gets its default icon; an
            // unchecked one is checked and gets its selected icon. Both use the same fallback as
            // onBindViewHolder.
            if (checkedChapters.contains(favoritesChapterModel.getChapterID())) {
                checkedChapters.remove(favoritesChapterModel.getChapterID());
                if (favoritesChapterModel.getDefaultContentIcon() != null && favoritesChapterModel.getDefaultContentIcon().length() != 0 && UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getDefaultContentIcon()).exists()) {
                    Glide.with(chapterImageViewObj.getContext()).load(UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getDefaultContentIcon())).into(chapterImageViewObj);
                } else {
                    chapterImageViewObj.setImageDrawable(ContextCompat.getDrawable(context, WizThemeConstant.getContentSmallIconDrawable()));
                }
            } else {
                checkedChapters.add(favoritesChapterModel.getChapterID());
                if (favoritesChapterModel.getSelectedContentIcon() != null && favoritesChapterModel.getSelectedContentIcon().length() != 0 && UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getSelectedContentIcon()).exists()) {
                    Glide.with(chapterImageViewObj.getContext()).load(UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getSelectedContentIcon())).into(chapterImageViewObj);
                } else {
                    chapterImageViewObj.setImageDrawable(ContextCompat.getDrawable(context, WizThemeConstant.getContentSmallIconDrawable()));
                }
            }
        }
    }

    /**
     * Returns the adapter's own list of checked chapter ID strings as a raw ArrayList. Later taps
     * show up in it, and changes the caller makes affect which rows draw as selected.
     */
    public ArrayList getSelectedChapter() {
        return this.checkedChapters;

    }

}
