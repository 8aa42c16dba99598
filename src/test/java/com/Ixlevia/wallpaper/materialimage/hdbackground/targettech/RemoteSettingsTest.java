/*
 * Checks how the app keeps its settings in step with a versioned database node. The first launch
 * uploads the defaults, a node with a new version replaces the JSON cache, and the version kept in
 * "rebel" then decides what is applied. Each test stages a node, relaunches, and reads back the
 * node, the cache, the version and the "napoleon" test-mode flag.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

public class RemoteSettingsTest extends AppCase {

    /**
     * The stub database calls the listener before addListenerForSingleValueEvent returns, so
     * node[0] is set when read; it stays null if the read is cancelled or the node is absent.
     */
    private band node() {
        band[] node = new band[1];
        FirebaseDatabase.getInstance().getReference(setting("correctly") + setting("phanindra")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                node[0] = dataSnapshot.getValue(band.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return node[0];
    }

    private regression cached() {
        return new Gson().fromJson(setting("dating"), regression.class);
    }

    private boolean testMode() {
        return host.prefs().getBoolean("napoleon", false);
    }

    /** Settings that put the app in test mode once applied. */
    private regression inTestMode(regression settings) {
        // Changes and returns the same object, so a caller that keeps it carries the test-mode
        // value into later relaunches.
        settings.kailashchandra = setting("fema");
        return settings;
    }

    @Test
    public void firstLaunchCachesAndUploadsTheDefaults() throws Exception {
        host.launch();
        band node = node();
        assertEquals(Long.parseLong(setting("limit")), node.servings);
        assertEquals(Long.parseLong(setting("influenza")), node.hustler.prefers);
        assertEquals(setting("pukhraj"), node.hustler.kailashchandra);
        assertEquals(node.servings, host.prefs().getLong("rebel", 0));
        assertEquals(new Gson().toJson(node.hustler), setting("dating"));
    }

    @Test
    public void anotherVersionReplacesTheCacheAndAppliesIt() throws Exception {
        regression settings = inTestMode(installed());
        settings.prefers = 40;
        relaunch(101, settings);
        assertEquals(101, host.prefs().getLong("rebel", 0));
        // The node's prefers of 40 reached the cache because its version 101 differed from the one
        // stored.
        assertEquals(40, cached().prefers);
        assertTrue(testMode());
    }

    @Test
    public void sameVersionAnd999KeepTheCacheAndApplyIt() throws Exception {
        relaunch(101, inTestMode(installed()));
        host.back();
        // cached() parses a fresh object each call, so setting prefers here leaves the stored
        // cache unchanged.
        regression changed = inTestMode(cached());
        changed.prefers = 40;
        for (long version : new long[] {101, 999}) {
            relaunch(version, changed);
            host.back();
            // For 101, the cached version, and for 999 alike, the cache keeps prefers at
            // setting("influenza") rather than 40, yet its test mode is still applied.
            assertEquals(101, host.prefs().getLong("rebel", 0));
            assertEquals(Long.parseLong(setting("influenza")), cached().prefers);
            assertTrue(testMode());
        }
    }

    @Test
    public void offlineTheCacheIsAppliedOnlyFromTheSettingsVersionOn() throws Exception {
        relaunch(101, inTestMode(installed()));
        host.back();
        // Robolectric now reports no active network, so this launch and the later one run offline.
        shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.launch();
        assertTrue(testMode());

        host.back();
        // A cached version one below setting("limit") keeps the cache from being applied offline,
        // whereas 101 let it apply.
        host.prefs().edit().putLong("rebel", Long.parseLong(setting("limit")) - 1).apply();
        host.launch();
        assertFalse(testMode());
    }

    @Test
    public void aDatabaseErrorAppliesTheCacheWithNoMessageOutOfTestMode() throws Exception {
        relaunch(101, inTestMode(installed()));
        host.back();
        // The stub database reads the file named by "database.file"; text that is not a JSON
        // object makes its read end in onCancelled.
        Files.write(Paths.get(System.getProperty("database.file")), "{ not json".getBytes());
        host.launch();
        assertTrue(testMode());
        assertEquals(101, host.prefs().getLong("rebel", 0));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void monthsAsksNoAdInTestModeAndClearsTheAdGateAboveCherries() throws Exception {
        regression settings = inTestMode(installed());
        settings.atiya21 = adLine("baggage", "unit-21", 0);
        relaunch(101, settings);
        host.back();
        // The stub AdMob interstitial logs under "AdMob" only when shown, so an empty log means
        // none was shown.
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        assertTrue(host.prefs().getBoolean("threats", false));

        // The same settings object is reused: clearing kailashchandra undoes the test mode set by
        // inTestMode.
        settings.kailashchandra = "";
        settings.cherries = 0;
        relaunch(102, settings);
        assertFalse(host.prefs().getBoolean("threats", true));
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
    }
}
