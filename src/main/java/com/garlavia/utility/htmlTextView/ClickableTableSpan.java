/*
 * A clickable span that carries a table's HTML string; subclasses supply newInstance to create
 * fresh spans of their own type.
 */
package com.garlavia.utility.htmlTextView;

import android.text.style.ClickableSpan;

abstract public class ClickableTableSpan extends ClickableSpan {

    protected String mTableHtml;

    public String getTableHtml() {
        return mTableHtml;
    }

    public void setTableHtml(String tableHtml) {
        mTableHtml = tableHtml;
    }

    abstract public ClickableTableSpan newInstance();
}
