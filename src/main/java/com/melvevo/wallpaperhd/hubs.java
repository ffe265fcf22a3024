package com.melvevo.wallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Gallery of bundled wallpapers that can be set, saved or shared. Ad placements are driven by a
 * config record kept in preferences under "wiltshire" and kept in step with a Firebase node.
 */
public class hubs extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    int permissionRequestCode;
    FirebaseDatabase firebaseDatabase;
    int pendingAction;

    private static final String SHARED_PREFERENCES_NAME = "murad";
    private LoadImageTask imageTask;

    private String xanaxPref;
    private String rudePref;
    String allowingPref,defaultsPref,advisePref,californiaPref,voucherPref,oppressionPref,shantanuPref;
    String femininePref,sudokuPref,indulgencePref,genePref,narahariPref,baylorPref,emphasizedPref,lastingPref;
    String cottonPref,nashPref,burhaanPref,torontoPref,ratePref,holyPref,heartsPref;
    String oahuPref,pendantsPref,comptonPref,completingPref;
    SharedPreferences prefs;
    String pressesPref,emptyString,enclosuresPref,cygwinPref,darkPref,customizePref,vaultPref;
    SharedPreferences.Editor editor;
    private Gallery gallery;
    private ImageView previewImage;
    private ArrayList<Integer> articleImageIds;
    private ArrayList<Integer> typeImageIds;
    boolean loadingDisabled;
    private String imageTitle;
    long threshold,randomSlot,resumeCount,adShownCount;
    Long createdAt,myCreatedAt;
    long diskLimit;
    int maxValue;
    DatabaseReference databaseReference;
    boolean bDatabasePopulated;
    parameshwar remoteState;
    parameshwar localState;
    presiding newConfig;
    presiding currentConfig;
    int viewCount=0;

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[] {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        }, permissionRequestCode);
    }

    /**
     * Reads each numeric key from preferences with an empty default, so a key that
     * loadLocalizedStrings did not write makes Long.parseLong throw NumberFormatException. The
     * record is written at oahuPref plus the stored "flop" value, with threshold as its version.
     */
    private void uploadNewConfig() {
        newConfig=new presiding();
        newConfig.newton =Long.parseLong(prefs.getString("carved",""));
        newConfig.softball =0;
        newConfig.financing =Long.parseLong(prefs.getString("mohin",""));
        newConfig.efficacy =Long.parseLong(prefs.getString("satan",""));
        newConfig.chithayu =Long.parseLong(prefs.getString("teak",""));
        newConfig.louisiana =prefs.getString("signed","");
        newConfig.jeremiah =prefs.getString("amended","");
        newConfig.think =prefs.getString("natives","");
        newConfig.narendra=nashPref;
        newConfig.diablo11=emptyString;newConfig.diablo12=emptyString;
        newConfig.diablo21=emptyString;newConfig.diablo22=emptyString;
        newConfig.diablo31=emptyString;newConfig.diablo32=emptyString;
        newConfig.diablo41=emptyString;newConfig.diablo42=emptyString;
        parameshwar localConfig=new parameshwar();

        localConfig.connected =threshold;
        localConfig.giles =newConfig;

        firebaseDatabase.getReference(oahuPref+prefs.getString("flop",emptyString)).setValue(localConfig);
    }
    /**
     * Builds the same record as uploadNewConfig, field for field, so the local and remote copies
     * agree. It stores the JSON under "wiltshire" and the version under "puppet".
     */
    private void saveNewConfigLocally() {
        newConfig=new presiding();
        newConfig.newton =Long.parseLong(prefs.getString("carved",""));
        newConfig.softball =0;
        newConfig.financing =Long.parseLong(prefs.getString("mohin",""));
        newConfig.efficacy =Long.parseLong(prefs.getString("satan",""));
        newConfig.chithayu =Long.parseLong(prefs.getString("teak",""));
        newConfig.louisiana =prefs.getString("signed","");
        newConfig.jeremiah =prefs.getString("amended","");
        newConfig.think =prefs.getString("natives","");
        newConfig.narendra=nashPref;
        newConfig.diablo11=emptyString;newConfig.diablo12=emptyString;
        newConfig.diablo21=emptyString;newConfig.diablo22=emptyString;
        newConfig.diablo31=emptyString;newConfig.diablo32=emptyString;
        newConfig.diablo41=emptyString;newConfig.diablo42=emptyString;

        Gson gson = new Gson();
        String json = gson.toJson(newConfig);


        editor.putLong("puppet",threshold);
        editor.putString("wiltshire",json);
        editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
    }
    /**
     * One-shot read of the whole remote record. A missing node leaves the local copy untouched and
     * skips applyConfig.
     */
    private void fetchRemoteState() {
        firebaseDatabase.getReference(oahuPref+prefs.getString("flop",emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteState = null;
                remoteState = dataSnapshot.getValue(parameshwar.class);
                if (remoteState!=null) {
                    editor=prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteState.giles);
                    editor.putString("wiltshire",json);
                    editor.putLong("puppet",remoteState.connected);
                    editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
                    applyConfig();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(hubs.this,"reversible",Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Needs "wiltshire" to hold JSON. Gson returns null for an empty string, and
     * currentConfig.newton would then throw.
     */
    private void applyConfig() {
        prefs.getString("wiltshire","");

        currentConfig = new Gson().fromJson(prefs.getString("wiltshire",""), presiding.class);

        // randomSlot is 1..maxValue, so this clears "stderr" on part of launches. For example,
        // maxValue 100 and newton 30 clear it when the slot is 31..100, about 70% of launches.
        // Every ad gate below needs "stderr", and onCreate sets it back to true on each launch.
        if (randomSlot >currentConfig.newton){
            editor.putBoolean("stderr",false);
            editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        }
            // When narendra matches, only error toasts are enabled and no ad is set up. A null
            // narendra throws here.
            if (currentConfig.narendra.equals(oppressionPref)) {
                editor.putBoolean("rants", true);
                editor.apply();
                prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
            } else {
                // A null placement string is turned into an empty one before complying parses it.
                if (currentConfig.diablo21 == null) currentConfig.diablo21 = "";
                complying config = new complying(currentConfig.diablo21);
                // Shows at once only when today's shows and clicks are under the config caps,
                // "streamline" is below 1, "stderr" is set and isDue agrees.
                if (mithilesh.showsToday(this, enclosuresPref) < config.dailyAds
                        && mithilesh.clicksToday(this, enclosuresPref) < config.dailyClicks
                        && prefs.getLong("streamline",0)<1
                        && prefs.getBoolean("stderr",false)
                        && mithilesh.isDue(this, enclosuresPref, config.firstIndex, config.every, config.max)) {
                    mithilesh.setNetwork(config.network);
                    mithilesh.loadAndShow(config.key, this, config.waitMillis, enclosuresPref);
                }
                // The second placement is only preloaded here. showAdIfReady or onResume shows it
                // later.
                if (currentConfig.diablo22 == null) currentConfig.diablo22 = "";
                config = new complying(currentConfig.diablo22);
                if (mithilesh.showsToday(this, baylorPref) < config.dailyAds
                        && mithilesh.clicksToday(this, baylorPref) < config.dailyClicks
                        && prefs.getLong("streamline",0)<1
                        && prefs.getBoolean("stderr",false)) {
                    mithilesh.setNetwork(config.network);
                    mithilesh.preload(config.key,this,baylorPref);
                }

            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per-instance counters. They restart with every new activity instance.
        resumeCount=0;adShownCount=0;
        prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        editor=prefs.edit();

        // load all the preferences

        loadLocalizedStrings();

        // The keys read below were written by loadLocalizedStrings just above, so that call has to
        // stay before these reads.
        emptyString="";
        vaultPref = prefs.getString("vault", emptyString);
        heartsPref = prefs.getString("hearts", emptyString);
        advisePref = prefs.getString("advise", emptyString);
        pendantsPref = prefs.getString("pendants", emptyString);
        allowingPref = prefs.getString("allowing", emptyString);
        californiaPref = prefs.getString("california", emptyString);
        enclosuresPref = prefs.getString("enclosures", emptyString);
        baylorPref = prefs.getString("baylor", emptyString);
        torontoPref = prefs.getString("toronto", emptyString);
        customizePref = prefs.getString("customize", emptyString);
        emphasizedPref = prefs.getString("emphasized", emptyString);
        darkPref = prefs.getString("dark", emptyString);
        genePref = prefs.getString("gene", emptyString);
        indulgencePref = prefs.getString("indulgence", emptyString);
        oahuPref = prefs.getString("oahu", emptyString);
        femininePref = prefs.getString("feminine", emptyString);
        defaultsPref = prefs.getString("defaults", emptyString);
        oppressionPref = prefs.getString("oppression", emptyString);
        nashPref = prefs.getString("nash", emptyString);
        rudePref = prefs.getString("rude", emptyString);
        cottonPref = prefs.getString("cotton", emptyString);
        pressesPref = prefs.getString("presses", emptyString);
        shantanuPref = prefs.getString("shantanu", emptyString);
        comptonPref = prefs.getString("compton", emptyString);
        lastingPref = prefs.getString("lasting", emptyString);
        holyPref = prefs.getString("holy", emptyString);
        completingPref = prefs.getString("completing", emptyString);
        narahariPref = prefs.getString("narahari", emptyString);
        sudokuPref = prefs.getString("sudoku", emptyString);
        xanaxPref = prefs.getString("xanax", emptyString);
        burhaanPref = prefs.getString("burhaan", emptyString);
        heartsPref = prefs.getString("hearts", emptyString);
        cygwinPref= prefs.getString("cygwin", emptyString);
        ratePref = prefs.getString("rate", emptyString);
        voucherPref = prefs.getString("voucher", emptyString);

        // Both values fall back to vaultPref and must parse as long, or onCreate throws.
        threshold=Long.parseLong(prefs.getString("velan",vaultPref));
        diskLimit =Long.parseLong(prefs.getString("disk",vaultPref));

        // maxValue comes from the same key as threshold and must be positive, because
        // Random.nextInt throws IllegalArgumentException for 0 or less.
        maxValue=Integer.parseInt(prefs.getString("velan",vaultPref));
        maxValue=Integer.parseInt(prefs.getString("velan",vaultPref));

        try{
            PackageManager pm = this.getPackageManager();
            PackageInfo pInfo= pm.getPackageInfo(this.getPackageName(), 0);

            int versionCode=pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        viewCount=0;

        mithilesh.init(hubs.this);



        // The +1 shifts nextInt's 0..maxValue-1 to 1..maxValue.
        randomSlot = new Random().nextInt(maxValue) + 1;
        editor = prefs.edit();
        editor.putString("frequently",californiaPref);
        // "msgid" counts launches. "idaho", "bean" and "beverage" count events within this launch
        // only.
        editor.putLong("msgid",prefs.getLong("msgid",0L)+1);
        editor.putLong("idaho",0);
        editor.putLong("bean",0);
        editor.putLong("beverage",0);
        // Each placement key gets its own random 1..maxValue under "rutva" plus the placement
        // name.
        int rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+pendantsPref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+allowingPref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+enclosuresPref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+baylorPref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+customizePref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+emphasizedPref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+genePref,rand_ntkup);
        rand_ntkup = new Random().nextInt(maxValue) + 1;
        editor.putLong("rutva"+indulgencePref,rand_ntkup);
        // Reset each launch. applyConfig may clear "stderr" or set "rants" again.
        editor.putBoolean("stderr", true);editor.putBoolean("rants",false);

        editor.putString("cheese",prefs.getString("marino",emptyString));

        editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        this.setupViews();

        // An absent stored record leaves createdAt at 0.
        Gson gson = new Gson();
        String json = prefs.getString("wiltshire",emptyString);
        localState = new parameshwar();
        createdAt=new Long(0);

        if (!json.equals(emptyString)) {
            localState.giles = gson.fromJson(json,presiding.class);
            createdAt=prefs.getLong("puppet",0);localState.connected =createdAt;
        }
        // With no stored version, the defaults are stored locally and take threshold as their
        // version.
        if (createdAt ==0) {

            saveNewConfigLocally();
            createdAt=threshold;

        }
        // With a network, the stored version is compared against the remote "connected" value
        // before any ads are set up.
        if (isNetworkAvailable() ) {
            try {
                if (isPlayServicesAvailable(this)) {
                    myCreatedAt = null;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    databaseReference = firebaseDatabase.getReference(oahuPref + prefs.getString("flop",emptyString)).child("connected");

                    bDatabasePopulated = false;
                    firebaseDatabase.getReference(oahuPref + prefs.getString("flop",emptyString)).child("connected").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            bDatabasePopulated = true;
                            myCreatedAt = dataSnapshot.getValue(Long.class);
                            // No remote record yet, so the defaults are uploaded and the remote
                            // version counts as threshold.
                            if (myCreatedAt == null) {
                                uploadNewConfig();

                                myCreatedAt =new Long(threshold);
                            }

                            // Versions match, so the local copy is used as is.
                            if (myCreatedAt.longValue()==createdAt.longValue()) { applyConfig();

                            }
                            else if (myCreatedAt ==999 && createdAt >=threshold ) {
                                applyConfig();
                            }
                            else
                            {
                                fetchRemoteState();

                            }




                        }

                        // A failed read uses the local copy only if its version is at least
                        // threshold.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            bDatabasePopulated = true;
                            boolean rcv = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE).getBoolean("rants", false);
                            if (rcv)
                                Toast.makeText(hubs.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            if (createdAt >= threshold) {
                                applyConfig();
                            }

                        }
                    });


                } else {
                    boolean rcv = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE).getBoolean("rants", false);
                    if (rcv) Toast.makeText(this, "alkaline", Toast.LENGTH_LONG).show();
                    if (createdAt >= threshold) {
                        applyConfig();
                    }
                }
            } catch (Exception ex) {
                boolean rcv = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE).getBoolean("rants", false);
                if (rcv)
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                if (createdAt >= threshold) {
                    applyConfig();
                }
            }
        } else {
            if (createdAt>=threshold ) {
                applyConfig();
            }
        }
    }
    /**
     * Only the write permission is checked. onRequestPermissionsResult likewise checks only the
     * first result.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * position indexes the full-sized list. Success also starts spirit through recordWallpaperSet.
     */
    private void setWallpaperAt(final int position) {
        try {
            final InputStream i = getResources().openRawResource(typeImageIds.get(position));
            setWallpaper(i);
            i.close();
            setResult(RESULT_OK);
            recordWallpaperSet();
        } catch (IOException e) {
            Log.e("core", e.getMessage());
        }
    }

    /**
     * "idaho" counts per launch. "banker" keeps counting across launches.
     */
    public void recordWallpaperSet() {
        editor=prefs.edit();
        editor.putString("hypotheses",prefs.getString("contains",emptyString));
        editor.putLong("idaho",prefs.getLong("idaho",0)+1);
        editor.putLong("banker",prefs.getLong("banker",0)+1);
        editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);

        final Intent i = new Intent(this, spirit.class);
        startActivity(i);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ascertain:
                this.setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.denying:
                // Share the image selected

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {


                        shareImage(gallery.getSelectedItemPosition());

                    } else {
                        pendingAction=2;
                        requestStoragePermission()
                        ;
                    }
                }
                else {
                    shareImage(gallery.getSelectedItemPosition());
                }

                break;
            case R.id.suparna:
                // Up to API 28 the file is written straight into the public Downloads path and
                // needs the permission. Newer releases go through MediaStore, whose RELATIVE_PATH
                // column and "external_primary" volume exist only from API 29.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {
                        if (this.copyWallpaperToDownloads(gallery.getSelectedItemPosition()))
                            finishWithShare();
                    } else {
                        pendingAction=1;
                        requestStoragePermission();

                    }
                } else {
                    if (this.saveToDownloads(gallery.getSelectedItemPosition()))
                        finishWithShare();

                }

                break;
        }
    }

    /**
     * Re-encodes the decoded image as JPEG at quality 100 under Downloads/<jeeves>. Returns false
     * when the insert yields no Uri or the write fails.
     */
    private boolean saveToDownloads(final int position) {



        // Extract the selected image's bitmap
        final Resources resources = getResources();
        final InputStream i = resources.openRawResource(typeImageIds.get(position));
        final Bitmap bitmap = BitmapFactory.decodeStream(i);

        // Get final file's title
        final String[] strings = resources.getStringArray(R.array.type);
        imageTitle = strings[position];

        String relativeLocation = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.jeeves);

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, imageTitle+ shantanuPref + narahariPref);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageTitle+ shantanuPref + narahariPref);
        contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation);

        final ContentResolver resolver = getContentResolver();
        OutputStream stream = null;
        Uri uri = null;

        final Uri contentUri = MediaStore.Files.getContentUri("external_primary");
        uri = resolver.insert(contentUri, contentValues);

        if (uri != null) {
            try {
                stream = resolver.openOutputStream(uri);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                i.close();
                return true;
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                Log.i("exception", ex.getMessage());
            } catch (IOException ex) {
                ex.printStackTrace();
                Log.i("exception", ex.getMessage());
            }
        }
        return false;

    }

    /**
     * Writes a PNG into a cache subfolder and shares it through FileProvider. PNG is lossless, so
     * the quality argument has no effect.
     */
    private void shareImage(final int position) {
        // Extract the selected image's bitmap
        final Resources resources = getResources();
        final InputStream i = resources.openRawResource(typeImageIds
                .get(position));
        final Bitmap bitmap = BitmapFactory.decodeStream(i);


        FileOutputStream out = null;

        try {
            File cacheDirectory = new File(getCacheDir(), pressesPref);
            cacheDirectory.mkdirs();

            // This path is joined as plain text, while the one read below uses new File(dir,
            // name). The two agree only when holyPref is a single path separator.
            out = new FileOutputStream(cacheDirectory+ holyPref +cottonPref+shantanuPref+completingPref);
            bitmap.compress(Bitmap.CompressFormat.PNG, maxValue , out);
            out.close();
            i.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), pressesPref);

        File newFile = new File(imagePath,cottonPref+shantanuPref+completingPref);
        // The authority must match the FileProvider declared for this package, and the folder must
        // be among its paths. Otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.melvevo.wallpaperhd", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, voucherPref));
        }
    }

    @Override
    protected void onDestroy() {
        mithilesh.destroy(this);
        super.onDestroy();

        // Stops a preview decode that would otherwise run on after the activity is gone.
        if (imageTask != null && imageTask.getStatus() != LoadImageTask.Status.FINISHED) {
            imageTask.cancel(true);
            imageTask = null;
        }

    }

    @Override
    public void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id) {
        // Cancels the previous decode so only the latest selection reaches the preview.
        if (this.imageTask != null && imageTask.getStatus() != LoadImageTask.Status.FINISHED) {
            imageTask.cancelDecode();
        }
        if (!this.loadingDisabled) {
            this.imageTask = new LoadImageTask(this);
            this.imageTask.execute(position);
        }
    }

    /**
     * The first resume follows onCreate. Each later return re-arms the "baylor" preload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        resumeCount++;

        prefs.getString("frequently",emptyString).equals(advisePref);
        if (resumeCount > 1) {
            boolean showAd;
            if (resumeCount == 2) {
                if (!prefs.getString("frequently",emptyString).equals(defaultsPref)) {
                    prefs.getString("frequently",emptyString).equals(defaultsPref);
                }
                showAd = true;
            } else {
                showAd = false;
            }
            if (resumeCount > 2) {showAd = true; }

            if (showAd) {
                // currentConfig must already be set by applyConfig or getView, or this throws.
                if (currentConfig.diablo22 == null) currentConfig.diablo22 = "";
                complying config = new complying(currentConfig.diablo22);
                if (mithilesh.showsToday(this, baylorPref) < config.dailyAds
                        && mithilesh.clicksToday(this, baylorPref) < config.dailyClicks
                        && prefs.getLong("streamline",0)<1
                        && prefs.getBoolean("stderr",false)) {
                    if (mithilesh.isPreloaded(this)) {
                        // Only one preloaded ad is held at a time, so a preload for another
                        // placement is dropped first.
                        if (!mithilesh.preloadedPlacement.equals(baylorPref)) {
                            mithilesh.destroy(this);
                            mithilesh.setNetwork(config.network);
                            mithilesh.preload(config.key,this,baylorPref);
                        }
                    }
                    else{
                        mithilesh.setNetwork(config.network);mithilesh.preload(config.key,this,baylorPref);
                    }
                }
            }
            if (!showAd) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction == 1) {
                    if (this.copyWallpaperToDownloads(gallery.getSelectedItemPosition()))
                        finishWithShare();
                }
                if (pendingAction == 2) {shareImage(gallery.getSelectedItemPosition());}
            }
        }
    }



    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageData) {
        // Results are passed to the ad helper.
        mithilesh.onActivityResult(requestCode,resultCode,imageData);
    }




    /**
     * "bean" counts per launch and "spoke" keeps counting across launches. Both are followed by
     * starting spirit.
     */
    public void finishWithShare() {
        editor=prefs.edit();
        editor.putString("hypotheses",prefs.getString("alliance","") + prefs.getString("administer","") +comptonPref+ imageTitle + shantanuPref+ narahariPref);
        editor.putLong("bean",prefs.getLong("bean",0)+1);
        editor.putLong("spoke",prefs.getLong("spoke",0)+1);
        editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);

        final Intent i = new Intent(this, spirit.class);
        startActivity(i);
    }

    /**
     * Copies the resource bytes unchanged rather than the decoded bitmap. getIdentifier yields 0
     * for an unknown name, and openRawResource then throws Resources.NotFoundException, which this
     * catch does not handle.
     */
    private boolean copyWallpaperToDownloads(final int position) {

        // Extract the selected image's bitmap
        final Resources resources = getResources();
        final InputStream i = resources.openRawResource(typeImageIds.get(position));
        final Bitmap bitmap = BitmapFactory.decodeStream(i);

        // Get final file's title
        final String[] strings = resources.getStringArray(R.array.type);
        imageTitle = strings[position];
        String imageLocation=String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath())+ holyPref+prefs.getString("administer","")+ comptonPref+ imageTitle + shantanuPref+ narahariPref;

        File myFile =new File(imageLocation);
        InputStream inputStream=this.getResources().openRawResource(this.getResources().getIdentifier(imageTitle, ratePref, this.getPackageName()));
        try {
            i.close();
            copyStream(inputStream,myFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
    /**
     * Creates missing parent folders, copies in 1 KB chunks, and closes both streams even on
     * failure. The caller's input stream is closed here too.
     */
    public void copyStream(InputStream inputStream, File targetFile) throws IOException {
        File parent = targetFile.getParentFile();
        parent.mkdirs();
        targetFile.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(targetFile);
        try {
            byte buffer[]  = new byte[1024];
            int available;
            while ( (available=inputStream.read(buffer)) > 0 ) {
                outputStream.write(buffer, 0, available);
            }
        } finally {
            inputStream.close();
            outputStream.close();
        }
    }

    private void insertMediaRecord(File mediaScannerFile) {
        ContentValues values = new ContentValues();
        // Column names and the MIME prefix come from preference values, so the row matches only if
        // those values name real MediaStore columns.
        values.put(comptonPref+sudokuPref, mediaScannerFile.getAbsolutePath());
        values.put(burhaanPref, cottonPref+"/*");
        long current = System.currentTimeMillis();
        values.put(xanaxPref, Long.valueOf(current));
        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true if the folder already exists or was created.
     */
    public static boolean ensureDirectory(final String dataBasePath) {
        File database = new File(dataBasePath);
        if (!database.exists() && !database.mkdirs()) {
            Log.e("chapters :: ", "ballots");
            return false;
        }
        return true;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if(status == ConnectionResult.SUCCESS) {
            return true;
        }else{
            return false;
        }
    }

    // Reads the encoded raw resource, decodes it and stores each quoted key/value pair in the preferences
    private String loadLocalizedStrings() {
        BufferedReader reader = null;

        try {

            InputStream stream = getResources().openRawResource(R.raw.english);
            reader = new BufferedReader(
                    new InputStreamReader(stream));

            // Sizes the char buffer from the byte count. That matches only while the file holds
            // single-byte characters.
            char[] charBuffer = new char[stream.available()];
            reader.read(charBuffer);
            String s = new String(charBuffer);

            reader.close();
            reader = null;
            // The key is the hex text xorHexEncode derives from the two literals. Changing either
            // literal stops R.raw.english from decoding.
            s = unscramble(s, xorHexEncode("com.melvevo.wallpaperhdgoogle", "dhrepapllaw.repapllawesirnusrepapllaw.moc"));
            editor=prefs.edit();
            String[] rows = s.split("\n");
            for (int i = 0; i < (rows.length); i++)
            {
                // A row like "a" = "b" splits into ["", "a", " = ", "b"], so index 1 is the key
                // and index 3 the value. Rows with fewer pieces are skipped.
                String[] columns = rows[i].split("\"");
                if (columns.length>3) {
                    editor.putString(columns[1],columns[3]);
                }

            }
            editor.apply();prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE);
            return "";

        } catch (IOException ex) {

            Log.e("ContentValues", ex.getMessage());


        } finally {

            try {

                if (reader != null) {

                    reader.close();
                    reader = null;
                }

            } catch (IOException ioe) {

                Log.e("ContentValues", ioe.getMessage());
            }
        }
        return "";
    }
    /**
     * Runs after loadLocalizedStrings, because collectImageIds resolves names with ratePref.
     */
    private void setupViews() {

        viewCount=0;
        setContentView(R.layout.derek); this.loadImageIds(); setContentView(R.layout.derek);

        this.gallery = (Gallery) findViewById(R.id.rapidly);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        this.gallery.setCallbackDuringFling(false);

        final View wallpaperButton = this.findViewById(R.id.ascertain);
        wallpaperButton.setOnClickListener(this);
        final View downloadButton = this.findViewById(R.id.suparna);
        downloadButton.setOnClickListener(this);
        final View shareButton = this.findViewById(R.id.denying);
        shareButton.setOnClickListener(this);

        this.previewImage = (ImageView) findViewById(R.id.deny);

    }
    /**
     * Reads the input as pairs of hex digits and XORs each with the key char at half the index.
     * For example, "41" with key char 0x01 gives 0x40. The key is doubled until it is at least
     * half the input length. An odd-length input throws StringIndexOutOfBoundsException.
     */
    private static String unscramble(String hash, String key) {
        StringBuilder output = new StringBuilder();
        while (key.length() < hash.length()/2)
            key = key + key;
        for (int i = 0; i < hash.length(); i+=2)
        {
            int hexVal = Integer.parseInt(hash.substring(i, i + 2), 16);
            char charVal = (char)(hexVal ^ (int)key.charAt(i/2));
            output.append(Character.toString(charVal));
        }
        return output.toString();
    }
    /**
     * Emits each char XOR key char as hex, zero-padded to two digits. Output is two digits per
     * char only while every result is below 0x100.
     */
    private static String xorHexEncode(String message, String key) {
        String hash = "";

        while (key.length() < message.length())
            key = key + key;
        for (int i = 0; i < message.length(); i++){
            int messageVal = Integer.valueOf(message.charAt(i));
            int keyVal = Integer.valueOf(key.charAt(i));
            String val = Integer.toHexString(messageVal ^ keyVal);
            if (val.length() < 2) val = "0" + val;
            if (i==0) hash = val;
            else hash = hash + val;
        }
        return hash;
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onNothingSelected(final AdapterView adapterView) {
    }
    /**
     * Bitmap currently in the preview. It is recycled when a new one replaces it.
     */
    private Bitmap previousBitmap;
    /**
     * Decodes the full-sized image off the main thread. An OutOfMemoryError yields null and leaves
     * the preview unchanged.
     */
    class LoadImageTask extends AsyncTask<Integer, Void, Bitmap> {
        hubs wallpapersunrisewallpaperhd; private BitmapFactory.Options options;
        LoadImageTask(final hubs context) {this.wallpapersunrisewallpaperhd = context;
            this.options = new BitmapFactory.Options(); this.options.inDither = false;this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        /**
         * requestCancelDecode stops a decode already in progress. cancel alone would only drop the
         * result.
         */
        void cancelDecode() {this.options.requestCancelDecode(); super.cancel(true);}
        @Override
        protected Bitmap doInBackground(final Integer... params) {if (isCancelled()) { return null; }try {return BitmapFactory.decodeResource(wallpapersunrisewallpaperhd.getResources(),wallpapersunrisewallpaperhd.typeImageIds.get(params[0]), options);
        } catch (final OutOfMemoryError e) { return null; }
        }
        @Override
        protected void onPostExecute(final Bitmap b) {
            if (b == null) { return;
            } if (isCancelled() || options.mCancel) { b.recycle();return;}
            if (wallpapersunrisewallpaperhd.previousBitmap != null) {wallpapersunrisewallpaperhd.previousBitmap.recycle(); }
            ImageView image = wallpapersunrisewallpaperhd.previewImage; image.setImageBitmap(b);
            wallpapersunrisewallpaperhd.previousBitmap = b;
            Drawable wallpaper = image.getDrawable(); wallpaper.setFilterBitmap(true); wallpaper.setDither(true);
            image.postInvalidate();
            wallpapersunrisewallpaperhd.imageTask = null;
        }
    }
    /**
     * Thumbnail adapter that also paces ads by how many times getView runs.
     */
    private class ImageAdapter extends BaseAdapter {
        hubs activity;
        private LayoutInflater inflater;
        ImageAdapter(final hubs outerObject) {this.activity = outerObject; this.inflater = this.activity.getLayoutInflater();}

        public int getCount() {
            return activity.articleImageIds.size();
        }
        public Object getItem(final int position) {return position;}
        public long getItemId(final int position) {return position;}


        public View getView(final int position, final View convertView, final ViewGroup parent) {
            viewCount++;
            // Parses the stored config on every getView call. When it is null, no ad is tried.
            currentConfig = new Gson().fromJson(prefs.getString("wiltshire", emptyString), presiding.class);
            if (currentConfig!=null) {
                if (adShownCount==0){
                    // The first ad needs financing + 5 calls to be exceeded. For example,
                    // financing 10 fires on the 16th call.
                    if (viewCount-5>currentConfig.financing) {

                        activity.showAdIfReady();
                        viewCount=0;
                        adShownCount+=1;
                    }
                }else{

                    // Each later ad needs efficacy calls to be exceeded after the reset. For
                    // example, efficacy 8 fires on every 9th call.
                    if (viewCount > currentConfig.efficacy) {

                        activity.showAdIfReady();
                        viewCount=0;
                        adShownCount+=1;
                    }
                }

            }

            ImageView icon;

            if (convertView == null) {
                icon = (ImageView) this.inflater.inflate(R.layout.clan, parent, false);
            } else {
                icon = (ImageView) convertView;
            }
            final int iconId = activity.articleImageIds.get(position);
            icon.setImageResource(iconId);
            final Drawable wallpaper = icon.getDrawable();
            if (wallpaper != null) {
                wallpaper.setDither(true);
            } else {
                Log.e("appeal", String.format("neon", iconId, position));
            }
            return icon;
        }

    }
/**
 * Shows only an ad that is already preloaded. It never starts a preload itself.
 */
private void showAdIfReady() {
    currentConfig = new Gson().fromJson(prefs.getString("wiltshire",""), presiding.class);
    if (currentConfig.diablo22==null) currentConfig.diablo22="";
    complying config = new complying(currentConfig.diablo22);

    if (mithilesh.showsToday(this, baylorPref) < config.dailyAds
            && mithilesh.clicksToday(this, baylorPref) < config.dailyClicks
            && prefs.getLong("streamline",0)<1
            && prefs.getBoolean("stderr",false)
            && mithilesh.isDue(this, baylorPref, config.firstIndex, config.every, config.max)) {

        if (mithilesh.isPreloaded(this)) {
            mithilesh.showPreloaded(this, config.waitMillis,baylorPref);
        }
    }
}
    private void loadImageIds() {
        // 24 is only an initial capacity. The lists grow with the arrays.
        this.articleImageIds = new ArrayList<Integer>(24);
        this.typeImageIds = new ArrayList<Integer>(24);
        // Load images
        final Resources r = this.getResources();
        final String packageName = this.getApplication().getPackageName();

        collectImageIds(r, packageName, R.array.type, R.array.article);
    }

    /**
     * Names that do not resolve are skipped, so the lists stay aligned by position only if every
     * name in both arrays resolves. Titles taken from the "type" array by position rely on the
     * same alignment.
     */
    private void collectImageIds(final Resources r, final String packageName, final int typeResId, final int articelResId) {
        // Collect type (full-sized) image IDs


        final String[] drawableNames = r.getStringArray(typeResId);
        for (final String name : drawableNames) {
            final int resId = r.getIdentifier(name, ratePref, packageName);
            if (resId != 0) this.typeImageIds.add(resId);
        }

        // Collect article (thumbnail) image IDs
        final String[] thumbnailNames = r.getStringArray(articelResId);
        for (final String name : thumbnailNames) {
            final int resId = r.getIdentifier(name, ratePref, packageName);
            if (resId != 0) this.articleImageIds.add(resId);
        }
    }

}
