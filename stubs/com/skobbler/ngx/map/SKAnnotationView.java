// Stand-in for the offline map SDK (com.skobbler.ngx): the custom view an annotation is drawn with.
package com.skobbler.ngx.map;

import android.view.View;

public class SKAnnotationView {
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
