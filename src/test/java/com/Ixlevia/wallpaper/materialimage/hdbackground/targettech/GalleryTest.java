/*
 * Tests the gallery privately: selecting decodes a wallpaper into the "doughty" preview, and
 * "plan", "madur" and "develop" set, save and share the selected one. Each wallpaper is told apart
 * by its pixel (0, 0). Save and share go through the permission dialog Host reports as an outside
 * app, so each is followed by answerPermissions.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryTest extends AppCase {

    /**
     * Colours expected at pixel (0, 0) of the wallpapers at positions 1 and 2.
     */
    private static final int GREEN = 0xFF28A046, BLUE = 0xFF2850C8;

    private int previewPixel(Activity gallery) {
        return ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.doughty)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void selectingDecodesIntoThePreviewAndCancelsTheDecodeStillRunning() throws Exception {
        privately gallery = (privately) host.launch();
        host.select(2);
        assertEquals(BLUE, previewPixel(gallery));

        AdapterView<?> list = gallery.findViewById(R.id.barney);
        // Both selections are made before settle, so the first decode's result is still queued
        // when the second selection cancels it; the preview ends up GREEN from the second.
        gallery.onItemSelected(list, null, 0, 0);
        AsyncTask<?, ?, ?> first = (AsyncTask<?, ?, ?>) Host.field(privately.class, gallery, "wallpaperTask");
        gallery.onItemSelected(list, null, 1, 1);
        host.settle();
        assertTrue(first.isCancelled());
        assertEquals(GREEN, previewPixel(gallery));
    }

    @Test
    public void setMakesTheSelectedWallpaperTheDevicesAndOpensColour() throws Exception {
        privately gallery = (privately) host.launch();
        host.select(1);
        host.click("plan");

        // "plan" sets the selected wallpaper, returns RESULT_OK, counts "ensuring" and "required",
        // and opens colour with the "svenska" text.
        assertEquals(GREEN, shadowOf(WallpaperManager.getInstance(host.app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(1, host.prefs().getLong("ensuring", 0));
        assertEquals(1, host.prefs().getLong("required", 0));
        assertTrue(host.top() instanceof colour);
        assertEquals(setting("svenska"), ((TextView) host.top().findViewById(R.id.arjit)).getText().toString());
    }

    @Test
    public void saveAsksForStorageThenCopiesTheWallpaperAndRegistersIt() throws Exception {
        host.launch();
        host.select(2);
        // Save first requests storage, which Host reports as an outside permission dialog.
        host.click("madur");
        host.answerPermissions(true);

        // The saved file's name and folder under Downloads are built from setting values around
        // "wallpaper_blue".
        String name = setting("daniels") + "wallpaper_blue" + setting("beavers") + setting("maps");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + setting("crucial") + setting("vary") + name);
        byte[] wallpaper;
        try (InputStream in = host.app.getResources().openRawResource(R.drawable.wallpaper_blue)) {
            wallpaper = in.readAllBytes();
        }
        // The copy must equal the raw resource bytes, not a re-encoded image.
        assertArrayEquals(wallpaper, Files.readAllBytes(saved.toPath()));
        // One MediaStore row is inserted into the external images table with the file's path and a
        // "scratches" wildcard type.
        ContentValues row = shadowOf(host.app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), row.getAsString(setting("daniels") + setting("perumal")));
        assertEquals(setting("scratches") + "/*", row.getAsString(setting("individual")));
        assertTrue(row.containsKey(setting("madhupuspa")));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(host.app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals(1, host.prefs().getLong("foolish", 0));
        assertEquals(1, host.prefs().getLong("electronic", 0));
        assertTrue(((TextView) host.top().findViewById(R.id.arjit)).getText().toString().endsWith(setting("vary") + name));

        // A second save of the same wallpaper leaves one copy, not two joined.
        host.back();
        // The permission is already granted, so this save runs straight away and must overwrite
        // the file, not append to it.
        host.click("madur");
        assertArrayEquals(wallpaper, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void refusedStorageSavesAndOpensNothing() throws Exception {
        host.launch();
        // A refusal leaves the gallery on top, inserts nothing and leaves "foolish" at 0.
        host.click("madur");
        host.answerPermissions(false);

        assertTrue(host.top() instanceof privately);
        assertTrue(shadowOf(host.app.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(0, host.prefs().getLong("foolish", 0));
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        host.launch();
        host.select(1);
        // Share sends the selected wallpaper as a PNG through a chooser titled with "honduras",
        // and the gallery stays open.
        host.click("develop");
        host.answerPermissions(true);

        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("honduras"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream's authority is the package name, the FileProvider authority this app uses.
        assertEquals(host.app.getPackageName(), uri.getAuthority());
        try (InputStream in = host.app.getContentResolver().openInputStream(uri)) {
            assertEquals(GREEN, BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
        assertFalse(host.top().isFinishing());
    }
}
