package com.garlavia.utility.htmlTextView;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;

/**
 * Adds the list markup Html.fromHtml leaves out: ul items get a bullet, ol items a number, each
 * item on its own line and indented by its list depth.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private static final int INDENT = 15;
    /** One entry per open list: {0 for ul or the next ol number, start of the open item}. */
    private final ArrayDeque<int[]> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                lists.push(new int[]{tag.equalsIgnoreCase("ol") ? 1 : 0, 0});
            } else if (!lists.isEmpty()) {
                lists.pop();
            }
        } else if (tag.equalsIgnoreCase("li") && !lists.isEmpty()) {
            if (opening) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append('\n');
                }
                int[] list = lists.peek();
                list[1] = output.length();
                if (list[0] > 0) {
                    output.append(String.valueOf(list[0]++)).append(". ");
                }
            } else {
                output.append('\n');
                int[] list = lists.peek();
                int depth = lists.size() * INDENT;
                Object span = list[0] > 0 ? new LeadingMarginSpan.Standard(depth) : new BulletSpan(depth);
                output.setSpan(span, list[1], output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
