/*
 * Runs the account screens from a cold start through Host and checks where the user lands and what
 * SharedPreferenceManager holds afterwards. signUpForm reaches SignUpActivity through the slides,
 * the account dashboard and a dialog confirmed with button1. fill types all five sign-up fields,
 * so each test varies only the email and the two passwords. Tests that start a second Host check
 * what survives a restart: a stored session, or the slides having been passed. Other tests check
 * validation messages, server errors shown in a snackbar, the update prompt raised by a newer
 * config version, the terms and privacy pages, and logout on an expired session.
 */
package com.garlavia.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garlavia.Host;
import com.garlavia.Steps;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.signup.SignUpActivity;
import com.garlavia.modules.islands.IslandsListActivity;
import com.garlavia.modules.marketingslides.MarketingSlidesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account's jobs (slides, sign-up, sign-in, forgot password, update, terms, expired session) run from the start against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * signUpBtn is tapped twice and a dialog is confirmed with button1. The assertion requires the
     * sequence to end on SignUpActivity.
     */
    private Host signUpForm() throws Exception {
        Host host = new Host().start();
        host.settle();
        assertTrue(host.current() instanceof MarketingSlidesActivity);
        host.tap("get_start").tap("signUpBtn").tap("signUpBtn").tap("button1");
        assertTrue(host.current() instanceof SignUpActivity);
        return host;
    }

    private static void fill(Host host, String email, String password, String confirm) {
        // The first and last names are fixed as Ana and Kai.
        host.type("input_firstname", "Ana").type("input_lastname", "Kai").type("input_email", email)
                .type("input_password", password).type("input_confirmpassword", confirm);
    }

    @Test
    public void signUpStoresTheUserAndOpensTheIslands() throws Exception {
        Host host = signUpForm();
        fill(host, "ana.kai@example.com", "secret123", "secret123");
        host.tap("terms_condition").tap("signUpBtn");
        assertTrue(host.current() instanceof IslandsListActivity);
        // A successful sign-up must leave a non-empty session token and store the typed e-mail.
        // The islands list must also show "MAUI REVEALED".
        assertFalse(SharedPreferenceManager.getInstance().getUserSessionToken().isEmpty());
        assertEquals("ana.kai@example.com", SharedPreferenceManager.getInstance().getEmailId());
        assertTrue(host.screen().contains("MAUI REVEALED"));
        // the next start finds the stored session and goes straight to the islands
        Host next = new Host().start();
        next.settle();
        assertTrue(next.screen(), next.current() instanceof IslandsListActivity);
    }

    @Test
    public void slidesLeadToTheAccountDashboardOnceAndForAll() throws Exception {
        Host host = new Host().start();
        host.settle();
        assertTrue(host.screen().contains("get_start"));
        host.tap("get_start");
        assertTrue(host.current() instanceof AccountDashActivity);
        // Tapping get_start once is enough: the next start opens AccountDashActivity instead of
        // the slides.
        Host next = new Host().start();
        next.settle();
        assertTrue(next.current() instanceof AccountDashActivity);
    }

    @Test
    public void signUpFormChecksEachField() throws Exception {
        Host host = signUpForm();
        // "ana@example" has no dot after the at sign and is rejected first. The password checks
        // follow in order: length, then match.
        fill(host, "ana@example", "secret123", "secret123");
        host.tap("signUpBtn");
        assertTrue(host.screen().contains("valid e-mail"));
        host.type("input_email", "ana@example.com").type("input_password", "abc").tap("signUpBtn");
        // "abc" has three characters, below the minimum the message names. The test only looks for
        // a "6" on screen.
        assertTrue(host.screen().contains("6"));
        host.type("input_password", "secret123").type("input_confirmpassword", "secret124").tap("signUpBtn");
        assertTrue(host.screen().contains("match"));
        // Every field is now valid, but terms_condition was never tapped. The form stays on
        // SignUpActivity and no session token is stored.
        host.type("input_confirmpassword", "secret123").tap("signUpBtn");
        assertTrue(host.current() instanceof SignUpActivity);
        assertEquals("", SharedPreferenceManager.getInstance().getUserSessionToken());
    }

    @Test
    public void usedEmailGetsTheServersMessage() throws Exception {
        Host host = signUpForm();
        // This is the address Steps.signIn uses, so the server already knows it. The server's
        // refusal keeps the user on the form and shows a non-empty snackbar.
        fill(host, "traveller@example.com", "secret123", "secret123");
        host.tap("terms_condition").tap("signUpBtn");
        assertTrue(host.current() instanceof SignUpActivity);
        assertTrue(host.screen(), ((TextView) host.view("snackbar_text")).getText().length() > 0);
    }

    @Test
    public void signInWithRightAndWrongPassword() throws Exception {
        Host host = new Host().start();
        host.settle();
        host.tap("get_start").tap("signBtn");
        host.type("input_email", "traveller@example.com").type("password", "wrong-pass").tap("signBtn");
        // The storage dialog may come before or after the submit, as in Steps.signIn. If it is
        // present, it is dismissed and the form is submitted again.
        if (host.screen().contains("button1")) host.tap("button1").tap("signBtn");
        assertTrue(host.current() instanceof com.garlavia.modules.account.signin.SignInActivity);
        assertTrue(host.screen(), ((TextView) host.view("snackbar_text")).getText().length() > 0);
        host.type("password", "aloha123").tap("signBtn");
        assertTrue(host.screen(), host.current() instanceof IslandsListActivity);
    }

    @Test
    public void forgotPasswordRefusesABadAddressAndAnswersAKnownOne() throws Exception {
        Host host = new Host().start();
        host.settle();
        host.tap("get_start").tap("signBtn").tap("forgotbtn");
        host.type("input_email", "traveller@").tap("sendBtn");
        assertTrue(host.screen().contains("valid e-mail"));
        host.type("input_email", "traveller@example.com").tap("sendBtn");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast:") || screen.contains("snackbar_text") || screen.contains("dialog:"));
    }

    @Test
    public void aNewerConfigVersionAsksForTheUpdate() throws Exception {
        Host host = new Host().start();
        host.settle();
        host.tap("get_start");
        assertFalse(host.screen().contains("dialog:"));
        // The version is raised only after the first visit showed no dialog. Leaving sign-in and
        // returning to AccountDashActivity is when the prompt appears.
        SharedPreferenceManager.getInstance().setAndroidObjVersion("2");
        host.tap("signBtn").back();
        assertTrue(host.current() instanceof AccountDashActivity);
        assertTrue(host.screen().contains("A New Update is Available"));
        // button1 on the prompt must put the Play Store address for com.garlavia on screen.
        host.tap("button1");
        assertTrue(host.screen().contains("play.google.com/store/apps/details?id=com.garlavia"));
    }

    @Test
    public void termsAndPrivacyLoadTheirConfiguredPages() throws Exception {
        Host host = signUpForm();
        // Link index 0 opens the terms and index 1 opens the privacy page. Each page must load
        // from its path under Host.baseUrl().
        host.link("terms_text", 0);
        assertTrue(host.current() instanceof TermsAndConditionsActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("Terms and Conditions") && screen.contains(Host.baseUrl() + "pages/terms.html"));
        host.tap("back_arrow_button").link("terms_text", 1);
        screen = host.screen();
        assertTrue(screen, screen.contains("Privacy Policy") && screen.contains(Host.baseUrl() + "pages/privacy.html"));
        // offline no page is loaded: the user is told and the progress bar goes
        host.back().offline().link("terms_text", 0);
        screen = host.screen();
        assertTrue(screen, screen.contains("toast: No network connection.") && !screen.contains("page:"));
        // The progress bar must be gone even though no page loaded.
        assertFalse(screen.contains("progress_bar"));
    }

    @Test
    public void anExpiredSessionLogsOutToTheAccountDashboard() throws Exception {
        Host host = Steps.signIn(new Host().start());
        // The session is expired first, so acting on island row 0 hits it. The user must land on
        // AccountDashActivity with the expiry message and an empty session token.
        host.expire().row("island_container", 0).tap("cancel_button");
        assertTrue(host.current() instanceof AccountDashActivity);
        assertTrue(host.screen().contains("Your session has expired. Please sign in again."));
        assertEquals("", SharedPreferenceManager.getInstance().getUserSessionToken());
        // button1 dismisses the expiry message, leaving no dialog on screen.
        host.tap("button1");
        assertFalse(host.screen().contains("dialog:"));
    }
}
