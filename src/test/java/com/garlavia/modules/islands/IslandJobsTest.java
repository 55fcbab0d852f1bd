/*
 * Covers the islands list, the rating and update dialogs, the purchase screen and an island's
 * download, each test starting from a fresh Host. Expected order, counts and ids are computed from
 * the island JSON files that data() reads, not hard-coded. Failure paths are driven by editing
 * BackendServer's island JSON, registering small storage figures with ShadowStatFs, or going
 * offline. clickInDialog and find walk the shown dialogs' view trees to click a button by its
 * label. titles reads island names in list order.
 */
package com.garlavia.modules.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlavia.Host;
import com.garlavia.Steps;
import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.modules.home.downlaod.DownloadChapterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.realm.Realm;

/** From the start: the islands list, choosing an island, preview, buy and restore, the island download. */
@RunWith(RobolectricTestRunner.class)
public class IslandJobsTest {

    private static SharedPreferenceManager prefs() {
        return SharedPreferenceManager.getInstance();
    }

    @Test
    public void theListShowsTheIslandsByPositionAndOfflineTheCacheWithItsMessage() throws Exception {
        Host host = Steps.signIn(new Host().start());
        List<String> byPosition = new ArrayList<>();
        // The outer loop over positions and the inner loop over files collect names in position
        // order. A file with position 1 comes first whatever its name; a position no file has adds
        // nothing, and two files at one position both add their names.
        for (int position = 1; position <= 3; position++) {
            for (String file : new String[]{"1-oahu", "2-maui", "3-kauai"}) {
                JsonObject island = data(file).getAsJsonObject("island");
                if (island.get("position").getAsInt() == position) byPosition.add(island.get("name").getAsString());
            }
        }
        assertEquals(byPosition, titles(host));
        // Kept so assertNotSame below can show the rows were rebuilt after going offline.
        View firstRow = ((ViewGroup) host.view("island_container")).getChildAt(0);

        host.offline();
        // Offline, restoring from island row 1's purchase screen only toasts the network message.
        host.row("island_container", 1).tap("restore_button");
        assertTrue(host.screen().contains("toast: No network connection."));
        host.tap("cancel_button");
        // Cancel returns to the list, which shows the offline message but the same names in the
        // same order.
        assertTrue(host.current() instanceof IslandsListActivity);
        assertTrue(host.screen().contains("Oops! No internet connection"));
        assertEquals(byPosition, titles(host));
        assertNotSame(firstRow, ((ViewGroup) host.view("island_container")).getChildAt(0));
    }

    @Test
    public void theRatingPopupAndTheUpdatePromptShowAsCoded() throws Exception {
        Host host = new Host().start();
        // Set before sign-in so the rating popup shows as soon as the list opens.
        prefs().saveIsUserStayMoreThanFourDays(true);
        prefs().saveNoOfdaysUserSpentWithApp(3);
        Steps.signIn(host);
        // Remind me later leaves the shown flag false, so the popup returns on the next start.
        clickInDialog(host, "Remind me later");
        assertFalse(prefs().getIsRatingPopupShownToUser());

        // Starting again while signed in relaunches straight onto the islands list.
        host.start().settle();
        assertTrue(host.current() instanceof IslandsListActivity);
        // "No, thanks" sets the shown flag, so the third start shows no rating popup.
        clickInDialog(host, "No, thanks");
        assertTrue(prefs().getIsRatingPopupShownToUser());

        host.start().settle();
        prefs().setAndroidObjVersion("2");   // a newer version named while the list is open shows on its next resume
        // Opening and cancelling island 1's purchase screen makes the list resume, which brings up
        // the update prompt.
        host.row("island_container", 1).tap("cancel_button");
        String screen = host.screen();
        assertTrue(screen, screen.contains("A New Update is Available") && !screen.contains("Enjoying the app?"));
        // button1 of the update prompt launches the store VIEW intent checked in the dump.
        host.tap("button1");
        assertTrue(host.screen().contains("intent: android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.garlavia"));
    }

