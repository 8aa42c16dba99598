package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import android.app.Activity;

import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;

/** Starts each test as a fresh install: an empty remote database and no static state left. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Host host;

    @Before
    public void freshInstall() throws Exception {
        System.setProperty("database.file", folder.getRoot() + "/database.json");
        for (Class<?> type : new Class<?>[] {glucose.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    if (Modifier.isFinal(field.getModifiers())) {
                        ((Set<?>) field.get(null)).clear();
                    } else {
                        field.set(null, field.getType() == boolean.class ? false : field.getType() == int.class ? 0 : null);
                    }
                }
            }
        }
        glucose.unityAutoShowGameId = glucose.unityAutoShowPlacement = glucose.unityGameId = glucose.unityPlacement = "";
        host = new Host();
    }

    String setting(String key) {
        return host.prefs().getString(key, "");
    }

    /** Opens the app once, so that it reads its settings, closes it, and gives the cached remote settings. */
    regression installed() throws Exception {
        host.launch();
        host.back();
        return new Gson().fromJson(setting("dating"), regression.class);
    }

    /** Publishes the settings node at the version, then opens the app. */
    Activity relaunch(long version, regression settings) throws Exception {
        band node = new band();
        node.servings = version;
        node.hustler = settings;
        host.node(node);
        return host.launch();
    }

    /** An ad line of the network named by the setting: from the first call, with the prompt's seconds. */
    String adLine(String network, String id, long prompt) {
        return "5," + prompt + ",10,0,1,1000," + setting(network) + "," + id;
    }
}
