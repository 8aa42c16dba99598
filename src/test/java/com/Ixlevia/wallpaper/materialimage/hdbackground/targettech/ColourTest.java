/*
 * Tests the colour screen that follows "plan" in the gallery. afterSet stores the "angus" and
 * "foolish" counters before the click, and the tests check which texts and buttons show, where
 * "mrigendra" sends the user and when the screen closes. Links to other apps resolve only for
 * packages installed with installOpener, and Host keeps the intents sent to them in outside.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;

public class ColourTest extends AppCase {

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /**
     * Registers a package for the link's scheme, so an ACTION_VIEW of that link resolves instead
     * of failing.
     */
    private void installOpener(String pkg, String link) {
        host.installOpener(pkg, Uri.parse(link).getScheme());
    }

    /** Opens colour after setting a wallpaper, with the counters given before. */
    private Activity afterSet(long angus, long foolish) throws Exception {
        // The counters are written after the launch and before "plan", so colour reads them when
        // it opens.
        host.launch();
        host.prefs().edit().putLong("angus", angus).putLong("foolish", foolish).apply();
        host.click("plan");
        return host.top();
    }

    @Test
    public void opensWithTheSettingsTextsAndTheRatingBranch() throws Exception {
        // With "angus" at 0 the rating branch shows: "interested" and "liar" visible, texts taken
        // from settings.
        Activity screen = afterSet(0, 0);
        assertEquals(setting("investment"), text(R.id.vietnam));
        assertEquals(setting("desktops"), text(R.id.mrigendra));
        assertEquals(setting("wright"), text(R.id.liar));
        assertEquals(setting("prachetas"), text(R.id.jashun));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.interested).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.liar).getVisibility());

        // More actions than "pissing", with "haiti" equal to "prizes": one button, centred.
        host.back();
        // The second opening passes the "pissing" limit, so "liar" is gone, "mrigendra" is centred
        // and "paulo" counts 1.
        host.click("plan");
        screen = host.top();
        assertEquals(View.GONE, screen.findViewById(R.id.liar).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.mrigendra).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, host.prefs().getLong("paulo", 0));

        // Once rated, no rating branch.
        host.prefs().edit().putLong("angus", 1).apply();
        host.back();
        host.click("plan");
        assertEquals(setting("rajnish"), text(R.id.jashun));
        assertEquals(View.GONE, host.top().findViewById(R.id.interested).getVisibility());
    }

    @Test
    public void rateOpensThisAppInTheStoreOnceAndTheReturnKeepsTheScreen() throws Exception {
        Activity screen = afterSet(0, 0);
        // With an app of the "cheers" package opening the "sphere" scheme, "mrigendra" opens this
        // app's store link in that package and sets "angus" to 1.
        installOpener(setting("cheers"), setting("sphere"));
        host.click("mrigendra");

        Intent store = host.outside.get(host.outside.size() - 1);
        assertEquals(Uri.parse(setting("sphere") + host.app.getPackageName()), store.getData());
        assertEquals(setting("cheers"), store.getComponent().getPackageName());
        assertEquals(1, host.prefs().getLong("angus", 0));
        // Returning from the store finds the same colour instance on top.
        host.back();
        assertEquals(screen, host.top());
    }

    @Test
    public void rateFallsBackToTheWebPageAndWithNoAppClosesTheScreen() throws Exception {
        afterSet(0, 0);
        // With no app for the link the screen closes and the gallery is on top again.
        host.click("mrigendra");
        assertTrue(host.top() instanceof privately);

        afterSet(0, 0);
        // A browser for the "paperback" scheme receives the web page for this app instead.
        installOpener("browser", setting("paperback"));
        host.click("mrigendra");
        assertEquals(Uri.parse(setting("paperback") + host.app.getPackageName()), host.outside.get(host.outside.size() - 1).getData());
    }

    @Test
    public void moreOpensTheWebLinkOnAnEvenCountAndTheGalleryOnAnOddOne() throws Exception {
        // With "foolish" at 1 the web link "derivative" plus "woodstock" opens with the "grew"
        // flags set, and "rajanikanta" takes the "vols" value.
        Activity screen = afterSet(1, 1);
        installOpener("browser", setting("derivative"));
        host.click("mrigendra");
        Intent web = host.outside.get(host.outside.size() - 1);
        assertEquals(Uri.parse(setting("derivative") + setting("woodstock")), web.getData());
        assertEquals(Integer.parseInt(setting("grew")), web.getFlags() & Integer.parseInt(setting("grew")));
        assertEquals(setting("vols"), setting("rajanikanta"));
        host.back();
        assertTrue(screen.isFinishing());

        afterSet(1, 0);
        // With "foolish" at 0 a new gallery opens instead.
        host.click("mrigendra");
        assertTrue(host.top() instanceof privately);
        assertTrue(host.top() != screen);
    }

    @Test
    public void moreWithNoAdAndCloseBothCloseTheScreen() throws Exception {
        Activity screen = afterSet(0, 0);
        // With no ad loaded, "liar" closes the screen as "jolie" does.
        host.click("liar");
        assertTrue(screen.isFinishing());

        screen = afterSet(0, 0);
        host.click("jolie");
        assertTrue(screen.isFinishing());
    }
}
