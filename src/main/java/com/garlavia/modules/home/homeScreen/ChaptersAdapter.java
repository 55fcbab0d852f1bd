/*
 * Shows a list of chapters as RecyclerView cells. Each cell gets the chapter name in upper case,
 * its cover image loaded with Glide from a local file, and a price label only when the chapter is
 * not free and has a price. A tap on a cell reports its chapter to the registered
 * ChapterSelectListener, but only if the chapter's download detail says it is downloaded.
 * chapterList is shared by binding, counting and the click handler, and refreshData replaces it
 * and redraws every cell.
 */
package com.garlavia.modules.home.homeScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.UtilMethod;

import java.util.List;

class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so no bind or click reads from it.
     */
    private List<WizChapterDetailModel> chapterList;
    private String islandID;
    private Activity activity;
    private ChapterSelectListener chapterSelectListener;


    ChaptersAdapter(List<WizChapterDetailModel> chaptersModelArrayList, String islandID, Activity activity) {
        this.chapterList = chaptersModelArrayList;
        this.islandID = islandID;
        this.activity = activity;
    }

    public List<WizChapterDetailModel> getChapterList() {
        return this.chapterList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_list_cell_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WizChapterDetailModel chapterDetailModel = this.chapterList.get(position);
        if (chapterDetailModel == null) {
            return;
        }
        setChapterListFromFieldModel(chapterDetailModel, holder);
    }


    private void setChapterListFromFieldModel(WizChapterDetailModel chapterDetailModel, ViewHolder holder) {
        if (chapterDetailModel == null) {
            return;
        }
        if (chapterDetailModel.getChapterName() != null && !chapterDetailModel.getChapterName().isEmpty()) {
            // For example, " island one" becomes "ISLAND ONE"; toUpperCase runs before trim and
            // uses the device's default locale.
            holder.chapterName.setText(chapterDetailModel.getChapterName().toUpperCase().trim());
        } else {
            // A blank is written rather than leaving the text alone, so a recycled cell does not
            // keep the previous chapter's name.
            holder.chapterName.setText(" ");
        }

        // Without a cover, no load is made and the image the cell held before is cleared.
        if (chapterDetailModel.getCoverPicture() != null && chapterDetailModel.getCoverPicture().length() != 0) {
            Glide.with(holder.chapterImage.getContext())
                    .load(UtilMethod.getInstance().getLocalImageFile(chapterDetailModel.getCoverPicture()))
                    .fitCenter()
                    .into(holder.chapterImage);
        } else {
            Glide.clear(holder.chapterImage);
        }
        // Free chapters hide the price label whatever their price field holds.
        if (chapterDetailModel.isFree()) {
            holder.chapterPurchaseAmount.setVisibility(View.GONE);
        } else {
            // The literal text "null" counts as no price, the same as null or empty. A price of "
            // 2.99" passes and is shown as "$ 2.99".
            if (chapterDetailModel.getChapterPrice() == null || chapterDetailModel.getChapterPrice().length() == 0 || chapterDetailModel.getChapterPrice().equals("null")) {
                holder.chapterPurchaseAmount.setVisibility(View.GONE);
            } else {
                holder.chapterPurchaseAmount.setText(String.format("$ %s", chapterDetailModel.getChapterPrice().trim()));
                // Visibility is set back explicitly because a recycled holder may have been hidden
                // by an earlier bind.
                holder.chapterPurchaseAmount.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        if (chapterList != null)
            return chapterList.size();

        return 0;
    }

    public void refreshData(List<WizChapterDetailModel> chapterList) {
        this.chapterList = chapterList;
        // Every cell is rebound. Passing null empties the list, because getItemCount then returns
        // 0.
        notifyDataSetChanged();
    }

    public void setChapterSelectListener(ChapterSelectListener chapterSelectListener) {
        this.chapterSelectListener = chapterSelectListener;
    }

    public interface ChapterSelectListener {
        void onChapterSelected(WizChapterDetailModel chapterDetailModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chapter_name)
        TextView chapterName;
        @BindView(R.id.chapter_background_image_view)
        ImageView chapterImage;
        @BindView(R.id.chapter_purchase_amount)
        TextView chapterPurchaseAmount;
        @BindView(R.id.parent_view)
        RelativeLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder as the image view's background, so the placeholder sits behind
            // whatever Glide later loads into the view.
            chapterImage.setBackgroundResource(WizThemeConstant.getChapterPlaceholderDrawable());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the item is being removed or the adapter
                    // is awaiting layout; the check keeps chapterList.get from receiving -1.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        WizChapterDetailModel chapterDetailModel = chapterList.get(position);
                        // Taps on chapters that are not marked as downloaded, or that lack
                        // download details, are ignored here without any feedback.
                        if (chapterSelectListener != null && chapterDetailModel != null && chapterDetailModel.getWizChapterDownloadDetail() != null && chapterDetailModel.getWizChapterDownloadDetail().isDownloaded()) {
                            chapterSelectListener.onChapterSelected(chapterDetailModel);
                        }
                    }
                }
            });
        }
    }
}
