package com.garlavia.managers.download.mapCache.dataCache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garlavia.managers.AppDelegate;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The maps table: every map region of the catalogue, kept as JSON by code in the app's
 * "maps.db" database, in the order inserted.
 */
public class MapsDAO {

    private final Gson gson = new Gson();
    private SQLiteDatabase database;

    private SQLiteDatabase database() {
        if (database == null) {
            database = AppDelegate.getApplication().openOrCreateDatabase("maps.db", Context.MODE_PRIVATE, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS maps (code TEXT PRIMARY KEY, resource TEXT NOT NULL)");
        }
        return database;
    }

    public void deleteMaps() {
        database().delete("maps", null, null);
    }

    /**
     * Stores the parsed regions, each under the parent code the region tree gives it.
     */
    public void insertMaps(List<MapDownloadResource> maps, Map<String, String> mapItemsCodes,
                           Map<String, String> regionItemsCodes, Context context) {
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            for (MapDownloadResource map : maps) {
                String parentCode = mapItemsCodes.get(map.code);
                map.parentCode = parentCode != null ? parentCode : regionItemsCodes.get(map.code);
                db.execSQL("INSERT OR REPLACE INTO maps (code, resource) VALUES (?, ?)", new Object[]{map.code, gson.toJson(map)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * All stored regions by code, or null when the table is empty.
     */
    public Map<String, MapDownloadResource> getAvailableMapsForACertainType() {
        Map<String, MapDownloadResource> maps = new LinkedHashMap<>();
        try (Cursor cursor = database().rawQuery("SELECT code, resource FROM maps ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                maps.put(cursor.getString(0), gson.fromJson(cursor.getString(1), MapDownloadResource.class));
            }
        }
        return maps.isEmpty() ? null : maps;
    }

    public void updateMapResource(MapDownloadResource map) {
        database().execSQL("UPDATE maps SET resource = ? WHERE code = ?", new Object[]{gson.toJson(map), map.code});
    }
}
