/*
 * Shows favourites from a Realm result as swipeable rows, each with a name, a chapter image, a
 * summary text and at most one status icon. Binding builds the summary as HTML from the location
 * plus either cuisine and price for TYPE_A items or the short description, then flattens it to
 * plain text. Each holder keeps its current model in boundModel, which its listeners read. Trash
 * closes the swipe and deletes the favourite through CachingManager. A row tap logs an analytics
 * event and passes the model to the OnRowItemSelectedListener. HtmlTagHandler turns list tags into
 * bullet and numbered spans.
 */
package com.garlavia.modules.home.favourites;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlavia.Models.content.WizIconState;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Vector;

import org.xml.sax.XMLReader;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {

    /**
     * Rows to show. Null means no rows, and refreshData replaces this list.
     */
    private RealmResults<FavouriteModel> arrayList;
    private Context context;
    private OnRowItemSelectedListener itemSelectedListener;
    /**
     * Passed in by the caller and used only by the trash listener's delete; this adapter never
     * opens or closes it.
     */
    private Realm realmInstance;

    public FavouritesAdapter(RealmResults<FavouriteModel> arrayList, Context context, Realm realmInstance) {
        this.arrayList = arrayList;
        this.context = context;
        this.realmInstance = realmInstance;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FavouriteModel favouriteModel = arrayList.get(position);
        // Listeners are created once per holder, so they read the model from this field to act on
        // whatever row the holder currently shows.
        holder.boundModel = favouriteModel;
        holder.content_name.setText(favouriteModel.getContentName() != null ? favouriteModel.getContentName() : "");
        // With no icon name, the pending Glide request is cleared and the image removed, so a
        // recycled row shows no old picture.
        if (favouriteModel.getChapterIcon() != null && favouriteModel.getChapterIcon().length() != 0) {
            UtilMethod.getInstance().setImageUsingGlide(holder.chapter_image.getContext(), favouriteModel.getChapterIcon(), holder.chapter_image);
        } else {
            Glide.clear(holder.chapter_image);
            holder.chapter_image.setImageDrawable(null);
        }

        StringBuilder subDescription = new StringBuilder();
        String location = favouriteModel.getLocation();

        // A missing or blank location becomes the localized NA text inside a paragraph tag. The
        // whole builder is parsed as HTML below, so the tags are not shown.
        subDescription.append(location!=null && location.trim().length()>0 ?location:"<p>"+context.getString(R.string.NA)+"</p>");

        // TYPE_A rows add cuisine and price. All other template types add the short description
        // and blank the price.
        if(favouriteModel.getTemplateType().equals("TYPE_A")){
            String desc =""+
                    (favouriteModel.getCuisine()!=null && favouriteModel.getCuisine().trim().length()>0?"  <span>|</span>  "+favouriteModel.getCuisine()+"<span> | </span>":"");
            // The cuisine part is measured on its raw HTML, span tags included. When it is longer
            // than 30 characters, only its first 29 are kept.
            subDescription.append(desc.length()>30?desc.substring(0,29):desc);
            // A non-blank price shows the pipe separator and a coloured price string. Otherwise
            // both the pipe and the price text are cleared.
            if(favouriteModel.getPrice()!=null && favouriteModel.getPrice().trim().length()>0){
                holder.pipe.setVisibility(View.VISIBLE);
                holder.restaurant_rating.setText(setRatingTextColor(favouriteModel.getPrice()));
            }else{
                holder.pipe.setVisibility(View.GONE);
                holder.restaurant_rating.setText("");
            }
        }else{
            holder.pipe.setVisibility(View.GONE);
            holder.restaurant_rating.setText("");
            String desc = favouriteModel.getShortDescription();
            subDescription.append(desc != null ? desc : "");
        }

        // API 24 and up needs the flags overload. In both branches toString drops the spans, so
        // the view gets plain text with the tags removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String print = Html.fromHtml(subDescription.toString(), Html.FROM_HTML_MODE_LEGACY).toString();
            holder.sub_description.setText(print);
        } else {
            String print = Html.fromHtml(subDescription.toString()).toString();

            holder.sub_description.setText(print);
        }

        setIcon(favouriteModel.getListIcons(),holder.iconView);



    }

    /**
     * Hides the icon first, then shows the media of the first state whose value is "true" in any
     * case, and stops there. With no such state, or an empty list, the view stays hidden.
     */
    private void setIcon(RealmList<WizIconState> wizIconStates, ImageView imageView) {

        imageView.setVisibility(View.GONE);
       for(WizIconState iconState: wizIconStates){
           if(iconState.getValue().equalsIgnoreCase("true")){

               imageView.setVisibility(View.VISIBLE);
               UtilMethod.getInstance().setImageUsingGlide(imageView.getContext()
                       ,iconState.getMediaName()
                       ,imageView);
               break;
           }
       }
    }

    public void refreshData(RealmResults<FavouriteModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns a string as long as the price, made by repeating the price's first character, and
     * coloured green across its whole length. For example "$$$" stays "$$$" and "$5" becomes "$$".
     * A null or empty price yields an uncoloured "$$$$".
     */
    private SpannableStringBuilder setRatingTextColor(String ratingString) {

        if (ratingString!=null &&  !ratingString.isEmpty()) {

            String $ = ratingString.substring(0, 1);
            String typeOfChar = new String(new char[ratingString.length()]).replace("\0", $);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(typeOfChar);
            ForegroundColorSpan color = new ForegroundColorSpan(Color.rgb(91, 154, 52));
            stringBuilder.setSpan(color, 0, ratingString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return stringBuilder;
        }
        return  new SpannableStringBuilder("$$$$");
    }

    @Override
    public int getItemCount() {

        if (arrayList != null) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Until a listener is set, row taps do nothing, not even the analytics event.
     */
    public void setItemSelectedListener(OnRowItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public interface OnRowItemSelectedListener {
        void onItemSelected(FavouriteModel model);
    }

    /**
     * Keeps the open ul, ol and dd tags as a stack. On each closing li, it formats the text since
     * the previous line break as a bullet (ul) or a numbered item (ol), indented 15 per open list
     * level.
     */
    public class HtmlTagHandler implements Html.TagHandler {
        private int mListItemCount = 0;
        private Vector<String> mListParents = new Vector<>();

        // ol tags should have numeric attributes (start/ type) but we're not supporting them
        @Override
        public void handleTag(
                boolean opening,
                String tag,
                Editable output,
                XMLReader xmlReader
        ) {
            if (tag.equals("ul") || tag.equals("ol") || tag.equals("dd")) {
                if (opening) {
                    // opening list tag
                    mListParents.add(tag);
                } else {
                    // closing list tag
                    mListParents.remove(tag);
                }

                // reset the item counter at every list boundary
                mListItemCount = 0;
            } else if (tag.equals("li") && !opening) {
                handleListTag(output);
            }
        }

        /**
         * Trace: with output "a\nitem", appending a newline gives "a\nitem\n" (length 7). split
         * drops the trailing empty part and leaves "item" last, so start = 7 - 4 - 1 = 2 and the
         * span covers "item\n".
         */
        private void handleListTag(Editable output) {
            if (mListParents.lastElement().equals("ul")) {
                output.append("\n");
                String[] split = output.toString().split("\n");

                int lastIndex = split.length - 1;
                int start = output.length() - split[lastIndex].length() - 1;
                if(start < output.length()) {
                    // The bullet gap grows by 15 per open list, for example 30 inside two open
                    // lists.
                    output.setSpan(new BulletSpan(mListParents.size() * 15), start, output.length(), 0);
                }
            } else if (mListParents.lastElement().equals("ol")) {
                // The first closing li after a list boundary gets the number 1.
                mListItemCount++;

                output.append("\n");
                String[] split = output.toString().split("\n");

                int lastIndex = split.length - 1;
                int start = output.length() - split[lastIndex].length() - 1;

                // The number is placed in front of the item text, at the start computed above,
                // before the margin span is set.
                output.insert(start, mListItemCount + ". ");
                if(start < output.length()) {
                    output.setSpan(new LeadingMarginSpan.Standard(mListParents.size() * 15), start, output.length(), 0);
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chapter_image)
        ImageView chapter_image;

        @BindView(R.id.ono_text_view)
        ImageView iconView;

        @BindView(R.id.content_name)
        UbuntuRegular content_name;

        @BindView(R.id.sub_description)
        TextView sub_description;

        @BindView(R.id.restaurant_rating)
        TextView restaurant_rating;

        @BindView(R.id.pipe)
        TextView pipe;

        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;

        @BindView(R.id.trash)
        ImageView trash;

        /**
         * This field hides the base holder's itemView of the same name, so the row click listener
         * below goes on the bound item_view layout.
         */
        @BindView(R.id.item_view)
        LinearLayout itemView;

        @BindView(R.id.bottom_view)
        LinearLayout bottomView;

        FavouriteModel boundModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            addListeners();
        }

        private void addListeners() {

            trash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The swipe is closed before deleting, so the holder does not appear swiped
                    // open when it is reused.
                    swipeLayout.reset();
                    // Deletes by the favourite's id through the adapter's Realm. This listener
                    // does not change arrayList or notify the adapter itself.
                    CachingManager.getDefaultInstance().deleteContentFromFavouriteList(boundModel.getId(), realmInstance);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The analytics event, which carries the content id, and the callback both run
                    // only when a listener is registered.
                    if (itemSelectedListener != null) {

                        HashMap<String, Object> map = new HashMap<>();
                        map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, boundModel.getContentId());
                        MixPanelManager.getInstance(context).track("Favorites Row - Tap", map);

                        itemSelectedListener.onItemSelected(boundModel);
                    }
                }
            });
        }
    }
}