    @Test
    public void aNewIslandOffersThePreviewAndBuyingOrRestoringLeavesItLocked() throws Exception {
        Host host = Steps.signIn(new Host().start());
        // The island id comes from the same JSON file, so nothing is hard-coded.
        String maui = data("2-maui").getAsJsonObject("island").get("_id").getAsString();
        host.row("island_container", 1);
        assertTrue(host.current() instanceof FreePreviewDialog);
        assertTrue(host.screen().contains("buy_button (AppCompatButton): Buy $ 4.99"));
        // Buy and restore both fail with a toast and leave the purchase screen open.
        host.tap("buy_button");
        assertTrue(host.screen().contains("toast: The purchase was not completed."));
        host.tap("restore_button");
        assertTrue(host.screen().contains("toast: No purchase was found for this island."));
        assertTrue(host.current() instanceof FreePreviewDialog);
        // Neither failed flow may change the stored preview-or-buy value to 2 or mark the island
        // downloaded.
        assertNotEquals(2, prefs().getPreviewOrBuyValue(maui));
        assertFalse(prefs().isCurrentIslandDownloaded(maui));
    }

    @Test
    public void thePreviewDownloadsTheIslandAndGoToIslandOpensTheDashboard() throws Exception {
        Host host = Steps.signIn(new Host().start());
        JsonObject data = data("2-maui");
        String maui = data.getAsJsonObject("island").get("_id").getAsString();
        // The preview stores 3 as the preview-or-buy value and opens the download screen. No _done
        // marker shows until button1 starts the download.
        host.row("island_container", 1).tap("preview_button");
        assertTrue(host.current() instanceof DownloadChapterActivity);
        assertEquals(3, prefs().getPreviewOrBuyValue(maui));
        assertFalse(host.screen().contains("_done"));
        host.tap("button1");
        // Settles up to ten rounds until go_to_island is enabled. If it never is, the checks below
        // fail with the screen dump.
        for (int i = 0; i < 10 && !host.view("go_to_island").isEnabled(); i++) host.settle();
        String screen = host.screen();
        assertTrue(screen, screen.contains("The download has completed.") && screen.contains("content_done") && screen.contains("map_done"));

        int chapters = data.getAsJsonArray("chapters").size();
        // The content bar counts one step per chapter in the JSON.
        assertEquals(chapters, ((ProgressBar) host.view("content_progress")).getMax());
        int locked = 0;
        // Counts the locked contents, each isPreview of 0 adding 1.
        for (JsonElement c : data.getAsJsonArray("contents")) locked += c.getAsJsonObject().get("isPreview").getAsInt() == 0 ? 1 : 0;
        Realm realm = Realm.getDefaultInstance();
        // Every content of the island is stored in Realm, and the locked ones keep isPreview 0.
        assertEquals(data.getAsJsonArray("contents").size(), realm.where(WizContentModel.class).equalTo("islandID", maui).findAll().size());
        assertEquals(locked, realm.where(WizContentModel.class).equalTo("islandID", maui).equalTo("isPreview", 0).findAll().size());
        List<LocalMedia> media = realm.where(LocalMedia.class).equalTo("islandID", maui).findAll();
        ProgressBar images = (ProgressBar) host.view("images_progress");
        assertTrue(media.size() > 0);
        // The image bar's maximum equals the number of stored media rows, and it must be full.
        assertEquals(media.size(), images.getMax());
        assertEquals(images.getMax(), images.getProgress());
        for (LocalMedia m : media) {
            // Each media row is marked downloaded and its file under .contentImage must not be
            // empty.
            assertTrue(m.getMediaName(), m.isDownload() && new File(host.current().getExternalFilesDir(".contentImage"), m.getMediaName()).length() > 0);
        }
        String root = ((DownloadChapterActivity) host.current()).getRootDirPath(host.current());
        // The unzipped map's version.txt must equal the JSON's mapVersion, and the archive must be
        // gone afterwards.
        assertEquals(data.get("mapVersion").getAsString(), new String(Files.readAllBytes(Paths.get(root, "unzipped", "mauirevealed", "version.txt")), StandardCharsets.UTF_8));
        assertFalse(new File(root, "MAUIREVEALEDmapZipData.zip").exists());
        assertEquals(100, ((ProgressBar) host.view("map_progress")).getProgress());

        host.tap("go_to_island");
        assertTrue(host.current() instanceof DashboardActivity);
        host.back();
        // Once downloaded, tapping the island row goes straight to the dashboard with no purchase
        // screen.
        host.row("island_container", 1);
        assertTrue(host.current() instanceof DashboardActivity);
    }

