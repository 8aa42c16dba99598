/*
 * Runs a wallpaper gallery screen that previews bundled images, sets one as the wallpaper, saves a
 * copy to the public Downloads folder or shares it through a content URI. onCreate first loads
 * quoted key/value settings from an encoded raw resource into the "parantapa" preferences and
 * copies them into fields. It then seeds per-launch random draws, builds the gallery, and compares
 * a cached config version with the one in Firebase before applyConfig() chooses which glucose
 * calls to make. The cached config is a Gson-serialized regression under "dating", parsed again by
 * applyConfig(), showGalleryAd(), onResume() and the adapter's getView(). Selecting an item
 * decodes the full image off the main thread in WallpaperTask, while the three buttons act on the
 * gallery's selected position.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as both the gallery's selection listener and the click listener for the three buttons.
 * prefs is replaced with a fresh getSharedPreferences handle after most writes, so each method
 * reads the shared field rather than a local copy.
 */
public class privately extends Activity implements Gallery.OnItemSelectedListener, View.OnClickListener {

    /**
     * Bitmap now shown in preview. WallpaperTask recycles it before showing a new one, so no other
     * code may keep drawing it after a new selection.
     */
    private Bitmap shownBitmap;
    /**
     * Latest decode task, reset to null once it posts its result. onItemSelected() and onDestroy()
     * cancel it while it is still running.
     */
    private WallpaperTask wallpaperTask;
    /**
     * Drawable ids for the thumbnails. Its size is the adapter's item count.
     */
    private ArrayList<Integer> thumbnailIds;
    /**
     * Full-size raw resource ids at the same positions as thumbnailIds. They are used to decode,
     * set, save and share.
     */
    private ArrayList<Integer> imageIds;
    private Gallery gallery;
    private ImageView preview;

    String testModeValue;
    String separator;
    String shareFolder;
    /**
     * Count of adapter getView calls since the last showGalleryAd() trigger.
     */
    int viewCount=0;
    String retrieved;
    band brahmabrata;
    String bulldogs;
    String zdnet;

    String disposed;
    String chandan;

    /**
     * Upper bound for every 1..limit draw, and also the quality value passed to compress in
     * share().
     */
    int limit;
    String goal;
    FirebaseDatabase database;
    String columnist;
    String autoShowLocation;
    String wrapping;
    String minors;

    boolean inks;
    String purchases;
    String screenMarker;

    String imageName;
    /**
     * Version of the cached config. It is 0 until read from "rebel", and set to baseVersion when
     * defaults are seeded.
     */
    Long localVersion=null;
    /**
     * Version read from the remote "servings" child. It stays null until the listener answers.
     */
    Long remoteVersion=null;

    /**
     * Stays 0 until the adapter's first trigger, which switches getView's threshold from prefers
     * to faroe.
     */
    long galleryAdCount=0;
    String junior;
    /**
     * Holds the cached config and its version, both read in onCreate.
     */
    band cachedConfig;
    /**
     * Holds the whole remote node as parsed by fetchConfig().
     */
    band remoteConfig;
    String extinction;
    String autoTag;
    regression defaultConfig;

    SharedPreferences prefs;
    /**
     * Each write batch gets a fresh editor from prefs.edit() before its puts.
     */
    SharedPreferences.Editor editor;
    String empty;
    String numericDefault;
    String claw;
    String journalist;
    String preloadLocation;
    String colourAutoShowLocation;
    String colourPreloadLocation;
    String pathPrefix;
    String adShownMarker;
    String promptMarker;
    String regret;
    String deeptiman;
    String haraksa;
    String dateColumn;
    String mimeTypeColumn;
    String resourceType;
    String chooserTitle;
    String mondays;
    /**
     * Version that default configs are stamped with, and the floor that every offline or failure
     * path requires before applyConfig().
     */
    long baseVersion;
    long greetings;
    /**
     * Drawn once per onCreate. applyConfig() compares it with config.cherries.
     */
    long launchDraw;
    /**
     * Counts onResume calls since onCreate. The first resume after launch makes it 1.
     */
    long resumeCount;
    /**
     * Records which button triggered the permission request, so onRequestPermissionsResult() can
     * finish that action.
     */
    int pendingAction;
    int permissionRequestCode;
    boolean answered;
    /**
     * onItemSelected() starts a decode only while this is false.
     */
    boolean affairs;
    DatabaseReference servingsRef;
    /**
     * Last parsed config. Several methods overwrite it, and onResume() reads whichever was parsed
     * last.
     */
    regression config;
    regression mLocalConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount=0;
        galleryAdCount=0;
        // Every setting and counter in this class lives in this one private preferences file.
        prefs  = getSharedPreferences("parantapa", MODE_PRIVATE);
        editor = prefs.edit();

        // Must run before the reads below, because it writes the decoded key/value pairs that
        // these getString calls look up.
        loadSettings();

