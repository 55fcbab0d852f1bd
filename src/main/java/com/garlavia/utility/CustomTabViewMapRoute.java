/*
 * Three-cell segmented control built from the linear_layout1..3 cells of custom_tab_map. Tapping a
 * cell enables its button, disables the other two, and reports the cell id to the registered
 * OnTabClick. When the views are wired, the layout background is tinted with the theme's primary
 * colour. setDefaultSelection sets the first enabled button without notifying the listener, and
 * records its cell for getDefaultSelected. The enabled state is what marks a button as selected.
 */
package com.garlavia.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;

public class CustomTabViewMapRoute extends LinearLayout implements View.OnClickListener {
    /**
     * The cell constants are the layout ids themselves, so the ids sent to the listener and to
     * setDefaultSelection compare directly with them.
     */
    public static final int LIST_CELL = R.id.linear_layout1;
    public static final int CAR_CELL = R.id.linear_layout2;
    public static final int CYCLE_CELL = R.id.linear_layout3;
    private LinearLayout layout;
    private View rootView;
    private Button button1, button2, button3;
    private int defaultButtonSelectedID;
    private OnTabClick tabListenerObject;
    private Context context;
    public CustomTabViewMapRoute(Context context) {
        super(context);
        init(context);
    }

    public CustomTabViewMapRoute(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Unlike the one-argument constructor, this path keeps the layout's own background instead
        // of setting rounded_corner_blue_white_stroke.
        rootView = inflate(context, R.layout.custom_tab_map, this);
        setViews();
    }

    public CustomTabViewMapRoute(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("NewApi")
    public CustomTabViewMapRoute(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context) {
        this.context = context;
        rootView = inflate(context, R.layout.custom_tab_map, this);
        rootView.setBackgroundResource(R.drawable.rounded_corner_blue_white_stroke);
        setViews();
    }



    private void setViews(){
        LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(R.id.linear_layout1);
        LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.linear_layout2);
        LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.linear_layout3);
        layout = (LinearLayout) rootView.findViewById(R.id.layout);


        // The cast holds only while R.id.layout's background is a shape drawable; any other
        // drawable throws ClassCastException.
        GradientDrawable bgShape = (GradientDrawable) layout.getBackground();
        bgShape.setColor(ContextCompat.getColor(context,WizThemeConstant.getThemePrimaryColor()));

        button1 = (Button) linearLayout1.findViewById(R.id.button1);
        button2 = (Button) linearLayout2.findViewById(R.id.button2);
        button3 = (Button) linearLayout3.findViewById(R.id.button3);

        // Listeners go on the whole cell layouts, so a tap anywhere in a cell selects it.
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);


    }

    /**
     * Clears all three, then enables one. Any id other than the three cells falls back to the car
     * cell; e.g. passing 0 enables button2 and stores CAR_CELL.
     */
    public void setDefaultSelection(int celltype) {
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        switch (celltype) {
            case LIST_CELL:
                button1.setEnabled(true);
                defaultButtonSelectedID = LIST_CELL;
                break;
            case CAR_CELL:
                button2.setEnabled(true);
                defaultButtonSelectedID = CAR_CELL;
                break;
            case CYCLE_CELL:
                button3.setEnabled(true);
                defaultButtonSelectedID = CYCLE_CELL;
                break;
            default:
                button2.setEnabled(true);
                defaultButtonSelectedID = CAR_CELL;
                break;
        }
    }

    public int getDefaultSelected() {
        return defaultButtonSelectedID;
    }


    /**
     * Only one listener is kept; a new registration replaces the old one.
     */
    public void registerClickListener(OnTabClick listener) {
        tabListenerObject = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the three cells have this listener, so the id matches one of the cases.
        int id = v.getId();
        switch (id) {
            case R.id.linear_layout1:
                button1.setEnabled(true);
                button2.setEnabled(false);
                button3.setEnabled(false);
                break;

            case R.id.linear_layout2:
                button1.setEnabled(false);
                button2.setEnabled(true);
                button3.setEnabled(false);
                break;

            case R.id.linear_layout3:
                button1.setEnabled(false);
                button2.setEnabled(false);
                button3.setEnabled(true);
                break;
        }
        // Notifies even when the tapped cell was already selected, and a tap never updates
        // defaultButtonSelectedID.
        if (tabListenerObject != null) {
            tabListenerObject.selectedView(id);
        }
    }

    public interface OnTabClick {
        void selectedView(int cellId);
    }


}