    @Test
    public void backCancelsTheDownloadAndLowStorageNoNetworkOrAFailingPageStopIt() throws Exception {
        Host host = Steps.signIn(new Host().start());
        // a content page that keeps failing (here an item without a title) ends in the failure dialog
        String maui = data("2-maui").getAsJsonObject("island").get("_id").getAsString();
        // Removes contentTitle from the first content in BackendServer's JSON for this island, so
        // the content download cannot succeed.
        BackendServer.island(maui).getAsJsonArray("contents").get(0).getAsJsonObject().remove("contentTitle");
        // Opens the preview, then button1 starts the download that fails.
        host.row("island_container", 1).tap("preview_button").tap("button1");
        assertTrue(host.screen().contains("The chapter content could not be downloaded."));
        // button2 of the failure dialog returns to the islands list.
        host.tap("button2");
        assertTrue(host.current() instanceof IslandsListActivity);

        String kauai = data("3-kauai").getAsJsonObject("island").get("_id").getAsString();
        host.row("island_container", 2).tap("preview_button");
        // Continue, and Back while the download runs
        host.view("button1").performClick();
        // One idle pass rather than host.settle, so Back arrives while the download is still
        // running.
        shadowOf(Looper.getMainLooper()).idle();
        host.current().onBackPressed();
        assertTrue(host.screen().contains("Are you sure you want to stop the download?"));
        host.tap("button1");
        assertTrue(host.current() instanceof IslandsListActivity);
        // Runs whatever the cancelled download left pending. Neither the completed flag nor the
        // unzip flag may be set.
        host.settle();
        assertFalse(prefs().isCurrentIslandDownloadedCompleted(kauai));
        assertFalse(prefs().getUnzipCompleteStatus(kauai));

        // Registers 1000 blocks with 100 free and 100 available for the data directory, which is
        // too little, so starting the download hits the storage check.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 100, 100);
        host.row("island_container", 2);
        // After the earlier preview, row 2 shows the download notice instead of the purchase
        // screen.
        assertTrue(host.screen().contains("will now be downloaded"));
        host.tap("button1").tap("button1");
        assertTrue(host.screen().contains("Insufficient Storage"));
        host.tap("button1");
        assertTrue(host.current() instanceof IslandsListActivity);
        assertFalse(prefs().isCurrentIslandDownloadedCompleted(kauai));

        // Goes offline only after the notice is open, so button1 meets the no-connection dialog.
        host.row("island_container", 2);
        host.offline();
        host.tap("button1");
        assertTrue(host.screen().contains("No internet connection"));
        host.tap("button2");
        assertTrue(host.current() instanceof IslandsListActivity);
    }


    private static List<String> titles(Host host) {
        // island_container is a LinearLayout, so rows are read from its children. Each child must
        // hold an island_title TextView.
        LinearLayout list = (LinearLayout) host.view("island_container");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(com.garlavia.R.id.island_title)).getText().toString());
        }
        return titles;
    }

    private static void clickInDialog(Host host, String text) {
        // Searches every dialog Robolectric recorded as shown, skipping any no longer showing, and
        // clicks the first view whose text matches. settle runs what the click posted.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View button = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                host.settle();
                return;
            }
        }
        // No match fails with the screen dump to show what was on screen.
        throw new AssertionError("no dialog button " + text + "\n" + host.screen());
    }

    private static View find(View v, String text) {
        // Depth-first search that returns the first TextView (buttons included) whose text equals
        // the label exactly, then tries each child of a ViewGroup in order. It returns null when
        // nothing matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject data(String island) throws Exception {
        // The file path is relative to the working directory and read as UTF-8; a missing file
        // throws, failing the test.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/data/islands", island + ".json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(text, JsonObject.class);
    }
}