         // Each missing key reads as this value, so an absent setting becomes an empty string
         // rather than null.
         empty=  "";
        // Fallback used below for the numeric "limit" and "cups" keys when they are absent.
        numericDefault=  prefs.getString("rudra",empty);
        claw=  prefs.getString("somehow",empty);
        journalist=  prefs.getString("hoover",empty);
        junior=  prefs.getString("installing",empty);
        wrapping=  prefs.getString("osama",empty);
        chandan=  prefs.getString("azeez",empty);
        autoShowLocation=  prefs.getString("ramesh",empty);
        preloadLocation=  prefs.getString("dyumani",empty);
        screenMarker=  prefs.getString("devkumar",empty);
        colourAutoShowLocation=  prefs.getString("proves",empty);
        colourPreloadLocation=  prefs.getString("snowboard",empty);
        goal=  prefs.getString("exhibit",empty);
        purchases=  prefs.getString("presario",empty);
        extinction=  prefs.getString("muslims",empty);
        pathPrefix=  prefs.getString("correctly",empty);
        adShownMarker=  prefs.getString("invoke",empty);
        promptMarker=  prefs.getString("swapan",empty);
        testModeValue=  prefs.getString("fema",empty);
        regret=  prefs.getString("pukhraj",empty);
        autoTag=  prefs.getString("auto",empty);
        retrieved=  prefs.getString("scratches",empty);
        shareFolder=  prefs.getString("stray",empty);
        bulldogs=  prefs.getString("beavers",empty);
        disposed=  prefs.getString("daniels",empty);
        deeptiman=  prefs.getString("chest",empty);
        separator=  prefs.getString("crucial",empty);
        haraksa=  prefs.getString("argument",empty);
        zdnet=  prefs.getString("maps",empty);
        minors=  prefs.getString("perumal",empty);
        dateColumn=  prefs.getString("madhupuspa",empty);
        mimeTypeColumn=  prefs.getString("individual",empty);
        claw=  prefs.getString("somehow",empty);
        columnist=  prefs.getString("prizes",empty);
        resourceType=  prefs.getString("intercept",empty);
        chooserTitle=  prefs.getString("honduras",empty);

        // baseVersion and limit both come from the "limit" setting, so "limit" = "100" gives a
        // version floor of 100 and draws in 1..100. parseLong and parseInt throw
        // NumberFormatException on an empty or non-numeric string.
        baseVersion = Long.parseLong(prefs.getString("limit",numericDefault));
        greetings = Long.parseLong(prefs.getString("cups",numericDefault));
        limit=  Integer.parseInt(prefs.getString("limit",numericDefault));
        limit=  Integer.parseInt(prefs.getString("limit",numericDefault));

