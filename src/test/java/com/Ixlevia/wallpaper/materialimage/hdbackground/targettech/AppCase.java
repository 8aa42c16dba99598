package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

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
        glucose.ronnie = glucose.desks = glucose.soldiers = glucose.lead = "";
        host = new Host();
    }
}
