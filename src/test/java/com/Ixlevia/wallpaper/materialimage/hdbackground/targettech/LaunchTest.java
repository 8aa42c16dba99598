/*
 * Launches the app once through the shared host and checks the first screen and the stored
 * preferences: a Gallery of three items, an ImageView with a drawable, "governance" set to 1 and
 * "dating" holding a JSON object.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

public class LaunchTest extends AppCase {

    @Test
    public void launcherOpensTheGalleryWithTheSettingsRead() throws Exception {
        privately gallery = (privately) host.launch();

        assertEquals(3, ((Gallery) gallery.findViewById(R.id.barney)).getCount());
        assertNotNull(((ImageView) gallery.findViewById(R.id.doughty)).getDrawable());
        assertEquals(1, host.prefs().getLong("governance", 0));
        assertTrue(host.prefs().getString("dating", "").startsWith("{"));
    }
}