        try {
            // The result is discarded, and a missing package is only logged.
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount=0;
        // glucose must be initialised here, before applyConfig() queries its counters or loads
        // anything.
        glucose.init(this);
        // nextInt needs limit > 0, otherwise it throws IllegalArgumentException. The range is
        // 1..limit. Example: limit 100 and cherries 30 clear "threats" in applyConfig() for about
        // 70 of 100 draws.
        launchDraw=((new Random().nextInt(limit) +1));
        editor = prefs.edit();
        // Copies "azeez" to "rajanikanta", which onResume() compares with other settings.
        editor.putString("rajanikanta",  chandan);

        // Adds one to "governance" on each onCreate, so it counts launches, for example 4 becomes
        // 5. The three counters below restart at 0 every launch.
        editor.putLong("governance", prefs.getLong("governance", 0) + 1);
        editor.putLong("ensuring", 0);
        editor.putLong("foolish", 0);
        editor.putLong("paulo", 0);



        int randomNumber;
        randomNumber= (new Random().nextInt(limit) + 1);
        // Each listed key gets its own draw in 1..limit, stored under "vienna" plus the key
        // value.
        editor.putLong("vienna"+junior , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        // If two location strings are equal, their "vienna" keys coincide and the later draw
        // overwrites the earlier one.
        editor.putLong("vienna"+wrapping , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        editor.putLong("vienna"+autoShowLocation , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        editor.putLong("vienna"+preloadLocation , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        editor.putLong("vienna"+colourAutoShowLocation , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        editor.putLong("vienna"+colourPreloadLocation , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        editor.putLong("vienna"+purchases , randomNumber);


        randomNumber= (new Random().nextInt(limit) + 1);
        editor.putLong("vienna"+extinction , randomNumber);
        // Resets the per-launch gate. applyConfig() may clear "threats" again after comparing
        // launchDraw with cherries.
        editor.putBoolean("threats" ,true);
        // "napoleon" is set to true only in applyConfig(), when kailashchandra equals
        // testModeValue. It gates the error toasts shown by the failure paths below.
        editor.putBoolean("napoleon" ,false);

        // Copies "amethyst" into "travelers" on each launch.
        editor.putString("travelers",  prefs.getString("amethyst",empty));
        // apply() writes to disk asynchronously, but it updates the in-memory map at once, so the
        // reads that follow already see these values.
        editor.apply();
        prefs = getSharedPreferences("parantapa", MODE_PRIVATE);



        // Must precede any gallery use, because loadImageIds() fills imageIds and thumbnailIds,
        // which the adapter and every click handler index.
        setUpGallery();
        Gson gson = new Gson();
        // An empty result means no cached config has been stored yet.
        String json = prefs.getString("dating", empty);
        cachedConfig = new band();
        localVersion=0L;
        // The cached config lives as JSON under "dating", with its version under "rebel". When
        // there is no cache or the version is 0, storeDefaults() seeds defaults and stamps the
        // version as baseVersion.
        if(!json.equals(empty)) {

            // hustler holds the parsed config, and servings mirrors its stored version.
            cachedConfig.hustler = gson.fromJson(json, regression.class);
            // Stored JSON with a "rebel" of 0 still counts as no cache, so the defaults below
            // overwrite it.
            localVersion=((prefs.getLong("rebel", 0)));
            cachedConfig.servings=localVersion.longValue();
        }
        if(localVersion==0)
        {
            // Writes default JSON to "dating" and baseVersion to "rebel", so later calls to
            // applyConfig() have something to parse.
            storeDefaults();
            localVersion=baseVersion;
        }


        // Remote check. A null remote "servings" uploads defaults through uploadDefaults(). An
        // equal version uses the cache. A remote value of 999 keeps the cache as long as the local
        // version is at least baseVersion. Any other value refetches the whole node through
        // fetchConfig().
        if(isOnline()==true) {
            try {
                // Firebase is used only when Google Play services reports SUCCESS. Otherwise the
                // else branch falls back to the cache.
                if (isPlayServicesAvailable(this) == true) {
                    remoteVersion=null;

                    database = FirebaseDatabase.getInstance();
                    // servingsRef points at the same child as ref, but only ref gets a listener.
                    servingsRef = database.getReference(pathPrefix + prefs.getString("phanindra", empty)).child("servings");

                    answered=false;
                    DatabaseReference ref = database.getReference(pathPrefix + prefs.getString("phanindra", empty)).child("servings");
                    // A single-value listener fires once with the current value and then detaches.
                    // Its callbacks run after onCreate has returned.
                    ref.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                           answered=true;

                            // getValue returns null when the "servings" child does not exist.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            if( remoteVersion== null)
                            {
                                uploadDefaults();
                                 // Example for a fresh install: there is no remote node, defaults
                                 // are uploaded, and remoteVersion becomes baseVersion. It then
                                 // equals the localVersion seeded above, so the cache is applied.
                                 remoteVersion=baseVersion;

                            }
                            // Long.equals compares the numeric values, so equal versions match
                            // even when boxed as distinct objects.
                            if(remoteVersion.equals(localVersion))
                            {

                                applyConfig();

                            } else if(( remoteVersion==999) && ( localVersion>= baseVersion))
                            {

                                // Example: remote 999 with local 100 and baseVersion 100 applies
                                // the cache, while local 50 would fall through to fetchConfig().
                                applyConfig();
                            } else {
                                // Refetches the whole node, caches it, and applies it only if the
                                // node is non-null.
                                fetchConfig();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            answered=true;
                            // "napoleon" is read fresh from the file, so a value set by an earlier
                            // applyConfig() in this launch is seen here.
                            SharedPreferences sharedPref = getSharedPreferences("parantapa", MODE_PRIVATE);
                            boolean value = sharedPref.getBoolean("napoleon", false);
                            if(value==true)
                                Toast.makeText(privately.this, databaseError.getMessage(),  Toast.LENGTH_LONG).show();

                            // Every offline or failure path applies the cached config only when
                            // its version is at least baseVersion.
                            if(localVersion>= baseVersion)
                            applyConfig();
                        }
                    });




                } else
                {
                    SharedPreferences sharedPref = getSharedPreferences("parantapa", MODE_PRIVATE);
                    boolean value = sharedPref.getBoolean("napoleon", false);
                    if(value==true)
                        Toast.makeText(privately.this, "baron",  Toast.LENGTH_LONG).show();
                    if(localVersion>= baseVersion)
                    applyConfig();
                }
            } catch (Exception e)
            {
                // Catches only exceptions thrown while the listener is being set up, not those
                // thrown later inside its callbacks.
                SharedPreferences sharedPref = getSharedPreferences("parantapa", MODE_PRIVATE);
                boolean value = sharedPref.getBoolean("napoleon", false);
                if(value==true)
                    Toast.makeText(privately.this, e.getMessage(),  Toast.LENGTH_LONG).show();
                if(localVersion>= baseVersion)
                applyConfig();

            }
        }
        else
        {
            // With no active network, the cache is applied without any remote check.
            if(localVersion>= baseVersion)
            applyConfig();
        }
    }

    private void requestStoragePermissions()
    {
        // permissionRequestCode is passed as the request code.
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * Uploads a default config under pathPrefix plus "phanindra", versioned as baseVersion.
     * database must already be set.
     */
    private void uploadDefaults()
    {
        // The numeric defaults are parsed from setting strings, and an absent or non-numeric value
        // throws NumberFormatException.
        defaultConfig=new regression();
        defaultConfig.cherries= Long.parseLong(prefs.getString("plugs",empty));
        // campaigns is fixed at 0 in every default config.
        defaultConfig.campaigns= 0;
        defaultConfig.prefers= Long.parseLong(prefs.getString("influenza",empty));
        defaultConfig.faroe= Long.parseLong(prefs.getString("habib",empty));
        defaultConfig.pissing= Long.parseLong(prefs.getString("douglas",empty));
        defaultConfig.haiti= prefs.getString("oriental",empty);
        defaultConfig.journals= prefs.getString("missionary",empty);
        defaultConfig.voip= prefs.getString("woodstock",empty);
        // Test mode in applyConfig() holds for these defaults only when regret equals
        // testModeValue.
        defaultConfig.kailashchandra= regret;
        // Empty strings here become empty lowell lines when applyConfig() parses them.
        defaultConfig.atiya11=  "";
        defaultConfig.atiya12=  "";
        defaultConfig.atiya21=  "";
        defaultConfig.atiya22=  "";
        defaultConfig.atiya31=  "";
        defaultConfig.atiya32=  "";
        defaultConfig.atiya41=  "";
        defaultConfig.atiya42=  "";

        band userList = new band();
        userList.servings=baseVersion;
        userList.hustler = defaultConfig;
        DatabaseReference myRef = database.getReference(pathPrefix + prefs.getString("phanindra", empty));
        // setValue replaces the whole node, writing servings and hustler together, so later
        // launches read this version.
        myRef.setValue(userList);

    }

    /**
     * Same defaults as uploadDefaults(), but stored only locally as the cache.
     */
    private void storeDefaults()
    {
        defaultConfig=new regression();
        // Builds the same values as uploadDefaults(), so the local cache and a freshly uploaded
        // node agree.
        defaultConfig.cherries= Long.parseLong(prefs.getString("plugs",empty));
        defaultConfig.campaigns= 0;
        defaultConfig.prefers= Long.parseLong(prefs.getString("influenza",empty));
        defaultConfig.faroe= Long.parseLong(prefs.getString("habib",empty));
        defaultConfig.pissing= Long.parseLong(prefs.getString("douglas",empty));
        defaultConfig.haiti= prefs.getString("oriental",empty);
        defaultConfig.journals= prefs.getString("missionary",empty);
        defaultConfig.voip= prefs.getString("woodstock",empty);
        defaultConfig.kailashchandra= regret;
        defaultConfig.atiya11=  "";
        defaultConfig.atiya12=  "";
        defaultConfig.atiya21=  "";
        defaultConfig.atiya22=  "";
        defaultConfig.atiya31=  "";
        defaultConfig.atiya32=  "";
        defaultConfig.atiya41=  "";
        defaultConfig.atiya42=  "";



        Gson gson = new Gson();
        String json = gson. toJson(defaultConfig);
        // The version and the JSON are written in one batch, so "rebel" always labels the "dating"
        // it was stored with.
        editor.putLong("rebel", baseVersion);
        editor.putString("dating", json);
        editor.apply();
        prefs = getSharedPreferences("parantapa", MODE_PRIVATE);

    }

    private void fetchConfig()
    {

        // Replaces the cached config and version with the remote node. A null node leaves the
        // cache unchanged and skips applyConfig().
        database.getReference(pathPrefix+prefs.getString("phanindra",empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteConfig=null;
                // Maps the node's fields onto band, and returns null when the node does not exist.
                remoteConfig=dataSnapshot.getValue(band.class);

                if(remoteConfig!=null)
                {

                    editor = prefs.edit();
                    Gson gson = new Gson();

                    // Only hustler is stored as JSON, while servings goes separately to "rebel",
                    // in the same layout storeDefaults() uses.
                    String json = gson.toJson(remoteConfig.hustler);

                    editor.putString("dating", json);
                    editor.putLong("rebel",remoteConfig.servings);
                    editor.apply();
                    prefs = getSharedPreferences("parantapa", MODE_PRIVATE);






                    // Runs only after the new cache is in memory, so applyConfig() parses the
                    // fetched config.
                    applyConfig();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

                // The toast is shown only when an earlier applyConfig() set "napoleon" to true.
                if (getSharedPreferences("parantapa", MODE_PRIVATE).getBoolean("napoleon", false))
                    Toast.makeText( privately.this, "kenwood", Toast.LENGTH_LONG).show();
                // Falls back to the existing cache if its version reaches baseVersion.
                if(localVersion>= baseVersion)
                applyConfig();
            }
        });
    }

    private void applyConfig()
    {

        // Parses "dating" afresh on every call, so it reflects whatever storeDefaults() or
        // fetchConfig() wrote last.
        String service = prefs.getString("dating",empty);
        config = new Gson().fromJson(service, regression.class);
        // Example: cherries 0 clears "threats" on every launch, while a value of at least limit
        // never clears it, since launchDraw is at most limit.
        if(launchDraw>config.cherries) {

            editor.putBoolean("threats" ,false);
            editor.apply();
            prefs = getSharedPreferences("parantapa", MODE_PRIVATE);
        }
        // kailashchandra must be non-null. In test mode only "napoleon" is set, and this method
        // makes no glucose call.
        if( (config.kailashchandra.equals(testModeValue) ))
        {
            editor.putBoolean("napoleon" ,true);
            editor.apply();
            prefs = getSharedPreferences("parantapa", MODE_PRIVATE);
        }
        else {

            // A null line is turned into an empty string before it is parsed into a lowell.
            if(config.atiya21 ==null)
                config.atiya21 = "";
            lowell autoShowLine = new lowell(config.atiya21);


            // All four checks must pass: impressions and clicks for autoShowLocation below the
            // line's caps, "angus" below 1, and "threats" still true. Example: maxImpressions 3
            // with 3 recorded impressions blocks the call.
            if ((glucose.impressionCount(this, autoShowLocation) < autoShowLine.maxImpressions) && (glucose.clickCount(this, autoShowLocation) < autoShowLine.maxClicks) && (prefs.getLong("angus", 0) < 1) && (prefs.getBoolean("threats", false) == true)) {

                // startCount, interval and maxShown come from the same parsed line as the caps
                // above.
                if (glucose.shouldShow(this, autoShowLocation, autoShowLine.startCount, autoShowLine.interval, autoShowLine.maxShown)) {
                    glucose.setAdType(autoShowLine.adType);
                    // The ad key, countdown and location all come from the atiya21 line.
                    glucose.loadAndShow(autoShowLine.adKey, this, autoShowLine.countdown, autoShowLocation);

                }
            }

            if(config.atiya22 ==null)
                config.atiya22 = "";
            lowell preloadLine = new lowell(config.atiya22);


            // Same four checks, but without shouldShow, because this branch only preloads.
            // showGalleryAd() applies shouldShow later, before it calls showPreloadedAd.
            if ((glucose.impressionCount(this, preloadLocation) < preloadLine.maxImpressions) && (glucose.clickCount(this, preloadLocation) < preloadLine.maxClicks) && (prefs.getLong("angus", 0) < 1) && (prefs.getBoolean("threats", false) == true)) {

                 glucose.setAdType(preloadLine.adType);
                 glucose.preload(preloadLine.adKey, this, preloadLocation);

            }






        }



    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, the permission that save and share wait for.
     */
    public boolean hasStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;

        } else {
            return false;
        }
    }



    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns null when no network is active, which counts as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }



    /**
     * Static setters that WallpaperTask uses to update the outer activity's fields.
     */
    static void setShownBitmap(privately activity, Bitmap image) {
        activity.shownBitmap = image;
    }

    static void setWallpaperTask(privately activity, WallpaperTask task) {
        activity.wallpaperTask = task;
    }

    /**
     * Streams the full-size raw resource to Context.setWallpaper. On success it sets RESULT_OK and
     * moves on to onWallpaperSet(); an IOException is only logged.
     */
    private void setAsWallpaper(int p) {

        try (InputStream raw = getResources().openRawResource(imageIds.get(p))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("dictionary", e.getMessage());
        }
    }



    private void showGalleryAd()
    {
        // Reparses the cache, so the line reflects the latest "dating".
        String service = prefs.getString("dating", empty);
        config = new Gson().fromJson(service, regression.class);
        if (config.atiya22 == null)
            config.atiya22 = "";
        lowell preloadLine = new lowell(config.atiya22);


        // Same four checks as the preload branch in applyConfig().
        if ((glucose.impressionCount(this, preloadLocation) < preloadLine.maxImpressions) && (glucose.clickCount(this, preloadLocation) < preloadLine.maxClicks) && (prefs.getLong("angus", 0) < 1) && (prefs.getBoolean("threats", false) == true) ) {

            if (glucose.shouldShow(this, preloadLocation, preloadLine.startCount, preloadLine.interval, preloadLine.maxShown)) {
                // Shows nothing unless glucose reports a preloaded ad ready. The adapter still
                // resets viewCount either way.
                if( glucose.isPreloadedAdReady(this))
                {
                    glucose.showPreloadedAd(this, preloadLine.countdown, preloadLocation);
                }

            }
        }

    }

    /**
     * Names that do not resolve (id 0) are skipped. Gallery positions index both imageIds and
     * thumbnailIds, so both arrays must resolve the same count in the same order.
     */
    private void addImageIds(Resources res, String pkg, int beansArrayId, int purposesArrayId) {
        String[] imageNames = res.getStringArray(beansArrayId);
        for (String name : imageNames) {
            // Looks each name up with resourceType as the resource type in this package.
            int id = res.getIdentifier(name, resourceType, pkg);
            if (id != 0) {
                imageIds.add(id);
            }
        }
        String[] thumbnailNames = res.getStringArray(purposesArrayId);
        for (String name : thumbnailNames) {
            int id = res.getIdentifier(name, resourceType, pkg);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }


    private void loadImageIds() {
        // 24 is only an initial capacity, and the lists grow to however many names resolve.
        thumbnailIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);

        // Fills imageIds from the "beans" array and thumbnailIds from the "purposes" array.
        addImageIds(getResources(), getApplication().getPackageName(), R.array.beans, R.array.purposes);
    }

    public void onWallpaperSet() {
        editor = prefs.edit();
        // Stores the "svenska" setting in "cork" before the colour activity opens.
        editor.putString("cork" ,prefs.getString("svenska" ,empty));
        // "ensuring" is reset to 0 on each launch, so it counts wallpaper sets in this launch.
        // "required" is never reset here and keeps a running total.
        editor.putLong("ensuring", prefs.getLong("ensuring", 0) + 1);
        editor.putLong("required", prefs.getLong("required", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("parantapa", MODE_PRIVATE);
        // Each successful set opens the colour activity.
        Intent intent = new Intent(privately.this, colour.class);
        startActivity(intent);






    }

    public void onImageSaved() {
        editor = prefs.edit();
        // "cork" becomes "strains" plus "vary" followed by the same file name pieces saveCopy()
        // joins (disposed, image name, bulldogs, zdnet).
        editor.putString("cork" ,prefs.getString("strains" ,empty)+prefs.getString("vary", empty)+disposed + imageName+bulldogs+zdnet);
        // "foolish" restarts at 0 each launch, while "electronic" keeps a running total of saves.
        editor.putLong("foolish", 1 + prefs.getLong("foolish", 0));
        editor.putLong("electronic", 1 + prefs.getLong("electronic", 0));
        editor.apply();
        prefs = getSharedPreferences("parantapa", MODE_PRIVATE);
        Intent intent = new Intent(privately.this, colour.class);
        startActivity(intent);




    }

    @Override
    public void onClick(View v  ) {

        switch (v.getId()) {
            case R.id.plan:
                // Sets the selected image as the wallpaper, which needs no storage permission.
                setAsWallpaper(gallery.getSelectedItemPosition());


                break;

            case R.id.madur:
                // Runtime permission checks exist only from API 23 (M). Below that, the
                // install-time grant is enough.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission() == true) {
                        if (saveCopy(gallery.getSelectedItemPosition()))
                            onImageSaved();

                    } else {
                        // 1 means save. onRequestPermissionsResult() saves once the permission is
                        // granted.
                        pendingAction = 1;
                        requestStoragePermissions();
                    }
                } else {
                    if (saveCopy(gallery.getSelectedItemPosition()))
                        onImageSaved();}

                break;

            case R.id.develop:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission() == true)
                        share(gallery.getSelectedItemPosition());
                    else {
                        // 2 means share.
                        pendingAction = 2;
                        requestStoragePermissions();
                    }
                }
                else
                    share(gallery.getSelectedItemPosition());

                break;


        }
    }


    /**
     * Decodes the image, re-encodes it as PNG into a subfolder of the cache directory, and then
     * offers it through FileProvider.
     */
    private void share(int position) {

            InputStream raw = getResources().openRawResource(imageIds.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(raw);
            try {
                raw.close();
                File mypath = new File(getCacheDir(), shareFolder );
                // mkdirs returns false if the folder already exists, and that result is not needed
                // here.
                mypath.mkdirs();

                // The write path is joined as a string, while the read path below uses File(dir,
                // name). The two point at the same file only when separator is a path separator.
                FileOutputStream out = new FileOutputStream(mypath + separator + retrieved + bulldogs + haraksa);
                // PNG is lossless, so compress ignores the quality argument.
                bitmap.compress(Bitmap.CompressFormat.PNG, limit, out);
                out.close();
            } catch (IOException h) {
                h.printStackTrace();
                return;
            }

            File newFile = new File(getCacheDir(), shareFolder     );
            File imagePath = new File(newFile,   retrieved+ bulldogs + haraksa);
            // getUriForFile throws IllegalArgumentException when the file is outside the paths
            // configured for this authority.
            Uri imageUri = FileProvider.getUriForFile(this,
            "com.Ixlevia.wallpaper.materialimage.hdbackground.targettech", imagePath);
            if (imageUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Grants the receiving app temporary read access to the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Shows a chooser titled chooserTitle instead of picking a default handler.
                startActivity(Intent.createChooser(shareIntent, chooserTitle));
            }


    }

    @Override
    protected void onDestroy() {
        // Releases glucose resources before the activity is torn down.
        glucose.destroyAds(this);
        super.onDestroy();
        // Cancels a decode still running so it does not post into a destroyed activity.
        if (wallpaperTask != null && wallpaperTask.getStatus() != AsyncTask.Status.FINISHED) {
            wallpaperTask.cancel(true);
            wallpaperTask = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView parent, View v,int position,  long id) {

        if (wallpaperTask != null && wallpaperTask.getStatus() != AsyncTask.Status.FINISHED) {
            // Aborts the in-flight decode so a fast scroll doesn't finish stale images.
            // onPostExecute() recycles any bitmap that still arrives.
            wallpaperTask.cancelDecode();
        }
        if (!affairs) {
            // The selected position is the task's single parameter and indexes imageIds.
            wallpaperTask = (WallpaperTask) new WallpaperTask(
                    this).execute(position);
        }

    }



    @Override
    public void onNothingSelected(AdapterView parent) {
    }


    @Override
    protected void onResume() {

        super.onResume();


        // Rereads prefs, because other activities may have written to the file while this one was
        // paused.
        prefs  = getSharedPreferences("parantapa", MODE_PRIVATE);

        // Example: the first resume after onCreate makes this 1 and skips the block below.
        // Returning from the colour activity makes it 2, which runs the preload logic.
        resumeCount++;

        if(prefs.getString("rajanikanta",empty).equals(journalist))
        {

        }

        if(resumeCount>1)
        {
            boolean interact=false;
            if(resumeCount==2)
            {
                if(prefs.getString("rajanikanta",empty).equals(promptMarker)) {
                }
                if(prefs.getString("rajanikanta",empty).equals(promptMarker)) {
                }
                interact=true;

            }
            if(resumeCount>2) {

                interact=true;

            }
            if(interact==true)
            {

                // Uses config as last parsed by applyConfig(), showGalleryAd() or the adapter.
                if(config.atiya22 ==null)
                    config.atiya22 = "";
                lowell preloadLine = new lowell(config.atiya22);
                // Same four checks as the preload branch in applyConfig().
                if ((glucose.impressionCount(this, preloadLocation) < preloadLine.maxImpressions) && (glucose.clickCount(this, preloadLocation) < preloadLine.maxClicks) && (prefs.getLong("angus", 0) < 1) && (prefs.getBoolean("threats", false) == true)) {

                    if ( glucose.isPreloadedAdReady(this))
                    {

                        // Skips the call when the current glucose.preloadLocation already equals
                        // preloadLocation.
                        if (!glucose.preloadLocation.equals(preloadLocation)) {
                            // The ready ad belongs to another location, so it is dropped and one
                            // for preloadLocation is preloaded.
                            glucose.destroyAds(this);
                            glucose.setAdType(preloadLine.adType);
                            glucose.preload(preloadLine.adKey, this, preloadLocation);
                        }
                    }
                    else
                    {
                        // No ad is ready, so one is preloaded for the next showGalleryAd().
                        glucose.setAdType(preloadLine.adType);
                        glucose.preload(preloadLine.adKey, this, preloadLocation);

                    }

                }
            }

            if(interact==false)
                finish();



        }



    }




    private void setUpGallery() {
        viewCount= 0;
        setContentView(R.layout.imdb);
        // Must run before setAdapter, because getCount() reads thumbnailIds.
        loadImageIds();
        setContentView(R.layout.imdb);
        gallery = findViewById(R.id.barney);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // Selection callbacks arrive only after a fling settles, so each item passed during the
        // fling does not start its own decode.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.plan).setOnClickListener(this);
        findViewById(R.id.madur).setOnClickListener(this);
        findViewById(R.id.develop).setOnClickListener(this);
        // The ImageView where WallpaperTask shows each full-size bitmap.
        preview = findViewById(R.id.doughty);

    }

    /**
     * Decodes one full-size image per selection on a background thread. Each instance owns its
     * Options, whose cancel flag can abort a decode already in progress.
     */
    class WallpaperTask extends AsyncTask<Integer, Void, Bitmap> {
        privately activity;
        BitmapFactory.Options options;
        WallpaperTask(privately activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // Decodes at full ARGB_8888 colour, with dithering off while decoding.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // Sets the cancel flag on Options so that BitmapFactory can stop early, then cancels
            // the task.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // The task may already be cancelled before it starts, and then it skips the decode.
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap img) {
            if (img == null) {
                return;
            }
            // A bitmap that finishes after cancellation is recycled at once instead of being
            // shown.
            if (isCancelled() || options.mCancel) {
                img.recycle();
                return;
            }
            // The previous bitmap is recycled only after a new one is ready, so the preview never
            // shows a recycled bitmap.
            if (activity.shownBitmap != null) {
                activity.shownBitmap.recycle();
            }

            ImageView view = activity.preview;

            view.setImageBitmap(img);
            activity.setShownBitmap(activity, img);

            Drawable drawable = view.getDrawable();

            // Filtering and dithering smooth the scaled preview, and postInvalidate redraws it.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
             view.postInvalidate();

            // Clearing the field stops onItemSelected() and onDestroy() from cancelling a task
            // that has already finished.
            activity.setWallpaperTask(activity, null);
        }
    }




    private class ImageAdapter extends BaseAdapter {
        privately activity;

        private LayoutInflater inflater;

        ImageAdapter(privately activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count comes from thumbnailIds, while the buttons index imageIds at the same
            // positions.
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Item and id are both the position, since positions are the only key used.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // viewCount counts getView calls since the last trigger. The first trigger fires when
            // viewCount - 5 > prefers; later ones fire when viewCount > faroe. Example: prefers 10
            // triggers on the 16th call.
            viewCount++;
            // Reparses the config on every getView call, so a newly fetched config takes effect at
            // once.
            String service = prefs.getString("dating", empty);
            config = new Gson().fromJson(service, regression.class);
            // Gson returns null for an empty string, so with no cached config the trigger is
            // skipped.
            if(config!=null) {

                if(galleryAdCount==0)
                {
                    if ((viewCount - 5) > config.prefers) {


                        showGalleryAd();
                        // The reset happens whether or not showGalleryAd() actually showed
                        // anything.
                        viewCount = 0;
                        galleryAdCount++;
                    }
                } else if (viewCount > config.faroe) {


                        // Example: faroe 20 fires on the 21st call after the last reset.
                        showGalleryAd();
                         viewCount = 0;
                         galleryAdCount++;
                }
            }

            ImageView v;
            if (convertView == null) {
                // convertView is reused when available, and a new view is inflated only when none
                // is passed.
                v = (ImageView) inflater.inflate(R.layout.diarrhea, parent, false);
            } else {
                v = (ImageView) convertView;
            }

            int resId = activity.thumbnailIds.get(position);

            v.setImageResource(resId);
            Drawable drawable = v.getDrawable();
            // A null drawable means the resource id produced nothing displayable, and that case is
            // only logged.
            if (drawable != null) {

                drawable.setDither(true);
            } else {
                Log.e("layup", String.format("prozac", resId,
                        position));
            }

            return v;
        }
    }



    /* Reads the encoded settings resource, decodes it and stores each quoted key/value pair in the preferences */
    private String loadSettings()
    {
        String text=  empty;

        BufferedReader reader = null;

        try {
            int size=0;
                    /* Open the encoded settings in the raw folder */
            InputStream stream =  getResources().openRawResource(R.raw.hertz);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The text comes from one read into a buffer sized by available().
            size = stream.available();
            char[] buffer = new char[size];
            reader.read(buffer);
            reader.close();
            text = new String(buffer);

           // The key is rebuilt from two fixed strings on every run, so the decoded result changes
           // if either string or xorToHex changes. The raw resource must have been encoded with the
           // same key.
           String decrypted =xorFromHex(text,xorToHex( "com.Ixlevia.wallpaper.materialimage.hdbackground.targettechgoogle", "hcettegrat.dnuorgkcabdh.egamilairetam.repapllaw.lairetaM.moc"));
            editor = prefs.edit();

            // Each line of the decoded text is handled on its own.
            String[] lines = decrypted.split("\n");
            for(int i=0;i<lines.length;i++) {
                        // Splits on double quotes, so parts[1] and parts[3] are the first two
                        // quoted strings. Example: "a" = "b" gives ["", "a", " = ", "b"], making
                        // key a and value b. Lines with fewer than four parts are skipped.
                        String[] parts = lines[i].split("\"");
                        if (parts.length > 3) {
                            String key = parts[1];
                            String value = parts[3];
                            editor.putString(key, value);

                            }
                    }
            // All pairs are applied in one batch, and later duplicates of a key overwrite earlier
            // ones.
            editor.apply();
            prefs = getSharedPreferences("parantapa", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {

                    /*close the file again */
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());

                }
            }



        }

        return "";
    }

    /* Decodes a hex string by XOR-ing each byte with the repeated key */
    private static String xorFromHex(String text, String key) {
        String dictionary = "";
        StringBuilder sb = new StringBuilder();
        // Doubles the key until there is one key char per hex pair. Example: 8 hex digits need 4
        // key chars, so a 3-char key grows to 6.
        while (key.length() < (text.length() / 2)) {
            key += key;

        }
        for (int i = 0; i < text.length(); i+=2) {


            // Each pair of hex digits gives one byte. An odd-length text makes substring throw on
            // the last pair.
            int c = Integer.parseInt(text.substring(i,i+2),16);

            // Pair i/2 is XOR-ed with key char i/2, the inverse of xorToHex().
            sb.append(Character.toString((char) (c ^ key.charAt(i/2))));



        }
        dictionary=sb.toString();
        return dictionary;
    }


    /* XORs the text with the repeated key and returns the result as a hex string */
    private static String xorToHex(String text, String key) {

        String dictionary = "";
        // Doubles the key until it covers every char of the text.
        while (key.length() < text.length()) {
            key += key;

        }
        for (int i = 0; i < text.length(); i++) {

            // XOR of the char codes at the same index in text and key.
            int c = ((Integer.valueOf(text.charAt(i)) ^ (Integer.valueOf(key.charAt(i)))));
            String s= Integer.toHexString(c);
            // Pads to two digits, for example 0x7 becomes "07", so each char maps to one hex pair
            // while its XOR is below 0x100.
            if (s.length() < 2 ) s =  "0" + s;
            if(i==0)
                dictionary=s;
            else
                dictionary+=s;

        }
        return dictionary;
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, and it is WRITE_EXTERNAL_STORAGE as listed in
        // requestStoragePermissions(). requestCode is not compared.
        if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
        {


            // pendingAction records which button asked: 1 saves a copy, 2 shares.
            if (pendingAction == 1) {
                // Repeats the save that was interrupted by the permission request.
                if (saveCopy(gallery.getSelectedItemPosition()))
                    onImageSaved();

            }

            // Repeats the share that was interrupted by the permission request.
            if (pendingAction == 2)
                share(gallery.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to glucose without checking the request code.
        glucose.onPromptResult(requestCode, resultCode, data);

    }

    /**
     * Returns false only when closing or copying throws IOException, and the caller then skips
     * onImageSaved().
     */
    private boolean saveCopy(int position)
    {
        InputStream raw = getResources().openRawResource(imageIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        // Reads the name at the same position as imageIds, which holds only while every name in
        // beans resolved.
        imageName = getResources().getStringArray(R.array.beans)[position];

        // The copy goes to the shared public Downloads directory, not to app-private storage.
        File rootAppDirectory = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS);
        // The path is joined as plain strings, so separator and "vary" must carry their own
        // separators.
        String folder = rootAppDirectory.getAbsolutePath()+separator+prefs.getString("vary", empty);
        Resources res = getResources();
        // Joins disposed, the image name, bulldogs and zdnet in that order, the same tail that
        // onImageSaved() writes to "cork".
        final String fileName = disposed + imageName + bulldogs + zdnet;
        final File file = new File(folder + fileName );
        // Reopens the image by looking up its name with resourceType, rather than using the id
        // stored in imageIds.
        InputStream in = res.openRawResource(res.getIdentifier(imageName, resourceType, getPackageName()));

        try {
            raw.close();
            copy(in, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    public void copy(InputStream in, File file) throws IOException {
        // Creates any missing parent folders before the file is opened.
        file.getParentFile().mkdirs();

        // createNewFile does nothing if the file exists, and FileOutputStream then truncates it.
        file.createNewFile();
        // Both the incoming stream and the output stream are closed when the block ends, even if a
        // write throws.
        try (in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {

                out.write(buffer, 0, length);
            }
        }
        // Registers the file only after both streams are closed, so the copy is complete.
        addToMediaStore(file);
    }
    private void addToMediaStore( File imagePath){
        ContentValues image = new ContentValues();
        // The column names come from settings, and the value is the file's absolute path.
        image.put(disposed+minors, imagePath.getAbsolutePath());
        // The MIME type takes retrieved as its top-level type, with a wildcard subtype.
        image.put(mimeTypeColumn, retrieved   + "/*");
        image.put(dateColumn, System.currentTimeMillis());
        // Inserts into the external images collection, using whatever columns the settings name.
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true when the directory already exists or is created, and logs and returns false
     * when mkdirs fails.
     */
    public static boolean makeDirs( String path) {

        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("neighbours :: ", "kartikeya");
                return false;
            }
        }
        return true;
    }


    public boolean isPlayServicesAvailable(Context context) {
        boolean available=false;
        // Only ConnectionResult.SUCCESS counts as available. Any other status, such as a pending
        // update, reads as unavailable.
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)== ConnectionResult.SUCCESS) {
            available= true;
        } else {
            available=false;
        }

        return available;
    }


}
