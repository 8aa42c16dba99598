package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper shared by all activities. init must run first: the date separator, the empty
 * string and the type names are null until it does, and every lookup below depends on them.
 */
public class glucose {

    /**
     * Compared by equals against the type names that init read from preferences. When it matches
     * none of them, each method only shows the "exemplary" toast in test mode.
     */
    private static String adType;

    private static Activity launchActivity;
    private static Activity currentActivity;
    private static Context appContext;
    private static Context context;

    private static SharedPreferences prefs;

    private static AdRequest adRequest;
    /**
     * Ad loaded by preload. showAd shows it when showOnLoad is false.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Ad loaded by loadAndShow. showAd shows it when showOnLoad is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobAutoShow;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookAutoShow;
    public static String unityAutoShowGameId = "";
    public static String unityAutoShowPlacement = "";
    public static String unityGameId = "";
    public static String unityPlacement = "";

    private static String dateSeparator;
    private static String autoTag;
    private static String numericDefault;
    private static String adMobType;
    private static String facebookType;
    private static String unityType;
    private static String empty;

    public static String lastLocation;
    public static String loadLocation;
    public static String preloadLocation;
    public static String autoShowLocation;

    private static int loadCount;
    /**
     * Set by showLoadedAd (true) and showPreloadedAd (false). It decides which of the two loaded
     * ads showAd shows.
     */
    private static boolean showOnLoad;

    /**
     * Request code for the prompt activity. onPromptResult compares against it, so it must stay
     * equal to the value init parsed.
     */
    private static int adRequestCode;

    // Set ad type (admob, facebook, or unity)
    public static void setAdType(String type) {
        // A null type throws NullPointerException here. The value is lowercased, but the type
        // names it is compared with are used as stored.
        adType = type.toLowerCase();
    }

    /*
    Use method to retrieve the impression count
    */

    //Method to return the impression count for the day for any given key
    public static long impressionCount(Activity activity, String key) {
        // java.sql.Date prints yyyy-mm-dd in the local time zone. Removing the separator gives
        // yyyymmdd, so each day gets a new key and counts start again at zero.
        String uniqueDate = ("consortium" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + key);
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        // A key never written, such as the first call of the day, returns 0.
        return prefs.getLong(uniqueDate, 0);
    }

    /*
    Use method to retrieve the click count
    */

    //Method to return the click count for the day for any given key
    public static long clickCount(Activity activity, String key) {
        // Same daily key scheme as impressionCount, under the "faqs" prefix, so it reads the click
        // counters the ad listeners write.
        String uniqueDate = ("faqs" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + key);
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        return prefs.getLong(uniqueDate, 0);
    }

    /*
    Use method to check if an ad should be shown
    */

    //Method to check if an ad should be shown
    //Takes care of incrementing count of instances of method being called for that key
    public static Boolean shouldShow(Activity activity, String key, Long startCount, Long interval, Long maxNum) {
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        //Increment and save the count
        Long instanceCount = prefs.getLong(("inaccurate" + key), 0) + 1;
        // The count is saved before the decision, so every call counts whether or not an ad is
        // shown.
        editor.putLong(("inaccurate" + key), instanceCount).apply();
        //Retrieve an up to date version of the shared prefs
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        //If instance count is higher than startCount, is a multiple of interval, and is within the allowed number...
        Long currentShown = prefs.getLong(("vienna" + key), 0);
        // Example: startCount 2, interval 3 gives true on calls 3, 6 and 9 (zeroBased 0, 3, 6),
        // while the "vienna" count stays below maxNum.
        Long zeroBased = instanceCount - startCount - 1;
        // The && stops before the modulo while instanceCount <= startCount. Past that point an
        // interval of 0 throws ArithmeticException.
        return ( ((instanceCount > startCount) && (zeroBased % interval == 0) && (currentShown < maxNum)) );
    }

    /*
    PRELOADING AD METHODS
     */

