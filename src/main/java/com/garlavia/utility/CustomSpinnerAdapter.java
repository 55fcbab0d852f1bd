/*
 * Shows a list of chapter models in a spinner and builds a new TextView on every call instead of
 * reusing convertView. The closed spinner shows the display-cased name in white capitals, with a
 * width taken from the first chapter's text. Dropdown rows show black text on a light background.
 * Each view carries its model as its tag, and a null chapter name shows the no_title string.
 * refreshData swaps the list and notifies the spinner.
 */
package com.garlavia.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.R;

import java.util.ArrayList;

/**
 * A {@link CustomSpinnerAdapter} class implements the custom spinner data.
 */

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Width in pixels for the closed view; it is 0 until position 0 is rendered and is then reused
     * for the other positions.
     */
    private int textSize = 0;

    private Typeface font;
    private final Context activity;
    private ArrayList<WizChapterDetailModel> chapterDetailModelArrayList;


    public CustomSpinnerAdapter(Context context, ArrayList<WizChapterDetailModel> chapterList) {
        chapterDetailModelArrayList = chapterList;
        this.activity = context;

        // Loaded once per adapter, so the font must exist under assets/fonts when the adapter is
        // built.
        font = Typeface.createFromAsset(activity.getAssets(), "fonts/Ubuntu-Medium.ttf");
    }

    public int getCount() {
        return chapterDetailModelArrayList.size();
    }

    public Object getItem(int i) {
        return chapterDetailModelArrayList.get(i);
    }

    public long getItemId(int i) {
        // The position serves as the id, so ids follow positions when the list changes.
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txt =  new TextView(activity);
        txt.setTextSize(15);
        txt.setPadding(20, 20, 20, 20);
        if (chapterDetailModelArrayList.get(position).getChapterName() != null) {
            txt.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txt.setText(AppUtility.toDisplayCase(chapterDetailModelArrayList.get(position).getChapterName()));
            txt.setTag(chapterDetailModelArrayList.get(position));
            txt.setTextColor(Color.parseColor("#000000"));
            txt.setBackgroundColor(Color.parseColor("#F6F8FA"));
            return txt;
        } else {
            txt.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            txt.setText(R.string.no_title);
            txt.setTag(chapterDetailModelArrayList.get(position));
            txt.setTextColor(Color.parseColor("#000000"));
            txt.setBackgroundColor(Color.parseColor("#F6F8FA"));
            return txt;
        }
    }

    public View getView(int i, View view, ViewGroup viewGroup) {

        TextView txt = new TextView(activity);

        if (chapterDetailModelArrayList.get(i).getChapterName() != null) {
            String chapterName = AppUtility.toDisplayCase(chapterDetailModelArrayList.get(i).getChapterName());
            if (i == 0) {
                // Measures with the view's paint before the custom font is set, then adds 150
                // pixels; e.g. a name measuring 200 px gives a width of 350.
                Rect bounds = new Rect();
                Paint textPaint = txt.getPaint();
                textPaint.getTextBounds(chapterName, 0, chapterName.length(), bounds);
                int width = bounds.width();
                textSize = (width + 150);
                txt.setTypeface(font);
            }
            // Falls back to 265 pixels while no position-0 width has been recorded.
            txt.setWidth(textSize == 0 ? 265 : textSize);
            txt.setText(chapterName);
            txt.setAllCaps(true);
            txt.setTag(chapterDetailModelArrayList.get(i));
            txt.setTextColor(Color.parseColor("#FFFFFF"));
            txt.setTextSize(15);
            txt.setSingleLine(true);
            txt.setEllipsize(TextUtils.TruncateAt.END);
            txt.setMaxLines(1);
            txt.setAllCaps(true);
            txt.setPadding(0, 0, 10, 0);
            return txt;
        } else {
            txt.setText(R.string.no_title);
            txt.setTag(chapterDetailModelArrayList.get(i));
            txt.setTextColor(Color.parseColor("#FFFFFF"));
            return txt;
        }
    }

    public ArrayList<WizChapterDetailModel> getAdapterChapterList() {
        return chapterDetailModelArrayList;
    }

    public void refreshData(ArrayList<WizChapterDetailModel> chapterList) {
        // Keeps the caller's list itself, so the caller's later edits to it show after the next
        // notify.
        chapterDetailModelArrayList = chapterList;
        notifyDataSetChanged();
    }
}
