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

public class privately extends Activity implements Gallery.OnItemSelectedListener, View.OnClickListener {

    private Bitmap soumil;
    private WallpaperTask lynch;
    private ArrayList<Integer> making;
    private ArrayList<Integer> park;
    private Gallery prolonged;
    private ImageView accurate;

    String vihanga;
    String happier;
    String preferred;
    int envelope=0;
    String retrieved;
    band brahmabrata;
    String bulldogs;
    String zdnet;

    String disposed;
    String chandan;

    int company;
    String goal;
    FirebaseDatabase sanjan;
    String columnist;
    String haze;
    String wrapping;
    String minors;

    boolean inks;
    String purchases;
    String shift;

    String membranes;
    Long readme=null;
    Long anymore=null;

    long ramana=0;
    String junior;
    band naked;
    band stockholm;
    String extinction;
    String charm;
    regression chats;

    SharedPreferences belgium;
    SharedPreferences.Editor pallav;
    String prweb;
    String liaison;
    String claw;
    String journalist;
    String unwanted;
    String crowd;
    String westin;
    String reef;
    String pradyot;
    String chatter;
    String regret;
    String deeptiman;
    String haraksa;
    String trackbacks;
    String stuff;
    String endure;
    String whoever;
    String mondays;
    long transexual;
    long greetings;
    long valve;
    long lowered;
    int runner;
    int ernest;
    boolean darshan;
    boolean affairs;
    DatabaseReference isolates;
    regression clearly;
    regression mLocalConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lowered=0;
        ramana=0;
        belgium  = getSharedPreferences("parantapa", MODE_PRIVATE);
        pallav = belgium.edit();

        // Must run before the reads below, because every key read here is filled from the decoded
        // resource. An unlisted key falls back to the empty string.
        zayd();

         prweb=  "";
        liaison=  belgium.getString("rudra",prweb);
        claw=  belgium.getString("somehow",prweb);
        journalist=  belgium.getString("hoover",prweb);
        junior=  belgium.getString("installing",prweb);
        wrapping=  belgium.getString("osama",prweb);
        chandan=  belgium.getString("azeez",prweb);
        haze=  belgium.getString("ramesh",prweb);
        unwanted=  belgium.getString("dyumani",prweb);
        shift=  belgium.getString("devkumar",prweb);
        crowd=  belgium.getString("proves",prweb);
        westin=  belgium.getString("snowboard",prweb);
        goal=  belgium.getString("exhibit",prweb);
        purchases=  belgium.getString("presario",prweb);
        extinction=  belgium.getString("muslims",prweb);
        reef=  belgium.getString("correctly",prweb);
        pradyot=  belgium.getString("invoke",prweb);
        chatter=  belgium.getString("swapan",prweb);
        vihanga=  belgium.getString("fema",prweb);
        regret=  belgium.getString("pukhraj",prweb);
        charm=  belgium.getString("auto",prweb);
        retrieved=  belgium.getString("scratches",prweb);
        preferred=  belgium.getString("stray",prweb);
        bulldogs=  belgium.getString("beavers",prweb);
        disposed=  belgium.getString("daniels",prweb);
        deeptiman=  belgium.getString("chest",prweb);
        happier=  belgium.getString("crucial",prweb);
        haraksa=  belgium.getString("argument",prweb);
        zdnet=  belgium.getString("maps",prweb);
        minors=  belgium.getString("perumal",prweb);
        trackbacks=  belgium.getString("madhupuspa",prweb);
        stuff=  belgium.getString("individual",prweb);
        claw=  belgium.getString("somehow",prweb);
        columnist=  belgium.getString("prizes",prweb);
        endure=  belgium.getString("intercept",prweb);
        whoever=  belgium.getString("honduras",prweb);

