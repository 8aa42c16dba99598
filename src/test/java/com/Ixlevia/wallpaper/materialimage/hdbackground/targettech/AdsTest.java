/*
 * Tests the ad flow: reading a lowell line, the glucose.shouldShow gate, and how AdMob, Facebook
 * and Unity interstitials are prompted, shown and counted. Most tests take the cached settings
 * from installed(), put an adLine into one atiya field and republish with relaunch, using a higher
 * version (101, 102, 103) for each later round. An ad counts as shown when "show <id>" is logged
 * under its network's tag, and counters are read through glucose.impressionCount and
 * glucose.clickCount.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends AppCase {

    /**
     * Messages logged under the network's tag, in logging order, such as "show unit-21".
     */
    private List<String> shown(String network) {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(network)) {
            shown.add(item.msg);
        }
        return shown;
    }

    @Test
    public void lowellReadsALineOfEightFieldsAndNothingFromAShortOrNonNumericOne() {
        // The expected values show spaces trimmed, " Net Work " read as "network", interval read
        // as 1 though both of its neighbouring fields are 0, and the ninth field ignored.
        lowell line = new lowell("5, 3,10,0,0,1000, Net Work ,unit,extra");
        assertEquals(5, line.maxImpressions);
        assertEquals(3, line.countdown);
        assertEquals(10, line.maxClicks);
        assertEquals(1, line.interval);
        assertEquals(1000, line.maxShown);
        assertEquals("network", line.adType);
        assertEquals("unit", line.adKey);
        // Seven fields only, a non-numeric second field, and an empty sixth field: each must leave
        // the numbers at zero and the network empty.
        for (String bad : new String[] {"5,3,10,0,1,1000,net", "5,x,10,0,1,1000,net,unit", "5,3,10,0,1,,net,unit"}) {
            lowell none = new lowell(bad);
            assertEquals(0, none.maxImpressions + none.maxClicks + none.interval);
            assertEquals("", none.adType);
        }
    }

    @Test
    public void gainLetsCallsThroughFromTheStartAtTheIntervalBelowTheMaximum() throws Exception {
        Activity activity = host.launch();
        StringBuilder calls = new StringBuilder();
        // With these arguments the gate opens on every third call, the third and sixth of seven,
        // giving FFTFFTF.
        for (int i = 0; i < 7; i++) {
            calls.append(glucose.shouldShow(activity, "key", 2L, 3L, 5L) ? 'T' : 'F');
        }
        assertEquals("FFTFFTF", calls.toString());
        // A count of 5 stored under "viennakey" for the key "key" matches the last argument and
        // keeps the gate shut.
        host.prefs().edit().putLong("viennakey", 5).apply();
        assertFalse(glucose.shouldShow(activity, "key", 2L, 3L, 5L));
    }

    @Test
    public void admobPromptsThenShowsOnAcceptAtOnceWithoutAPromptAndNotWhenLeftEarly() throws Exception {
        regression settings = installed();
        settings.atiya21 = adLine("baggage", "unit-21", 3);
        // A 3-second line stops the launch at persons, with the seconds in "cite" and the
        // "amethyst" text in "travelers"; impressions are counted while the prompt waits.
        Activity prompt = relaunch(101, settings);
        assertTrue(prompt instanceof persons);
        assertEquals(3, prompt.getIntent().getLongExtra("cite", 0));
        assertEquals(setting("amethyst"), prompt.getIntent().getStringExtra("travelers"));
        assertEquals(1, glucose.impressionCount(prompt, setting("ramesh")));
        assertEquals(1, glucose.impressionCount(prompt, setting("barbados")));
        assertEquals(setting("swapan"), setting("rajanikanta"));
        // After three seconds persons finishes with RESULT_OK, the ad shows and "rajanikanta"
        // moves from the "swapan" value to the "invoke" value.
        host.waitSeconds(3);
        assertEquals(List.of("show unit-21"), shown("AdMob"));
        assertEquals(setting("invoke"), setting("rajanikanta"));
        assertTrue(host.top() instanceof privately);

        host.back();
        // With 0 seconds the ad shows at once, with no persons screen.
        settings.atiya21 = adLine("baggage", "unit-0", 0);
        assertTrue(relaunch(102, settings) instanceof privately);
        assertEquals(List.of("show unit-21", "show unit-0"), shown("AdMob"));

        host.back();
        // Backing out of the prompt leaves RESULT_CANCELED, so no third show follows.
        settings.atiya21 = adLine("baggage", "unit-back", 3);
        relaunch(103, settings);
        host.back();
        assertTrue(host.top() instanceof privately);
        assertEquals(2, shown("AdMob").size());
    }

    @Test
    public void facebookShowsOnLoadAndAClickIsCounted() throws Exception {
        regression settings = installed();
        settings.atiya21 = adLine("waco", "fb-21", 3);
        // The Facebook ad shows as soon as the launch settles, though its line asks for 3 seconds.
        Activity gallery = relaunch(101, settings);
        assertEquals(List.of("show fb-21"), shown("FacebookAds"));
        host.tapAd("facebookAutoShow");
        assertEquals(1, glucose.clickCount(gallery, setting("ramesh")));
        assertEquals(1, glucose.clickCount(gallery, setting("barbados")));
    }

    @Test
    public void unityShowsWhenItsPlacementIsReadyOrAlreadyReadyAndItsFinishIsCounted() throws Exception {
        regression settings = installed();
        settings.atiya21 = adLine("abhiraj", "game#p21", 0);
        // The id "game#p21" shows placement "p21", and the finish of the ad raises the "ramesh"
        // click count.
        Activity gallery = relaunch(101, settings);
        assertEquals(List.of("show p21"), shown("UnityAds"));
        assertEquals(1, glucose.clickCount(gallery, setting("ramesh")));

        host.back();
        // The second launch finds the placement ready already and shows it again, raising the
        // count to 2.
        gallery = host.launch();
        assertEquals(List.of("show p21", "show p21"), shown("UnityAds"));
        assertEquals(2, glucose.clickCount(gallery, setting("ramesh")));
    }

    @Test
    public void theGalleryShowsItsPreloadedAdAfterPrefersItemsAndCountsAClick() throws Exception {
        regression settings = installed();
        settings.prefers = 0;
        settings.atiya22 = adLine("baggage", "unit-22", 0);
        // With prefers at 0, selections 1 and 2 show nothing; the ad preloaded from atiya22 shows
        // on the third selection.
        Activity gallery = relaunch(101, settings);
        host.select(1);
        host.select(2);
        assertTrue(shown("AdMob").isEmpty());
        host.select(0);
        assertEquals(List.of("show unit-22"), shown("AdMob"));
        host.tapAd("adMobInterstitial");
        assertEquals(1, glucose.clickCount(gallery, setting("dyumani")));
        assertEquals(1, glucose.clickCount(gallery, setting("barbados")));

        // Leaving the gallery clears glucose.adMobInterstitial.
        host.back();
        assertNull(glucose.adMobInterstitial);
    }

    @Test
    public void colourShowsItsOpeningAdKeepsTheScreenAndShowsItsPreloadedAdOnMore() throws Exception {
        regression settings = installed();
        settings.atiya31 = adLine("baggage", "unit-31", 2);
        settings.atiya32 = adLine("baggage", "unit-32", 0);
        // atiya31 is the ad "plan" opens behind a 2-second prompt; atiya32 is preloaded for
        // colour, and "liar" shows it without leaving the screen.
        Activity gallery = relaunch(101, settings);
        host.click("plan");
        assertTrue(host.top() instanceof persons);
        host.waitSeconds(2);
        assertEquals(List.of("show unit-31"), shown("AdMob"));
        Activity screen = host.top();
        assertTrue(screen instanceof colour);

        assertFalse(glucose.isPreloadedAdReady(gallery));
        assertTrue(glucose.isPreloadedAdReady(screen));
        host.click("liar");
        assertEquals(List.of("show unit-31", "show unit-32"), shown("AdMob"));
        assertEquals(screen, host.top());
    }

    @Test
    public void anUnknownNetworkOrALoadErrorShowsAMessageOnlyInTestMode() throws Exception {
        regression settings = installed();
        settings.atiya32 = "5,0,10,0,1,1000,other,x";
        relaunch(101, settings);
        host.click("plan");
        assertEquals(0, ShadowToast.shownToastCount());

        // Setting kailashchandra to the "fema" value turns the messages on: first the "exemplary"
        // text for the unknown network, then "1" joined to the "auto" value for an id that is only
        // a space.
        settings.kailashchandra = setting("fema");
        relaunch(102, settings);
        host.click("plan");
        assertEquals(setting("exemplary"), ShadowToast.getTextOfLatestToast());

        settings.atiya32 = adLine("baggage", " ", 0);
        relaunch(103, settings);
        host.click("plan");
        assertEquals("1" + setting("auto"), ShadowToast.getTextOfLatestToast());
    }
}
