/*
 * Runs activities under Robolectric as Android would. A deque of controllers is the back stack:
 * start pauses the caller, sets up the new activity and then stops the caller. After each user
 * action settle idles the main looper, pops finishing activities and delivers their results,
 * starts the app's own requested activities, and records other apps' intents in outside, setting
 * away until back returns. screen prints what the top activity shows and what happened since its
 * last call.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Plays Android's part for the start and the tests: launches the activity that the manifest names
 * as launcher, starts the app's own activities as they ask, hands results back, moves the
 * lifecycle on, and keeps the intents meant for other apps.
 */
final class Host {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Intents aimed at other packages or with no component, in the order started; tests read the
     * last one.
     */
    final List<Intent> outside = new ArrayList<>();
    /**
     * Head is the top activity: start pushes, finish pops.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * True while an outside intent has paused the top; back and answerPermissions rely on it.
     */
    private boolean away;
    /**
     * Index into outside of the first intent screen has not printed yet.
     */
    private int printed;
    /**
     * Toast count at the last screen call, so a toast is printed only once.
     */
    private int toasts;

    private static final class Entry {
        ActivityController<? extends Activity> controller;
        /**
         * -1 for a launch, meaning no result is delivered when it finishes.
         */
        int requestCode;
    }

    Host() {
        // Starting an activity that nothing resolves now fails, so every outside target must be
        // installed first.
        shadowOf(app).checkActivities(true);
        // Background work, such as the wallpaper decode, runs at once, its result on the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every phone offers the share chooser and the permission dialog.
        install("android", new IntentFilter(Intent.ACTION_CHOOSER));
        // Without these two, the share chooser and the permission request would not resolve.
        install(app.getPackageManager().getPermissionControllerPackageName(), new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
    }

    /** Installs an app of the package that opens links of the scheme. */
    void installOpener(String pkg, String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        install(pkg, filter);
    }

    /** Installs an app of the package with one activity answering the filter. */
    void install(String pkg, IntentFilter filter) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        // Implicit starts resolve only to activities whose filter has CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    Activity launch() throws Exception {
        // The launcher intent names the app's activity explicitly; -1 means no result goes back.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return top();
    }

    Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** The app's "parantapa" preferences. */
    SharedPreferences prefs() {
        return app.getSharedPreferences("parantapa", 0);
    }

    private void start(Intent intent, int requestCode) throws Exception {
        // Order as on a device: the caller pauses, the new activity is created, started and
        // resumed, and only then does the caller stop.
        Entry caller = stack.peek();
        if (caller != null) {
            caller.controller.pause();
        }
        Entry entry = new Entry();
        // Only explicit intents reach here, since settle sends intents without a component
        // outside.
        entry.controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        entry.requestCode = requestCode;
        stack.push(entry);
        entry.controller.setup();
        if (caller != null) {
            caller.controller.stop();
        }
        // Follows up any start or finish the new activity made while being set up.
        settle();
    }

