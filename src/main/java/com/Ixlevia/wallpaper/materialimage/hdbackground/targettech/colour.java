/*
 * Runs a screen whose buttons, messages and ad decisions are all driven by strings, counters and a
 * JSON config stored in the "parantapa" preferences. onCreate loads these values, builds the
 * layout, may show a rating bar, and uses glucose to load, show or preload interstitial ads behind
 * chains of count limits built from lowell lines. The "rajanikanta" preference acts as a marker
 * shared by onCreate, onDestroy, onResume and ActionListener, so a return from another screen can
 * decide whether this activity stays open. The three listeners either finish the activity, open a
 * store, browser or privately screen, or show the preloaded ad.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class colour extends Activity {

    Button liar,mrigendra;
    String screenMarker;
    String autoShowLocation;
    SharedPreferences prefs;
    String argument;
    String promptMarker;
    String beavers;
    String crucial;
    String adShownMarker;
    String browserMarker;
    /**
     * Counts onResume calls on this instance only; it is not persisted, so each new instance
     * starts again from 0.
     */
    long resumeCount;
    String allLocations;
    String measures;
    SharedPreferences.Editor editor;
    String auto,scratches,shaistakhan;
    regression config;
    String chest;
    String webStoreUrl;
    /**
     * Loaded once in onCreate from stored longs; storeVisits and singleButtonShows are also raised
     * in memory whenever their stored keys are raised, so later checks in this instance see the
     * new values.
     */
    long setsThisLaunch,savesThisLaunch,totalSets,totalSaves,launches,storeVisits, singleButtonShows;
    String storeUrl;
    String storePackage;
    String maps;
    String preloadLocation;
    String browserUrl;
    String ceilings;
    String somehow;
    /**
     * Parsed in onCreate and later added as Intent flags on the browser intent.
     */
    int browserFlags;
    String prizes;
    String defaultValue;
    private InterstitialAd tribune;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset here so the onResume call that follows onCreate gives 1 and is skipped by the
        // greater-than-1 check.
        resumeCount = 0;
        config = new regression();//initialize

        // Every string here falls back to "" when its key is missing.
        prefs = this.getSharedPreferences("parantapa", MODE_PRIVATE);
        screenMarker = prefs.getString("devkumar", "");
        autoShowLocation = prefs.getString("proves", "");
        preloadLocation = prefs.getString("snowboard", "");
        promptMarker = prefs.getString("swapan", "");
        adShownMarker = prefs.getString("invoke", "");
        browserMarker = prefs.getString("vols", "");
        allLocations = prefs.getString("barbados", "");
        measures = prefs.getString("measures", "");
        shaistakhan = prefs.getString("shaistakhan", "");
        storePackage = prefs.getString("cheers", "");
        // defaultValue.length() is used below as the default for getLong, which makes that default
        // 0.
        defaultValue = "";
        auto = prefs.getString("auto", "");
        scratches = prefs.getString("scratches", "");
        beavers = prefs.getString("beavers", "");
        chest = prefs.getString("chest", "");
        crucial = prefs.getString("crucial", "");
        argument = prefs.getString("argument", "");
        maps = prefs.getString("maps", "");
        storeUrl = prefs.getString("sphere", "");
        webStoreUrl = prefs.getString("paperback", "");
        browserUrl = prefs.getString("derivative", "");
        ceilings = prefs.getString("ceilings", "");
        somehow = prefs.getString("somehow", "");
        prizes = prefs.getString("prizes", "");

        // When "grew" is missing, the string stored under "somehow" is parsed instead; a value
        // that is not a decimal integer throws NumberFormatException and onCreate stops here.
        browserFlags = Integer.parseInt(prefs.getString("grew", somehow));


        prefs = getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE);
        // JSON form of a regression object; each later use parses this same key again rather than
        // sharing one parsed copy.
        String json = prefs.getString("dating", "");
        // onResume compares this stored value against promptMarker, adShownMarker and screenMarker
        // to decide whether the activity stays open.
        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", screenMarker).apply();

        Gson gson = new Gson();
        // Precondition: "dating" must hold a JSON object, because configLocal is used below
        // without a null check.
        regression configLocal = gson.fromJson(json, regression.class);

        // With defaultValue empty, missing counters read as 0.
        setsThisLaunch = prefs.getLong("ensuring", defaultValue.length());
        savesThisLaunch = prefs.getLong("foolish", 0);
        totalSets = prefs.getLong("required", 0);
        totalSaves = prefs.getLong("electronic", 0);
        launches = prefs.getLong("governance", 0);
        storeVisits = prefs.getLong("angus", defaultValue.length());
        singleButtonShows = prefs.getLong("paulo", defaultValue.length());

        // The layout must be set before any findViewById call, or the lookups return null.
        setContentView(R.layout.payroll);
        mrigendra = findViewById(R.id.mrigendra);
        mrigendra.setText(prefs.getString("desktops", ""));
        liar = findViewById(R.id.liar);
        liar.setText(prefs.getString("wright", ""));
        // liar gets GateListener, which can show a preloaded ad, while mrigendra gets
        // ActionListener, which opens the store, the browser or privately.
        View.OnClickListener gateListener = new GateListener(this);
        mrigendra.setOnClickListener( new ActionListener(this));
        liar.setOnClickListener(gateListener);

        Button closeButton = findViewById(R.id.jolie);
        final RatingBar simpleRatingBar = findViewById(R.id.interested);
        // Hidden by default; only the rating branch makes it visible again.
        simpleRatingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener( new CloseListener(this));



        if(configLocal.atiya31 == null) {configLocal.atiya31 = "";}
        // Runs before any other glucose call in this method.
        glucose.init(this);
        // Supplies the limits and ad settings for the auto-show chain below; atiya31 is set to ""
        // first so the constructor never gets null.
        lowell autoShowLine = new lowell(configLocal.atiya31);

        // All four nested checks must pass: impressionCount below maxImpressions, clickCount below
        // maxClicks, stored "angus" under 1, and "threats" true. Only then does shouldShow decide
        // whether the interstitial counts as shown.
        boolean autoShowDue = false;
        if(glucose.impressionCount(this,autoShowLocation)< autoShowLine.maxImpressions)
        {
            if(glucose.clickCount(this, autoShowLocation)< autoShowLine.maxClicks)
            {
                // "angus" is raised by each store launch in ActionListener, so one store visit
                // stops this chain and both preload chains.
                if(prefs.getLong("angus", defaultValue.length())<1)
                {
                    if(prefs.getBoolean("threats", false)) {
                        if (glucose.shouldShow(this, autoShowLocation, autoShowLine.startCount, autoShowLine.interval, autoShowLine.maxShown)) {
                            autoShowDue = true;
                        }
                    }
                }
            }
        }



        // Rating branch. singleButtonShows only rises when the second button is hidden below, and
        // reaching 5 closes this branch for good.
        if(glucose.impressionCount(this,allLocations)==0 && !autoShowDue && storeVisits <1 && singleButtonShows < 5) {

            // Rating branch message comes from "prachetas"; the other branch uses "rajnish".
            final TextView messageView = findViewById(R.id.jashun);
            messageView.setText(prefs.getString("prachetas", ""));

            simpleRatingBar.setVisibility(View.VISIBLE);

            regression ratingConfig = new regression();
            Gson ratingGson = new Gson();
            String ratingJson = prefs.getString("dating", "");
            // Parses the same "dating" JSON as configLocal into a separate object, so changes to
            // configLocal above do not reach it.
            ratingConfig = ratingGson.fromJson(ratingJson, regression.class);

            // haiti is used below without a null guard and must be present in the JSON.
            if(ratingConfig.atiya32 == null) {ratingConfig.atiya32 = "";}

            boolean synced;
            // impressionCount(allLocations) is already 0 inside this branch, so synced is always
            // true here.
            if(!prefs.getBoolean("threats", false) || glucose.impressionCount(this,allLocations)==0) {
                synced = true;
            } else {
                synced = false;
            }

            // hide the second button and center the remaining one
            if (synced && setsThisLaunch + savesThisLaunch > ratingConfig.pissing && ratingConfig.haiti.equals(prizes) || totalSets + totalSaves > 15 && setsThisLaunch + savesThisLaunch > 1) {
                // && binds before ||, so this runs when either (synced, setsThisLaunch +
                // savesThisLaunch above pissing, and haiti equal to prizes) or (totalSets +
                // totalSaves above 15 and setsThisLaunch + savesThisLaunch above 1). Example:
                // totalSets 10, totalSaves 6, setsThisLaunch 1, savesThisLaunch 1 gives 16 > 15 and
                // 2 > 1.
                Button gateButton = findViewById(R.id.liar);
                gateButton.setVisibility(View.GONE);
                Button cardButton = findViewById(R.id.mrigendra);
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) cardButton.getLayoutParams();
                // addRule with 0 removes ALIGN_PARENT_RIGHT; RelativeLayout.TRUE sets centering.
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                cardButton.setLayoutParams(rl);
                editor = prefs.edit();
                // Stored "paulo" and in-memory singleButtonShows rise together, so the next launch
                // reads the same count this instance now holds.
                editor.putLong("paulo", prefs.getLong("paulo", defaultValue.length()) + 1);
                editor.apply();
                prefs = getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                singleButtonShows = singleButtonShows + 1;
            }

        }
        else
        {
            // Here the rating bar stays hidden and both buttons keep their positions.
            final TextView messageView = findViewById(R.id.jashun);
            messageView.setText(prefs.getString("rajnish", ""));

        }

        TextView earningTextView = findViewById(R.id.vietnam);
        earningTextView.setText(prefs.getString("investment", ""));

        final TextView resultView = findViewById(R.id.arjit);
        resultView.setText(prefs.getString("cork", ""));

        if(autoShowDue)
        {
            // Runs only when shouldShow accepted in the first check chain.
            glucose.setAdType(autoShowLine.adType);
            // The ad type must be set before loadAndShow so the load uses this line's adType.
            glucose.loadAndShow(autoShowLine.adKey,this, autoShowLine.countdown,autoShowLocation);
        }

        if(configLocal.atiya32 == null) {configLocal.atiya32 = "";}
        // Second, independent chain keyed on preloadLocation and atiya32. It can run whether or not
        // the first one did.
        lowell preloadLine = new lowell(configLocal.atiya32);

        // Same limits as the auto-show chain but without shouldShow, so a preload can happen even
        // when nothing is shown now.
        if(glucose.impressionCount(this,preloadLocation)< preloadLine.maxImpressions)
        {
            if(glucose.clickCount(this, preloadLocation)< preloadLine.maxClicks)
            {
                if(prefs.getLong("angus", defaultValue.length())<1)
                {
                    if(prefs.getBoolean("threats", false)) {
                        glucose.setAdType(preloadLine.adType);
                        // Leaves an ad ready that GateListener or onResume can later use for
                        // preloadLocation.
                        glucose.preload(preloadLine.adKey, this, preloadLocation);
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Restores the same value onCreate writes, so the next instance starts from screenMarker.
        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", screenMarker).apply();

        super.onDestroy();
    }



    @Override
        protected void onResume() {
                super.onResume();

            // Example: after onCreate the first resume makes this 1 and does nothing; returning
            // from the browser makes it 2 and runs the marker check.
            resumeCount++;

            boolean adsFetching = false;


                if(resumeCount > 1)
                {
                    if(resumeCount > 1)
                    {
                        // A stored promptMarker or screenMarker keeps the activity. adShownMarker
                        // keeps it only when glucose.lastLocation equals autoShowLocation. Any
                        // other value finishes it, such as browserMarker written by ActionListener
                        // before opening a browser.
                        if(getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).getString("rajanikanta", "").equals(promptMarker))
                        {
                            adsFetching = true;
                        }
                        else if(getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).getString("rajanikanta", "").equals(adShownMarker))
                        {
                            // If lastLocation is not autoShowLocation, adsFetching stays false and
                            // the activity finishes below.
                            if(!glucose.lastLocation.equals(autoShowLocation))
                            {
                                glucose.lastLocation.equals(preloadLocation);
                            }
                            else
                            {
                                adsFetching = true;
                            }
                        }
                        else if(getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).getString("rajanikanta", "").equals(screenMarker))
                        {
                            adsFetching = true;
                        }
                    }


                    if(adsFetching) {

                        // Parses "dating" again on each qualifying resume, so a config written
                        // since onCreate is picked up here.
                        regression savedConfig = new regression();
                        Gson gson = new Gson();
                        String json = prefs.getString("dating", "");
                        savedConfig = gson.fromJson(json, regression.class);
                        if(savedConfig.atiya32 == null) {savedConfig.atiya32 = "";}
                        lowell preloadLine = new lowell(savedConfig.atiya32);

                        if(glucose.impressionCount(colour.this,preloadLocation)< preloadLine.maxImpressions)
                        {
                            if(glucose.clickCount(colour.this, preloadLocation)< preloadLine.maxClicks)
                            {
                                if(prefs.getLong("angus", defaultValue.length())<1)
                                {
                                    if(prefs.getBoolean("threats", false)) {
                                        // With isPreloadedAdReady true, destroyAds and the ad run
                                        // only if glucose.preloadLocation differs from
                                        // preloadLocation; with it false, the ad runs directly.
                                        if (glucose.isPreloadedAdReady(colour.this)) {

                                            if (!glucose.preloadLocation.equals(preloadLocation)) {
                                                glucose.destroyAds(this);
                                                // Destroying first and then preloading replaces an
                                                // ad prepared for another location with one for
                                                // preloadLocation.
                                                glucose.setAdType(preloadLine.adType);
                                                glucose.preload(preloadLine.adKey, colour.this,  preloadLocation);
                                            }
                                        } else {
                                            glucose.setAdType(preloadLine.adType);
                                            glucose.preload(preloadLine.adKey, colour.this,  preloadLocation);
                                        }

                                    }
                                }
                            }
                        }


                    }


                    // Both paths reset "rajanikanta" to screenMarker, so only the first resume
                    // after a browser launch can finish here.
                    if(!adsFetching)
                    {
                        // The marker is reset before finish so onDestroy and the next instance
                        // start from screenMarker.
                        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", screenMarker).apply();
                        finish();
                    }
                    else{
                        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", screenMarker).apply();
                    }

                }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes only to glucose; super.onActivityResult is not called.
        glucose.onPromptResult(requestCode, resultCode, data);
    }

    /**
     * Opens storeUrl + packageName in the package named storePackage if that package resolves it,
     * otherwise webStoreUrl + packageName. An ActivityNotFoundException from the fallback
     * propagates to the caller.
     */
    public void openStore(Context context, String packageName) {
        // Example: with storeUrl "a/" and packageName "b" the URI becomes "a/b"; the web fallback
        // joins webStoreUrl the same way.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                storeUrl + packageName));
        boolean found = false;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(
                intent, 0);
        // The first activity that belongs to storePackage wins and the loop stops; if there is
        // none, found stays false and the web URL is used.
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName
                    .equals(storePackage)) {
                ActivityInfo ai = info.activityInfo;

                ComponentName component = new ComponentName(
                        ai.applicationInfo.packageName, ai.name);
                // Starts the store in its own task, resetting that task if needed and clearing
                // activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(component);

                context.startActivity(intent);
                found = true;
                break;
            }
        }
        if (!found) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webStoreUrl
                            + packageName)));
        }
    }



    //inner classes

    class CloseListener implements View.OnClickListener{
        /**
         * Holds the activity so that a click on the close button finishes it and nothing else.
         */
        private final colour activity;

        CloseListener (colour activity) {
            this.activity = activity;
        }

        public void onClick(View v) {


            activity.finish();

        }

    }


    class ActionListener implements View.OnClickListener{

        /**
         * Parsed once when the listener is built, so journals reflects "dating" as it was in
         * onCreate, not at click time.
         */
        regression config;
        private final colour activity;

        ActionListener (colour activity) {
            this.activity = activity;
            config = new regression();
            Gson gson = new Gson();
            String json = prefs.getString("dating", "");
            config = gson.fromJson(json, regression.class);
        }

        public void onClick(View v) {


            // Same gate as the rating branch. A successful launch raises storeVisits to 1, so this
            // path runs at most once while storeVisits starts below 1.
            if(glucose.impressionCount(activity,allLocations)==0 && activity.storeVisits <1 && activity.singleButtonShows < 5)
            {
                try {
                    // If openStore throws, the lines after it are skipped, so neither "angus" nor
                    // storeVisits is raised before finish.
                    openStore(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Raising "angus" above 0 closes every ad chain that requires "angus" under 1,
                    // on this launch and on later ones.
                    activity.editor.putLong("angus", 1+activity.prefs.getLong("angus", defaultValue.length()));
                    activity.editor.apply();
                    prefs = getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE);
                    // Keeps the in-memory value in step so a second click in this instance falls
                    // through to the other branches.
                    activity.storeVisits = activity.storeVisits+1;
                }
                catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else if((setsThisLaunch+savesThisLaunch)%2 ==0 && config.journals.toLowerCase().equals(measures) || config.journals.toLowerCase().equals(shaistakhan)) {
                // Reached when (setsThisLaunch + savesThisLaunch is even and lowercased journals
                // equals measures) or lowercased journals equals shaistakhan. Example: 3 + 1 = 4 is
                // even. journals must be non-null.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl + activity.prefs.getString("woodstock", "")));
                // browserFlags is applied as Intent flags.
                browserIntent.addFlags(browserFlags);
                try {
                    // Written before leaving so that onResume on return finishes, unless
                    // browserMarker equals promptMarker, adShownMarker or screenMarker.
                    getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", browserMarker).apply();
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
            {
                // Fallback when neither the store gate nor the journals match applies; the
                // activity stays open underneath.
                Intent i = new Intent(activity,privately.class);
                startActivity(i);
            }

        }


    }


    class GateListener implements View.OnClickListener{
        private final colour activity;

        GateListener(colour activity) {
            this.activity = activity;
        }


        /**
         * Every failed check finishes the activity. Only a full pass with isPreloadedAdReady true
         * calls showPreloadedAd and leaves it open.
         */
        public void onClick(View v) {

            // Parses "dating" on every click, unlike ActionListener, which parses it once.
            regression savedConfig = new regression();
            Gson gson = new Gson();
            String json = prefs.getString("dating", "");
            savedConfig = gson.fromJson(json, regression.class);


            if(savedConfig.atiya32 == null) {savedConfig.atiya32 = "";}
            lowell preloadLine = new lowell(savedConfig.atiya32);

            if(glucose.impressionCount(activity,preloadLocation)< preloadLine.maxImpressions)
            {
                if(glucose.clickCount(activity, preloadLocation)< preloadLine.maxClicks)
                {
                    if(prefs.getLong("angus", defaultValue.length())<1)
                    {
                        if(prefs.getBoolean("threats", false)) {
                            if (glucose.shouldShow(activity, preloadLocation, preloadLine.startCount, preloadLine.interval, preloadLine.maxShown)) {
                                if (glucose.isPreloadedAdReady(activity)) {
                                    // The countdown from the preload line is passed through; this
                                    // is the only path in this listener that leaves the activity
                                    // open.
                                    glucose.showPreloadedAd(activity, preloadLine.countdown, preloadLocation);
                                } else {
                                    activity.finish();
                                }
                            } else {
                                activity.finish();
                            }
                        } else {
                            activity.finish();
                        }
                    }
                    else {
                        activity.finish();
                    }
                }
                else {
                    activity.finish();
                }
            }
            else {
                activity.finish();
            }

        }



    }






}
