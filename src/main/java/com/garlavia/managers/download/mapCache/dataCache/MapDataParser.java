/*
 * Turns the maps catalogue stream into MapDownloadResource objects and two child-to-parent code
 * maps. The "packages" array is read flat, one resource per entry. The "world" tree is walked
 * recursively, and each coded node is recorded under its nearest coded ancestor. The caller
 * supplies the list and both maps and later joins them by code.
 */
package com.garlavia.managers.download.mapCache.dataCache;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Reads the maps catalogue JSON: "packages" lists the downloadable regions (code, names by
 * language, file sizes) and "world" nests them (continents, countries, states, cities), each node
 * named by a "...Code" member with its children in arrays.
 */
public class MapDataParser {

    /**
     * Adds a resource per package to maps and records the parent of every node of the world tree:
     * nodes with children in regionItemsCodes, the others in mapItemsCodes.
     */
    public void parseMapJsonData(List<MapDownloadResource> maps, Map<String, String> mapItemsCodes,
                                 Map<String, String> regionItemsCodes, InputStream inputStream) throws IOException {
        JsonObject root;
        try {
            // Gson reports malformed input as a RuntimeException, and a top level that is not an
            // object fails in getAsJsonObject. Both are rethrown below as IOException.
            root = new JsonParser().parse(new InputStreamReader(inputStream, "UTF-8")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("Unreadable maps JSON", e);
        }
        if (root.has("packages")) {
            for (JsonElement element : root.getAsJsonArray("packages")) {
                JsonObject item = element.getAsJsonObject();
                MapDownloadResource map = new MapDownloadResource();
                // "packageCode" wins when present; otherwise "code" is used, and the result is
                // null when neither exists.
                map.code = string(item, item.has("packageCode") ? "packageCode" : "code");
                map.name = map.code;
                if (item.has("languages") && item.getAsJsonArray("languages").size() > 0) {
                    // The first language's "tlName" replaces the code as the shown name, and is
                    // null if that entry has no "tlName".
                    map.name = string(item.getAsJsonArray("languages").get(0).getAsJsonObject(), "tlName");
                }
                // Missing sizes count as 0, so {"skmsize":100,"size":50} gives 150.
                map.skmAndZipFilesSize = number(item, "skmsize") + number(item, "size");
                if (item.has("texture")) {
                    map.TXGFileSize = number(item.getAsJsonObject("texture"), "sizebigfile");
                }
                maps.add(map);
            }
        }
        if (root.has("world")) {
            // The walk starts with an empty parent code, so top-level regions get "" as their
            // parent. A "world" that is an array rather than an object records nothing.
            walk(root.get("world"), "", mapItemsCodes, regionItemsCodes);
        }
    }

    private void walk(JsonElement node, String parentCode, Map<String, String> mapItemsCodes, Map<String, String> regionItemsCodes) {
        if (node.isJsonPrimitive()) {
            // A bare string in a child array is a leaf region.
            mapItemsCodes.put(node.getAsString(), parentCode);
            return;
        }
        if (!node.isJsonObject()) {
            return;
        }
        String code = parentCode;
        boolean hasChildren = false;
        for (Map.Entry<String, JsonElement> member : node.getAsJsonObject().entrySet()) {
            // When several members end in "Code", the last one in member order names the node.
            if (member.getKey().endsWith("Code") && member.getValue().isJsonPrimitive()) {
                code = member.getValue().getAsString();
            }
            hasChildren |= member.getValue().isJsonArray() && member.getValue().getAsJsonArray().size() > 0;
        }
        // A node without its own code is not recorded, and its children attach to the parent. For
        // example, {"continentCode":"EUR","countries":[{"countryCode":"FR"}]} under "" records
        // EUR→"" as a region and FR→EUR as a map item.
        if (!code.equals(parentCode)) {
            (hasChildren ? regionItemsCodes : mapItemsCodes).put(code, parentCode);
        }
        for (Map.Entry<String, JsonElement> member : node.getAsJsonObject().entrySet()) {
            if (member.getValue().isJsonArray()) {
                for (JsonElement child : (JsonArray) member.getValue()) {
                    walk(child, code, mapItemsCodes, regionItemsCodes);
                }
            }
        }
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    private static long number(JsonObject object, String key) {
        // getAsLong also accepts sizes written as numeric strings.
        return object.has(key) ? object.get(key).getAsLong() : 0;
    }
}
