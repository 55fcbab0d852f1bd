/*
 * Exercises the island dashboard, its drawer and the screens behind it under Robolectric. Each
 * test starts from dashboard(), which signs in and opens island index 0 after its preview
 * download. Tests chain Host calls for taps, drawer picks, menu items, typing, pushes and pickers.
 * They assert on the current activity, on the screen dump, on shared preferences and on island
 * JSON edited through BackendServer. snackGone and settle advance the main looper, which matters
 * because a shown snackbar holds back the next message and some screens close after a delay.
 */
package com.garlavia.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlavia.Host;
import com.garlavia.Steps;
import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.AccountDashActivity;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityTypeList;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonSightActivityContentDetail;
import com.garlavia.modules.chapters.dining_TYPE_A.DiningActivity;
import com.garlavia.modules.chapters.dining_TYPE_A.RestaurantDetailActivity;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.modules.home.feedback.FeedbackActivity;
import com.garlavia.modules.home.notificationScreen.NotificationDetailWebView;
import com.garlavia.modules.home.notificationScreen.NotificationSettingActivity;
import com.garlavia.modules.home.notificationScreen.SingleNotificationDetailActivity;
import com.garlavia.modules.home.referral.HowReferralWorksActivity;
import com.garlavia.modules.home.referral.ReferFriendActivity;
import com.garlavia.modules.search.SearchActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import backend.BackendServer;

