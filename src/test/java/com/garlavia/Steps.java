package com.garlavia;

import static org.junit.Assert.assertTrue;

import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.modules.islands.IslandsListActivity;

/** The steps the tests begin with, taken as a user takes them from the start. */
public final class Steps {

    private Steps() {
    }

    /** Signs in as the shipped traveller; the storage alert comes before or after the sign-in call. */
    public static Host signIn(Host host) {
        host.settle();
        host.tap("get_start").tap("signBtn");
        host.type("input_email", "traveller@example.com").type("password", "aloha123");
        for (String id : new String[]{"signBtn", "button1", "signBtn"}) {
            if (!(host.current() instanceof IslandsListActivity)) host.tap(id);
        }
        assertTrue(host.current() instanceof IslandsListActivity);
        return host;
    }

    /** Signs in, takes the free preview of the island in the given row, lets it download and goes to the island. */
    public static Host dashboard(Host host, int island) {
        signIn(host).row("island_container", island).tap("preview_button").tap("button1");
        host.settle();
        host.tap("go_to_island");
        assertTrue(host.current() instanceof DashboardActivity);
        return host;
    }
}
