package com.garlavia.modules.islands;

import static org.junit.Assert.assertTrue;

import com.garlavia.Host;
import com.garlavia.modules.freepreview.FreePreviewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs I1-I3 from the start: the islands list, choosing a new island, buying it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class IslandJobsTest {

    @Test
    public void aNewIslandOffersThePreviewAndBuyingLeavesItUnpaid() throws Exception {
        Host host = new Host().start();
        host.settle();
        host.tap("get_start").tap("signBtn");
        host.type("input_email", "traveller@example.com").type("password", "aloha123");
        for (String id : new String[]{"signBtn", "button1", "signBtn"}) {
            if (!(host.current() instanceof IslandsListActivity)) host.tap(id);
        }
        assertTrue(host.current() instanceof IslandsListActivity);
        assertTrue(host.screen().contains("KAUAI REVEALED"));
        host.row("island_container", 1);
        assertTrue(host.current() instanceof FreePreviewDialog);
        host.tap("buy_button");
        String screen = host.screen();
        assertTrue(screen, screen.contains("not completed"));
        assertTrue(host.current() instanceof FreePreviewDialog);
    }
}