/** The home screen's jobs from the start, on Oahu opened after its free-preview download. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Signs in, takes Oahu's free preview, lets the download run and goes to the island's dashboard. */
    private static Host dashboard() throws Exception {
        // A new Host is started on each call, so the screen state of one test never carries into
        // another.
        return Steps.dashboard(new Host().start(), 0);
    }

    /** Lets a shown snackbar's time run out, so the next message is shown rather than queued. */
    private static void snackGone(Host host) {
        // Moves the main looper's clock four seconds ahead so delayed callbacks run. settle then
        // lets the host process what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        host.settle();
    }

    /**
     * Appends '|' after every item title, so two items A and B give "A|B|". startsWith and
     * endsWith then pin the first and last drawer items.
     */
    private static String drawerTitles(Host host) {
        Menu menu = ((DashboardActivity) host.current()).getNavigationMenu().getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) titles.append(menu.getItem(i).getTitle()).append('|');
        return titles.toString();
    }

    @Test
    public void theDashboardShowsTheIslandsHome() throws Exception {
        Host host = dashboard();
        String screen = host.screen();
        assertTrue(screen, screen.contains("toolbar_title (AppCompatTextView): Oahu Revealed"));
        // Chapter names are shown in capitals, so the expected strings are written that way.
        for (String chapter : new String[]{"DINING", "ACTIVITIES", "HIKING", "SIGHTS", "KNOW BEFORE YOU GO"}) {
            assertTrue(chapter, screen.contains("chapter_name (AppCompatTextView): " + chapter));
        }
        assertTrue(screen, screen.contains("weatherTemperature (AppCompatTextView): 82 °F"));
        assertTrue(screen, screen.contains("islandLocation (AppCompatTextView): Sunset Beach"));
        assertTrue(screen, screen.contains("home_banner_web_view"));
        String drawer = drawerTitles(host);
        // The first drawer item is the island's own title and the last is a menu page, the one
        // opened by title in pagesLoadTheirConfiguredUrls.
        assertTrue(drawer, drawer.startsWith("Oahu Revealed|") && drawer.endsWith("Getting Around|"));
    }

    @Test
    public void aChapterOpensByTypeAndThePriceBarOpensThePurchase() throws Exception {
        Host host = dashboard();
        // Row 0 is a dining-type chapter and row 4 an activity-type one, so each opens the list
        // screen for its own type.
        host.row("chapters_recycler_view", 0);
        assertTrue(host.current() instanceof DiningActivity);
        host.back().row("chapters_recycler_view", 4);
        assertTrue(host.current() instanceof ActivityTypeList);
        host.back().tap("island_amount");
        assertTrue(host.current() instanceof FreePreviewDialog);
        // Restoring with nothing bought shows a message, and the price bar keeps showing the
        // price.
        host.back().tap("restore_gift");
        String screen = host.screen();
        assertTrue(screen, screen.contains("No purchase was found for this island."));
        assertTrue(screen, screen.contains("island_amount (AppCompatTextView): $ 4.99"));
        // Lets the first snackbar expire so the offline message is shown at once rather than
        // queued behind it.
        snackGone(host);
        host.offline().tap("restore_gift");
        assertTrue(host.screen().contains("Oops! No internet connection"));
    }

    @Test
    public void notificationsNewestFirstWithDetailAndSettings() throws Exception {
        Host host = dashboard();
        host.drawer("nav_notification");
        String screen = host.screen();
        // indexOf gives -1 for a missing title, which fails the > 0 check. The market title must
        // come after the surf title for newest-first order.
        int surf = screen.indexOf("High surf warning"), market = screen.indexOf("Farmers market Saturday");
        assertTrue(screen, surf > 0 && market > surf);
        assertFalse("a notification scheduled ahead is not listed", screen.contains("Festival next year"));
        // the operators retitle a sent notification and drop its description: the open list shows it so after a push
        JsonObject sent = BackendServer.island("isl-oahu").getAsJsonArray("notifications").get(0).getAsJsonObject();
        sent.addProperty("title", "Farmers market moved");
        sent.remove("notificationDescription");
        Bundle push = new Bundle();
        push.putString("message", "Farmers market moved");
        push.putString("islandID", "isl-oahu");
        screen = host.push(push).screen();
        // The "): " prefix ties the title to a view's text in the dump. The old description text
        // must be gone.
        assertTrue(screen, screen.contains("): Farmers market moved") && !screen.contains("Kapiolani"));
        // Row 0 still opens the surf warning, so retitling the other notification did not reorder
        // the list.
        host.row("recycler_view_layout", 0);
        assertTrue(host.current() instanceof SingleNotificationDetailActivity);
        assertTrue(host.screen().contains("notification_title (UbuntuRegular): High surf warning"));
        host.back().menu("action_settings");
        assertTrue(host.current() instanceof NotificationSettingActivity);
        // Picks never for receiving, turns on location tracking and picks the 15-minute interval.
        // The choice is checked in preferences and on screen.
        host.tap("never_layout").tap("track_location_layout").tap("interval_15_minutes");
        assertEquals("never", SharedPreferenceManager.getInstance().getNotificationReceiveStatus());
        assertTrue(host.screen().contains("track_location_time (UbuntuRegular): 15 minutes"));
    }

    private static String badge(Host host) {
        // The counter is a view inside the notification item's action view in the navigation menu.
        View counter = ((DashboardActivity) host.current()).getNavigationMenu().getMenu()
                .findItem(R.id.nav_notification).getActionView().findViewById(R.id.counter);
        // A counter that is not VISIBLE counts as no badge and returns "", whatever text it still
        // holds.
        return counter.getVisibility() == View.VISIBLE ? ((TextView) counter).getText().toString() : "";
    }

    @Test
    public void pushesRaiseTheBadgeAndALinkOpensTheWebView() throws Exception {
        Host host = dashboard();
        String link = Host.baseUrl() + "pages/surf-report.html";
        // Two pushes with the same link and island, each raising the unread count by one.
        for (String message : new String[]{"Big swell", "Road closed"}) {
            Bundle push = new Bundle();
            push.putString("message", message);
            push.putString("islandID", "isl-oahu");
            push.putString("url", link);
            host.push(push);
        }
        // One unit per push, so two pushes show "2".
        assertEquals("2", badge(host));
        // Opens a posted notification by its index; its url leads to the in-app web view.
        host.notification(1);
        assertTrue(host.current() instanceof NotificationDetailWebView);
        assertTrue(host.screen().contains("page: " + link));
        host.back();
        // Back lands on the notification list. badge still casts the current activity to
        // DashboardActivity, so this list lives inside the dashboard activity.
        assertTrue(host.screen().contains("toolbar_title (AppCompatTextView): Notifications"));
        // Opening a notification clears the counter.
        assertEquals("", badge(host));
    }

    /** Opens chapter `chapter` of home, then its first content item. */
    private static Host content(Host host, int chapter) {
        // Opens the chapter row on the dashboard, then row 0 of that chapter's list.
        return host.row("chapters_recycler_view", chapter).row("recycler_view_layout", 0);
    }

    /** Picks 7 March of `year` at hour:minute, on the note form or on the content's add-to-trip screen. */
    private static void pick(Host host, boolean note, int year, int hour, int minute) {
        // The field ids differ between the note form and the add-to-trip screen. button1 confirms
        // each picker.
        host.tap(note ? "add_date_edit_text" : "dateContainer").date(year, 3, 7).tap("button1");
        host.tap(note ? "add_time_edit_text" : "timeContainer").time(hour, minute).tap("button1");
    }

    @Test
    public void favouritesListFilterOpenAndDelete() throws Exception {
        Host host = dashboard();
        // Marks the first item of chapters 1 and 4 as favourites. Two Backs leave the detail and
        // the list to return to the dashboard.
        content(host, 1).menu("action_favourite").back().back();
        content(host, 4).menu("action_favourite").back().back();
        host.drawer("nav_favourites_title");
        String screen = host.screen();
        assertTrue(screen, screen.contains("Hanauma Bay Snorkel") && screen.contains("Ocean Safety"));
        // a chapter without a parent leaves the title alone as the location
        assertTrue(screen, screen.contains("sub_description (AppCompatTextView): Ocean SafetySwim"));
        // Filter row 1 keeps only the snorkel item's chapter.
        host.tap("filter_container").row("filters_recycler_view", 1).tap("apply_button");
        screen = host.screen();
        assertTrue(screen, screen.contains("Hanauma Bay Snorkel") && !screen.contains("Ocean Safety"));
        // Here clear_button alone brings the other favourite back, with no Apply.
        host.tap("filter_container").tap("clear_button");
        assertTrue(host.screen().contains("Ocean Safety"));
        // Filters down to the one item again so item_view and trash reach the snorkel row.
        host.tap("filter_container").row("filters_recycler_view", 1).tap("apply_button");
        host.tap("item_view");
        assertTrue(host.current() instanceof CommonSightActivityContentDetail);
        // Back from the detail returns to the favourites list, where trash removes the item.
        host.back().tap("trash");
        screen = host.screen();
        assertFalse(screen, screen.contains("Hanauma Bay Snorkel"));
    }

    @Test
    public void tripPlannerNoteIsCheckedAddedEditedAndDeleted() throws Exception {
        Host host = dashboard();
        // Next year keeps the picked moment in the future whatever day the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Saving an empty note checks the date before the text.
        host.drawer("nav_trip_planner_title").tap("createtrip").tap("action_done");
        assertTrue(host.screen().contains("Please select a date."));
        // With a date set, the next check is the text.
        pick(host, true, year, 10, 30);
        host.tap("action_done");
        assertTrue(host.screen().contains("Please write a note."));
        host.type("note_edit_text", "Snorkel at Hanauma Bay").tap("action_done");
        // a new note at a time already planned is refused too
        host.tap("createtrip");
        pick(host, true, year, 10, 30);
        host.type("note_edit_text", "Sunset at Waikiki").tap("action_done");
        assertTrue(host.screen().contains("You have already planned something at this time."));
        // Changing only the time on the same form lets it save, and the typed note is kept.
        pick(host, true, year, 14, 0);
        host.tap("action_done");
        String screen = host.screen();
        // Both notes appear under one day with 12-hour times.
        assertTrue(screen, screen.contains("07-Mar-" + year) && screen.contains("10:30 AM") && screen.contains("2:00 PM"));
        host.row("trip_recycler_view", 1); // lays the list out; a row opens from its inner parent_view
        ((RecyclerView) host.view("trip_recycler_view")).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.parent_view).performClick();
        // Lets the edit form that the click opened come up before picking.
        host.settle();
        // Moving the second note onto the first note's time is refused, just like a new note.
        pick(host, true, year, 10, 30);
        host.tap("action_done");
        assertTrue(host.screen().contains("You have already planned something at this time."));
        // A new text and a free time save the edit. trash then deletes the snorkel note, so only
        // the edited note remains.
        host.type("note_edit_text", "Sunset at Ala Moana");
        pick(host, true, year, 18, 0);
        host.tap("action_done").tap("trash");
        screen = host.screen();
        assertTrue(screen, screen.contains("Sunset at Ala Moana") && !screen.contains("Waikiki") && !screen.contains("Snorkel"));
    }

    @Test
    public void aContentItemIsAddedToTheTripUnlessTheTimeIsTaken() throws Exception {
        Host host = dashboard();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // addbtn with no date picked shows the date error first.
        content(host, 1).menu("action_tripplanner").tap("addbtn");
        assertTrue(host.screen().contains("Please select a date."));
        pick(host, false, year, 9, 0);
        host.tap("addbtn");
        assertTrue(host.screen().contains("Added to your trip."));
        // Advances the looper two seconds after the confirmation before the menu is used again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle();
        host.menu("action_tripplanner");
        // The same date and time as the item just added counts as taken.
        pick(host, false, year, 9, 0);
        host.tap("addbtn");
        assertTrue(host.screen().contains("You have already planned something at this time."));
        // Three Backs return to the dashboard, where the trip planner must list the item at its
        // time.
        host.back().back().back().drawer("nav_trip_planner_title");
        String screen = host.screen();
        assertTrue(screen, screen.contains("Hanauma Bay Snorkel") && screen.contains("9:00 AM"));
    }

    @Test
    public void feedbackIsCheckedAndSentFromTheDrawerAndAContent() throws Exception {
        Host host = dashboard();
        // Sending an empty form checks the subject first.
        host.drawer("nav_feedback_title").menu("action_send");
        assertTrue(host.screen().contains("Please enter a subject."));
        snackGone(host);
        // An address with nothing after the @ passes the subject check and fails the e-mail one.
        host.type("input_email", "kai@").type("input_subject", "Great guide").type("input_comment", "Loved the poke tips");
        host.menu("action_send");
        assertTrue(host.screen().contains("Please enter a valid e-mail address."));
        snackGone(host);
        host.type("input_email", "traveller@example.com").menu("action_send");
        String screen = host.screen();
        // After sending, the subject field shows its hint again, so the form was cleared.
        assertTrue(screen, screen.contains("snackbar: Thank you. Your feedback has been sent.") && screen.contains("hint: Subject"));
        host.back();
        content(host, 1).menu("action_feedback");
        assertTrue(host.current() instanceof FeedbackActivity);
        // Opened from a content item, the subject is filled with that item's title.
        assertTrue(host.screen().contains("input_subject (RegularCustomInputView): Hanauma Bay Snorkel"));
        host.type("input_comment", "Go early, parking fills up").menu("action_send");
        assertTrue(host.screen().contains("snackbar: Thank you. Your feedback has been sent."));
        host.settle();   // a second later the screen closes itself
        assertFalse(host.current() instanceof FeedbackActivity);
    }

    @Test
    public void referralShareAndSubscriptionReachTheirIntents() throws Exception {
        Host host = dashboard();
        // Opens the refer-a-friend screen from the drawer.
        host.drawer("refer_a_friend");
        assertTrue(host.current() instanceof ReferFriendActivity);
        host.tap("how_it_works_text_view");
        assertTrue(host.current() instanceof HowReferralWorksActivity);
        host.back().tap("message_text_view");
        // message_text_view launches a SEND intent, which the dump lists.
        assertTrue(host.screen().contains("android.intent.action.SEND"));
        host.tap("back_arrow_button").drawer("nav_share_my_email");
        String screen = host.screen();
        assertTrue(screen, screen.contains("act=android.intent.action.SEND typ=text/html"));
        // A confirmation dialog comes first; button1 leads on to the VIEW intent.
        host.drawer("nav_manage_subscription").tap("button1");
        screen = host.screen();
        assertTrue(screen, screen.contains("intent: android.intent.action.VIEW https://play.google.com/store/account/subscriptions"));
    }

    @Test
    public void pagesLoadTheirConfiguredUrls() throws Exception {
        Host host = dashboard();
        View card = host.view("home_banner_web_view");
        long t = SystemClock.uptimeMillis();
        // A tap is sent to the banner web view directly as ACTION_DOWN and then ACTION_UP 50 ms
        // later at (5, 5).
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        host.settle();
        assertTrue(host.screen().contains("page: " + Host.baseUrl() + "pages/events-oahu.html"));
        // This drawer item is picked by its title text, not an id.
        host.back().drawer("Getting Around");
        String menuPage = host.screen();
        assertTrue(menuPage, menuPage.contains("toolbar_title (AppCompatTextView): Getting Around")
                && menuPage.contains("page: " + Host.baseUrl() + "pages/getting-around.html"));
        // Three drawer pages open one after another, and the dump must list each loaded address.
        host.drawer("nav_event_title").drawer("nav_faq_title").drawer("nav_surf_title");
        String screen = host.screen();
        for (String page : new String[]{"events-oahu.html", "faq.html", "surf-report.html"}) {
            assertTrue(page, screen.contains("page: " + Host.baseUrl() + "pages/" + page));
        }
    }

    @Test
    public void logoutIsConfirmedAndClearsTheSession() throws Exception {
        Host host = dashboard();
        // button2 cancels the logout and stays on the dashboard. button1 then confirms it.
        host.drawer("nav_logout_title").tap("button2");
        assertTrue(host.current() instanceof DashboardActivity);
        host.drawer("nav_logout_title").tap("button1");
        assertTrue(host.current() instanceof AccountDashActivity);
        // The stored session token is emptied, not just the screen changed.
        assertEquals("", SharedPreferenceManager.getInstance().getUserSessionToken());
    }

    @Test
    public void searchFindsTheIslandsContentOrShowsItsEmptyState() throws Exception {
        Host host = dashboard();
        host.menu("action_search");
        assertTrue(host.current() instanceof SearchActivity);
        // Results must list the three matches in the order checked below, and a Hanauma item must
        // not appear.
        host.type("search_view", "windward");
        String found = host.screen();
        int byodo = found.indexOf("Byodo-In Temple"), kayak = found.indexOf("Kailua Kayak"), poke = found.indexOf("Lanikai Poke");
        assertTrue(found, byodo > 0 && kayak > byodo && poke > kayak && !found.contains("Hanauma"));
        // Row 0 is locked content, so it opens the purchase screen.
        host.row("contentList", 0);
        assertTrue("locked content leads to the purchase screen", host.current() instanceof FreePreviewDialog);
        // Row 2 is a restaurant, so it opens the restaurant detail.
        host.back().row("contentList", 2);
        assertTrue(host.current() instanceof RestaurantDetailActivity);
        host.back();
        host.type("search_view", "zzzz");
        String screen = host.screen();
        // No match shows the empty view and no result rows.
        assertTrue(screen, screen.contains("no_record_found") && !screen.contains("contentTitle"));
    }
}