        // "limit" and "cups" must hold decimal numbers, or parseLong throws and onCreate ends
        // here. When "limit" is absent, the value under "rudra" is parsed instead.
        transexual = Long.parseLong(belgium.getString("limit",liaison));
        greetings = Long.parseLong(belgium.getString("cups",liaison));
        company=  Integer.parseInt(belgium.getString("limit",liaison));
        company=  Integer.parseInt(belgium.getString("limit",liaison));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        envelope=0;
        glucose.init(this);
        // nextInt needs company > 0, otherwise it throws IllegalArgumentException. The range is
        // 1..company. Example: company 100 and cherries 30 clear "threats" in months() for about
        // 70 of 100 draws.
        valve=((new Random().nextInt(company) +1));
        pallav = belgium.edit();
        pallav.putString("rajanikanta",  chandan);

        // "governance" counts launches. The counters below are reset to 0 on every launch.
        pallav.putLong("governance", belgium.getLong("governance", 0) + 1);
        pallav.putLong("ensuring", 0);
        pallav.putLong("foolish", 0);
        pallav.putLong("paulo", 0);



        int randomNumber;
        randomNumber= (new Random().nextInt(company) + 1);
        // Each listed key gets its own draw in 1..company, stored under "vienna" plus the key
        // value.
        pallav.putLong("vienna"+junior , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+wrapping , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+haze , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+unwanted , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+crowd , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+westin , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+purchases , randomNumber);


        randomNumber= (new Random().nextInt(company) + 1);
        pallav.putLong("vienna"+extinction , randomNumber);
        // Resets the per-launch gate. months() may clear "threats" again after comparing valve
        // with cherries.
        pallav.putBoolean("threats" ,true);
        // "napoleon" is set to true only in months(), when kailashchandra equals vihanga. It gates
        // the error toasts shown by the failure paths below.
        pallav.putBoolean("napoleon" ,false);

        pallav.putString("travelers",  belgium.getString("amethyst",prweb));
        pallav.apply();
        // apply() updates the in-memory preferences at once, so reads right after it already see
        // the new values.
        belgium = getSharedPreferences("parantapa", MODE_PRIVATE);



        // Must precede any gallery use, because here() fills park and making, which the adapter
        // and every click handler index.
        radar();
        Gson gson = new Gson();
        String json = belgium.getString("dating", prweb);
        naked = new band();
        readme=((long) 0);
        // The cached config lives as JSON under "dating", with its version under "rebel". When
        // there is no cache or the version is 0, jamestown() seeds defaults and stamps the version
        // as transexual.
        if(!json.equals(prweb)) {

            naked.hustler = gson.fromJson(json, regression.class);
            readme=((belgium.getLong("rebel", 0)));
            naked.servings=readme.longValue();
        }
        if(readme==0)
        {
            jamestown();
            readme=transexual;
        }


