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

/**
 * Activity whose labels, keys and thresholds all come from the "parantapa" preferences. On create
 * and on each later resume it decides whether to run the glucose calls or to finish.
 */
public class colour extends Activity {

    Button liar,mrigendra;
    String devkumar;
    String proves;
    SharedPreferences prefs;
    String argument;
    String swapan;
    String beavers;
    String crucial;
    String invoke;
    String vols;
    long resumeCount;
    String barbados;
    String measures;
    SharedPreferences.Editor editor;
    String auto,scratches,shaistakhan;
    regression config;
    String chest;
    String paperback;
    long ensuring,foolish,required,electronic,governance,angus, paulo;
    String sphere;
    String cheers;
    String maps;
    String snowboard;
    String derivative;
    String ceilings;
    String somehow;
    int grew;
    String prizes;
    String defaultValue;
    private InterstitialAd tribune;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The count starts at 0, so the onResume that follows onCreate counts as 1 and is skipped
        // by the resumeCount > 1 check.
        resumeCount = 0;
        config = new regression();//initialize

        prefs = this.getSharedPreferences("parantapa", 0);
        devkumar = prefs.getString("devkumar", "");
        proves = prefs.getString("proves", "");
        snowboard = prefs.getString("snowboard", "");
        swapan = prefs.getString("swapan", "");
        invoke = prefs.getString("invoke", "");
        vols = prefs.getString("vols", "");
        barbados = prefs.getString("barbados", "");
        measures = prefs.getString("measures", "");
        shaistakhan = prefs.getString("shaistakhan", "");
        cheers = prefs.getString("cheers", "");
        defaultValue = "";
        auto = prefs.getString("auto", "");
        scratches = prefs.getString("scratches", "");
        beavers = prefs.getString("beavers", "");
        chest = prefs.getString("chest", "");
        crucial = prefs.getString("crucial", "");
        argument = prefs.getString("argument", "");
        maps = prefs.getString("maps", "");
        sphere = prefs.getString("sphere", "");
        paperback = prefs.getString("paperback", "");
        derivative = prefs.getString("derivative", "");
        ceilings = prefs.getString("ceilings", "");
        somehow = prefs.getString("somehow", "");
        prizes = prefs.getString("prizes", "");

        // If "grew" is absent, the stored "somehow" string is parsed instead. parseInt throws
        // NumberFormatException unless one of them holds a decimal integer. The value is later
        // used as Intent flags.
        grew = Integer.parseInt(prefs.getString("grew", somehow));