    /** Runs what is queued, then starts, finishes and returns as the activities asked. */
    void settle() throws Exception {
        // Queued work runs first, so results posted by finished background tasks and timers reach
        // the activities.
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty()) {
            Entry top = stack.peek();
            // A finishing activity is popped and the loop goes on, so a caller that finishes in
            // onActivityResult is popped too.
            if (top.controller.get().isFinishing()) {
                finish();
                continue;
            }
            // Each request is taken from the queue once; requests after an outside one wait for
            // the next settle.
            ShadowActivity.IntentForResult next = shadowOf(top.controller.get()).getNextStartedActivityForResult();
            if (next == null) {
                return;
            }
            ComponentName component = next.intent.getComponent();
            // A component outside this package, or none, as with the chooser, goes to outside.
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                start(next.intent, next.requestCode);
            } else {
                outside.add(next.intent);
                top.controller.pause().stop();
                away = true;
                return;
            }
        }
    }

    /**
     * Pops the finished activity, restarts its caller and delivers any result before the caller
     * resumes, as Android does. The result code is whatever the activity set, RESULT_CANCELED by
     * default, so a persons prompt left by back reports cancelled.
     */
    private void finish() {
        Entry done = stack.pop();
        done.controller.pause();
        Entry caller = stack.peek();
        if (caller != null) {
            caller.controller.restart();
            if (done.requestCode >= 0) {
                ShadowActivity result = shadowOf(done.controller.get());
                shadowOf(caller.controller.get()).callOnActivityResult(done.requestCode, result.getResultCode(), result.getResultIntent());
            }
            caller.controller.resume();
        }
        done.controller.stop().destroy();
    }

    /** Back from another app returns to the top activity; otherwise back closes it. */
    void back() throws Exception {
        // Returning from another app restarts and resumes the top without a result.
        if (away) {
            away = false;
            stack.peek().controller.restart().resume();
        } else {
            // Otherwise back goes to the top activity, and settle pops it if it finishes.
            top().onBackPressed();
        }
        settle();
    }

    void click(String id) throws Exception {
        // The view is found by resource name; an unknown name gives id 0.
        top().findViewById(id(id)).performClick();
        settle();
    }

    void select(int position) throws Exception {
        AdapterView<?> gallery = top().findViewById(R.id.barney);
        // Selection reaches onItemSelected through the looper, so settle must run.
        gallery.setSelection(position);
        settle();
    }

    /** Answers the permission dialog as the user does, and returns from it. */
    void answerPermissions(boolean grant) throws Exception {
        // The permission request went outside and set away; with no such request there is nothing
        // to answer.
        if (!away) {
            throw new IllegalStateException("no permission dialog is open");
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        // A new array is all zeros, which is PERMISSION_GRANTED, so only a refusal has to fill it;
        // a grant also records the permissions so later checks pass.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // This is the path Activity uses to route a permission answer to
        // onRequestPermissionsResult; back then clears away and resumes the activity.
        shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        back();
    }

    void waitSeconds(long seconds) throws Exception {
        // Moves the clock on, so timers such as the persons countdown tick and finish: 3 seconds
        // ends a prompt of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Writes the settings node, named by the settings, as its owner does. */
    void node(band settings) {
        // The path is the "correctly" value joined to the "phanindra" value, both from the
        // preferences.
        FirebaseDatabase.getInstance().getReference(prefs().getString("correctly", "") + prefs().getString("phanindra", "")).setValue(settings);
    }

    /** A user's tap on the ad that glucose holds in the field: its listener hears the click. */
    void tapAd(String glucoseField) throws Exception {
        // Reads the ad held in the glucose static field, then its own "listener" field.
        Object ad = field(glucose.class, null, glucoseField);
        Object listener = field(ad.getClass(), ad, "listener");
        // AdMob listeners hear onAdLeftApplication; any other listener is cast as Facebook's and
        // hears onAdClicked.
        if (listener instanceof com.google.android.gms.ads.AdListener) {
            ((com.google.android.gms.ads.AdListener) listener).onAdLeftApplication();
        } else {
            ((com.facebook.ads.InterstitialAdListener) listener).onAdClicked((com.facebook.ads.Ad) ad);
        }
        settle();
    }

    static Object field(Class<?> type, Object owner, String name) throws Exception {
        // Only fields declared on this class itself are found, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** What the top activity shows (each view with an id and its text, image or items), then the ads shown, apps opened and the last message since the last call. */
    String screen() {
        // Starts with the top activity's class name, or a note that none is open.
        StringBuilder out = new StringBuilder(top() == null ? "(no activity)" : top().getClass().getSimpleName());
        if (top() != null) {
            describe(top().getWindow().getDecorView(), out);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.matches("AdMob|FacebookAds|UnityAds")) {
                out.append("\n  ad ").append(item.tag).append(": ").append(item.msg);
            }
        }
        // Clears every log, so ads from AdMob, FacebookAds and UnityAds appear in only one report.
        ShadowLog.clear();
        for (Intent intent : outside.subList(printed, outside.size())) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            out.append("\n  opened ").append(intent.getAction()).append(' ').append(intent.getData() != null ? intent.getData() : "")
                    .append(intent.getComponent() != null ? " in " + intent.getComponent().getPackageName() : "")
                    .append(shared == null ? "" : "\"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\": " + shared.getAction() + " " + shared.getType() + " " + shared.getData());
        }
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        if (wallpaper != null) {
            // Only the RGB part is printed: 0xFF28A046 gives #28A046.
            out.append(String.format("\n  wallpaper: %dx%d #%06X", wallpaper.getWidth(), wallpaper.getHeight(), wallpaper.getPixel(0, 0) & 0xFFFFFF));
        }
        printed = outside.size();
        if (ShadowToast.shownToastCount() > toasts) {
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        // Hidden or gone views and all their children are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids carry 0x7f in their top byte, as 0x7f0a0012 >>> 24 does.
        boolean own = view.getId() > 0 && (view.getId() >>> 24) == 0x7f;
        if (own || view instanceof TextView) {
            String name = own ? app.getResources().getResourceEntryName(view.getId()) : "";
            out.append("\n  ").append(view.getClass().getSimpleName()).append(' ').append(name);
            if (view instanceof TextView) {
                out.append(": \"").append(((TextView) view).getText()).append('"');
            } else if (view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                out.append(": ").append(list.getCount()).append(" items, selected ").append(list.getSelectedItemPosition());
            } else if (view instanceof ImageView) {
                out.append(((ImageView) view).getDrawable() == null ? ": empty" : ": " + ((ImageView) view).getDrawable().getIntrinsicWidth()
                        + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight() + " image");
            }
        }
        // AdapterView children are not listed; its item count and selection stand for them.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
