/*
 * Loads the offline map catalogue into the shared AppDelegate.allMapResources map on a background
 * thread and reports the outcome to a listener on the UI thread. The stored catalogue is read
 * through MapsDAO first. The JSON catalogue is downloaded and parsed only when nothing is stored
 * or the "mapResourcesUpdateNeeded" preference is set. That preference is cleared only after a
 * successful run, so a failed update is attempted again on the next execution. Queued downloads
 * saved under "downloadQueue" get their download state reset and persisted, but only when no
 * update is pending.
 */
package com.garlavia.modules.home.offlineMap;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.skobbler.ngx.packages.SKPackageManager;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.download.mapCache.dataCache.DownloadResource;
import com.garlavia.managers.download.mapCache.dataCache.MapDataParser;
import com.garlavia.managers.download.mapCache.dataCache.MapDownloadResource;
import com.garlavia.managers.download.mapCache.dataCache.MapsDAO;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapJsonParserAsync extends AsyncTask<Void,Void,Boolean> {

    /** member for accessing DB operations */
    private MapsDAO mapsDAO;
    /** context used for various purposes */
    private Context context;
    /** map parser listener used for receiving information about the parsing process */
    private UpdateMapParserListener mapParserListener;
    /** member for storing currently active downloads to be initialized with active state */
    private List<DownloadResource> activeDownloads;

    /**
     * Only stores its collaborators; nothing is loaded until the task is executed.
     */
    public MapJsonParserAsync(Context context,MapsDAO mapsDAO,List<DownloadResource> activeDownloads,
                              UpdateMapParserListener mapParserListener){
        this.context = context;
        this.mapsDAO = mapsDAO;
        this.activeDownloads = activeDownloads;
        this.mapParserListener = mapParserListener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Runs off the UI thread, so the database and network work inside initializeMapResources
        // never blocks the UI.
        return initializeMapResources();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The flag is cleared only on success, after the listener is told, so a failed update
        // leaves it set and the next run deletes and downloads again.
        if(aBoolean){
            if(mapParserListener!=null){
                mapParserListener.onMapParseSuccess();
            }
            SharedPreferenceManager.getInstance().setBooleanInPreferences("mapResourcesUpdateNeeded",false);
        } else {
            if(mapParserListener!=null){
                mapParserListener.onMapParseFailed();
            }
        }
    }


    //gets the map resources from the JSON file
    private boolean initializeMapResources() {

        // Nothing is done and the current result is returned when the catalogue is already loaded
        // and no update is requested.
        if(AppDelegate.allMapResources==null || AppDelegate.allMapResources.size()==0 ||
                SharedPreferenceManager.getInstance().getBooleanFromPreferences("mapResourcesUpdateNeeded")) {

            if(SharedPreferenceManager.getInstance().getBooleanFromPreferences("mapResourcesUpdateNeeded")){
                // Stored maps are dropped first so that rows from the old catalogue do not stay
                // next to the newly inserted ones.
                mapsDAO.deleteMaps();
            }

            AppDelegate.allMapResources = mapsDAO.getAvailableMapsForACertainType();

            // The flag is still true here during an update because it is cleared only in
            // onPostExecute, so an update always downloads, even if the database returned rows.
            if (AppDelegate.allMapResources == null || SharedPreferenceManager.getInstance().getBooleanFromPreferences("mapResourcesUpdateNeeded")) {
                List<MapDownloadResource> parsedMapResources = new ArrayList<>();
                Map<String,String> parsedMapItemsCodes = new HashMap<>();
                Map<String,String> regionItemsCodes = new HashMap<>();

                URL url;
                HttpURLConnection httpUrlConnection;

                try {
                    // The catalogue URL comes from the map SDK for its current data version.
                    url = new URL(SKPackageManager.getInstance().getMapsJSONPathForCurrentVersion());
                    httpUrlConnection = (HttpURLConnection)url.openConnection();
                    final InputStream inputStream = httpUrlConnection.getInputStream();

                    MapDataParser mapDataParser = new MapDataParser();
                    // The parser fills the three empty collections in place from the stream; they
                    // are then passed to insertMaps together.
                    mapDataParser.parseMapJsonData(parsedMapResources,parsedMapItemsCodes,regionItemsCodes,inputStream);

                    mapsDAO.insertMaps(parsedMapResources,parsedMapItemsCodes,regionItemsCodes,context);

                    // The catalogue is read back from the database rather than built from the
                    // parsed list, so the shared map matches what was stored.
                    Map<String, MapDownloadResource> mapResources = mapsDAO.getAvailableMapsForACertainType();
                    if (mapResources != null) {
                        AppDelegate.allMapResources = mapResources;
                    }
                }catch (IOException e) {
                    // An I/O failure is only logged, and the method falls through, so the result
                    // depends on what the shared map already holds.
                    e.printStackTrace();
                }
            }

            // Queued downloads are restored only when no catalogue update is pending; during an
            // update the field is set to a new empty list instead.
            if(!SharedPreferenceManager.getInstance().getBooleanFromPreferences("mapResourcesUpdateNeeded")) {
                activeDownloads = getActiveMapDownloads();
                if (!activeDownloads.isEmpty()) {
                    for (int i = 0; i < activeDownloads.size(); i++) {
                        // Each queued resource has its download state set to 0, and the change is
                        // saved so the stored row matches.
                        activeDownloads.get(i).setDownloadState((byte) 0);
                        mapsDAO.updateMapResource((MapDownloadResource) activeDownloads.get(i));
                    }
                }
            }else{
                // This replaces the field's reference; the list that was passed to the constructor
                // is not changed.
                activeDownloads = new ArrayList<>();
            }
        }

        // Success means at least one entry, so a null map or an empty map gives false; a map with
        // 3 entries gives true.
        return ((AppDelegate.allMapResources!=null) && (AppDelegate.allMapResources.size() > 0));
    }

    /**
     * Turns the JSON array of map codes saved under "downloadQueue" into the matching resources
     * from the shared catalogue, in queue order.
     */
    private List<DownloadResource> getActiveMapDownloads() {
        List<DownloadResource> activeDownloads = new ArrayList<>();
        Gson gson = new Gson();

        String jsonData = SharedPreferenceManager.getInstance().getStringFromPreferences("downloadQueue");
        // Gson returns null when the stored string is null or empty, which is handled by the next
        // check.
        String[] mapCodesArray = gson.fromJson(jsonData, String[].class);

        if (mapCodesArray == null){
            return activeDownloads;
        }

        for (String mapCode : mapCodesArray) {
            // A map code is looked up by key, so this needs the shared catalogue to be loaded
            // before the method runs.
            activeDownloads.add(AppDelegate.allMapResources.get(mapCode));
        }
        return activeDownloads;
    }

    /**
     * Both callbacks are made from onPostExecute, so they run on the UI thread.
     */
    public interface UpdateMapParserListener{
        void onMapParseSuccess();
        void onMapParseFailed();
    }
}
