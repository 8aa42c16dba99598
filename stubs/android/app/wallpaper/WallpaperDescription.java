package android.app.wallpaper;

/**
 * Stand-in: empty class of the Android 16 API. Robolectric 4.18.1's wallpaper shadow loads it,
 * and the SDK 35 android-all lacks it.
 */
public final class WallpaperDescription {
}
