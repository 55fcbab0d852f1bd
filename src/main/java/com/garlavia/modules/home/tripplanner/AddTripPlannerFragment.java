/*
 * Presents a form for creating or editing a trip planner entry with a date, a time and a note, and
 * stores it in Realm when the toolbar's done action is tapped. onCreateView binds the views, opens
 * a Realm and calls setListeners, which fills the fields from a cached entry when the arguments
 * carry a non-zero TRIP_ID. The date and time pickers write into the shared tripDate Calendar.
 * addButtonClicked validates that Calendar and the fields, rejects clashes with other entries, and
 * writes the entry inside one Realm transaction. The Realm instance is closed when the fragment is
 * hidden or destroyed and reopened when it is shown again.
 */
package com.garlavia.modules.home.tripplanner;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.tripmodel.TripPlanDetailModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class AddTripPlannerFragment extends Fragment implements View.OnClickListener {
   /**
    * Argument key for the entry to edit; a missing key or the value 0 opens an empty form for a
    * new entry.
    */
   public static final String TRIP_ID = "_tripID";
   @BindView(R.id.add_date_edit_text) EditText dateEditText;
   @BindView(R.id.add_time_edit_text) EditText timeEditText;
   @BindView(R.id.note_edit_text) EditText noteEditText;
   private Unbinder unbinder;

   /**
    * Holds the date and time being edited. It stays null until an entry is loaded or a picker is
    * first opened, and saving is refused while it is null.
    */
   private Calendar tripDate;
   private SimpleDateFormat dateFormat;
   /**
    * Entry loaded for editing, or null for a new entry until a save passes every check; its trip
    * ID decides whether a same-time match counts as a clash.
    */
   private TripPlanDetailModel tripPlanDetailModel;
   /**
    * One Realm serves the load, the clash check and the save; it is opened in onCreateView and on
    * showing, and closed on hiding and in onDestroy.
    */
   private Realm realmInstance;

   @Override public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Needed so the host calls onPrepareOptionsMenu, which reshapes the shared menu for this
      // screen.
      setHasOptionsMenu(true);
   }

   @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.activity_add_trip, container, false);
      unbinder = ButterKnife.bind(this, view);
      // A new Realm is opened only when none is open, so a view recreated while the fragment lives
      // reuses the current instance.
      if (realmInstance == null || realmInstance.isClosed()) {
         realmInstance = Realm.getDefaultInstance();
      }
      // setListeners reads from the Realm, so it must run after the instance is opened above.
      setListeners();
      dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
      return view;
   }

   @Override public void onDestroyView() {
      super.onDestroyView();
      if (unbinder != null) {
         unbinder.unbind();
      }
   }

   @Override public void onPrepareOptionsMenu(Menu menu) {
      MenuItem itemDirection = menu.findItem(R.id.action_direction);
      MenuItem itemSetting = menu.findItem(R.id.action_settings);
      MenuItem itemTrip = menu.findItem(R.id.trip_editor_settings);
      MenuItem itemSearch = menu.findItem(R.id.action_search);
      MenuItem itemDone = menu.findItem(R.id.action_done);
      MenuItem itemSend = menu.findItem(R.id.action_send);
      // Taps go to addButtonClicked only through the done item's action view; if that item has no
      // action view, no listener is attached here.
      View itemChooser = itemDone.getActionView();
      if (itemChooser != null) {
         itemChooser.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
               addButtonClicked();
            }
         });
      }
      // Every one of these ids must exist in the menu, since findItem's results are used without a
      // null check; only done stays visible.
      itemDirection.setVisible(false);
      itemSetting.setVisible(false);
      itemSearch.setVisible(false);
      itemTrip.setVisible(false);
      itemDone.setVisible(true);
      itemSend.setVisible(false);
      super.onPrepareOptionsMenu(menu);
   }

   @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }

   private void setListeners() {
      dateEditText.setOnClickListener(this);
      timeEditText.setOnClickListener(this);

      // Only a non-zero TRIP_ID counts as an edit; otherwise the fields stay empty and tripDate
      // stays null.
      if (getArguments() != null && getArguments().containsKey(TRIP_ID) && getArguments().getInt(TRIP_ID) != 0) {
         // The ID must match a cached entry, because the result is read below without a null
         // check.
         tripPlanDetailModel = CachingManager.getDefaultInstance().getTripPlannerDetailById(getArguments().getInt(TRIP_ID), realmInstance);

         if (tripDate == null) {
            tripDate = Calendar.getInstance();
         }

         tripDate.setTimeInMillis(tripPlanDetailModel.getTimeStamp());
         int hour = tripDate.get(Calendar.HOUR_OF_DAY); // Get hour in 24 hour format
         int minutes = tripDate.get(Calendar.MINUTE);

         noteEditText.setText(tripPlanDetailModel.getNotes());

         int day = tripDate.get(Calendar.DAY_OF_MONTH);
         int month = tripDate.get(Calendar.MONTH);

         // Writes day-month-year with two-digit padding and a numeric month. Calendar.MONTH is
         // zero-based, hence the +1. For example, day 7 and MONTH 2 give "07-03-" followed by the
         // year.
         dateEditText.setText((day < 10 ? "0" + day : day) + "-" + (month + 1 < 10 ? "0" + (month + 1) : month + 1) + "-" + tripDate.get(Calendar.YEAR));

         // Converts the 24-hour value to a 12-hour label. Hour 12 stays "12 pm", hours 13 to 23
         // drop 12 (15:05 becomes "03:05 pm"), and hours 0 to 11 are shown as they are with "am".
         if (hour >= 12 && hour <= 23) {
            timeEditText.setText(new StringBuilder().append(hour == 12 ? 12 : hour - 12 < 10 ? "0" + (hour - 12) : hour - 12)
                .append(":")
                .append(minutes < 10 ? "0" + minutes : minutes)
                .append(" pm")
                .toString());
         } else {
            timeEditText.setText(new StringBuilder().append(hour < 10 ? "0" + hour : hour)
                .append(":")
                .append(minutes < 10 ? "0" + minutes : minutes)
                .append(" am")
                .toString());
         }
      }
   }

   /**
    * Routes taps on the date and time fields to their pickers; taps on any other view are ignored.
    */
   @Override public void onClick(View v) {
      switch (v.getId()) {
         case R.id.add_date_edit_text:
            datePicker();
            break;
         case R.id.add_time_edit_text:
            timePicker();
            break;
      }
   }

   private void timePicker() {
      // The dialog opens at the held time, or at now if none is set. The false argument puts the
      // dialog in 12-hour mode.
      if (tripDate == null) tripDate = Calendar.getInstance();
      int mHour = tripDate.get(Calendar.HOUR_OF_DAY); // Get hour in 24 hour format
      int mMinute = tripDate.get(Calendar.MINUTE);
      TimePickerDialog timePickerDialog;

      // From Lollipop on, the dialog takes the app's dialog theme resource; older versions use the
      // default theme.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         timePickerDialog = new TimePickerDialog(getContext(), WizThemeConstant.getDailogThemeResource(), new TimePickerDialog.OnTimeSetListener() {

            @SuppressLint("SetTextI18n") @Override public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
               timePickerFun(hourOfDay, minute);
            }
         }, mHour, mMinute, false);
      } else {
         timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {

            @SuppressLint("SetTextI18n") @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
               timePickerFun(hourOfDay, minute);
            }
         }, mHour, mMinute, false);
      }
      timePickerDialog.show();
   }

   private void datePicker() {
      if (tripDate == null) tripDate = Calendar.getInstance();
      int mYear = tripDate.get(Calendar.YEAR);
      int mMonth = tripDate.get(Calendar.MONTH);
      int mDay = tripDate.get(Calendar.DAY_OF_MONTH);
      DatePickerDialog datePickerDialog;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         datePickerDialog = new DatePickerDialog(getContext(), WizThemeConstant.getDailogThemeResource(), new DatePickerDialog.OnDateSetListener() {

            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               datePickerFun(year, monthOfYear, dayOfMonth);
            }
         }, mYear, mMonth, mDay);
         // Days before today cannot be picked here. Whether the full date and time lies in the
         // future is checked only on save.
         datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
         datePickerDialog.show();
      } else {
         datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               datePickerFun(year, monthOfYear, dayOfMonth);
            }
         }, mYear, mMonth, mDay);
         datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 10000);
         datePickerDialog.show();
      }
   }

   /**
    * Only the date fields change, so an hour and minute already picked are kept; the date is then
    * shown as day, three-letter month and four-digit year.
    */
   private void datePickerFun(int year, int monthOfYear, int dayOfMonth) {
      tripDate.set(Calendar.YEAR, year);
      tripDate.set(Calendar.MONTH, monthOfYear);
      tripDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      dateEditText.setText(dateFormat.format(tripDate.getTime()));
   }

   /**
    * Only hour and minute change; seconds and milliseconds left from Calendar.getInstance stay
    * until the save clears them.
    */
   private void timePickerFun(int hourOfDay, int minute) {
      tripDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
      tripDate.set(Calendar.MINUTE, minute);
      if (hourOfDay >= 12 && hourOfDay <= 23) {
         // Same 12-hour labelling as in setListeners: 12 gives "12 pm", 18 gives "06 pm" and 9
         // gives "09 am".
         timeEditText.setText(new StringBuilder().append(hourOfDay == 12 ? 12 : hourOfDay - 12 < 10 ? "0" + (hourOfDay - 12) : hourOfDay - 12)
             .append(":")
             .append(minute < 10 ? "0" + minute : minute)
             .append(" pm")
             .toString());
      } else {
         timeEditText.setText(new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
             .append(":")
             .append(minute < 10 ? "0" + minute : minute)
             .append(" am")
             .toString());
      }
   }

   /**
    * Checks run in a fixed order: date, time, future instant, clash, then note. The first failure
    * shows a toast and returns, so nothing is written.
    */
   public void addButtonClicked() {
      AppUtility.hideSoftKeyboard(getActivity());
      String dateIs = dateEditText.getText().toString();

      // A null tripDate means no entry was loaded and no picker was used.
      if (tripDate == null || dateIs == null || dateIs.trim().length() == 0) {
         AppUtility.showErrorToast(getActivity(), getActivity().getString(R.string.date_required));
         return;
      }
      String timeIs = timeEditText.getText().toString();
      if (timeIs.trim().length() == 0) {
         AppUtility.showErrorToast(getActivity(), getActivity().getString(R.string.time_required));
         return;
      }
      // Any instant at or before the current moment is rejected, including an earlier time on
      // today's date.
      if (tripDate.getTimeInMillis() <= System.currentTimeMillis()) {
         AppUtility.showErrorToast(getActivity(), getActivity().getString(R.string.current_time_must_be_before_selected_time));
         return;
      }
      // Seconds and milliseconds are zeroed so the stored timestamp falls on a whole minute. Two
      // entries picked for the same hour and minute then carry equal values for the clash lookup
      // below.
      tripDate.set(Calendar.SECOND, 0);
      tripDate.set(Calendar.MILLISECOND, 0);
      String noteIs = noteEditText.getText().toString();

      // The clash check applies to a new entry and, when editing, to a different trip.
      TripPlanDetailModel planDetailModel = CachingManager.getDefaultInstance().checkTripPlannerSameTimeExist(realmInstance, tripDate.getTimeInMillis());
      if (planDetailModel != null) {
         if (tripPlanDetailModel == null || tripPlanDetailModel.getTripID() != planDetailModel.getTripID()) {
            AppUtility.showErrorToast(getActivity(), getActivity().getString(R.string.you_already_plan_something));
            return;
         }
      }
      if (noteIs.trim().length() == 0) {
         AppUtility.showErrorToast(getActivity(), getActivity().getString(R.string.note_required));
         return;
      }
      // A fresh model is created only after all checks pass, so a failed save leaves the field
      // null and a later attempt is still treated as new.
      if (tripPlanDetailModel == null) {
         tripPlanDetailModel = new TripPlanDetailModel();
      }
      // Setters on a managed Realm object must run inside a write transaction, so the transaction
      // begins before any field is set.
      realmInstance.beginTransaction();
      tripPlanDetailModel.setTimeStamp(tripDate.getTimeInMillis());
      tripPlanDetailModel.setNotes(noteIs);
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
      // The formatted date string is stored alongside the timestamp; the list adapter groups rows
      // under a header by comparing this string.
      tripPlanDetailModel.setTripDate(dateFormat.format(tripDate.getTime()));
      // The entry is tagged with the current DashboardActivity.isLandId value, which row taps in
      // the list later report.
      tripPlanDetailModel.setIsLandId(DashboardActivity.isLandId);
      CachingManager.getDefaultInstance().addTripPlannerDetails(tripPlanDetailModel, realmInstance);

      realmInstance.commitTransaction();
      // The screen closes right after the commit; the tracking below still runs and uses
      // getActivity().
      getActivity().onBackPressed();

      HashMap<String, Object> map = new HashMap<>();
      map.put(MixPanelEventNameConstant.CONTENT_DATE_KEY, tripDate);
      map.put(MixPanelEventNameConstant.TRIP_PLANNER_TEXT_KEY, noteIs);

      MixPanelManager.getInstance(getActivity()).track("Trip Planner Screen Create Icon - Tap", map);
   }

   /**
    * Releases the Realm as soon as the fragment is hidden and reopens it when shown again.
    * onDestroy covers the case where it never was hidden.
    */
   @Override public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden && realmInstance != null && !realmInstance.isClosed()) {
         realmInstance.close();
         realmInstance = null;
      } else if (!hidden && (realmInstance == null || realmInstance.isClosed())) {
         realmInstance = Realm.getDefaultInstance();
      }
   }

   @Override public void onDestroy() {
      super.onDestroy();
      if (realmInstance != null && !realmInstance.isClosed()) {
         realmInstance.close();
         // The field is nulled after closing so that any later open check sees no instance and
         // opens a fresh one.
         realmInstance = null;
      }
   }
}
