package com.garlavia.utility.htmlTextView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * TextView that shows an HTML string with list support and tappable links.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html, null, new HtmlTagHandler()));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
