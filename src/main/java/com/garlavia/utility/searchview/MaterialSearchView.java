/*
 * Builds a horizontal bar in code, with a back arrow and a one-line text field that takes up the
 * rest of the width. Edits to the field go to onQueryTextChange, and the keyboard's search action
 * goes to onQueryTextSubmit. A tap on the arrow goes to OnbackPressed. Callers set the listeners
 * at any time, and events that arrive before a listener is set are dropped. showSearch and
 * clearFocus open and close the keyboard around the field.
 */
package com.garlavia.utility.searchview;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar: a back arrow and a one-line query field. Every text change and the keyboard's
 * search action go to the OnQueryTextListener; the arrow goes to OnbackPressed.
 */
public class MaterialSearchView extends LinearLayout {

    /**
     * Created once in the constructor and never replaced, so every method can use it without a
     * null check.
     */
    private final AppCompatEditText searchText;
    /**
     * Either listener may stay null, and each call site checks for that before calling it.
     */
    private OnQueryTextListener onQueryTextListener;
    private OnbackPressed onbackPressed;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        AppCompatImageButton back = new AppCompatImageButton(context);
        back.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        // Removing the button's default background leaves only the arrow visible.
        back.setBackground(null);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onbackPressed != null) onbackPressed.onBackPressed();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchText = new AppCompatEditText(context);
        searchText.setSingleLine(true);
        // With single-line input, the keyboard shows a search key that fires the editor action
        // listener below instead of inserting a newline.
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setBackground(null);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, such as each typed or deleted character, and passes the
                // field's whole current text, not only the changed part.
                if (onQueryTextListener != null) onQueryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returns false when no listener is set, so the keyboard handles the action in its
                // usual way. Otherwise the listener's result decides whether the action is
                // consumed.
                return onQueryTextListener != null && onQueryTextListener.onQueryTextSubmit(view.getText().toString());
            }
        });
        // A width of zero with weight 1 makes the field fill all the width the arrow leaves.
        addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * This bar has no microphone button; only typed queries are offered.
     */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setCursorDrawable(int drawableRes) {
        // setTextCursorDrawable exists only from API level Q, so on older devices the call is
        // skipped and the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) searchText.setTextCursorDrawable(drawableRes);
    }

    public void setEllipsize(boolean ellipsize) {
        // Passing null turns truncation off.
        searchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    /**
     * Shows the bar (fading in when animate is set), focuses the field and opens the keyboard.
     */
    public void showSearch(boolean animate) {
        setVisibility(VISIBLE);
        if (animate) {
            // Starting from full transparency makes the fade visible. Without animate, the bar
            // shows at whatever alpha it already has.
            setAlpha(0f);
            animate().alpha(1f);
        }
        searchText.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchText, 0);
    }

    /**
     * The bar keeps no suggestion list, so there is none to close.
     */
    public void dismissSuggestions() {
    }

    @Override
    public void clearFocus() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        searchText.clearFocus();
        super.clearFocus();
    }

    public void setOnQueryTextListener(OnQueryTextListener onQueryTextListener) {
        this.onQueryTextListener = onQueryTextListener;
    }

    public void setOnbackPressed(OnbackPressed onbackPressed) {
        this.onbackPressed = onbackPressed;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnbackPressed {
        void onBackPressed();
    }
}
