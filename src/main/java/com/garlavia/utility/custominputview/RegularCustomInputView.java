/*
 * An edit text that draws its text in a light font loaded from the app's assets and shows or
 * clears an error on a linked input layout. Every constructor applies the font, and any text
 * change clears the error. setInputLayout must be called before errors can appear at all.
 */
package com.garlavia.utility.custominputview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

public class RegularCustomInputView extends TextInputEditText {

    TextInputLayout inputLayout;

    public RegularCustomInputView(Context context) {
        super(context);
        setFont();
    }

    public RegularCustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public RegularCustomInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Ubuntu-Light.ttf");
        setTypeface(font, Typeface.NORMAL);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Clearing here means a shown error lasts only until the next edit.
        showError(null);
    }

    public void setInputLayout(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    /**
     * Does nothing until setInputLayout has stored a layout; a null message clears the error, and
     * any other message is set as the error.
     */
    public void showError(String errorMessage) {
        if(inputLayout != null) {
            if(errorMessage!=null){
                inputLayout.setError(errorMessage);
                // When the layout has exactly two children, the second one is shown with the error
                // and hidden when it is cleared; with any other count it is left as it is.
                if (inputLayout != null && inputLayout.getChildCount() == 2)
                    inputLayout.getChildAt(1).setVisibility(VISIBLE);
            }else{
                inputLayout.setError(null);
                if (inputLayout != null && inputLayout.getChildCount() == 2)
                    inputLayout.getChildAt(1).setVisibility(GONE);
            }
        }
    }

}
