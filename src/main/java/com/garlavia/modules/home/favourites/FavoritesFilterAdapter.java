/*
 * Lists chapters from a Realm result as rows with an icon, a name and a check box, and tracks the
 * ticked chapter ids in one list. Each bind sets the box from that list. Ticking the box or
 * tapping its row adds or removes the row's chapter id through onChapterCheckChanged.
 * setCheckedChapters adopts a caller's list by reference and getCheckedChapters returns that same
 * object, so the list is edited in place rather than copied.
 */
package com.garlavia.modules.home.favourites;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.RealmResults;

import java.util.ArrayList;

public class FavoritesFilterAdapter extends RecyclerView.Adapter<FavoritesFilterAdapter.ViewHolder> {

    private Context context;
    private RealmResults<WizChapterDetailModel> favoritesChapterModels;
    /**
     * Ids of ticked chapters. It starts empty, so without a call to setCheckedChapters every box
     * starts unticked.
     */
    private ArrayList<String> checkedChapters = new ArrayList<>();

    public FavoritesFilterAdapter(Context context, RealmResults<WizChapterDetailModel> favoritesChapterModels) {
        this.favoritesChapterModels = favoritesChapterModels;
        this.context = context;
    }

    @Override
    public FavoritesFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.favourites_filter_checkbox_cell, parent, false);
        return new FavoritesFilterAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FavoritesFilterAdapter.ViewHolder holder, int position) {
        WizChapterDetailModel favoritesChapterModel = favoritesChapterModels.get(position);

        // The local icon file is used only when the name is non-empty and the file exists.
        // Otherwise any pending Glide load on the view is cleared and the theme's small content
        // icon is set, so a recycled row never keeps the previous chapter's picture.
        if (favoritesChapterModel.getDefaultContentIcon() != null && favoritesChapterModel.getDefaultContentIcon().length()!=0 && UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getDefaultContentIcon()).exists()) {
            Glide.with(holder.chapterImageView.getContext()).load(UtilMethod.getInstance().getLocalImageFile(favoritesChapterModel.getDefaultContentIcon())).into(holder.chapterImageView);
        } else {
            Glide.clear(holder.chapterImageView);
            holder.chapterImageView.setImageDrawable(ContextCompat.getDrawable(context, WizThemeConstant.getContentSmallIconDrawable()));
        }

        holder.chapterTitle.setText(favoritesChapterModel.getChapterName());

        // Tick state is taken from the id list on every bind, because holders are recycled and a
        // box would otherwise keep the last row's state.
        if (checkedChapters.contains(favoritesChapterModel.getChapterID())) {
            holder.chapterCheckBox.setChecked(true);
        } else {
            holder.chapterCheckBox.setChecked(false);
        }
    }

    public ArrayList<String> getCheckedChapters() {
        return checkedChapters;
    }

    /**
     * A null list is ignored and the current one is kept. A non-null list is adopted as is, so
     * later ticks change that very list.
     */
    public void setCheckedChapters(ArrayList<String> checkedChapters) {
        if (null != checkedChapters) {
            this.checkedChapters = checkedChapters;
        }
    }

    @Override
    public int getItemCount() {
        // A null result counts as zero rows.
        if (favoritesChapterModels == null) {
            return 0;
        } else {
            return favoritesChapterModels.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chapter_image_view)
        ImageView chapterImageView;
        @BindView(R.id.chapterTitle)
        UbuntuRegular chapterTitle;
        @BindView(R.id.chapter_check_box)
        CheckBox chapterCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.favorite_chapter_cell)
        public void onCellClick(View view) {
            // Flipping the box fires its change listener, so a tap anywhere on the cell updates
            // checkedChapters through onChapterCheckChanged.
            chapterCheckBox.setChecked(!chapterCheckBox.isChecked());
        }

        @OnCheckedChanged(R.id.chapter_check_box)
        public void onChapterCheckChanged(CompoundButton view, boolean checked) {
            if (checked) {
                // The contains check keeps each id once. This matters when binding ticks a
                // recycled box for a row whose id is already listed.
                if (!checkedChapters.contains(favoritesChapterModels.get(getLayoutPosition()).getChapterID())) {
                    checkedChapters.add(favoritesChapterModels.get(getLayoutPosition()).getChapterID());
                }
            } else {
                // Removes the first matching id; nothing happens if the id is absent.
                checkedChapters.remove(favoritesChapterModels.get(getLayoutPosition()).getChapterID());
            }
        }
    }
}