        prefs = getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE);
        String json = prefs.getString("dating", "");
        // onResume compares this stored value against swapan, invoke and devkumar to decide
        // whether the activity stays open.
        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", devkumar).apply();

        Gson gson = new Gson();
        // Gson returns null for an empty string. configLocal is dereferenced below, so "dating"
        // must hold a JSON object.
        regression configLocal = gson.fromJson(json, regression.class);

        ensuring = prefs.getLong("ensuring", defaultValue.length());
        foolish = prefs.getLong("foolish", 0);
        required = prefs.getLong("required", 0);
        electronic = prefs.getLong("electronic", 0);
        governance = prefs.getLong("governance", 0);
        angus = prefs.getLong("angus", defaultValue.length());
        paulo = prefs.getLong("paulo", defaultValue.length());

        setContentView(R.layout.payroll);
        mrigendra = (Button) findViewById(R.id.mrigendra);
        mrigendra.setText(prefs.getString("desktops", ""));
        liar = (Button) findViewById(R.id.liar);
        liar.setText(prefs.getString("wright", ""));
        // The liar button goes through GateListener, mrigendra through ActionListener, and jolie
        // only closes.
        View.OnClickListener noButtonOnCLickListener = new GateListener(this);
        mrigendra.setOnClickListener( new ActionListener(this));
        liar.setOnClickListener(noButtonOnCLickListener);

        Button passannaButton = (Button) findViewById(R.id.jolie);
        final RatingBar simpleRatingBar = (RatingBar) findViewById(R.id.interested);
        // Hidden by default; only the rating branch below shows it.
        simpleRatingBar.setVisibility(View.GONE);
        passannaButton.setOnClickListener( new CloseListener(this));



        // Only this first check chain builds lowell from atiya31; every other chain uses atiya32.
        // A null field becomes "" before construction.
        if(configLocal.atiya31 == null) {configLocal.atiya31 = "";}
        glucose.init(this);
        lowell autoShowLine = new lowell(configLocal.atiya31);

        // All four nested checks must pass: impressionCount below maxImpressions, clickCount below
        // maxClicks, stored "angus" under 1, and "threats" true. Only then does shouldShow decide
        // whether the interstitial counts as shown.
        boolean resumeInterstitialShown = false;
        if(glucose.impressionCount(this,proves)< autoShowLine.maxImpressions)
        {
            if(glucose.clickCount(this, proves)< autoShowLine.maxClicks)
            {
                // Reads "angus" from prefs rather than the field, so a value written by
                // ActionListener in this session is seen.
                if(prefs.getLong("angus", defaultValue.length())<1)
                {
                    if(prefs.getBoolean("threats", false)) {
                        if (glucose.shouldShow(this, proves, autoShowLine.startCount, autoShowLine.interval, autoShowLine.maxShown)) {
                            resumeInterstitialShown = true;
                        }
                    }
                }
            }
        }



        // Rating branch. paulo only rises when the second button is hidden below, and reaching 5
        // closes this branch for good.
        if(glucose.impressionCount(this,barbados)==0 && !resumeInterstitialShown && angus <1 && paulo < 5) {

            final TextView mTextViewsoilhealth = (TextView) findViewById(R.id.jashun);
            mTextViewsoilhealth.setText(prefs.getString("prachetas", ""));

            simpleRatingBar.setVisibility(View.VISIBLE);

            regression reengagenryconfig = new regression();
            Gson reengagenrygson = new Gson();
            String renamealertjson = prefs.getString("dating", "");
            reengagenryconfig = reengagenrygson.fromJson(renamealertjson, regression.class);

            if(reengagenryconfig.atiya32 == null) {reengagenryconfig.atiya32 = "";}

            boolean synced;
            // impressionCount(barbados) is already 0 inside this branch, so synced is always true
            // here.
            if(!prefs.getBoolean("threats", false) || glucose.impressionCount(this,barbados)==0) {
                synced = true;
            } else {
                synced = false;
            }

            // hide the second button and center the remaining one
            if (synced && ensuring + foolish > reengagenryconfig.pissing && reengagenryconfig.haiti.equals(prizes) || required + electronic > 15 && ensuring + foolish > 1) {
                // && binds before ||, so this runs when either (synced, ensuring + foolish above
                // pissing, and haiti equal to prizes) or (required + electronic above 15 and
                // ensuring + foolish above 1). Example: required 10, electronic 6, ensuring 1,
                // foolish 1 gives 16 > 15 and 2 > 1.
                Button gateButton = (Button) findViewById(R.id.liar);
                gateButton.setVisibility(View.GONE);
                Button cardButton = (Button) findViewById(R.id.mrigendra);
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) cardButton.getLayoutParams();
                // addRule with 0 removes ALIGN_PARENT_RIGHT; -1 is RelativeLayout.TRUE, which
                // turns centering on.
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rl.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                cardButton.setLayoutParams(rl);
                editor = prefs.edit();
                // The stored count is incremented from its stored value, and the field is bumped
                // separately so this instance stays in step.
                editor.putLong("paulo", prefs.getLong("paulo", defaultValue.length()) + 1);
                editor.apply();
                prefs = getSharedPreferences("parantapa", Context.MODE_PRIVATE);
                paulo = paulo + 1;
            }

        }
        else
        {
            final TextView mTextViewsoilhealth = (TextView) findViewById(R.id.jashun);
            mTextViewsoilhealth.setText(prefs.getString("rajnish", ""));

        }

        TextView earningTextView = (TextView) findViewById(R.id.vietnam);
        earningTextView.setText(prefs.getString("investment", ""));

        final TextView mTextViewpages = (TextView) findViewById(R.id.arjit);
        mTextViewpages.setText(prefs.getString("cork", ""));

        if(resumeInterstitialShown)
        {
            // Runs only when shouldShow accepted in the first check chain.
            glucose.setAdType(autoShowLine.adType);
            glucose.loadAndShow(autoShowLine.adKey,this, autoShowLine.countdown,proves);
        }

        if(configLocal.atiya32 == null) {configLocal.atiya32 = "";}
        // Second, independent chain keyed on snowboard and atiya32. It can run whether or not the
        // first one did.
        lowell preloadLine = new lowell(configLocal.atiya32);

        if(glucose.impressionCount(this,snowboard)< preloadLine.maxImpressions)
        {
            if(glucose.clickCount(this, snowboard)< preloadLine.maxClicks)
            {
                if(prefs.getLong("angus", defaultValue.length())<1)
                {
                    if(prefs.getBoolean("threats", false)) {
                        glucose.setAdType(preloadLine.adType);
                        glucose.preload(preloadLine.adKey, (Activity) this, snowboard);
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Restores the same value onCreate writes, so the next instance starts from devkumar.
        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", devkumar).apply();

        super.onDestroy();
    }



    @Override
        protected void onResume() {
                super.onResume();

            resumeCount++;

            final long result = resumeCount;
            boolean adsFetching = false;


                // Skips the resume that directly follows onCreate.
                if(resumeCount > 1)
                {
                    if(resumeCount > 1)
                    {
                        // A stored swapan or devkumar keeps the activity. invoke keeps it only when
                        // glucose.lastLocation equals proves. Any other value finishes it, such as
                        // vols written by ActionListener before opening a browser.
                        if(getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).getString("rajanikanta", "").equals(swapan))
                        {
                            adsFetching = true;
                        }
                        else if(getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).getString("rajanikanta", "").equals(invoke))
                        {
                            if(!glucose.lastLocation.equals(proves))
                            {
                                glucose.lastLocation.equals(snowboard);
                            }
                            else
                            {
                                adsFetching = true;
                            }
                        }
                        else if(getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).getString("rajanikanta", "").equals(devkumar))
                        {
                            adsFetching = true;
                        }
                    }


                    if(adsFetching) {

                        regression configLocal9 = new regression();
                        Gson gson9 = new Gson();
                        String json9 = prefs.getString("dating", "");
                        configLocal9 = gson9.fromJson(json9, regression.class);
                        if(configLocal9.atiya32 == null) {configLocal9.atiya32 = "";}
                        lowell preloadLine = new lowell(configLocal9.atiya32);

                        if(glucose.impressionCount(colour.this,snowboard)< preloadLine.maxImpressions)
                        {
                            if(glucose.clickCount(colour.this, snowboard)< preloadLine.maxClicks)
                            {
                                if(prefs.getLong("angus", defaultValue.length())<1)
                                {
                                    if(prefs.getBoolean("threats", false)) {
                                        // With isPreloadedAdReady true, destroyAds and the ad run
                                        // only if preloadLocation differs from snowboard; with it
                                        // false, the ad runs directly.
                                        if (glucose.isPreloadedAdReady(colour.this)) {

                                            if (!glucose.preloadLocation.equals(snowboard)) {
                                                glucose.destroyAds(this);
                                                glucose.setAdType(preloadLine.adType);
                                                glucose.preload(preloadLine.adKey, (Activity) colour.this,  snowboard);
                                            }
                                        } else {
                                            glucose.setAdType(preloadLine.adType);
                                            glucose.preload(preloadLine.adKey, (Activity) colour.this,  snowboard);
                                        }

                                    }
                                }
                            }
                        }


                    }


                    // Both paths reset "rajanikanta" to devkumar, so only the first resume after a
                    // browser launch can finish here.
                    if(!adsFetching)
                    {
                        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", devkumar).apply();
                        finish();
                    }
                    else{
                        getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", devkumar).apply();
                    }

                }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to glucose only; super is not called.
        glucose.onPromptResult(requestCode, resultCode, data);
    }

    /**
     * Opens sphere + pn in the package named cheers if that package resolves it, otherwise
     * paperback + pn. An ActivityNotFoundException from the fallback propagates to the caller.
     */
    public void audits(Context context, String pn) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                sphere + pn));
        boolean unremarkable = false;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(
                intent, 0);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName
                    .equals(cheers)) {
                ActivityInfo ai = info.activityInfo;

                ComponentName component = new ComponentName(
                        ai.applicationInfo.packageName, ai.name);
                // NEW_TASK is needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(component);

                context.startActivity(intent);
                unremarkable = true;
                break;
            }
        }
        if (!unremarkable) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(paperback
                            + pn)));
        }
    }



    //inner classes

    class CloseListener implements View.OnClickListener{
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
         * Parsed once at construction, so later changes to "dating" are not seen by clicks.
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


            // Same gate as the rating branch. A successful launch raises angus to 1, so this path
            // runs at most once while angus starts below 1.
            if(glucose.impressionCount(activity,barbados)==0 && activity.angus <1 && activity.paulo < 5)
            {
                try {
                    audits(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Incremented from the stored value, then the field is matched below.
                    activity.editor.putLong("angus", 1+activity.prefs.getLong("angus", defaultValue.length()));
                    activity.editor.apply();
                    prefs = getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE);
                    activity.angus = activity.angus+1;
                }
                catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else if((ensuring+foolish)%2 ==0 && config.journals.toLowerCase().equals(measures) || config.journals.toLowerCase().equals(shaistakhan)) {
                // Reached when (ensuring + foolish is even and lowercased journals equals
                // measures) or lowercased journals equals shaistakhan. Example: 3 + 1 = 4 is even.
                // journals must be non-null.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(derivative + activity.prefs.getString("woodstock", "")));
                // grew is applied as Intent flags.
                browserIntent.addFlags(grew);
                try {
                    // Written before leaving so that onResume on return finishes, unless vols
                    // equals swapan, invoke or devkumar.
                    getSharedPreferences("parantapa", android.content.Context.MODE_PRIVATE).edit().putString("rajanikanta", vols).apply();
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
            {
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

            regression configLocal9 = new regression();
            Gson gson9 = new Gson();
            String json9 = prefs.getString("dating", "");
            configLocal9 = gson9.fromJson(json9, regression.class);


            if(configLocal9.atiya32 == null) {configLocal9.atiya32 = "";}
            lowell preloadLine = new lowell(configLocal9.atiya32);

            if(glucose.impressionCount(activity,snowboard)< preloadLine.maxImpressions)
            {
                if(glucose.clickCount(activity, snowboard)< preloadLine.maxClicks)
                {
                    if(prefs.getLong("angus", defaultValue.length())<1)
                    {
                        if(prefs.getBoolean("threats", false)) {
                            if (glucose.shouldShow(activity, snowboard, preloadLine.startCount, preloadLine.interval, preloadLine.maxShown)) {
                                if (glucose.isPreloadedAdReady(activity)) {
                                    glucose.showPreloadedAd(activity, preloadLine.countdown, snowboard);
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
