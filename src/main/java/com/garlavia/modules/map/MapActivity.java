/*
 * Shows content locations as pins on the offline map in one of three modes, chosen by the view
 * type and chapter id. The first shows every pin of an island, with a chapter filter. The second
 * shows one chapter's pins, with the chapter spinner when asked for. The third shows one content's
 * pin with its bubble opened. onCreate sends the user to the download screen when the island's map
 * is not unpacked; otherwise it reads mapData, sets up the toolbar and views, and leaves
 * onSurfaceCreated to load pins, either straight from the cache or through a reply handled in
 * onMessageEvent. showPins is where the pins, camera, empty state and nearest list are refreshed
 * together. onPause saves mapData, the chapter filter and the camera so a restored map reopens in
 * the same place.
 */
package com.garlavia.modules.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKAnnotationView;
import com.skobbler.ngx.map.SKMapViewHolder;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.positioner.SKPositionerManager;
import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.UtilMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.realm.Case;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The island map (all pins of an island, with the nearest list, search and the chapter filter),
 * a chapter's map with the chapter spinner, and one content's map. Its last state is saved so the
 * "restore map" entries can reopen it. A pin's bubble leads to DirectionActivity.
 */
public class MapActivity extends BaseMapActivity implements MapSearchAdapter.OnItemSelectedCallback,
        NearestLocationAdapter.OnItemSelectedCallbackForNearestLocation, AppUtility.OnNavSpinnerItemSelect {

    /**
     * Intent extra names that are also used as keys in mapData.
     */
    public static final String MAP_POPUP_TYPE = "mapPopupType";
    public static final String INTENT_MAP_VIEW_TYPE = "mapViewType";
    /**
     * Annotation id for the bubble; pins use their index in mapModels (0 and up), so -1 cannot
     * clash with a pin.
     */
    private static final int BUBBLE_ID = -1;
    /**
     * Metres in one international mile, used to turn distances in metres into miles.
     */
    private static final float METRES_PER_MILE = 1609.344f;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.nav_drop_down)
    Spinner spinner;
    @BindView(R.id.search_bar_map)
    SearchView searchView;
    @BindView(R.id.searchSuggestion)
    RecyclerView searchSuggestion;
    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;
    @BindView(R.id.content_msg)
    LinearLayout contentNotAvailable;
    @BindView(R.id.content_not_available_msg)
    ImageView contentNotAvailableImage;
    @BindView(R.id.overlay_map)
    RelativeLayout overlayMap;
    @BindView(R.id.my_location_navigation_button)
    ImageView myLocationNavigation;
    @BindView(R.id.map_web_view)
    WebView mapWebViewObj;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.filter_done_button)
    Button filterDoneButton;
    @BindView(R.id.headingOfBottomSheetTextView)
    TextView headingOfBottomSheetTextViewObj;
    @BindView(R.id.nearestLocation_recycler_view)
    RecyclerView nearestLocationRecyclerView;

    private Unbinder unbinder;
    private Realm realmInstance;
    /**
     * What this map shows, as intent extras or as the restored copy of them.
     */
    private HashMap<String, String> mapData = new HashMap<>();
    private AppConstant.MAP_VIEW_TYPE viewType;
    /**
     * Decides whether a bubble shows only the title or also the address and an image.
     */
    private AppConstant.MAP_POPUP_BUBBLE_TYPE popupType;
    /**
     * The island whose pins are shown and whose event replies are accepted; it falls back to
     * islandIDForSpinner when islandID is absent.
     */
    private String islandID;
    /**
     * Pins in the order they were added; an annotation's id is its index here, so this list and
     * the map's annotations must be replaced together, as showPins does.
     */
    private List<MapModel> mapModels = new ArrayList<>();
    /**
     * Chapter ids the island map is filtered to, where empty means no filter; after readMapData it
     * changes only when the filter's Done button is tapped.
     */
    private ArrayList<String> selectedChapters = new ArrayList<>();
    private MapSearchAdapter mapSearchAdapter;
    private NearestLocationChapterFilterAdapter chapterFilterAdapter;
    /**
     * True while the bottom sheet shows the chapter grid, which keeps showNearestLocations from
     * swapping the list back in.
     */
    private boolean isFilterShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
        // The island checked is the one last clicked, read from preferences rather than from the
        // intent.
        if (!sp.getUnzipCompleteStatus(sp.getClickedIslandId())) {
            // The island's offline map is not there yet: that screen fetches it and opens this map again.
            startActivity(new Intent(this, ExistingUserMapDownloadActivity.class).putExtras(getIntent()));
            // Finishing before setContentView leaves unbinder null, which onPause and onDestroy
            // use to skip work for this never-built screen.
            finish();
            return;
        } else if (sp.getAvailableMapVersion(sp.getClickedIslandId()) > sp.getCurrentVersionCode(sp.getClickedIslandId())) {
            // A newer map version only starts the download screen; this map is still built.
            startActivity(new Intent(this, DownloadMapActivity.class));
        }
        setContentView(R.layout.activity_map);
        realmInstance = Realm.getDefaultInstance();
        // Views are bound after setContentView, because the bindings look them up in the content
        // view.
        unbinder = ButterKnife.bind(this);
        // Registered before the surface can be created, because onSurfaceCreated may ask the cache
        // for pins that come back as events.
        EventBus.getDefault().register(this);
        // readMapData must run first, since the toolbar and views read mapData, viewType and
        // selectedChapters.
        readMapData();
        initializeToolbar();
        initializeViews();
    }

    /**
     * A restored map takes the data saved by the last map; otherwise the intent extras are used.
     */
    private void readMapData() {
        Gson gson = new Gson();
        if (getIntent.getBooleanExtra("isItRestoredMap", false)) {
            // The saved intent data, and the saved camera and filter, come from two preference
            // entries written by onPause.
            HashMap<String, String> saved = gson.fromJson(SharedPreferenceManager.getInstance().getMapIntentData(), new TypeToken<HashMap<String, String>>() {}.getType());
            HashMap<String, String> camera = gson.fromJson(SharedPreferenceManager.getInstance().getMapDataForRestoration(), new TypeToken<HashMap<String, String>>() {}.getType());
            if (saved != null) mapData = saved;
            // The camera keys (latitude, longitude, zoom) and selectedChapters are added to the
            // intent data; showPins later consumes the camera keys.
            if (camera != null) mapData.putAll(camera);
            if (mapData.get("islandID") == null) mapData.put("islandID", getIntent.getStringExtra("islandIDForRestoredMap"));
            // A restore without a saved view type defaults to the island-wide map.
            if (mapData.get(INTENT_MAP_VIEW_TYPE) == null)
                mapData.put(INTENT_MAP_VIEW_TYPE, String.valueOf(AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE.ordinal()));
        } else {
            // Missing extras are stored as null values, which the later null checks treat as
            // absent.
            for (String key : new String[]{"islandID", "intentMapTitle", "chapterID", "islandIDForSpinner", "contentID"}) {
                mapData.put(key, getIntent.getStringExtra(key));
            }
            mapData.put(INTENT_MAP_VIEW_TYPE, String.valueOf(getIntent.getIntExtra(INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.NONE.ordinal())));
            mapData.put("spinnerDropDown", String.valueOf(getIntent.getBooleanExtra("spinnerDropDown", false)));
        }
        // A restored map without a saved title takes the one from the intent.
        if (mapData.get("intentMapTitle") == null) mapData.put("intentMapTitle", getIntent.getStringExtra("intentMapTitle"));
        // The popup type always comes from the current intent, defaulting to the single-line
        // bubble, even on a restored map.
        mapData.put(MAP_POPUP_TYPE, String.valueOf(getIntent.getIntExtra(MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE.ordinal())));
        // Both parse calls rely on the view type and popup type having been stored above as
        // ordinal strings.
        viewType = AppUtility.getMapViewTypeFromOrdinal(Integer.parseInt(mapData.get(INTENT_MAP_VIEW_TYPE)));
        popupType = AppUtility.getMapPopupType(Integer.parseInt(mapData.get(MAP_POPUP_TYPE)));
        islandID = mapData.get("islandID") != null ? mapData.get("islandID") : mapData.get("islandIDForSpinner");
        // The saved filter is a comma-joined list, e.g. "c1,c2" becomes [c1, c2]; an empty string
        // is skipped because splitting it would give one empty id.
        if (mapData.get("selectedChapters") != null && !mapData.get("selectedChapters").isEmpty()) {
            Collections.addAll(selectedChapters, mapData.get("selectedChapters").split(","));
        }
    }

    private void initializeToolbar() {
        setSupportActionBar(toolbar);
        setToolBarParent();
        String title = mapData.get("intentMapTitle");
        toolbarTitle.setText(title != null ? AppUtility.toDisplayCase(title.trim()) : "");
        // A missing value parses as false, so the plain title shows; exactly one of spinner and
        // title is visible.
        boolean isSpinner = Boolean.parseBoolean(mapData.get("spinnerDropDown"));
        spinner.setVisibility(isSpinner ? View.VISIBLE : View.GONE);
        toolbarTitle.setVisibility(isSpinner ? View.GONE : View.VISIBLE);
        if (isSpinner) {
            // The spinner gets the chapter list of islandIDForSpinner, the current chapter's
            // detail and this activity as the callback for onNavSelected.
            AppUtility.initNavSpinner(this, spinner, CachingManager.getDefaultInstance().getChapterListModel(mapData.get("islandIDForSpinner"), realmInstance),
                    CachingManager.getDefaultInstance().getChapterDetailModel(mapData.get("chapterID"), realmInstance), true, this);
        }
        if (actionBar == null) return;
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    private void initializeViews() {
        overlayMap.setVisibility(SharedPreferenceManager.getInstance().isFirstTimeSeenMapOverlay() ? View.VISIBLE : View.GONE);
        overlayMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                overlayMap.setVisibility(View.GONE);
                SharedPreferenceManager.getInstance().setFirstTimeSeenMapOverlay(true);
            }
        });
        mapSearchAdapter = new MapSearchAdapter(this);
        mapSearchAdapter.setMapObjectListener(this);
        searchSuggestion.setLayoutManager(new LinearLayoutManager(this));
        searchSuggestion.setAdapter(mapSearchAdapter);
        searchSuggestion.setVisibility(View.GONE);
        // Submitting and typing both run searchPins with the current text.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchPins(newText);
                return true;
            }
        });
        nearestLocationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The chapter filter is offered on the island map only.
        boolean isIslandMap = viewType == AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE && mapData.get("chapterID") == null;
        if (isIslandMap) {
            APIChapterListModel chapters = CachingManager.getDefaultInstance().getChapterListModel(islandID, realmInstance);
            // A missing chapter list gives an empty filter grid instead of a null list.
            chapterFilterAdapter = new NearestLocationChapterFilterAdapter(this, chapters == null ? new ArrayList<>() : new ArrayList<>(chapters.getChapterList()));
            // The grid starts with the restored selection, so it matches selectedChapters.
            chapterFilterAdapter.getSelectedChapter().addAll(selectedChapters);
            headingOfBottomSheetTextViewObj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showChapterFilter(true);
                }
            });
        }
        // Starts the sheet in list mode, hiding the filter buttons and setting the heading; this
        // also builds the first nearest list, which is still empty.
        showChapterFilter(false);
    }

    /**
     * Pins are placed once the map surface is ready.
     */
    @Override
    public void onSurfaceCreated(SKMapViewHolder skMapViewHolder) {
        // The loader stays until showPins hides it.
        loader.show();
        switch (viewType) {
            case CONTENT_ARRAY_WITH_BUBBLE:
                // A chapter id means the chapter map, whose pins are read straight from Realm.
                if (mapData.get("chapterID") != null) {
                    showPins(CachingManager.getDefaultInstance().getContentListWithRelatedItemsForMapLocation(mapData.get("chapterID"), realmInstance));
                } else if (selectedChapters.isEmpty()) {
                    // No pins are placed here for the island map; they are placed when
                    // onMessageEvent receives this island's list, and which cache call runs
                    // depends on whether a chapter filter is set.
                    CachingManager.getDefaultInstance().getContentMapModel(islandID);
                } else {
                    CachingManager.getDefaultInstance().getContentMapModelForAllContentList(islandID);
                }
                break;
            case CONTENT_WITH_BUBBLE:
                showPins(CachingManager.getDefaultInstance().getSingleContentDetailForMap(mapData.get("contentID"), realmInstance));
                break;
            default:
                // Any other view type shows an empty map with the no-content message.
                showPins(new ArrayList<MapModel>());
                break;
        }
    }

    @Subscribe
    @SuppressWarnings("unchecked")
    public void onMessageEvent(EventModel eventModel) {
        // Events without a request object, or for another island, are ignored, so a reply for a
        // different island cannot replace the pins.
        if (eventModel == null || eventModel.requestObject == null || !eventModel.requestObject.equals(islandID)) return;
        switch (eventModel.notificationName) {
            case "ContentLocationList":
                showPins((List<MapModel>) eventModel.responseObject);
                break;
            // Only pins whose chapter id is in selectedChapters are kept, e.g. the filter [c1]
            // keeps a c1 pin and drops a c2 pin.
            case "ContentLocationList_for_filter":
                List<MapModel> filtered = new ArrayList<>();
                for (MapModel mapModel : (List<MapModel>) eventModel.responseObject) {
                    if (selectedChapters.contains(mapModel.getChapterID())) filtered.add(mapModel);
                }
                showPins(filtered);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the pins, fits the camera and refreshes the nearest list and the empty state.
     */
    private void showPins(List<MapModel> models) {
        loader.hide();
        // Null is treated as an empty list, so the later size and isEmpty checks hold.
        mapModels = models == null ? new ArrayList<MapModel>() : models;
        // Without a map surface the pins are kept but nothing is drawn, and the camera, empty
        // state and nearest list are not updated.
        if (mapView == null) return;
        // Clearing first also removes any open bubble.
        mapView.deleteAllAnnotationsAndCustomPOIs();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mapModels.size(); i++) {
            MapModel mapModel = mapModels.get(i);
            View view = inflater.inflate(R.layout.map_popup, null, false);
            ImageView pin = view.findViewById(R.id.map_pin);
            // A pin uses its downloaded icon if the local file exists, and the default pin
            // drawable otherwise.
            File icon = mapModel.getMapPinIcon() == null ? null : UtilMethod.getInstance().getLocalImageFile(mapModel.getMapPinIcon());
            if (icon != null && icon.exists()) {
                pin.setImageBitmap(BitmapFactory.decodeFile(icon.getAbsolutePath()));
            } else {
                pin.setImageResource(R.drawable.default_map_pin);
            }
            SKAnnotationView annotationView = new SKAnnotationView();
            annotationView.setView(pin);
            // The annotation id is the pin's index, which onAnnotationSelected uses to find its
            // MapModel.
            SKAnnotation annotation = new SKAnnotation(i);
            annotation.setLocation(new SKCoordinate(mapModel.getLatitude(), mapModel.getLongitude()));
            // Pins show from zoom level 2 upward.
            annotation.setMininumZoomLevel(2);
            annotation.setAnnotationView(annotationView);
            mapView.addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE);
        }
        // remove both reads and deletes the camera keys, so later reloads, such as a filter
        // change, fall through to the other cases.
        if (mapData.get("latitude") != null) {
            // A restored map goes back to its saved camera once.
            mapView.animateToLocation(new SKCoordinate(Double.parseDouble(mapData.remove("latitude")), Double.parseDouble(mapData.remove("longitude"))), 0);
            mapView.setZoom(Float.parseFloat(mapData.remove("zoom")));
        } else if (viewType == AppConstant.MAP_VIEW_TYPE.CONTENT_WITH_BUBBLE && !mapModels.isEmpty()) {
            zoomToPerticulerContentWhenTapped(mapModels.get(0));
        } else {
            mapView.fitBoundingBox(WizThemeConstant.getBoundingBox(), 0, 0);
        }
        contentNotAvailable.setVisibility(mapModels.isEmpty() ? View.VISIBLE : View.GONE);
        // With a chapter filter set, the empty image is the filter drawable instead of the
        // content-not-found one.
        contentNotAvailableImage.setImageResource(selectedChapters.isEmpty() ? WizThemeConstant.getContentNotFoundDrawable() : WizThemeConstant.getFilterDrawable());
        showNearestLocations();
    }

    /**
     * The pins sorted by their distance in miles from the current location.
     */
    private void showNearestLocations() {
        ArrayList<HashMap> nearestLocations = new ArrayList<>();
        // Without a current location the list is left empty rather than unsorted.
        LocationModel currentLocation = UserLocationManager.getInstance().currentLocation();
        if (currentLocation != null) {
            for (MapModel mapModel : mapModels) {
                LocationModel destination = new LocationModel();
                destination.setLatitude(mapModel.getLatitude());
                destination.setLongitude(mapModel.getLongitude());
                HashMap<String, Object> row = new HashMap<>();
                row.put("mapModelObjkey", mapModel);
                // The distance divided by METRES_PER_MILE gives miles, e.g. 3218.688 becomes 2.0.
                row.put("distanceBetweenLocationKey", UserLocationManager.getInstance().getDistanceBetweenLocation(destination) / METRES_PER_MILE);
                nearestLocations.add(row);
            }
            // Sorted ascending, so the nearest pin comes first; the comparator casts to Float, so
            // the stored distance must be a Float.
            Collections.sort(nearestLocations, (first, second) -> ((Float) first.get("distanceBetweenLocationKey")).compareTo((Float) second.get("distanceBetweenLocationKey")));
        }
        NearestLocationAdapter nearestLocationAdapter = new NearestLocationAdapter(nearestLocations);
        nearestLocationAdapter.setMapObjectListener(this);
        // While the filter grid is open the new list is built but not shown, so the grid is not
        // replaced.
        if (!isFilterShown) nearestLocationRecyclerView.setAdapter(nearestLocationAdapter);
        // The sheet hides only when there is neither a location for the list nor a chapter filter
        // to offer.
        layoutBottomSheet.setVisibility(currentLocation == null && chapterFilterAdapter == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The bottom sheet shows either the nearest list or the chapter filter with its buttons.
     */
    private void showChapterFilter(boolean show) {
        isFilterShown = show;
        filterDoneButton.setVisibility(show ? View.VISIBLE : View.GONE);
        // The cancel button has no bound field, so it is found by id here.
        findViewById(R.id.filter_cancel_button).setVisibility(show ? View.VISIBLE : View.GONE);
        headingOfBottomSheetTextViewObj.setText(show ? R.string.filters : R.string.nearest_locations);
        if (show) {
            // The filter uses a three-column grid and the nearest list a vertical list, so the
            // layout manager is swapped along with the adapter.
            nearestLocationRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            nearestLocationRecyclerView.setAdapter(chapterFilterAdapter);
        } else {
            nearestLocationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            showNearestLocations();
        }
    }

    @OnClick(R.id.filter_done_button)
    @SuppressWarnings("unchecked")
    void chapterFilterDoneButtonTapped() {
        // A copy, so later ticks in the grid do not change the applied filter until Done is tapped
        // again.
        selectedChapters = new ArrayList<String>(chapterFilterAdapter.getSelectedChapter());
        showChapterFilter(false);
        loader.show();
        // As in onSurfaceCreated, the pins come back through onMessageEvent for this island, and
        // the cache call depends on whether any chapter is selected.
        if (selectedChapters.isEmpty()) {
            CachingManager.getDefaultInstance().getContentMapModel(islandID);
        } else {
            CachingManager.getDefaultInstance().getContentMapModelForAllContentList(islandID);
        }
    }

    @OnClick(R.id.filter_cancel_button)
    @SuppressWarnings("unchecked")
    void chapterFilterCancelButtonTapped() {
        // Resets the grid to the last applied filter, throwing away changes not confirmed with
        // Done.
        chapterFilterAdapter.getSelectedChapter().clear();
        chapterFilterAdapter.getSelectedChapter().addAll(selectedChapters);
        chapterFilterAdapter.notifyDataSetChanged();
        showChapterFilter(false);
    }

    private void searchPins(String text) {
        // Blank text or no pins hides the suggestions and restores the empty state for the pins
        // themselves.
        if (text == null || text.trim().isEmpty() || mapModels.isEmpty()) {
            searchSuggestion.setVisibility(View.GONE);
            contentNotAvailable.setVisibility(mapModels.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        // The query is limited to the ids of the pins now shown, so search only returns content
        // that is on this map.
        String[] ids = new String[mapModels.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = mapModels.get(i).getId();
        String value = text.trim();
        // A pin matches if its name, keywords or regex-search field contains the text, ignoring
        // case; e.g. "beach" matches a pin named "North Beach". Results are sorted by name.
        mapSearchAdapter.setListToNotify(realmInstance.where(MapModel.class).in("id", ids)
                .beginGroup()
                .contains(MapModel.CONTENT_NAME, value, Case.INSENSITIVE).or()
                .contains(MapModel.SEARCH_KEYWORDS, value, Case.INSENSITIVE).or()
                .contains(MapModel.REGEX_SEARCH, value, Case.INSENSITIVE)
                .endGroup()
                .findAllSorted(MapModel.CONTENT_NAME));
        boolean found = mapSearchAdapter.getItemCount() > 0;
        searchSuggestion.setVisibility(found ? View.VISIBLE : View.GONE);
        contentNotAvailable.setVisibility(found ? View.GONE : View.VISIBLE);
        if (!found) contentNotAvailableImage.setImageResource(WizThemeConstant.getNoSearchResultDrawable());
    }

    @Override
    public void onItemSelectedInMapAdapter(MapModel map, int itemPosition) {
        // Clears the search so the suggestion list does not cover the map before it zooms to the
        // picked pin.
        searchView.setQuery("", false);
        searchView.clearFocus();
        searchSuggestion.setVisibility(View.GONE);
        zoomToPerticulerContentWhenTapped(map);
    }

    /**
     * Centres on the pin and opens its bubble.
     */
    @Override
    public void zoomToPerticulerContentWhenTapped(MapModel mapModel) {
        if (mapView == null) return;
        SKCoordinate coordinate = new SKCoordinate(mapModel.getLatitude(), mapModel.getLongitude());
        // Moves to the pin over 300 ms and sets zoom level 15.
        mapView.animateToLocation(coordinate, 300);
        mapView.setZoom(15);
        View view = LayoutInflater.from(this).inflate(R.layout.map_bubble, null, false);
        ((TextView) view.findViewById(R.id.bubble_title)).setText(mapModel.getContentName());
        ImageView image = view.findViewById(R.id.bubble_image);
        TextView detail = view.findViewById(R.id.bubble_detail);
        // Detail bubbles show the address and the first media's local image, with the small
        // content icon as placeholder and fallback; other popup types show the title only.
        if (popupType == AppConstant.MAP_POPUP_BUBBLE_TYPE.CONTENT_DETAIL_TYPE) {
            detail.setText(mapModel.getAddress());
            if (mapModel.getContentMedia() != null && !mapModel.getContentMedia().isEmpty() && mapModel.getContentMedia().first().getMedia() != null) {
                Glide.with(this).load(UtilMethod.getInstance().getLocalImageFile(mapModel.getContentMedia().first().getMedia().getMediaName()))
                        .placeholder(WizThemeConstant.getContentSmallIconDrawable()).into(image);
            } else {
                image.setImageResource(WizThemeConstant.getContentSmallIconDrawable());
            }
        } else {
            image.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
        }
        // The tag carries the MapModel, so onAnnotationSelected can read it back from the bubble.
        view.setTag(mapModel);
        SKAnnotationView annotationView = new SKAnnotationView();
        annotationView.setView(view);
        // The fixed BUBBLE_ID is how onAnnotationSelected tells the bubble apart from pins.
        SKAnnotation bubble = new SKAnnotation(BUBBLE_ID);
        bubble.setLocation(coordinate);
        bubble.setAnnotationView(annotationView);
        mapView.addAnnotation(bubble, SKAnimationSettings.ANIMATION_NONE);
    }

    /**
     * A pin opens its bubble; the bubble leads to the directions for its content.
     */
    @Override
    public void onAnnotationSelected(SKAnnotation annotation) {
        if (annotation.getUniqueID() != BUBBLE_ID) {
            // Any other id is a pin index into mapModels, which holds as long as the pins came
            // from the latest showPins call.
            zoomToPerticulerContentWhenTapped(mapModels.get(annotation.getUniqueID()));
            return;
        }
        MapModel mapModel = (MapModel) annotation.getAnnotationView().getView().getTag();
        HashMap<String, Object> properties = new HashMap<>();
        // The tap is tracked with the content id; the direction screen then gets the id and the
        // content name as its title, and is tracked once started.
        properties.put(MixPanelEventNameConstant.CONTENT_ID_KEY, mapModel.getContentID());
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.MAP_SCREEN_POP_WINDOW_TAP, properties);
        Intent intent = new Intent(this, DirectionActivity.class);
        intent.putExtra("contentID", mapModel.getContentID());
        intent.putExtra("intentMapTitle", mapModel.getContentName());
        startActivity(intent);
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.DIRECTION_SCREEN, null);
    }

    @OnClick(R.id.my_location_navigation_button)
    void setMyLocation() {
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.MAP_SCREEN_LOCATION_TAP, null);
        LocationModel currentLocation = UserLocationManager.getInstance().currentLocation();
        // Without a location or a map surface, the user is asked to turn on device location.
        if (currentLocation == null || mapView == null) {
            AppUtility.showToastAtBottom(this, getString(R.string.no_position_available_please_turn_on_device_location));
            return;
        }
        // The device location is given to the map positioner first, so centring uses it; the map
        // centres at zoom 16 over 300 ms.
        SKPositionerManager.getInstance().reportNewGPSPosition(new SKPosition(new SKCoordinate(currentLocation.getLatitude(), currentLocation.getLongitude())));
        mapView.centerOnCurrentPosition(16, true, 300);
        // Distances are rebuilt from the same location.
        showNearestLocations();
    }

    /**
     * A chapter picked on the chapter map reloads its pins; its position goes back to the chapter
     * screen, which then switches to that chapter.
     */
    @Override
    public void onNavSelected(String chapterId, int position) {
        // The new chapter goes into mapData so that onPause saves it for restoring.
        mapData.put("chapterID", chapterId);
        showPins(CachingManager.getDefaultInstance().getContentListWithRelatedItemsForMapLocation(chapterId, realmInstance));
        Intent data = new Intent();
        data.putExtra(getString(R.string.list_position), position);
        // Set on each pick, so the caller receives the last picked position when this screen
        // closes.
        setResult(RESULT_OK, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.MAP_SCREEN_BACK_ICON_TAP, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves what this map shows and where it looks, for the "restore map" entries.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A screen that redirected in onCreate was never bound and has nothing to save.
        if (unbinder == null) return;
        // Camera keys are stripped from this copy and saved separately, and readMapData merges
        // both entries on restore.
        HashMap<String, String> intentData = new HashMap<>(mapData);
        intentData.remove("latitude");
        intentData.remove("longitude");
        intentData.remove("zoom");
        SharedPreferenceManager.getInstance().saveMapIntentData(intentData);
        HashMap<String, String> restoreData = new HashMap<>();
        // The filter is joined with commas, e.g. [c1, c2] becomes "c1,c2", matching the split in
        // readMapData.
        restoreData.put("selectedChapters", android.text.TextUtils.join(",", selectedChapters));
        if (mapView != null) {
            restoreData.put("latitude", String.valueOf(mapView.getMapCenter().getLatitude()));
            restoreData.put("longitude", String.valueOf(mapView.getMapCenter().getLongitude()));
            restoreData.put("zoom", String.valueOf(mapView.getZoomLevel()));
        }
        SharedPreferenceManager.getInstance().saveMapDataForRestoration(restoreData);
        // Stores the clicked island id as the restored-map status.
        SharedPreferenceManager.getInstance().saveMapRestoredStatus(SharedPreferenceManager.getInstance().getClickedIslandId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // unbinder is null when onCreate redirected before binding.
        if (unbinder != null) unbinder.unbind();
        if (realmInstance != null && !realmInstance.isClosed()) {
            // Closes the Realm opened in onCreate; query results tied to it, such as the search
            // suggestions, cannot be read after this.
            realmInstance.close();
            realmInstance = null;
        }
    }
}