    //Load an ad and, once it is loaded, hand it to showLoadedAd to be shown. Clicks are logged under the location key
    public static void loadAndShow(String key, Activity activity, final Long countdown, final String locationKey) {
        // Loads an ad and shows it once it arrives. Any exception, including a null adType, is
        // caught and reported by toast only in test mode.
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        try{
            currentActivity = activity;
            context = activity;
            autoShowLocation = locationKey;
            loadLocation = locationKey;
            // isPreloadedAdReady treats 0 as nothing ever requested. The count is never reset
            // outside init's first run.
            loadCount++;
            if (adType.equals(adMobType)) {
                adMobAutoShow = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobAutoShow.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                adMobAutoShow.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        //AdMob ad now available, show it
                        if (adMobAutoShow != null) {
                            // The AdMob ad is shown through showLoadedAd, which counts the
                            // impression and may prompt first.
                            showLoadedAd(currentActivity, countdown, locationKey);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int error) {
                        System.out.println(error + autoTag);
                        if (prefs.getBoolean("napoleon", false)){
                            Toast.makeText(context, error + autoTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        //Ad clicked, save the click count
                        SharedPreferences.Editor editor = prefs.edit();
                        String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                        String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + autoShowLocation);
                        String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                        // When the location key equals the "barbados" value, both puts write the
                        // same key from the same old value, so the counter rises by 1, not 2.
                        editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                        editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                        editor.apply();
                        //Retrieve an up to date version of the shared prefs
                        prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {}

                    @Override
                    public void onAdOpened() {}
                });
                adMobAutoShow.loadAd(adRequest);
            }else if (adType.equals(facebookType)) {
                facebookAutoShow = new com.facebook.ads.InterstitialAd(activity, key);
                facebookAutoShow.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("napoleon", false)){
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        //Facebook ad now available, show it
                        if (facebookAutoShow != null) {
                            // The Facebook ad is shown straight away. It does not pass through
                            // showLoadedAd, so no impression is counted and no prompt appears.
                            facebookAutoShow.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        //Ad clicked, save the click count
                        SharedPreferences.Editor editor = prefs.edit();
                        String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                        String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + autoShowLocation);
                        String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                        editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                        editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                        editor.apply();
                        //Retrieve an up to date version of the shared prefs
                        prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {}

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                facebookAutoShow.loadAd();
            }else if (adType.equals(unityType)) {
                //Key holds the game id and the placement, separated by '#'
                String[] keySplit = key.split("#");
                // Cleared first, so a key that does not split into two parts leaves both empty.
                unityAutoShowGameId = "";
                unityAutoShowPlacement = "";
                if (keySplit.length == 2) {
                    unityAutoShowGameId = keySplit[0];
                    unityAutoShowPlacement = keySplit[1];
                    // initialize runs only when the placement is not ready yet. If it is already
                    // ready, it is shown at once.
                    if (!UnityAds.isReady(unityAutoShowPlacement)) {
                        UnityAds.initialize(currentActivity, unityAutoShowGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placement) {
                                //Unity ad now available, show it
                                if (placement.equals(unityAutoShowPlacement)) {
                                    // Other placements may become ready on the same listener. Only
                                    // the one requested here is shown.
                                    UnityAds.show(currentActivity, unityAutoShowPlacement);
                                }
                            }
                            @Override
                            public void onUnityAdsFinish(String placement, UnityAds.FinishState result) {
                                // COMPLETED and ERROR are both counted as clicks. SKIPPED records
                                // nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    //Unity ad clicked, save the click count
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                                    String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + autoShowLocation);
                                    String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                                    editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                                    editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                                    editor.apply();
                                    //Retrieve an up to date version of the shared prefs
                                    prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                                }else if(result == UnityAds.FinishState.SKIPPED){

                                }else if(result == UnityAds.FinishState.ERROR){
                                    //Unity ad clicked, save the click count
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                                    String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + autoShowLocation);
                                    String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                                    editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                                    editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                                    editor.apply();
                                    //Retrieve an up to date version of the shared prefs
                                    prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("napoleon", false)){
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onUnityAdsStart(String placement) {}
                        }, prefs.getBoolean("napoleon", false));
                    } else {
                        UnityAds.show(currentActivity, unityAutoShowPlacement);
                    }
                }else if (prefs.getBoolean("napoleon", false)){
                    Toast.makeText(context, prefs.getString("exemplary", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception e){
            System.out.println(e.getMessage());
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //Preload an ad to be shown later with showPreloadedAd, logging its clicks
    public static void preload(String key, Activity activity, String adLocation) {
        // Preloads without showing. isPreloadedAdReady reports readiness, and showPreloadedAd then
        // showAd show the ad later.
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        try{
            currentActivity = activity;
            context = activity;
            preloadLocation = adLocation;
            loadLocation = adLocation;
            loadCount++;
            if (adType.equals(adMobType)) {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(key);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    // Nothing happens on load. The ad waits in adMobInterstitial until showAd shows
                    // it.
                    @Override
                    public void onAdLoaded() {}

                    @Override
                    public void onAdFailedToLoad(int error) {
                        Log.e("those", (error+ autoTag));
                        if (prefs.getBoolean("napoleon", false)){
                            Toast.makeText(context, error+ autoTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {}

                    @Override
                    public void onAdClosed() {}

                    @Override
                    public void onAdLeftApplication() {
                        //Ad clicked, save the click count
                        SharedPreferences.Editor editor = prefs.edit();
                        String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                        String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + preloadLocation);
                        String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                        editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                        editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                        editor.apply();
                        //Retrieve an up to date version of the shared prefs
                        prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }else if (adType.equals(facebookType)) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, key);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}

                    @Override
                    public void onInterstitialDismissed(Ad ad) {}

                    @Override
                    public void onLoggingImpression(Ad ad) {}

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        Log.e("those", (adError.getErrorMessage() + autoTag));
                        if (prefs.getBoolean("napoleon", false)){
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {}

                    @Override
                    public void onAdClicked(Ad ad) {
                        //Ad clicked, save the click count
                        SharedPreferences.Editor editor = prefs.edit();
                        String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                        String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + preloadLocation);
                        String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                        editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                        editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                        editor.apply();
                        //Retrieve an up to date version of the shared prefs
                        prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                    }
                });
                facebookInterstitial.loadAd();
            }else if (adType.equals(unityType)) {
                //Key holds the game id and the placement, separated by '#'
                String[] keySplit = key.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (keySplit.length == 2) {
                    unityGameId = keySplit[0];
                    unityPlacement = keySplit[1];
                    // The test flag is read once here and passed to Unity as its test mode.
                    boolean testMode = prefs.getBoolean("napoleon", false);
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placement) {
                            }
                            @Override
                            public void onUnityAdsStart(String placement) {}
                            @Override
                            public void onUnityAdsFinish(String placement, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    //Unity ad clicked, save the click count
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                                    String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + preloadLocation);
                                    String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                                    editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                                    editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                                    editor.apply();
                                    //Retrieve an up to date version of the shared prefs
                                    prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                                }else if(result == UnityAds.FinishState.SKIPPED){

                                }else if(result == UnityAds.FinishState.ERROR){
                                    //Unity ad clicked, save the click count
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String uniqueDate = (new Date(System.currentTimeMillis()).toString());
                                    String keySpecific = ("faqs" + uniqueDate.replace(dateSeparator, empty) + preloadLocation);
                                    String keyAll = ("faqs" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
                                    editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
                                    editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
                                    editor.apply();
                                    //Retrieve an up to date version of the shared prefs
                                    prefs = currentActivity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                                }
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("napoleon", false)){
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, testMode);
                    }
                }
            }else{
                if (prefs.getBoolean("napoleon", false)){
                    Toast.makeText(context, context.getSharedPreferences("parantapa", Context.MODE_PRIVATE).getString("exemplary", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception e){
            System.out.println(e.getMessage());
            Log.e("those", (e.getMessage()+ autoTag));
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //Check if the ad is ready
    public static boolean isPreloadedAdReady(Activity activity) {
        //If current activity is not set, don't track and return nothing
        if (currentActivity == null) {
            return false;
        }else if(activity == null){
            //If specified activity is is not set, don't track and return nothing
            return false;
        }
        //Retrieve an up to date version of the shared prefs
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        // Only the activity class that made the last load request can get true. Any other class
        // gets false even when an ad is loaded.
        if (currentActivity.getLocalClassName().equals(activity.getLocalClassName()) == false){
            //Return false if this is being run on another activity than the most recent ad
            return false;
        }
        try{
            // Zero means neither loadAndShow nor preload has run since init.
            if (loadCount == 0){
                return false;
            }else {
                if (adType.equals(adMobType)) {
                    if (adMobInterstitial == null) {
                        return false;
                    } else {
                        return adMobInterstitial.isLoaded();
                    }
                }else if (adType.equals(facebookType)) {
                    if (facebookInterstitial == null) {
                        return false;
                    }else{
                        return facebookInterstitial.isAdLoaded();
                    }
                }else if (adType.equals(unityType)) {
                    // Clears the loadAndShow Unity ids. Readiness here is checked only for the
                    // preload placement in unityPlacement.
                    unityAutoShowGameId = "";
                    unityAutoShowPlacement = "";
                    return UnityAds.isReady(unityPlacement);
                }else{
                    if (prefs.getBoolean("napoleon", false)){
                        Toast.makeText(appContext, prefs.getString("exemplary", empty), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }
        } catch(Exception e){
            Log.e("those", (e.getMessage()+ autoTag));
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /*
    INIT METHOD
    Reads the ad settings from shared preferences once
    */

    public static void init(Activity activity){
        // facebookType is set to non-null below, so this block runs once per process even when the
        // preference is missing.
        if (facebookType == null){
            //Get shared preferences
            prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
            //Set inital values
            loadCount = 0;
            empty = "";
            autoTag = prefs.getString("auto", empty);
            numericDefault = prefs.getString("rudra", empty);
            facebookType = prefs.getString("waco", empty);
            adMobType = prefs.getString("baggage", empty);
            unityType = prefs.getString("abhiraj", empty);
            // Falls back to the "rudra" string. If neither value is a whole number, parseInt
            // throws NumberFormatException out of init.
            adRequestCode = Integer.parseInt(prefs.getString("deaf", numericDefault));
            // Matches the '-' in java.sql.Date's yyyy-mm-dd text, so the daily keys have no
            // separators.
            dateSeparator = "-";
        }
    }

    /*
    AD REQUEST METHODS
     */

    //Shows the ad loaded by loadAndShow, asking first when a countdown is given
    public static void showLoadedAd(Activity activity, final long countdown, String locationKey){
        //Retrieve shared preferences
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        // Set before the try, so even a failed call leaves showAd choosing the auto-show ad.
        showOnLoad = true;
        try{
            //Set last location
            lastLocation = locationKey;
            //Increment and save the impression count
            SharedPreferences.Editor editor = prefs.edit();
            String uniqueDate = (new Date(System.currentTimeMillis()).toString());
            // One counter per location and one shared counter under the "barbados" value.
            // impressionCount reads both.
            String keySpecific = ("consortium" + uniqueDate.replace(dateSeparator, empty) + locationKey);
            String keyAll = ("consortium" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
            editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
            editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
            editor.apply();
            //Retrieve an up to date version of the shared prefs
            prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
            //If the countdown is zero, automatically show the ad, otherwise ask to show
            if (countdown != 0) {
                // Stores the "swapan" value before prompting. showAd overwrites it with "invoke"
                // if the ad is shown.
                prefs.edit().putString("rajanikanta", prefs.getString("swapan", empty)).apply();
                //Create intent with the countdown and travelers extras
                Intent intent = new Intent(context, persons.class);
                intent.putExtra("cite", countdown);
                intent.putExtra("travelers", prefs.getString("travelers", empty));
                // The result comes back to the activity's onActivityResult, which must pass it to
                // onPromptResult for the ad to be shown.
                currentActivity.startActivityForResult(intent, adRequestCode);
            }else {
                // A countdown of 0 skips the prompt and shows the ad at once.
                showAd();
            }
        }catch(Exception e){
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //Shows the ad preloaded by preload, asking first when a countdown is given
    public static void showPreloadedAd(Activity activity, final long countdown, String locationKey){
        //Retrieve shared preferences
        prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
        showOnLoad = false;
        try{
            //Setting the activity
            launchActivity = activity;
            // If preload never ran, currentActivity is null and the check below throws. The
            // catch logs it and nothing is shown.
            appContext = activity.getApplicationContext();
            //If the ad was preloaded on another activity, warn the developer and stop
            if (currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName()) == false){
                if (prefs.getBoolean("napoleon", false)){
                    Toast.makeText(appContext, prefs.getString("essential", empty), Toast.LENGTH_LONG).show();
                }
                // The impression is not counted when the activities differ.
                return;
            }
            //Set last location
            lastLocation = locationKey;
            //Increment and save the impression count
            SharedPreferences.Editor editor = prefs.edit();
            String uniqueDate = (new Date(System.currentTimeMillis()).toString());
            String keySpecific = ("consortium" + uniqueDate.replace(dateSeparator, empty) + locationKey);
            String keyAll = ("consortium" + uniqueDate.replace(dateSeparator, empty) + prefs.getString("barbados", empty));
            editor.putLong(keySpecific, prefs.getLong(keySpecific, 0) + 1);
            editor.putLong(keyAll, prefs.getLong(keyAll, 0) + 1);
            editor.apply();
            //Retrieve an up to date version of the shared prefs
            prefs = activity.getSharedPreferences("parantapa", Context.MODE_PRIVATE);
            //If the countdown is zero, automatically show the ad, otherwise ask to show
            if (countdown != 0) {
                //Create intent with the countdown and travelers extras
                Intent intent = new Intent(appContext, persons.class);
                intent.putExtra("cite", countdown);
                intent.putExtra("travelers", prefs.getString("travelers", empty));
                launchActivity.startActivityForResult(intent, adRequestCode);
            }else {
                showAd();
            }
        }catch(Exception e){
            Log.e("those", (e.getMessage()+ autoTag));
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    DESTROY AD METHOD
    */

    public static void destroyAds(Activity activity){
        try{
            // A null adType means setAdType was never called, and nothing is released.
            if (adType != null) {
                if (adType.equals(adMobType)) {
                    if (adMobInterstitial != null) {
                        // AdMob references are just dropped, with no destroy call.
                        adMobInterstitial = null;
                    }
                    if (adMobAutoShow != null) {
                        adMobAutoShow = null;
                    }
                } else if (adType.equals(facebookType)) {
                    if (facebookInterstitial != null) {
                        // The Facebook ads are destroyed but their references stay set.
                        facebookInterstitial.destroy();
                    }
                    if (facebookAutoShow != null) {
                        facebookAutoShow.destroy();
                    }
                } else if (adType.equals(unityType)) {
                    //Unity has no destroy commands
                } else {
                    if (prefs.getBoolean("napoleon", false)) {
                        Toast.makeText(activity, prefs.getString("exemplary", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch(Exception e){
            Log.e("those", (e.getMessage()));
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    AFTER AD REQUEST CALLS
     */

    //Call from the activity's onActivityResult to show the ad once the prompt was accepted
    static void onPromptResult(int requestCode, int resultCode, Intent data){
        // Any other request code, or any result other than RESULT_OK, shows nothing.
        if(requestCode == adRequestCode) {
            if(resultCode == Activity.RESULT_OK){
                showAd();
            }
        }
    }

    /**
     * Shows one of the loaded ads, chosen by adType and showOnLoad. It uses the last prefs read,
     * so a method that sets prefs must run first.
     */
    static void showAd(){
        try {
            //Read the invoke value to store before showing
            String invoke = prefs.getString("invoke", empty);
            //Show the auto-show ad or the preloaded one, depending on the last request
            if (adType.equals(adMobType)) {
                if (showOnLoad == true) {
                    if (adMobAutoShow != null) {
                        // The "invoke" value is saved only when an ad object exists, just before
                        // it is shown.
                        prefs.edit().putString("rajanikanta", invoke).apply();
                        adMobAutoShow.show();
                    }
                } else {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("rajanikanta", invoke).apply();
                        adMobInterstitial.show();
                    }
                }
            } else if (adType.equals(facebookType)) {
                if (showOnLoad == true) {
                    if (facebookAutoShow != null) {
                        prefs.edit().putString("rajanikanta", invoke).apply();
                        facebookAutoShow.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("rajanikanta", invoke).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                if (showOnLoad == true) {
                    prefs.edit().putString("rajanikanta", invoke).apply();
                    // Unity shows the placement by name without checking readiness first.
                    UnityAds.show(currentActivity, unityAutoShowPlacement);
                } else {
                    prefs.edit().putString("rajanikanta", invoke).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                }
            } else {
                if (prefs.getBoolean("napoleon", false)) {
                    Toast.makeText(appContext, prefs.getString("exemplary", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch(Exception e){
            Log.e("those", (e.getMessage()));
            if (prefs.getBoolean("napoleon", false)){
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
