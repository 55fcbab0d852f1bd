/*
 * Drives the app under Robolectric through the chapter screens of an island whose free preview has
 * been downloaded. Each test starts from a fresh Host through chapter(row), which signs in and
 * opens one row of the dashboard. It then chains taps, row clicks, menu picks and Back, so each
 * line reads as a sequence of user steps. Tests assert on the activity reached, on list titles
 * read from the adapter, and on the HTML or address a WebView last received. Expected titles,
 * hours and coordinates are those of the island's content, so they must change together with it.
 */
package com.garlavia.modules.chapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.garlavia.Host;
import com.garlavia.Steps;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.R;
import com.garlavia.modules.ImageZoomActivity;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityTypeList;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonSightActivityContentDetail;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonSightActivityListAdapter;
import com.garlavia.modules.chapters.contentDetail.BookingFragment;
import com.garlavia.modules.chapters.dining_TYPE_A.DiningActivity;
import com.garlavia.modules.chapters.dining_TYPE_A.OverviewDetailActivity;
import com.garlavia.modules.chapters.dining_TYPE_A.RestaurantDetailActivity;
import com.garlavia.modules.chapters.dining_TYPE_A.RestaurantListAdapter;
import com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo.ContentInfoPaperFoldActivity;
import com.garlavia.modules.chapters.sights_TYPE_C.MultiTypeCellViewAdapter;
import com.garlavia.modules.chapters.sights_TYPE_C.SightOverViewRelatedItemActivity;
import com.garlavia.modules.chapters.sights_TYPE_C.SightRelatedItemListActivity;
import com.garlavia.modules.filter.FilterActivity;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.modules.home.feedback.FeedbackActivity;
import com.garlavia.modules.home.notificationScreen.NotificationDetailWebView;
import com.garlavia.modules.home.tripplanner.AddTripActivity;
import com.garlavia.modules.map.MapActivity;
import com.garlavia.modules.sort.SortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The chapters' jobs from the start, on Kauai's free preview: its dining chapter is free (filter and sort open), the
 * other chapters are not; content with isPreview 0 leads to the purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterJobsTest {

    /**
     * Positions in the chapter list, used both for chapters_recycler_view on the dashboard and for
     * the nav_drop_down switcher inside a chapter. Position 3 has no constant and is passed
     * directly in the activities test.
     */
    private static final int DINING = 0, ACTIVITIES = 1, HIKING = 2, ESSENTIALS = 4;

    /** Signs in, downloads Kauai's free preview and opens the chapter at the given row of its dashboard. */
    private static Host chapter(int row) throws Exception {
        // The 2 is the island index given to Steps.dashboard. The chapter row then opens from
        // chapters_recycler_view, so the Host comes back on that chapter's first screen.
        return Steps.dashboard(new Host().start(), 2).row("chapters_recycler_view", row);
    }

    private static List<WizContentModel> items(Host host) {
        // The list screen sets one of two adapter types. Any other type fails the cast with
        // ClassCastException. A null adapter fails the instanceof test, reaches the second branch
        // and throws NullPointerException.
        RecyclerView.Adapter<?> a = ((RecyclerView) host.view("recycler_view_layout")).getAdapter();
        return a instanceof RestaurantListAdapter ? ((RestaurantListAdapter) a).getRestaurantListModelArrayList()
                : ((CommonSightActivityListAdapter) a).getListFromActivityListAdapter();
    }

    /**
     * Titles come out in adapter order, so equality checks on them also check the order that
     * sorting and filtering produce.
     */
    private static List<String> titles(Host host) {
        List<String> titles = new ArrayList<>();
        for (WizContentModel m : items(host)) titles.add(m.getContentTitle());
        return titles;
    }

    /** The HTML a web view was given, or else the address it loaded. */
    private static String page(WebView w) {
        // Robolectric's shadow records the last loadDataWithBaseURL and the last loadUrl
        // separately. HTML given as data wins, and otherwise the loaded address is returned.
        return shadowOf(w).getLastLoadDataWithBaseURL() != null ? shadowOf(w).getLastLoadDataWithBaseURL().data
                : shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void diningChapterListsRestaurantsAndOneOpensItsInfoReviewAndBookingTabs() throws Exception {
        Host host = chapter(DINING);
        assertTrue(host.current() instanceof DiningActivity);
        // This is the unsorted, unfiltered order. The filter and sort tests expect the same list
        // once their changes are cleared.
        assertEquals(asList("Hanalei Taco Truck", "Poipu Reef Kitchen"), titles(host));
        // open now from the hours: the taco truck opens 11:00 AM to 4:00 PM, closed on Sunday; the
        // minute is compared, both ends excluded, and an open place shows its range
        ZonedDateTime now = ZonedDateTime.now();
        // Truncating to the minute matches the per-minute comparison below. At 11:00:30 on a
        // weekday the minute is 11:00, which isAfter(11:00) rejects, so Closed Now is expected. At
        // 11:01 the open range is expected.
        LocalTime minute = now.toLocalTime().truncatedTo(ChronoUnit.MINUTES);
        boolean open = now.getDayOfWeek() != DayOfWeek.SUNDAY && minute.isAfter(LocalTime.of(11, 0))
                && minute.isBefore(LocalTime.of(16, 0));
        // Index 0 is the taco truck, the first title asserted above, so its hours drive the
        // expected text.
        assertEquals(open ? "11:00 AM to 4:00 PM (Open Now)" : "Closed Now", items(host).get(0).getCurrentOpenStatus());
        // host.screen() lists each view as its id, its class in brackets and its text, so this
        // pins the text of one named view.
        assertTrue(host.screen().contains("title_of_view (UbuntuRegular): Dining"));
        assertTrue(page((WebView) host.view("web_view_overview")).contains("Food trucks, fish shacks"));
        // On the dining chapter, read_more opens a separate overview screen. On the activities
        // chapter the same id expands the text in place.
        host.tap("read_more");
        assertTrue(host.current() instanceof OverviewDetailActivity);
        assertTrue(page((WebView) host.view("webview")).contains("Food trucks, fish shacks"));
        // Back returns to the restaurant list, and row 0 opens the taco truck's detail.
        host.back().row("recycler_view_layout", 0);
        assertTrue(host.current() instanceof RestaurantDetailActivity);
        assertTrue(host.screen().contains("toolbar_title (AppCompatTextView): Hanalei Taco Truck"));
        assertTrue(page((WebView) host.view("surf_report_web_view")).contains("Fish tacos from a truck"));
        // Tab index 2 shows the booking fragment that the loop below looks for.
        host.row("tabs", 2);
        // Only a BookingFragment is checked. If none is attached, the loop asserts nothing.
        for (Fragment f : ((RestaurantDetailActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof BookingFragment) {
                // The fragment's own view is searched because the detail activity also has a
                // surf_report_web_view, checked above with the restaurant's text.
                assertTrue(page(f.getView().findViewById(R.id.surf_report_web_view)).endsWith("/pages/booking.html?restaurant=hanalei-taco-truck"));
            }
        }
        // nav_drop_down switches to another chapter straight from a chapter screen, without going
        // back to the dashboard.
        host.back().row("nav_drop_down", ACTIVITIES);
        assertTrue(host.current() instanceof ActivityTypeList);
        assertTrue(host.screen().contains("Activities"));
    }

    @Test
    public void activityAndSightChaptersListTheirContentAndALockedItemLeadsToThePurchaseScreen() throws Exception {
        Host host = chapter(ACTIVITIES);
        assertTrue(host.current() instanceof ActivityTypeList);
        // Both items are listed even though one is locked; locking only changes what a click
        // opens.
        assertEquals(asList("Wailua River Kayak", "Na Pali Coast Sail"), titles(host));
        String screen = host.screen();
        // Passing the screen dump as the message prints the whole screen when the check fails.
        // This chapter shows a filter control but no sort control.
        assertTrue(screen, screen.contains("title_of_view (UbuntuRegular): Activities") && screen.contains("filter_text")
                && !screen.contains("sort_text"));
        assertTrue(page((WebView) host.view("web_view_overview")).contains("Kayak rivers, surf Hanalei"));
        host.tap("read_more");   // the overview opens out
        // Same read_more id as on dining, but here it expands the overview in place and relabels
        // itself.
        assertTrue(host.screen().contains("read_more (AppCompatTextView): Read Less"));
        // Row 1 is a locked item, so the purchase screen opens instead of a detail.
        host.row("recycler_view_layout", 1);
        assertTrue(host.current() instanceof FreePreviewDialog);
        // cancel_button returns to the list. Row 3 of the drop-down then switches to a chapter
        // holding a single item.
        host.tap("cancel_button").row("nav_drop_down", 3);
        assertEquals(asList("Waimea Canyon Lookout"), titles(host));
        // the activities chapter is not free and the island unpaid: its filter leads to the purchase screen
        host.back().row("chapters_recycler_view", ACTIVITIES).row("sort_layout_included", 1);
        // sort_layout_included row 1 is the filter (row 0 is sort, as the sort test shows). In
        // this unpaid chapter it opens the purchase screen instead of FilterActivity.
        assertTrue(host.current() instanceof FreePreviewDialog);
    }

    @Test
    public void filterNarrowsTheListAndClearingRestoresIt() throws Exception {
        Host host = chapter(DINING);
        host.row("sort_layout_included", 1);
        // The free dining chapter opens the filter screen itself.
        assertTrue(host.current() instanceof FilterActivity);
        // Apply returns to the list with the filter in force.
        host.row("recycler_view", 2).tap("apply_button");   // Cuisine: Mexican
        assertEquals(asList("Hanalei Taco Truck"), titles(host));
        host.row("sort_layout_included", 1).tap("clear_button").tap("apply_button");
        // Clearing and applying brings back both items in their first order.
        assertEquals(asList("Hanalei Taco Truck", "Poipu Reef Kitchen"), titles(host));
        // a filter nothing matches shows the filtered-empty image; Back from the filter screen drops the edit
        host.row("sort_layout_included", 1).row("recycler_view", 4).tap("apply_button");   // Cafe
        // Both views must be visible together, so the empty list shows the filter's own message.
        assertTrue(host.view("no_content_view").isShown() && host.view("filter_content_msg").isShown());
        // Resets to the full list so the Back check starts unfiltered.
        host.row("sort_layout_included", 1).tap("clear_button").tap("apply_button");
        // A filter row is picked but not applied before Back, so the list must stay whole.
        host.row("sort_layout_included", 1).row("recycler_view", 1).back();
        assertEquals(asList("Hanalei Taco Truck", "Poipu Reef Kitchen"), titles(host));
    }

    @Test
    public void sortOrdersTheListByDistanceFromTheUsersLocationAndByCost() throws Exception {
        Host host = chapter(DINING);
        host.row("sort_layout_included", 0);
        assertTrue(host.current() instanceof SortActivity);
        // The fix is not set yet, so distance sorting can only toast.
        host.tap("distance_row");   // no location yet
        assertEquals(host.current().getString(R.string.no_position_available_please_turn_on_device_location),
                ShadowToast.getTextOfLatestToast());
        // The failed distance sort leaves the order untouched.
        assertEquals(asList("Hanalei Taco Truck", "Poipu Reef Kitchen"), titles(host));
        // Sets the device fix used by the next distance sort. The sort screen is reopened because
        // the last tap already returned to the list.
        host.location(21.9, -159.45);
        host.row("sort_layout_included", 0).tap("distance_row");
        float[] taco = new float[1], reef = new float[1];
        // The expected order is computed with the same platform distance function rather than
        // hard-coded. From this point the reef kitchen is about 3 km away (0.024° of latitude) and
        // the taco truck about 34 km away (0.304°), so the reef comes first.
        Location.distanceBetween(21.9, -159.45, 22.204, -159.4993, taco);
        Location.distanceBetween(21.9, -159.45, 21.876, -159.46, reef);
        assertEquals(reef[0] < taco[0] ? asList("Poipu Reef Kitchen", "Hanalei Taco Truck")
                : asList("Hanalei Taco Truck", "Poipu Reef Kitchen"), titles(host));
        // cost ascending ($ before $$$), and a second tap turns it round
        host.row("sort_layout_included", 0).tap("cost_row");
        // The first cost tap sorts ascending, which happens to match the unsorted order.
        assertEquals(asList("Hanalei Taco Truck", "Poipu Reef Kitchen"), titles(host));
        // Reopening the sort screen keeps the cost direction, so the same row tapped again gives
        // descending order.
        host.row("sort_layout_included", 0).tap("cost_row");
        assertEquals(asList("Poipu Reef Kitchen", "Hanalei Taco Truck"), titles(host));
    }

    @Test
    public void contentDetailShowsItsFieldsAndItsMenuSetsAFavouriteAndOpensTripFeedbackAndMap() throws Exception {
        // ESSENTIALS row 0 opens the plain content detail directly, with no related-items screen.
        Host host = chapter(ESSENTIALS).row("recycler_view_layout", 0);
        assertTrue(host.current() instanceof CommonSightActivityContentDetail);
        assertTrue(host.screen().contains("content_title_textview (AppCompatTextView): Haena Park Permits"));
        assertTrue(page((WebView) host.view("web_view")).contains("Entry is by reservation only."));
        host.menu("action_favourite");
        // Realm's default instance is queried by content id, so the favourite must actually be
        // stored, not only announced.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(FavouriteModel.class).equalTo(FavouriteModel.CONTENT_ID, "ct-kauai-ess1").findAll().size());
        assertTrue(host.screen().contains("Added to your favorites."));
        // The remove item takes the favourite out again, and the count drops back to 0.
        host.menu("action_remove_favourite");
        assertEquals(0, realm.where(FavouriteModel.class).equalTo(FavouriteModel.CONTENT_ID, "ct-kauai-ess1").findAll().size());
        // Each menu item opens its own screen, and Back returns to the detail for the next one.
        host.menu("action_tripplanner");
        assertTrue(host.current() instanceof AddTripActivity);
        host.back().menu("action_feedback");
        assertTrue(host.current() instanceof FeedbackActivity);
        host.back().menu("action_maps");
        assertTrue(host.current() instanceof MapActivity);
        // directions need a location fix first
        host.back().menu("action_direction");
        // With no fix, directions stop at a toast and open nothing.
        assertEquals("unable to find current location", ShadowToast.getTextOfLatestToast());
        host.location(22.2, -159.5).menu("action_direction");   // west of Greenwich: negative longitudes
        String screen = host.screen();
        // The dump includes the launched intent's data. saddr must carry the fix as
        // latitude,longitude.
        assertTrue(screen, screen.contains("saddr=22.2,-159.5&daddr="));
    }

    @Test
    public void contentWithRelatedItemsOpensThemAndItsPagesAndPlainContentOpensAsPages() throws Exception {
        // ACTIVITIES row 0 has related items, so it opens the related-items screen and not the
        // plain detail.
        Host host = chapter(ACTIVITIES).row("recycler_view_layout", 0);
        assertTrue(host.current() instanceof SightOverViewRelatedItemActivity);
        MultiTypeCellViewAdapter related = (MultiTypeCellViewAdapter) ((RecyclerView) host.view("recycler_view")).getAdapter();
        // The first related item is the essentials content that row 0 opens as a page next.
        assertEquals("Haena Park Permits", related.getListFromRealatedItemAdapter().get(0).getContentTitle());
        host.row("recycler_view", 0);
        // A related item opens as pages in ContentInfoPaperFoldActivity.
        assertTrue(host.current() instanceof ContentInfoPaperFoldActivity);
        assertTrue(host.screen().contains("Haena Park Permits"));
        // the page has a location, so its menu offers the map
        assertTrue(((Toolbar) host.view("toolbar")).getMenu().findItem(R.id.action_maps).isVisible());
        host.back().row("recycler_view", 1);   // not in the preview
        assertTrue(host.current() instanceof FreePreviewDialog);
        // cancel_button returns to the related screen. read_more and then toolbar_pager open the
        // full related list.
        host.tap("cancel_button").tap("read_more").tap("toolbar_pager");
        assertTrue(host.current() instanceof SightRelatedItemListActivity);
        // Three Backs leave the related list, the related screen and the chapter list. HIKING row
        // 0 holds plain content, which opens straight as pages.
        host.back().back().back().row("chapters_recycler_view", HIKING).row("recycler_view_layout", 0);
        assertTrue(host.current() instanceof ContentInfoPaperFoldActivity);
        String screen = host.screen();
        // The dump must show 1/1 for this single item.
        assertTrue(screen, screen.contains("Kalalau Trail to Hanakapiai") && screen.contains("1/1"));
    }

    @Test
    public void linksInsideContentOpenPagesCallsAndContentAndAnImageOpensZoomed() throws Exception {
        Host host = chapter(ESSENTIALS).row("recycler_view_layout", 0);
        // host.link follows the link at that index in the web view's content. Link 0 points at an
        // app page, which opens in the notification web view screen.
        host.link("web_view", 0);
        assertTrue(host.current() instanceof NotificationDetailWebView);
        assertTrue(page((WebView) host.view("notification_web_view")).endsWith("/pages/booking.html"));
        // Link 1 first asks for confirmation; button1 confirms and a DIAL intent is launched.
        host.back().link("web_view", 1).tap("button1");
        assertTrue(host.screen().contains("intent: android.intent.action.DIAL tel:8082746400"));
        // Link 2 points at preview content, which opens as pages.
        host.link("web_view", 2);
        assertTrue(host.current() instanceof ContentInfoPaperFoldActivity);
        host.back().link("web_view", 3);   // content not in the preview
        assertTrue(host.current() instanceof FreePreviewDialog);
        host.back().link("web_view", 4);   // a link to the content shown does nothing
        assertTrue(host.current() instanceof CommonSightActivityContentDetail);
        // Row 0 of the image pager opens that image zoomed.
        host.row("image_view_pager", 0);
        assertTrue(host.current() instanceof ImageZoomActivity);
    }
}
