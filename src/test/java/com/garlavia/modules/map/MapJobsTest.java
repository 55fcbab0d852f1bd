/*
 * Robolectric tests that drive the app through Host, from a signed-in dashboard of the island's
 * free preview into the map screens: the chapter map and its spinner, the island map's search and
 * chapter filter, the directions screen's routes, the cases with no position, and the fetching of
 * a newer or missing map zip. Each test builds its own Host with dashboard(), either with a fix at
 * LAT/LNG or with no fix. It then checks what shows through pins(), text() and the screen dump.
 * Expected distances and route times are worked out from that fix with metres(). The back end is
 * the static BackendServer and its island data, which stays changed for later tests, so the
 * map-version test resets it in a finally block.
 */
package com.garlavia.modules.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garlavia.Host;
import com.garlavia.Steps;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityTypeList;
import com.skobbler.ngx.map.SKAnnotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import java.util.Locale;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.BackendServer;

/** The map's jobs from the start, on Oahu after its free-preview download; the map pins its preview content. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * The fix that dashboard(true) gives and the origin of every distance metres() measures, so
     * the expected nearest-first order, miles and route times all follow from this point.
     */
    private static final double LAT = 21.28, LNG = -157.83;

    /** Signs in, downloads Oahu's free preview and opens its dashboard, with a location fix if asked. */
    private static Host dashboard(boolean located) throws Exception {
        Host host = Steps.dashboard(new Host().start(), 0);
        // The fix is set only once the dashboard is open; with false the app gets no position at
        // all, which the no-location test relies on.
        if (located) host.location(LAT, LNG);
        return host;
    }

    private static float metres(double lat, double lng) {
        // Location.distanceBetween writes the distance in metres into result[0]; a one-element
        // array asks for no bearings.
        float[] result = new float[1];
        Location.distanceBetween(LAT, LNG, lat, lng, result);
        return result[0];
    }

    private static TreeSet<String> pins(Host host) {
        TreeSet<String> pins = new TreeSet<>();
        // Only annotations with a unique ID of 0 or more count as place pins; negative ids are
        // skipped. Each pin becomes "lat,lng" through Double.toString, so 21.3069 reads "21.3069".
        // The TreeSet makes the comparison order-free and merges two pins on the same spot, which
        // the size checks of 6 and 2 then count once.
        for (SKAnnotation a : ((MapActivity) host.current()).mapView.getAnnotations()) {
            if (a.getUniqueID() >= 0) pins.add(a.getLocation().getLatitude() + "," + a.getLocation().getLongitude());
        }
        return pins;
    }

    private static TreeSet<String> set(String... pins) {
        // Builds the expected pins in the same sorted form as pins(), so assertEquals compares
        // sets, not lists.
        return new TreeSet<>(Arrays.asList(pins));
    }

    /** Where the map screens keep the zip and the unzipped map: external files when mounted, else internal. */
    private static File mapRoot(Host host) {
        // getExternalFilesDirs gives one directory per storage volume and [0] is the primary one;
        // the zip and version-file checks below read from here, so this must match where the map
        // screens write.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? ContextCompat.getExternalFilesDirs(host.current(), null)[0] : host.current().getFilesDir();
    }

    private static String text(Host host, String id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) host.view(id)).getText().toString();
    }

    /** A route's time as shown, "1h 2m " or "57m ", in minutes. */
    private static int minutes(String time) {
        // Group 1 is the optional hours and group 2 the minutes, and the trailing space is
        // required: "1h 2m " gives 60 + 2 = 62, "57m " gives 0 + 57 = 57, and "57m" without the
        // space fails the assertion with the text as its message.
        Matcher m = Pattern.compile("(?:(\\d+)h )?(\\d+)m ").matcher(time);
        assertTrue(time, m.matches());
        return (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)) * 60) + Integer.parseInt(m.group(2));
    }

    @Test
    public void chapterMapPinsItsPlacesNearestFirstItsSpinnerSwitchesTheChapterAndAContentHasItsOwnMap() throws Exception {
        Host host = dashboard(true);
        // Opens the map of the first chapter row (Dining, per the pins below) from its toolbar
        // menu.
        host.row("chapters_recycler_view", 0).menu("action_maps");
        // Dining's two preview places; the locked third has no pin
        assertEquals(set("21.3069,-157.8663", "21.3925,-157.7393"), pins(host));
        String screen = host.screen();
        // Shows miles with at most two decimals and no trailing zeros, in the default locale;
        // metres are divided by 1609.344, the metres in a mile, so 3218.688 m prints as "2".
        DecimalFormat miles = new DecimalFormat("##.##");
        String near = ": " + miles.format(metres(21.3069, -157.8663) / 1609.344f) + " Miles";
        String far = ": " + miles.format(metres(21.3925, -157.7393) / 1609.344f) + " Miles";
        // Each name must come before its own distance and the nearer place before the farther one,
        // so the list shows places nearest first, each with its distance after the name.
        assertTrue(screen, screen.indexOf("Harbor Lights Grill") < screen.indexOf(near) && screen.indexOf(near) < screen.indexOf("Lanikai Poke Counter")
                && screen.indexOf("Lanikai Poke Counter") < screen.indexOf(far));
        // Picking the second entry of the chapter spinner swaps the pins to Activities' single
        // preview place.
        host.row("nav_drop_down", 1);
        assertEquals(set("21.269,-157.6938"), pins(host));
        // Back lands on the list of the chapter picked in the spinner, Activities, not on Dining,
        // where the map was opened.
        host.back();
        assertTrue(host.current() instanceof ActivityTypeList);
        assertTrue(host.screen().contains("Activities"));
        // one content's map: its pin, centred, with its bubble open
        host.row("recycler_view_layout", 0).menu("action_maps");
        assertEquals(set("21.269,-157.6938"), pins(host));
        // A delta of 1e-9 means the map is centred exactly on the content's pin.
        assertEquals(21.269, ((MapActivity) host.current()).mapView.getMapCenter().getLatitude(), 1e-9);
        assertEquals("Hanauma Bay Snorkel", text(host, "bubble_title"));
    }

    @Test
    public void islandMapSearchesFiltersByChapterAndIsRestored() throws Exception {
        Host host = dashboard(true);
        // From the dashboard the map opens for the whole island, so the six pins are the preview
        // places of all its chapters.
        host.menu("action_direction");
        assertEquals(6, pins(host).size());
        // Typing narrows the suggestions; tapping the first one selects that place and opens its
        // bubble.
        host.type("search_bar_map", "poke").row("searchSuggestion", 0);
        assertEquals("Lanikai Poke Counter", text(host, "bubble_title"));
        host.type("search_bar_map", "volcano");
        // A search with no match must bring content_msg into the screen dump.
        assertTrue(host.screen().contains("content_msg"));
        // The search is cleared before the filter, so the filter is checked against all six pins.
        host.type("search_bar_map", "");
        // the chapter filter: Dining picked then cancelled changes nothing; Activities only
        host.tap("headingOfBottomSheetTextView").row("nearestLocation_recycler_view", 0).tap("filter_cancel_button");
        assertEquals(6, pins(host).size());
        // Row 1 of the sheet is Activities, and Done applies it, leaving its one pin.
        host.tap("headingOfBottomSheetTextView").row("nearestLocation_recycler_view", 1).tap("filter_done_button");
        assertEquals(set("21.269,-157.6938"), pins(host));
        // Leaving the map and coming back through the drawer must restore the Activities filter,
        // so the set stays at one pin.
        host.back().drawer("nav_map_title");
        assertTrue(host.current() instanceof MapActivity);
        assertEquals(set("21.269,-157.6938"), pins(host));
        assertEquals("Oahu Revealed", text(host, "toolbar_title"));
    }

    @Test
    public void directionsListRoutesByModeWithTimeDistanceAndArrival() throws Exception {
        Host host = dashboard(true);
        host.row("chapters_recycler_view", 0).menu("action_maps");
        // Row 0 of the places sheet is the nearest place, Harbor Lights Grill; tapping its bubble
        // opens the directions to it.
        host.row("nearestLocation_recycler_view", 0).tap("map_bubble");
        assertTrue(host.current() instanceof DirectionActivity);
        assertEquals("Harbor Lights Grill", text(host, "toolbar_title"));
        // Straight-line distance from the fix in kilometres; the shown route distance must be
        // within 0.5% of it, so 10 km allows 9.95 to 10.05.
        float km = metres(21.3069, -157.8663) / 1000;
        String carTime = text(host, "calculated_time");
        assertEquals("Fastest route", text(host, "route_type"));
        // Everything but digits and dots is stripped from the shown distance before parsing, so
        // units and labels are ignored.
        assertEquals(km, Float.parseFloat(text(host, "calculated_distance").replaceAll("[^0-9.]", "")), km * 0.005);
        int minutes = minutes(carTime);
        // The car time must be the distance at 50 km/h, give or take a minute: 10 km gives 12
        // minutes, so 11 to 13 pass.
        assertEquals(Math.round(km / 50 * 60), minutes, 1);
        SimpleDateFormat clock = new SimpleDateFormat("h:mm a", Locale.getDefault());
        long now = System.currentTimeMillis();
        String arrive = text(host, "arrival_time");
        boolean arrival = false;
        // The app worked out the arrival before now was read, and the clock may tick in between.
        // Arrival times one minute either side of now + minutes therefore pass, each formatted as
        // h:mm a in the default locale.
        for (int m = minutes - 1; m <= minutes + 1; m++) arrival |= arrive.equals("Arrive " + clock.format(new Date(now + m * 60000L)));
        assertTrue(arrive, arrival);
        // Tapping linear_layout3 switches to the pedestrian route, whose time must match 5 km/h:
        // 10 km gives 120 minutes.
        host.tap("linear_layout3");
        assertEquals("Pedestrian", text(host, "route_type"));
        assertEquals(Math.round(km / 5 * 60), minutes(text(host, "calculated_time")), 1);
        host.tap("linear_layout1");
        // After tapping linear_layout1, the list with id recycler_view must hold exactly two
        // items.
        assertEquals(2, ((RecyclerView) host.view("recycler_view")).getAdapter().getItemCount());
    }

    @Test
    public void withoutALocationOrFromTheDestinationThereIsNoRoute() throws Exception {
        Host host = dashboard(false);
        host.row("chapters_recycler_view", 0).menu("action_maps");
        // With no fix, the my-location button only shows a toast.
        host.tap("my_location_navigation_button");
        assertTrue(host.screen().contains("toast: No position available"));
        host.tap("map_pin").tap("map_bubble");
        assertTrue(host.current() instanceof DirectionActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Oops No Current Location Available Right Now"));
        // the sheet stops loading and says so
        assertTrue(screen, screen.contains("error_msg (") && screen.contains("No Routes Available !"));
        // standing on the place itself
        host.back();
        // These are Harbor Lights Grill's own coordinates, so it is row 0 of the nearest-first
        // sheet at zero distance, and the route asked for starts at its destination.
        host.location(21.3069, -157.8663);
        host.tap("my_location_navigation_button").row("nearestLocation_recycler_view", 0).tap("map_bubble");
        assertEquals("Harbor Lights Grill", text(host, "toolbar_title"));
        assertEquals("No Routes Available !", text(host, "error_msg"));
    }

    @Test
    public void aNewerMapOnTheServerIsDownloadedWhenTheMapOpens() throws Exception {
        Host host = dashboard(false);
        String islandId = SharedPreferenceManager.getInstance().getClickedIslandId();
        assertEquals(3, SharedPreferenceManager.getInstance().getCurrentVersionCode(islandId));
        // Raises the map version on the server to 4; the server writes version.txt in the zip from
        // the island's mapVersion, so the zip now carries 4 as well.
        host.mapVersion(islandId, 4);
        try {
            // the next start reads the map versions on the islands list
            host.restart().row("island_container", 0).menu("action_direction");
            assertTrue(host.current() instanceof MapActivity);
            assertEquals(4, SharedPreferenceManager.getInstance().getCurrentVersionCode(islandId));
            File version = new File(mapRoot(host), "unzipped/oahurevealed/version.txt");
            // The folder oahurevealed is the island's name lower-cased with everything but letters
            // and digits removed, as the server names the zip's folder, and version.txt holds the
            // version as plain text.
            assertEquals("4", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8));
        } finally {
            // The server's island list is static and reloaded only by BackendServer.start, so
            // version 3 is put back here even when an assertion failed, for the tests that follow.
            BackendServer.publishMap(islandId, 3);
        }
    }

    @Test
    public void anIslandDownloadedWithoutItsMapGetsItWhenAMapOpens() throws Exception {
        Host host = dashboard(false);
        String islandId = SharedPreferenceManager.getInstance().getClickedIslandId();
        // as an earlier app version left it: the content is there, the map never was
        host.current().getSharedPreferences(host.current().getString(com.garlavia.R.string.app_name), 0).edit()
                .remove(islandId + "unzipMapData").remove(islandId + "zipFile").commit();
        // a zip whose download was cut short fails to unzip: the screen says so, and the next visit fetches it again
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Builds a one-entry zip of 4096 random bytes, seeded with 1 so that every run writes the
        // same bytes. Random data barely compresses, so cutting the archive to its first 2048
        // bytes ends inside the entry and loses the directory at its end, and unzipping fails.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] data = new byte[4096];
            new Random(1).nextBytes(data);
            zip.putNextEntry(new ZipEntry("oahurevealed/version.txt"));
            zip.write(data);
        }
        // The cut archive goes under mapRoot, and saveStatusOfZipDownload is called for the
        // island; opening the chapter map must then show the failure toast and stay off
        // MapActivity.
        Files.write(new File(mapRoot(host), "OAHUREVEALEDmapZipData.zip").toPath(), Arrays.copyOf(bytes.toByteArray(), 2048));
        SharedPreferenceManager.getInstance().saveStatusOfZipDownload(islandId);
        host.row("chapters_recycler_view", 0).menu("action_maps");
        assertTrue(host.screen().contains("toast: The map could not be downloaded. Please try again."));
        assertFalse(host.current() instanceof MapActivity);
        // The second visit succeeds, and the two expected pins are Dining's preview places, as in
        // the first test.
        host.menu("action_maps");
        // the map download screen fetched and unzipped it, then opened the chapter's map
        assertTrue(SharedPreferenceManager.getInstance().getUnzipCompleteStatus(islandId));
        assertTrue(host.current() instanceof MapActivity);
        assertEquals(2, pins(host).size());
        // without a network the download fails, and the screen says so
        host.back().current().getSharedPreferences(host.current().getString(com.garlavia.R.string.app_name), 0).edit()
                .remove(islandId + "unzipMapData").commit();
        host.offline().menu("action_maps");
        assertTrue(host.screen().contains("toast: The map could not be downloaded. Please try again."));
        assertFalse(host.current() instanceof MapActivity);
    }
}