        // Remote check. A null remote "servings" uploads defaults through turbo(). An equal
        // version uses the cache. A remote value of 999 keeps the cache as long as the local
        // version is at least transexual. Any other value refetches the whole node through
        // timing().
        if(whip()==true) {
            try {
                if (holster(this) == true) {
                    anymore=null;

                    sanjan = FirebaseDatabase.getInstance();
                    isolates = sanjan.getReference(reef + belgium.getString("phanindra", prweb)).child("servings");

                    darshan=false;
                    DatabaseReference ref = sanjan.getReference(reef + belgium.getString("phanindra", prweb)).child("servings");
                    ref.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                           darshan=true;

                            anymore = dataSnapshot.getValue(Long.class);
                            if( anymore== null)
                            {
                                turbo();
                                 anymore=new Long( transexual);

                            }
                            if(anymore.equals(readme))
                            {

                                months();

                            } else if(( anymore==999) && ( readme>= transexual))
                            {

                                months();
                            } else {
                                timing();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            darshan=true;
                            SharedPreferences sharedPref = getSharedPreferences("parantapa", MODE_PRIVATE);
                            boolean value = sharedPref.getBoolean("napoleon", false);
                            if(value==true)
                                Toast.makeText(privately.this, databaseError.getMessage(),  Toast.LENGTH_LONG).show();

                            // Every offline or failure path applies the cached config only when
                            // its version is at least transexual.
                            if(readme>= transexual)
                            months();
                        }
                    });




                } else
                {
                    SharedPreferences sharedPref = getSharedPreferences("parantapa", MODE_PRIVATE);
                    boolean value = sharedPref.getBoolean("napoleon", false);
                    if(value==true)
                        Toast.makeText(privately.this, "baron",  Toast.LENGTH_LONG).show();
                    if(readme>= transexual)
                    months();
                }
            } catch (Exception e)
            {
                SharedPreferences sharedPref = getSharedPreferences("parantapa", MODE_PRIVATE);
                boolean value = sharedPref.getBoolean("napoleon", false);
                if(value==true)
                    Toast.makeText(privately.this, e.getMessage(),  Toast.LENGTH_LONG).show();
                if(readme>= transexual)
                months();

            }
        }
        else
        {
            if(readme>= transexual)
            months();
        }
    }

    private void chirag()
    {
        // ernest is passed as the request code.
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                ernest);
    }

    /**
     * Uploads a default config under reef plus "phanindra", versioned as transexual. sanjan must
     * already be set.
     */
    private void turbo()
    {
        chats=new regression();
        chats.cherries= Long.parseLong(belgium.getString("plugs",prweb));
        chats.campaigns= 0;
        chats.prefers= Long.parseLong(belgium.getString("influenza",prweb));
        chats.faroe= Long.parseLong(belgium.getString("habib",prweb));
        chats.pissing= Long.parseLong(belgium.getString("douglas",prweb));
        chats.haiti= belgium.getString("oriental",prweb);
        chats.journals= belgium.getString("missionary",prweb);
        chats.voip= belgium.getString("woodstock",prweb);
        chats.kailashchandra= regret;
        chats.atiya11=  "";
        chats.atiya12=  "";
        chats.atiya21=  "";
        chats.atiya22=  "";
        chats.atiya31=  "";
        chats.atiya32=  "";
        chats.atiya41=  "";
        chats.atiya42=  "";

        band userList = new band();
        userList.servings=transexual;
        userList.hustler = chats;
        DatabaseReference myRef = sanjan.getReference(reef + belgium.getString("phanindra", prweb));
        myRef.setValue(userList);

    }

    /**
     * Same defaults as turbo(), but stored only locally as the cache.
     */
    private void jamestown()
    {
        chats=new regression();
        chats.cherries= Long.parseLong(belgium.getString("plugs",prweb));
        chats.campaigns= 0;
        chats.prefers= Long.parseLong(belgium.getString("influenza",prweb));
        chats.faroe= Long.parseLong(belgium.getString("habib",prweb));
        chats.pissing= Long.parseLong(belgium.getString("douglas",prweb));
        chats.haiti= belgium.getString("oriental",prweb);
        chats.journals= belgium.getString("missionary",prweb);
        chats.voip= belgium.getString("woodstock",prweb);
        chats.kailashchandra= regret;
        chats.atiya11=  "";
        chats.atiya12=  "";
        chats.atiya21=  "";
        chats.atiya22=  "";
        chats.atiya31=  "";
        chats.atiya32=  "";
        chats.atiya41=  "";
        chats.atiya42=  "";



        Gson gson = new Gson();
        String json = gson. toJson(chats);
        pallav.putLong("rebel", transexual);
        pallav.putString("dating", json);
        pallav.apply();
        belgium = getSharedPreferences("parantapa", MODE_PRIVATE);

    }

    private void timing()
    {

        // Replaces the cached config and version with the remote node. A null node leaves the
        // cache unchanged and skips months().
        sanjan.getReference(reef+belgium.getString("phanindra",prweb)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                stockholm=null;
                stockholm=dataSnapshot.getValue(band.class);

                if(stockholm!=null)
                {

                    pallav = belgium.edit();
                    Gson gson = new Gson();

                    String json = gson.toJson(stockholm.hustler);

                    pallav.putString("dating", json);
                    pallav.putLong("rebel",stockholm.servings);
                    pallav.apply();
                    belgium = getSharedPreferences("parantapa", MODE_PRIVATE);






                    months();

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

                if (getSharedPreferences("parantapa", MODE_PRIVATE).getBoolean("napoleon", false))
                    Toast.makeText( privately.this, "kenwood", Toast.LENGTH_LONG).show();
                if(readme>= transexual)
                months();
            }
        });
    }

    /**
     * Needs a parseable "dating" entry; a null result from fromJson would throw on the field reads
     * below.
     */
    private void months()
    {

        String service = belgium.getString("dating",prweb);
        clearly = new Gson().fromJson(service, regression.class);
        if(valve>clearly.cherries) {

            pallav.putBoolean("threats" ,false);
            pallav.apply();
            belgium = getSharedPreferences("parantapa", MODE_PRIVATE);
        }
        // Both JSON fields may be absent, so null is replaced by "" before lowell parses them.
        if( (clearly.kailashchandra.equals(vihanga) ))
        {
            pallav.putBoolean("napoleon" ,true);
            pallav.apply();
            belgium = getSharedPreferences("parantapa", MODE_PRIVATE);
        }
        else {

            if(clearly.atiya21 ==null)
                clearly.atiya21 = "";
            lowell autoShowLine = new lowell(clearly.atiya21);


            // All four conditions must hold: both glucose counts below the configured limits,
            // "angus" still 0, and "threats" still set.
            if ((glucose.impressionCount(this, haze) < autoShowLine.maxImpressions) && (glucose.clickCount(this, haze) < autoShowLine.maxClicks) && (belgium.getLong("angus", 0) < 1) && (belgium.getBoolean("threats", false) == true)) {

                if (glucose.shouldShow(this, haze, autoShowLine.startCount, autoShowLine.interval, autoShowLine.maxShown)) {
                    glucose.setAdType(autoShowLine.adType);
                    glucose.loadAndShow(autoShowLine.adKey, this, autoShowLine.countdown, haze);

                }
            }

            if(clearly.atiya22 ==null)
                clearly.atiya22 = "";
            lowell preloadLine = new lowell(clearly.atiya22);


            if ((glucose.impressionCount(this, unwanted) < preloadLine.maxImpressions) && (glucose.clickCount(this, unwanted) < preloadLine.maxClicks) && (belgium.getLong("angus", 0) < 1) && (belgium.getBoolean("threats", false) == true)) {

                 glucose.setAdType(preloadLine.adType);
                 glucose.preload(preloadLine.adKey, this, unwanted);

            }






        }



    }

    public boolean vessel() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;

        } else {
            return false;
        }
    }



    /**
     * True only when there is an active network that reports connected.
     */
    private boolean whip() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null   && activeNetwork.isConnected();
        return isConnected;
    }



    static void institute(privately activity, Bitmap image) {
        activity.soumil = image;
    }

    static void strengthen(privately activity, WallpaperTask task) {
        activity.lynch = task;
    }

    /**
     * setWallpaper streams the raw resource at the position. On success the result and counters
     * are updated and colour is opened; an IOException is only logged.
     */
    private void talish(int p) {

        try (InputStream raw = getResources().openRawResource(park.get(p))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            asking();
        } catch (IOException e) {
            Log.e("dictionary", e.getMessage());
        }
    }



    private void ceramic()
    {
        String service = belgium.getString("dating", prweb);
        clearly = new Gson().fromJson(service, regression.class);
        if (clearly.atiya22 == null)
            clearly.atiya22 = "";
        lowell preloadLine = new lowell(clearly.atiya22);


        if ((glucose.impressionCount(this, unwanted) < preloadLine.maxImpressions) && (glucose.clickCount(this, unwanted) < preloadLine.maxClicks) && (belgium.getLong("angus", 0) < 1) && (belgium.getBoolean("threats", false) == true) ) {

            if (glucose.shouldShow(this, unwanted, preloadLine.startCount, preloadLine.interval, preloadLine.maxShown)) {
                if( glucose.isPreloadedAdReady(this))
                {
                    glucose.showPreloadedAd(this, preloadLine.countdown, unwanted);
                }

            }
        }

    }

    /**
     * Names that do not resolve (id 0) are skipped. Gallery positions index both park and making,
     * so both arrays must resolve the same count in the same order.
     */
    private void realm(Resources res, String pkg, int beansArrayId, int purposesArrayId) {
        String[] caught = res.getStringArray(beansArrayId);
        for (String owners : caught) {
            int id = res.getIdentifier(owners, endure, pkg);
            if (id != 0) {
                park.add(id);
            }
        }
        String[] intimate = res.getStringArray(purposesArrayId);
        for (String dollar : intimate) {
            int id = res.getIdentifier(dollar, endure, pkg);
            if (id != 0) {
                making.add(id);
            }
        }
    }


    private void here() {
        making = new ArrayList<Integer>(24);
        park = new ArrayList<Integer>(24);

        realm(getResources(), getApplication().getPackageName(), R.array.beans, R.array.purposes);
    }

    /**
     * Counts successful wallpaper sets and stores the "svenska" value as "cork" before opening
     * colour.
     */
    public void asking() {
        pallav = belgium.edit();
        pallav.putString("cork" ,belgium.getString("svenska" ,prweb));
        pallav.putLong("ensuring", belgium.getLong("ensuring", 0) + 1);
        pallav.putLong("required", belgium.getLong("required", 0) + 1);
        pallav.apply();
        belgium = getSharedPreferences("parantapa", MODE_PRIVATE);
        Intent pifour = new Intent(privately.this, colour.class);
        startActivity(pifour);






    }

    /**
     * Counts saves and stores the saved file name under "cork" before opening colour.
     */
    public void taps() {
        pallav = belgium.edit();
        pallav.putString("cork" ,belgium.getString("strains" ,prweb)+belgium.getString("vary", prweb)+disposed + membranes+bulldogs+zdnet);
        pallav.putLong("foolish", 1 + belgium.getLong("foolish", 0));
        pallav.putLong("electronic", 1 + belgium.getLong("electronic", 0));
        pallav.apply();
        belgium = getSharedPreferences("parantapa", MODE_PRIVATE);
        Intent pifour = new Intent(privately.this, colour.class);
        startActivity(pifour);




    }

    @Override
    public void onClick(View v  ) {

        switch (v.getId()) {
            case R.id.plan:
                talish(prolonged.getSelectedItemPosition());


                break;

            case R.id.madur:
                // Below API 23, permissions are granted at install, so no runtime check is needed.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (vessel() == true) {
                        if (plural(prolonged.getSelectedItemPosition()))
                            taps();

                    } else {
                        // The action is replayed from onRequestPermissionsResult once the user
                        // grants access.
                        runner = 1;
                        chirag();
                    }
                } else {
                    if (plural(prolonged.getSelectedItemPosition()))
                        taps();}

                break;

            case R.id.develop:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (vessel() == true)
                        pursuing(prolonged.getSelectedItemPosition());
                    else {
                        runner = 2;
                        chirag();
                    }
                }
                else
                    pursuing(prolonged.getSelectedItemPosition());

                break;


        }
    }


    private void pursuing(int postionNo) {

            InputStream raw = getResources().openRawResource(park.get(postionNo));
            Bitmap shout = BitmapFactory.decodeStream(raw);
            try {
                raw.close();
                File mypath = new File(getCacheDir(), preferred );
                mypath.mkdirs();

                // The write path is joined as a string, while the read path below uses File(dir,
                // name). The two point at the same file only when happier supplies the separator.
                FileOutputStream exam = new FileOutputStream(mypath + happier + retrieved + bulldogs + haraksa);
                // PNG is lossless, so the quality argument has no effect here.
                shout.compress(Bitmap.CompressFormat.PNG, company, exam);
                exam.close();
            } catch (IOException h) {
                h.printStackTrace();
                return;
            }

            File newFile = new File(getCacheDir(), preferred     );
            File imagePath = new File(newFile,   retrieved+ bulldogs + haraksa);
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws.
            Uri noiseUri = FileProvider.getUriForFile(this,
            "com.Ixlevia.wallpaper.materialimage.hdbackground.targettech", imagePath);
            if (noiseUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(noiseUri, getContentResolver().getType(noiseUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, noiseUri);
                startActivity(Intent.createChooser(shareIntent, whoever));
            }


    }

    @Override
    protected void onDestroy() {
        glucose.destroyAds(this);
        super.onDestroy();
        // Cancels an unfinished decode so onPostExecute does not touch a destroyed activity.
        if (lynch != null && lynch.getStatus() != AsyncTask.Status.FINISHED) {
            lynch.cancel(true);
            lynch = null;
        }

    }

    @Override
    public void onItemSelected(AdapterView parent, View v,int position,  long id) {

        // Cancels any unfinished decode so a fast scroll does not stack decodes for skipped
        // positions.
        if (lynch != null && lynch.getStatus() != AsyncTask.Status.FINISHED) {
            lynch.needles();
        }
        if (!affairs) {
            lynch = (WallpaperTask) new WallpaperTask(
                    this).execute(position);
        }

    }



    @Override
    public void onNothingSelected(AdapterView parent) {
    }


    @Override
    protected void onResume() {

        super.onResume();


        belgium  = getSharedPreferences("parantapa", MODE_PRIVATE);

        // Counts resumes; the first one comes right after onCreate and does nothing here.
        lowered++;

        if(belgium.getString("rajanikanta",prweb).equals(journalist))
        {

        }

        if(lowered>1)
        {
            boolean interact=false;
            if(lowered==2)
            {
                if(belgium.getString("rajanikanta",prweb).equals(chatter)) {
                }
                if(belgium.getString("rajanikanta",prweb).equals(chatter)) {
                }
                interact=true;

            }
            if(lowered>2) {

                interact=true;

            }
            if(interact==true)
            {

                // Uses clearly as last parsed by months(), ceramic() or the adapter.
                if(clearly.atiya22 ==null)
                    clearly.atiya22 = "";
                lowell preloadLine = new lowell(clearly.atiya22);
                if ((glucose.impressionCount(this, unwanted) < preloadLine.maxImpressions) && (glucose.clickCount(this, unwanted) < preloadLine.maxClicks) && (belgium.getLong("angus", 0) < 1) && (belgium.getBoolean("threats", false) == true)) {

                    if ( glucose.isPreloadedAdReady(this))
                    {

                        // Skips the call when the current glucose.preloadLocation already equals
                        // unwanted.
                        if (!glucose.preloadLocation.equals(unwanted)) {
                            glucose.destroyAds(this);
                            glucose.setAdType(preloadLine.adType);
                            glucose.preload(preloadLine.adKey, this, unwanted);
                        }
                    }
                    else
                    {
                        glucose.setAdType(preloadLine.adType);
                        glucose.preload(preloadLine.adKey, this, unwanted);

                    }

                }
            }

            if(interact==false)
                finish();



        }



    }




    private void radar() {
        envelope= 0;
        setContentView(R.layout.imdb);
        here();
        setContentView(R.layout.imdb);
        prolonged = (Gallery) findViewById(R.id.barney);
        prolonged.setAdapter(new ImageAdapter(this));
        prolonged.setOnItemSelectedListener(this);
        prolonged.setCallbackDuringFling(false);
        findViewById(R.id.plan).setOnClickListener(this);
        findViewById(R.id.madur).setOnClickListener(this);
        findViewById(R.id.develop).setOnClickListener(this);
        accurate = (ImageView) findViewById(R.id.doughty);

    }

    /**
     * Decodes one full-size gallery bitmap off the UI thread. An OutOfMemoryError yields null,
     * which onPostExecute ignores.
     */
    class WallpaperTask extends AsyncTask<Integer, Void, Bitmap> {
        privately activity;
        BitmapFactory.Options options;
        WallpaperTask(privately activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops an in-flight BitmapFactory decode, and cancel marks the task
         * so its result is dropped.
         */
        void needles() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.park.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap img) {
            if (img == null) {
                return;
            }
            // A result that arrives after cancellation is recycled at once, so it never reaches
            // the view.
            if (isCancelled() || options.mCancel) {
                img.recycle();
                return;
            }
            // Recycles the previously shown bitmap before replacing it, so only one full-size
            // bitmap stays referenced.
            if (activity.soumil != null) {
                activity.soumil.recycle();
            }

            ImageView view = activity.accurate;

            view.setImageBitmap(img);
            activity.institute(activity, img);

            Drawable genes = view.getDrawable();

            genes.setFilterBitmap(true);
            genes.setDither(true);
             view.postInvalidate();

            // Clears the task reference so onDestroy and onItemSelected do not act on a finished
            // task.
            activity.strengthen(activity, null);
        }
    }




    private class ImageAdapter extends BaseAdapter {
        privately activity;

        private LayoutInflater controller;

        ImageAdapter(privately activity) {
            this.activity = activity;
            controller = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.making.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // envelope counts getView calls since the last trigger. The first trigger fires when
            // envelope - 5 > prefers; later ones fire when envelope > faroe. Example: prefers 10
            // triggers on the 16th call.
            envelope++;
            String service = belgium.getString("dating", prweb);
            clearly = new Gson().fromJson(service, regression.class);
            if(clearly!=null) {

                if(ramana==0)
                {
                    if ((envelope - 5) > clearly.prefers) {


                        ceramic();
                        envelope = 0;
                        ramana++;
                    }
                } else if (envelope > clearly.faroe) {


                        ceramic();
                         envelope = 0;
                         ramana++;
                }
            }

            ImageView v;
            if (convertView == null) {
                v = (ImageView) controller.inflate(R.layout.diarrhea, parent, false);
            } else {
                v = (ImageView) convertView;
            }

            int wallpapers = activity.making.get(position);

            v.setImageResource(wallpapers);
            Drawable knechtrupprecht = v.getDrawable();
            if (knechtrupprecht != null) {

                knechtrupprecht.setDither(true);
            } else {
                Log.e("layup", String.format("prozac", wallpapers,
                        position));
            }

            return v;
        }
    }



    /* Reads the encoded settings resource, decodes it and stores each quoted key/value pair in the preferences */
    private String zayd()
    {
        String specify=  prweb;

        BufferedReader owners = null;

        try {
            int size=0;
                    /* Open the encoded settings in the raw folder */
            InputStream spark =  getResources().openRawResource(R.raw.hertz);
            owners = new BufferedReader(new InputStreamReader(spark));
            // available() sizes the char buffer from the byte count, and a single read fills it.
            // This matches the content only while every byte decodes to one char.
            size = spark.available();
            char[] buffer = new char[size];
            owners.read(buffer);
            owners.close();
            specify = new String(buffer);

           // The key is rebuilt from two fixed strings on every run, so the decoded result changes
           // if either string or awaited changes. The raw resource must have been encoded with the
           // same key.
           String decrypted =oxidation(specify,awaited( "com.Ixlevia.wallpaper.materialimage.hdbackground.targettechgoogle", "hcettegrat.dnuorgkcabdh.egamilairetam.repapllaw.lairetaM.moc"));
            pallav = belgium.edit();

            String[] texie = decrypted.split("\n");
            for(int i=0;i<texie.length;i++) {
                        // A line shaped like "k":"v" splits on double quotes into ["", k, ":", v],
                        // so index 1 is the key and index 3 the value. Lines with fewer than four
                        // parts are skipped. A value that itself contains a quote is cut at that
                        // quote.
                        String[] irish = texie[i].split("\"");
                        if (irish.length > 3) {
                            String stories = irish[1];
                            String disney = irish[3];
                            pallav.putString(stories, disney);

                            }
                    }
            pallav.apply();
            belgium = getSharedPreferences("parantapa", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {

                    /*close the file again */
            if (owners != null) {
                try {
                    owners.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());

                }
            }



        }

        return "";
    }

    /* Decodes a hex string by XOR-ing each byte with the repeated key */
    private static String oxidation(String text, String key) {
        String dictionary = "";
        StringBuilder sb = new StringBuilder();
        while (key.length() < (text.length() / 2)) {
            key += key;

        }
        for (int i = 0; i < text.length(); i+=2) {


            int c = Integer.parseInt(text.substring(i,i+2),16);

            sb.append(Character.toString((char) (c ^ key.charAt(i/2))));



        }
        dictionary=sb.toString();
        return dictionary;
    }


    /* XORs the text with the repeated key and returns the result as a hex string */
    private static String awaited(String text, String key) {

        String dictionary = "";
        while (key.length() < text.length()) {
            key += key;

        }
        for (int i = 0; i < text.length(); i++) {

            int c = ((Integer.valueOf(text.charAt(i)) ^ (Integer.valueOf(key.charAt(i)))));
            String s= Integer.toHexString(c);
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
        // chirag(). requestCode is not compared.
        if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
        {


            // runner records which button asked: 1 saves a copy, 2 shares.
            if (runner == 1) {
                if (plural(prolonged.getSelectedItemPosition()))
                    taps();

            }

            if (runner == 2)
                pursuing(prolonged.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        glucose.onPromptResult(requestCode, resultCode, data);

    }

    private boolean plural(int postionNo)
    {
        InputStream raw = getResources().openRawResource(park.get(postionNo));
        Bitmap shout = BitmapFactory.decodeStream(raw);
        // Reads the name at the same position as park, which holds only while every name in beans
        // resolved.
        membranes = getResources().getStringArray(R.array.beans)[postionNo];

        File rootAppDirectory = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS);
        // The path is joined as plain strings, so happier and "vary" must carry their own
        // separators.
        String endure2 = rootAppDirectory.getAbsolutePath()+happier+belgium.getString("vary", prweb);
        Resources intimatepic = getResources();
        final String MyFileName = disposed + membranes + bulldogs + zdnet;
        final File file = new File(endure2 + MyFileName );
        InputStream addons = intimatepic.openRawResource(intimatepic.getIdentifier(membranes, endure, getPackageName()));

        try {
            raw.close();
            datta(addons, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    public void datta(InputStream addons, File file) throws IOException {
        file.getParentFile().mkdirs();

        file.createNewFile();
        try (addons; FileOutputStream make = new FileOutputStream(file)) {
            byte[] buffered = new byte[1024];
            int length;
            // Copies in 1 KB chunks until read returns 0 or -1.
            while ((length = addons.read(buffered)) > 0) {

                make.write(buffered, 0, length);
            }
        }
        glen(file);
    }
    /**
     * Registers the saved file with MediaStore so it shows up in galleries without a media scan.
     */
    private void glen( File imagePath){
        ContentValues image = new ContentValues();
        image.put(disposed+minors, imagePath.getAbsolutePath());
        image.put(stuff, retrieved   + "/*");
        image.put(trackbacks, System.currentTimeMillis());
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true when the directory already exists or was created.
     */
    public static boolean gotta( String path) {

        File ai = new File(path);
        if (!ai.exists()) {
            if (!ai.mkdirs()) {
                Log.e("neighbours :: ", "kartikeya");
                return false;
            }
        }
        return true;
    }


    /**
     * Firebase is used only when Google Play services report SUCCESS.
     */
    public boolean holster(Context context) {
        boolean available=false;
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)== ConnectionResult.SUCCESS) {
            available= true;
        } else {
            available=false;
        }

        return available;
    }


}
