/*
 * Drives the app through a Robolectric Host from a cold start to check push handling and location
 * tracking end to end. One helper builds a push payload from an island id and a title. Another
 * reduces the notification list to "text|big text" strings, keeping only entries that carry a
 * content intent, so tests compare what the user would see. Each test starts its own Host and
 * settles it, signs in through Steps where needed, then asserts on the notifications, the current
 * activity, the SharedPreferenceManager and UserLocationManager singletons, and the reports
 * BackendServer recorded.
 */
package com.garlavia.managers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.garlavia.Host;
import com.garlavia.Steps;
import com.garlavia.constants.AppConstant;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.modules.islands.IslandsListActivity;
import com.garlavia.utility.services.AutoStart;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;

/** Push and location run from the start against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLocationJobsTest {

    /**
     * The title fills two keys: "message" gets the title plus " today" and "url" gets the title
     * alone, while "islandID" picks the island. For "Hana road" the test expects the notification
     * to show "Hana road" with the big text "Hana road today".
     */
    private static Host push(Host host, String islandId, String title) {
        Bundle data = new Bundle();
        data.putString("message", title + " today");
        data.putString("islandID", islandId);
        data.putString("url", title);
        return host.push(data);
    }

    /** The app's own notifications (the foreground services' ones aside), oldest first. */
    private static List<String> shown(Host host) {
        // A null content intent marks a notification that opens nothing, so those are dropped. An
        // empty result therefore means no tappable notification was posted.
        return host.notifications().stream().filter(n -> n.contentIntent != null)
                .map(n -> n.extras.getCharSequence(Notification.EXTRA_TEXT) + "|" + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT))
                .collect(Collectors.toList());
    }

    @Test
    public void aPushShowsANotificationThatOpensTheIslandsNotifications() throws Exception {
        Host host = new Host().start();
        host.settle();
        // The token is read before sign-in and compared again after the notification is opened, so
        // neither step may replace it.
        String token = SharedPreferenceManager.getInstance().getPushToken();
        assertFalse(token.isEmpty());
        Steps.signIn(host);
        assertFalse(SharedPreferenceManager.getInstance().getDeviceID().isEmpty());
        // Unlike Steps.dashboard, no settle runs between confirming the preview and going to the
        // island.
        host.row("island_container", 1).tap("preview_button").tap("button1").tap("go_to_island");
        assertTrue(host.current() instanceof DashboardActivity);
        push(host, "isl-maui", "Hana road");
        assertEquals("[Hana road|Hana road today]", shown(host).toString());
        // Index size minus one is the newest notification. Tapping it must keep DashboardActivity
        // and show the NotificationFragment titled Notifications.
        host.notification(host.notifications().size() - 1);
        assertTrue(host.current() instanceof DashboardActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("fragment: com.garlavia.modules.home.notificationScreen.NotificationFragment"));
        assertTrue(screen, screen.contains("toolbar_title (AppCompatTextView): Notifications"));
        assertEquals(token, SharedPreferenceManager.getInstance().getPushToken());
        // opted out in the notification settings: a later push shows nothing
        host.menu("action_settings").tap("never_layout").back();
        // The island is the same as in the first push, so only the opt-out setting differs.
        push(host, "isl-maui", "Trade winds");
        assertTrue(shown(host).isEmpty());
    }

    @Test
    public void aPushIsShownOnlyWhenSignedInAndOpensOnlyADownloadedIsland() throws Exception {
        Host host = new Host().start();
        host.settle();
        // Before sign-in this payload posts nothing. The same payload after sign-in posts exactly
        // one notification.
        push(host, "isl-oahu", "Surf warning");
        assertTrue(shown(host).isEmpty());
        Steps.signIn(host);
        push(host, "isl-oahu", "Surf warning");
        assertEquals(1, shown(host).size());
        // a second push, a second later, opens its own island
        SystemClock.sleep(1000);
        push(host, "isl-maui", "Hana road");
        // Reads the island id that each notification's saved intent carries under
        // AppConstant.ISLAND_ID_KEY, in posting order. This checks that each push's "islandID"
        // reaches the intent it opens.
        assertEquals(asList("isl-oahu", "isl-maui"), host.notifications().stream().filter(n -> n.contentIntent != null)
                .map(n -> shadowOf(n.contentIntent).getSavedIntent().getStringExtra(AppConstant.ISLAND_ID_KEY)).collect(Collectors.toList()));
        // an island not downloaded yet: the tap leaves the user on the islands list
        host.notification(host.notifications().size() - 1);
        assertTrue(host.current() instanceof IslandsListActivity);
    }

    @Test
    public void aLocationFixIsStoredReportedAndRefreshesOpeningHours() throws Exception {
        Host host = new Host().start();
        host.settle();
        // no location permission yet: nothing listens
        host.location(20.8893, -156.6843);
        // Returns null because no fix has been stored yet.
        assertNull(UserLocationManager.getInstance().currentLocation());
        Steps.signIn(host).screen();
        host.location(20.8893, -156.6843);
        // A 1e-9 tolerance treats the stored latitude as exactly the one sent.
        assertEquals(20.8893, UserLocationManager.getInstance().currentLocation().getLatitude(), 1e-9);
        String screen = host.screen();
        assertTrue(screen, screen.contains("service: UpdateLocationService") && screen.contains("service: HourOfAccessService"));
        boolean reported = false;
        // Every recorded report is scanned, so reports with other coordinates do not fail the
        // test. Exact double equality means one report must carry both coordinates unchanged.
        for (JsonObject report : BackendServer.locationReports) {
            reported |= report.get("latitude").getAsDouble() == 20.8893 && report.get("longitude").getAsDouble() == -156.6843;
        }
        assertTrue(reported);
        // a fix a minute later (the interval the app asks for) is stored but not reported within two minutes
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(61));
        host.location(21.3069, -157.8583);
        // The later fix replaces the stored one, yet HourOfAccessService is no longer listed as
        // running.
        assertEquals(-157.8583, UserLocationManager.getInstance().currentLocation().getLongitude(), 1e-9);
        assertFalse(host.screen().contains("service: HourOfAccessService"));
        // the boot receiver starts the location service only below Android O
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)
                .setClass(RuntimeEnvironment.getApplication(), AutoStart.class));
        // Settling lets the receiver run before the screen is checked for the service.
        host.settle();
        assertFalse(host.screen().contains("service: UpdateLocationService"));
    }
}
