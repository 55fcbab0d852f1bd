/*
 * Shows a filter screen built from the FilterModel held by ViewNavigationManager, and returns a
 * result that tells the caller whether filters were applied. onCreate reads the model and starts
 * an AsyncTask, which walks the model's filter sets and builds a checklist section for each set
 * whose type it accepts. Each section is attached to dynamicContainer on the UI thread. onCreate
 * then saves a serialized copy of the model in lastFilterModel. The clear button resets the live
 * model and refreshes every section's adapter, apply marks the model as filtered and stores it
 * back, and back restores the saved copy. The background task and the UI thread share the adapter
 * list, and every access to it synchronizes on the list.
 */
package com.garlavia.modules.filter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.chapters.filter.FilterSet;
import com.garlavia.Models.chapters.filter.Options;
import com.garlavia.R;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.LHTLogger;
import com.garlavia.utility.customtextview.UbuntuRegular;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class FilterActivity extends BaseAppCompactActivity {

    /**
     * The live model. Clear and apply change it in place, and back replaces it with the saved
     * copy.
     */
    private FilterModel _mFilterModel;
    /**
     * Extra key, set to true in the result intent only when apply finds a selection.
     */
    public static String FILTER_MODEL = "_data";
    private FilterViewPlotAsync filterViewPlotAsync;
    /**
     * Cleared by addCheckBoxView after the first section is built, so every later section keeps
     * its label divider.
     */
    private boolean isFlag = true;
    private Typeface font;
    /**
     * One adapter per checklist section, collected so that clear can refresh all of them. The
     * background thread adds to it, so each access locks the list.
     */
    private ArrayList<FilterAdapter> listAdapter;
    @BindView(R.id.dynamicContainer)
    LinearLayout dynamicContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_drop_down)
    Spinner spinner;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Unbinder unbinder;
    /**
     * Type names accepted by the background plotting. Every accepted type is drawn the same way,
     * as a checklist section.
     */
    public static final String SWITCH = "SWITCH";
    public static final String CHECK_BOX = "CHECK_BOX";
    public static final String OPEN_TIME = "OPEN_TIME";
    public static final String DROPDOWN = "DROPDOWN";
    public static final String RADIO = "RADIO";

    public static final String AMENITIES="Amenities:";
    public static final String SOLID_GOLD="SOLID GOLD VALUE";
    public static final String JUST_SHOW_ME="JUST SHOW ME...";
    public static final String REAL_GEM="A REAL GEM";
    public static final String ONO="ONO";
    /**
     * Independent copy of the model as it was at launch, restored by onBackPressed so that edits
     * made on this screen are discarded.
     */
    public FilterModel lastFilterModel;
    public static final String ONO_KEY="ono";
    public static final String IS_OPEN="isOpen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        unbinder = ButterKnife.bind(this);
        // The model is read before onActivityLaunched starts the background plotting that reads it.
        _mFilterModel = ViewNavigationManager.getInstance().getFilterModel();
        onActivityLaunched();
        makeSerializedFilter(_mFilterModel);


    }

    private void onActivityLaunched() {
        setToolbar();
        font = Typeface.createFromAsset(getAssets(),
                "fonts/Ubuntu-Regular.ttf");

        listAdapter = new ArrayList<>();
        filterViewPlotAsync = new FilterViewPlotAsync();
        // THREAD_POOL_EXECUTOR runs this task in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        filterViewPlotAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check needed because onPostExecute sets dynamicContainer to null once plotting
        // finishes.
        if (dynamicContainer != null) {
            dynamicContainer.removeAllViewsInLayout();
            dynamicContainer = null;
        }
        if(filterViewPlotAsync != null) {
            // Cancelling stops a still-running plot from publishing more views after the activity
            // is gone, since publishProgress does nothing once the task is cancelled.
            filterViewPlotAsync.cancel(true);
            filterViewPlotAsync = null;
        }
        if (unbinder != null)
            unbinder.unbind();
    }

    public void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarTitle.setVisibility(View.VISIBLE);

        toolbarTitle.setText(AppUtility.toDisplayCase(getString(R.string.filters)));

        // Without an action bar, the method returns early and leaves the home and up buttons
        // unset.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Restores the launch copy. Result is RESULT_OK when the restored model is not filtered
        // and RESULT_CANCELED when it is filtered. If serialization failed and the copy is null,
        // null is stored and the result is RESULT_CANCELED.
        _mFilterModel = lastFilterModel;
        ViewNavigationManager.getInstance().setFilterModel(_mFilterModel);
        if(_mFilterModel!=null && !_mFilterModel.getFilter()){
            setResult(RESULT_OK);
        }else{
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button takes the same path as the back key, so it also
                // discards edits.
                onBackPressed();
                return true;
            default:
                // Any other menu item shows an under-development alert before the default
                // handling.
                AppUtility.showUnderDevelopmentAlert(this);
                return super.onOptionsItemSelected(item);

        }
    }

    @OnClick({R.id.clear_button, R.id.apply_button})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.clear_button:
                // Clear resets the model but keeps the screen open. The sections show the change
                // through notifyAdapter, and the adapters are refreshed even when the model is
                // null.
                if(_mFilterModel!=null) {
                    _mFilterModel.clearFilter();
                    _mFilterModel.setClear(true);
                    _mFilterModel.setFilter(false);
                }
                notifyAdapter(listAdapter);
                MixPanelManager.getInstance(this).track("Filter Clear - Tap", null);
                break;
            case R.id.apply_button:
                // Counts as applying a filter only when isSelectedExceptFirst reports a selection.
                // In that case the result intent carries FILTER_MODEL true and the model is stored
                // back.
                if(_mFilterModel !=null && _mFilterModel.isSelectedExceptFirst()) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(FILTER_MODEL, true);
                    setResult(RESULT_OK, resultIntent);
                    _mFilterModel.setFilter(true);
                    _mFilterModel.setClear(false);
                    ViewNavigationManager.getInstance().setFilterModel(_mFilterModel);
                    MixPanelManager.getInstance(this).track("Filter Apply - Tap", null);
                    finish();
                }else{
                    // With no qualifying selection, the filter flag is turned off and RESULT_OK is
                    // returned without an intent, so the caller sees no FILTER_MODEL extra.
                    if(_mFilterModel!=null)
                        _mFilterModel.setFilter(false);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }


    private void addRadioView(final FilterSet filterSet) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View radioView = inflater.inflate(R.layout.filter_radio_view, null);
        final RadioGroup[] radioGroup = {radioView.findViewById(R.id.radioGroup)};
        UbuntuRegular label = radioView.findViewById(R.id.label);
        label.setText(filterSet.getLabel());

        if (filterSet.getOptions() != null && filterSet.getOptions().size() > 0) {
            ArrayList<Options> optionsArrayList = filterSet.getOptions();
            for (int i = 0; i < optionsArrayList.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(optionsArrayList.get(i).getValue());
                radioButton.setId(i);
                radioButton.setChecked(optionsArrayList.get(i).isSelected());
                radioButton.setTypeface(font);
                radioButton.setTextSize(13);
                radioGroup[0].addView(radioButton);
            }
        }

        radioGroup[0].setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedRadioId = radioGroup[0].getCheckedRadioButtonId();
                for(int i = 0;i<filterSet.getOptions().size();i++){
                    filterSet.getOptions().get(i).setSelected(i==selectedRadioId);
                }
            }
        });
        dynamicContainer.addView(radioView);
    }


    private void addSwitchView(final FilterSet filterSet) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View switchView = inflater.inflate(R.layout.filter_switch_view, null);
        Switch switchBtn = switchView.findViewById(R.id.switchBtn);
        if (filterSet != null && filterSet.getOptions() != null && filterSet.getOptions().size() > 0) {
            switchBtn.setChecked(filterSet.getOptions().get(0).isSelected());
        }else if(filterSet!=null && filterSet.getOptions()!=null ){
            filterSet.getOptions().add(new Options());
        }


        switchBtn.setText(filterSet.getLabel());
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (filterSet.getOptions() != null && filterSet.getOptions().size() > 0) {
                    filterSet.getOptions().get(0).setSelected(isChecked);
                }
            }
        });

        dynamicContainer.addView(switchView);
    }


    /**
     * Builds one checklist section for a filter set. It is called from the background task, so the
     * views are inflated off the UI thread and attached later in onProgressUpdate.
     */
    private View addCheckBoxView(final FilterSet filterSet) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View checklistView = inflater.inflate(R.layout.filter_checklist_view, null);
        final View v1 = checklistView.findViewById(R.id.label_view);

        // Only the first filter section hides its label divider
        if (isFlag) {
            v1.setVisibility(View.GONE);
        }
        UbuntuRegular label = checklistView.findViewById(R.id.label);
        RecyclerView mRecyclerView = checklistView.findViewById(R.id.recycler_view);
        label.setText(filterSet.getLabel());
        // The adapter receives the set's own option list rather than a copy made here.
        FilterAdapter filterAdapter = new FilterAdapter(filterSet.getOptions());
        synchronized (listAdapter) {
            listAdapter.add(filterAdapter);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(filterAdapter);


        isFlag = false;

        return checklistView;

    }

    /**
     * Background plotting: each section view is built in doInBackground and passed to
     * publishProgress, and onProgressUpdate adds it to the container on the UI thread, one view
     * per call.
     */
    class FilterViewPlotAsync extends AsyncTask<Void, View, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            plotModelBasedFilterView();
            return null;
        }

        private void plotModelBasedFilterView() {

            // A null model, or a null or empty set map, leaves the screen with no sections.
            if(_mFilterModel != null) {

                Map<String, FilterSet> _mFilterSets = _mFilterModel.getFilterSets();

                if(_mFilterSets != null && _mFilterSets.size() > 0) {

                    for (Map.Entry<String, FilterSet> pair : _mFilterSets.entrySet()) {
                        FilterSet filterSet = pair.getValue();
                        // Sets with a null type, or with a type outside the five constants, are
                        // skipped.
                        if (filterSet != null && filterSet.getType() != null && (filterSet.getType().equals(SWITCH) || filterSet.getType().equals(OPEN_TIME)
                                || filterSet.getType().equals(DROPDOWN) || filterSet.getType().equals(CHECK_BOX) || filterSet.getType().equals(RADIO))) {

                            publishProgress(addCheckBoxView(filterSet));
                        }

                    }

                }

            }

        }

        @Override
        protected void onProgressUpdate(View... values) {
            super.onProgressUpdate(values);
            // The container is null if onDestroy has already run.
            if(dynamicContainer !=null) {
                dynamicContainer.addView(values[0]);
            }

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            this.cancel(false);
            // Once plotting ends the container reference is dropped, so onDestroy skips removing
            // its views. Later refreshes go through the adapters instead.
            dynamicContainer = null;
        }

    }

    // Keeps a deep copy of the model (via serialization) to restore on back
    private void makeSerializedFilter(FilterModel _mFilterModel){

        try {
            // The model is written to list.ser in the cache directory and read straight back,
            // which gives lastFilterModel a separate object graph. Each launch overwrites the
            // file.
            File file = new File(getCacheDir(),  "list.ser");
            if (!file.exists())
                file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // FilterModel and everything it references must be Serializable. Otherwise the thrown
            // NotSerializableException ends up in the catch block below.
            oos.writeObject(_mFilterModel);
            oos.close();

            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream ois = new ObjectInputStream(fis);
            lastFilterModel = (FilterModel) ois.readObject();

            ois.close();

        }catch (Exception e){

            // Any failure is only logged. lastFilterModel keeps its previous value, which is null
            // on a fresh activity, so back would then store null.
            LHTLogger.debug("Developer","FilterActivity", "makeSerializedFilter", "Message", e);
        }
    }


    private void  notifyAdapter(ArrayList<FilterAdapter> adapterArrayList){
        // Locks the same list that addCheckBoxView adds to, so a refresh cannot overlap the
        // background task adding an adapter.
        synchronized (adapterArrayList) {
            for(int i=0; i<adapterArrayList.size();i++){
                adapterArrayList.get(i).notifyDataSetChanged();
            }
        }
    }
}
