/*
 * Runs full-screen interstitial ads from one of three networks, AdMob, Facebook or Unity Ads,
 * chosen by comparing the name given to setNetwork with type strings that init reads from the
 * "murad" preferences. Callers run init and setNetwork first. They then either call loadAndShow,
 * which fetches an ad and shows it once loaded, or call preload, then isPreloaded and
 * showPreloaded, which show a stored ad later in the same activity class. All state lives in
 * static fields, so each new load replaces the previous ad and placement. Shows and clicks are
 * counted per day and per placement in preferences, and showsToday and clicksToday read those
 * counts back; a nonzero time routes the show through the designers activity and onActivityResult
 * before show() runs.
 */
package com.melvevo.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class mithilesh {
    /**
     * Raised by every loadAndShow and preload call and reset only by init; isPreloaded answers
     * false while it is zero.
     */
    private static int requestCount;
    private static SharedPreferences prefs;
    /**
     * Ad fetched by preload and shown by show() when showLoadedAd is false; destroy sets it to
     * null.
     */
    public static com.google.android.gms.ads.InterstitialAd preloadedGoogleAd;
    /**
     * Ad fetched by loadAndShow; its load callback calls showLoaded, and show() uses it when
     * showLoadedAd is true.
     */
    private static com.google.android.gms.ads.InterstitialAd googleAdAlt;
    private  static AdRequest adRequest;
    /**
     * Facebook ad created by loadAndShow; show() picks it when showLoadedAd is true, and its own
     * load callback also shows it directly.
     */
    private static InterstitialAd facebookAd;
    /**
     * Facebook ad created by preload; isPreloaded polls its load state and show() uses it when
     * showLoadedAd is false.
     */
    private static InterstitialAd facebookAdAlt;
    /**
     * Activity passed to the latest loadAndShow or preload; isPreloaded and showPreloaded compare
     * its class name with the caller's, and show() hands it to Unity.
     */
    private static Activity hostActivity;
    /**
     * Activity given to showPreloaded, used to launch the timed activity on that path.
     */
    private static Activity currentActivity;
    /**
     * Lowercased by setNetwork; each dispatch compares it with adMobType, facebookType and
     * unityType using equals, so a stored type string with upper-case letters can never match.
     */
    private static String networkName;
    private static String dashSeparator;
    private static String errorSuffix;
    private static String emptyString;
    private static String parseDefault;
    private static String facebookType;
    private static String adMobType;
    private static String unityType;
    /**
     * Parsed once in init; it is both the request code for the timed activity and the code
     * onActivityResult waits for.
     */
    private static int adRequestCode;
    private static Context activityContext;
    private static Context appContext;
    /**
     * Tells show() which ad set to use: true after showLoaded, false after showPreloaded. Only the
     * last setter counts, so a pending timed show uses whichever of the two ran most recently.
     */
    private static boolean showLoadedAd;
    /**
     * Placement of the latest loadAndShow; its click callbacks read it when they fire, not when
     * they are created, so a later loadAndShow moves pending click counts to the new placement.
     */
    public static String requested;
    public static String activists;
    /**
     * Plays the same role as requested, for the preload path.
     */
    public static String preloadedPlacement;
    /**
     * Placement recorded by showLoaded and showPreloaded when they count a show.
     */
    public static String shownPlacement;
	
	/**
	 * Must be called before loadAndShow, preload, isPreloaded and show, which call equals on the
	 * stored name; without it they throw NullPointerException, which their catch blocks log or
	 * toast. A null argument throws here.
	 */
	public static void setNetwork(String name){
        networkName=name.toLowerCase();
    }

    /**
     * Runs its body only while facebookType is still null, so later calls do nothing while the
     * process lives. It must run before the counters, because dashSeparator and emptyString stay
     * null until then and String.replace throws NullPointerException on a null argument.
     */
    public static void init(Activity activity){

        if(facebookType==null) {


            prefs = activity.getSharedPreferences("murad", 0);
            requestCount=0;
            emptyString="";
            errorSuffix=prefs.getString("rude",emptyString);
            parseDefault=prefs.getString("vault",emptyString);
            facebookType=prefs.getString("nakul",emptyString);
            adMobType=prefs.getString("caused",emptyString);
            unityType=prefs.getString("isps",emptyString);
            // The stored value, or parseDefault when it is absent, must be a decimal integer;
            // otherwise parseInt throws NumberFormatException, which this method does not catch.
            adRequestCode=Integer.parseInt(prefs.getString("sidewalk",parseDefault));
            // java.sql.Date.toString yields yyyy-mm-dd in the default time zone, so removing this
            // separator gives an eight-digit day stamp used in every counter key, and counts roll
            // over at local midnight.
            dashSeparator="-";

        }
    }

    /**
     * Reads today's show count for a placement from the key "sumanta" plus the day stamp plus the
     * placement, which is the key showLoaded and showPreloaded increment; a placement not shown
     * today returns 0.
     */
    public static long showsToday(Activity activity,String placement){
        String placementCountKey="sumanta"+new Date(System.currentTimeMillis()).toString().replace(dashSeparator,emptyString)+placement;
        prefs=activity.getSharedPreferences("murad",0);
        return Long.valueOf(prefs.getLong(placementCountKey,0));
    }

    /**
     * Reads today's click count from the "adjust" key that the click and Unity finish callbacks
     * increment; returns 0 when nothing was recorded today.
     */
    public static long clicksToday(Activity activity,String placement){
        String placementCountKey="adjust"+new Date(System.currentTimeMillis()).toString().replace(dashSeparator,emptyString)+placement;
        prefs=activity.getSharedPreferences("murad",0);
        return Long.valueOf(prefs.getLong(placementCountKey,0));
    }

    // Counts a request for the unit and tells whether an ad is due on this request.
    public static Boolean isDue(Activity activity, String adUnit, Long firstIndex, Long count, Long max){
        prefs=activity.getSharedPreferences("murad",0);
        SharedPreferences.Editor editor=prefs.edit();
        String key="have"+adUnit;
        Long request=prefs.getLong(key,0);

        request=request+1;
        editor.putLong(key,request);
        editor.apply();
        prefs=activity.getSharedPreferences("murad",0);
        Long days=prefs.getLong("rutva"+adUnit,0);
        // Counts only the requests after the first firstIndex ones. With firstIndex 2 and count 3,
        // requests 1 and 2 give false, 3 gives 0 and true, 4 and 5 give 1 and 2 and false, and 6
        // gives 3 and true, so every third request qualifies.
        Long shouldRequest=request-firstIndex-1;

        // Also requires the counter under "rutva" plus the unit, read as 0 when absent, to be
        // below max. The request counter is saved before this test, so it advances even when false
        // is returned; a count of 0 makes the modulo throw ArithmeticException.
        if(request>firstIndex &&shouldRequest%count==0&&days<max){
            return true;
        }else {
            return false;
        }
    }

	/**
	 * Fetches an interstitial for the current network and shows it as soon as it is ready; time is
	 * passed on as the delay for showLoaded on the AdMob path. State from any previous loadAndShow
	 * is overwritten here, and an unknown network does nothing.
	 */
	public static void loadAndShow(String adKey,Activity activity,Long time,String placement){
        prefs=activity.getSharedPreferences("murad",0);
        try {

            hostActivity=activity;
            activityContext=activity;
            requested=placement;
            activists=placement;
            requestCount+=1;

            if(networkName.equals(adMobType)){
                googleAdAlt=new com.google.android.gms.ads.InterstitialAd(activity);
                googleAdAlt.setAdUnitId(adKey);
                adRequest=new AdRequest.Builder().build();
                googleAdAlt.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // showLoaded increments today's show counters, then shows now or after the
                    // timed activity, depending on time.
                    if (googleAdAlt!=null){
                        mithilesh.showLoaded(hostActivity,time,placement);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    System.out.println(errorCode+errorSuffix);
                    // Error toasts appear only when the "rants" preference is true; otherwise the
                    // code is only printed.
                    if(prefs.getBoolean("rants", false)) {
                        Toast.makeText(activityContext,errorCode+errorSuffix, Toast.LENGTH_LONG ).show();
                    }

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {
                    // Counts a click twice in one editor: once under the placement in requested at
                    // callback time and once under the name stored in the "carrying" preference.
                    SharedPreferences.Editor editor = prefs.edit();
                    String date = new Date(System.currentTimeMillis()).toString();
                    date = date.replace(dashSeparator, emptyString);
                    date = "adjust" + date + requested;
                    long value = prefs.getLong(date, 0);
                    value += 1;
                    editor.putLong(date, value);
                    String dateAll = new Date(System.currentTimeMillis()).toString();
                    dateAll = dateAll.replace(dashSeparator, emptyString);
                    dateAll = "adjust" + dateAll + prefs.getString("carrying", emptyString);
                    long valueAll = prefs.getLong(dateAll, 0);
                    valueAll += 1;
                    editor.putLong(dateAll, valueAll);
                    editor.apply();
                    prefs = hostActivity.getSharedPreferences("murad", 0);

                }

                @Override
                public void onAdClosed() {

                }
        });

        // Load the interstitial ad
        googleAdAlt.loadAd(adRequest);
    }else if(networkName.equals(facebookType)){
        // Unlike AdMob, the load callback here shows the ad directly instead of going through
        // showLoaded, so this path leaves the "sumanta" show counters untouched and does not use
        // time.
        facebookAd=new InterstitialAd(activity,adKey);
        // Set the listener to override callback methods
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println(adError.getErrorMessage());
                if(prefs.getBoolean("rants", false)) {
                    Toast.makeText(activityContext,adError.getErrorMessage(), Toast.LENGTH_LONG ).show();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (facebookAd!=null){
                    facebookAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Same double click count as the AdMob leave-application callback.
                SharedPreferences.Editor editor=prefs.edit();
                String date=new Date(System.currentTimeMillis()).toString();
                date=date.replace(dashSeparator,emptyString);
                date="adjust"+date+requested;
                long value=prefs.getLong(date,0);
                value+=1;
                editor.putLong(date,value);
                String dateAll=new Date(System.currentTimeMillis()).toString();
                dateAll=dateAll.replace(dashSeparator,emptyString);
                dateAll="adjust"+dateAll+prefs.getString("carrying",emptyString);
                long valueAll=prefs.getLong(dateAll,0);
                valueAll+=1;
                editor.putLong(dateAll,valueAll);
                editor.apply();
                prefs=hostActivity.getSharedPreferences("murad",0);

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Load a new interstitial ad
        facebookAd.loadAd();


    }else if(networkName.equals(unityType)){
        // The Unity key is a game id and a placement joined by a single '#'; any other number of
        // parts toasts the "healthier" message instead of loading.
        String[] parts=adKey.split("#");
        unityGameId="";
        unityPlacement="";
        if(parts.length==2){
            unityGameId=parts[0];
            unityPlacement=parts[1];
            // A placement that is already ready is shown at once; otherwise the SDK is initialized
            // and the listener shows the ad when this placement reports ready, ignoring other
            // placements.
            if(!UnityAds.isReady(unityPlacement)) {
                // The final argument, Unity's test-mode flag, follows the same "rants" preference
                // that turns on error toasts.
                UnityAds.initialize(hostActivity, unityGameId, new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(String placementId) {
                        if(placementId.equals(unityPlacement)) {
                            UnityAds.show(hostActivity, unityPlacement);
                        }
                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                        // Both completed and errored finishes add to the "adjust" counters; a
                        // skipped finish is not counted.
                        if(state==UnityAds.FinishState.COMPLETED){
                            SharedPreferences.Editor editor = prefs.edit();

                            String date = new Date(System.currentTimeMillis()).toString();
                            date = date.replace(dashSeparator, emptyString);
                            date = "adjust" + date + requested;
                            long value = prefs.getLong(date, 0);
                            value += 1;
                            editor.putLong(date, value);

                            String dateAll = new Date(System.currentTimeMillis()).toString();
                            dateAll = dateAll.replace(dashSeparator, emptyString);
                            dateAll = "adjust" + dateAll + prefs.getString("carrying", emptyString);
                            long valueAll = prefs.getLong(dateAll, 0);
                            valueAll += 1;
                            editor.putLong(dateAll, valueAll);
                            editor.apply();
                            prefs = hostActivity.getSharedPreferences("murad", 0);

                        }else if(state==UnityAds.FinishState.ERROR){
                            SharedPreferences.Editor editor = prefs.edit();

                            String date = new Date(System.currentTimeMillis()).toString();
                            date = date.replace(dashSeparator, emptyString);
                            date = "adjust" + date + requested;
                            long value = prefs.getLong(date, 0);
                            value += 1;
                            editor.putLong(date, value);

                            String dateAll = new Date(System.currentTimeMillis()).toString();
                            dateAll = dateAll.replace(dashSeparator, emptyString);
                            dateAll = "adjust" + dateAll + prefs.getString("carrying", emptyString);
                            long valueAll = prefs.getLong(dateAll, 0);
                            valueAll += 1;
                            editor.putLong(dateAll, valueAll);
                            editor.apply();
                            prefs = hostActivity.getSharedPreferences("murad", 0);
                        }

                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        System.out.println(message);
                        if(prefs.getBoolean("rants", false)) {
                            Toast.makeText(activityContext,message, Toast.LENGTH_LONG ).show();
                        }
                    }
                }, prefs.getBoolean("rants", false));
            }else {
                UnityAds.show(hostActivity, unityPlacement);
            }

        }else {
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(activityContext,prefs.getString("healthier",emptyString), Toast.LENGTH_LONG ).show();
            }
        }

    }
    }catch (Exception e){
        // A null networkName or a failed SDK call lands here; the placement fields and
        // requestCount set above stay changed.
        System.out.println(e.getMessage());
        if(prefs.getBoolean("rants", false)) {
            Toast.makeText(activityContext,e.getMessage(), Toast.LENGTH_LONG ).show();
        }

    }




	}

    /**
     * Same setup as loadAndShow, but every load callback leaves the ad unshown in
     * preloadedGoogleAd, facebookAdAlt or the preloaded Unity placement, for isPreloaded and
     * showPreloaded to use later. Its click callbacks credit preloadedPlacement rather than
     * requested. Here an unknown network toasts the "healthier" message, while a Unity key without
     * exactly two parts does nothing.
     */
    public static void preload(String adKey,Activity activity,String placement){
        prefs=activity.getSharedPreferences("murad",0);
        try {

            hostActivity=activity;
            activityContext=activity;
            preloadedPlacement=placement;
            activists=placement;
            requestCount+=1;
            if(networkName.equals(adMobType)){
                preloadedGoogleAd=new com.google.android.gms.ads.InterstitialAd(activity);

                preloadedGoogleAd.setAdUnitId(adKey);
                adRequest=new AdRequest.Builder().build();
                preloadedGoogleAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("rigid",errorCode+errorSuffix);
                    if(prefs.getBoolean("rants", false)) {
                        Toast.makeText(activityContext,errorCode+errorSuffix, Toast.LENGTH_LONG ).show();
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {
                    // Double click count as in loadAndShow, keyed by preloadedPlacement as read at
                    // callback time.
                    SharedPreferences.Editor editor=prefs.edit();
                    String date=new Date(System.currentTimeMillis()).toString();
                    date=date.replace(dashSeparator,emptyString);
                    date="adjust"+date+preloadedPlacement;
                    long value=prefs.getLong(date,0);
                    value+=1;
                    editor.putLong(date,value);
                    String dateAll=new Date(System.currentTimeMillis()).toString();
                    dateAll=dateAll.replace(dashSeparator,emptyString);
                    dateAll="adjust"+dateAll+prefs.getString("carrying",emptyString);
                    long valueAll=prefs.getLong(dateAll,0);
                    valueAll+=1;
                    editor.putLong(dateAll,valueAll);
                    editor.apply();
                    prefs=hostActivity.getSharedPreferences("murad",0);
                }

                @Override
                public void onAdClosed() {

                }
            });
                preloadedGoogleAd.loadAd(adRequest);
            }else if(networkName.equals(facebookType)){
                facebookAdAlt=new InterstitialAd(activity,adKey);
                // Set the listener to override callback methods
                facebookAdAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {


                        Log.e("rigid",adError.getErrorMessage()+errorSuffix);
                        if(prefs.getBoolean("rants", false)) {
                            Toast.makeText(activityContext,adError.getErrorMessage(), Toast.LENGTH_LONG ).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        String date=new Date(System.currentTimeMillis()).toString();
                        date=date.replace(dashSeparator,emptyString);
                        date="adjust"+date+preloadedPlacement;
                        long value=prefs.getLong(date,0);
                        value+=1;
                        editor.putLong(date,value);
                        String dateAll=new Date(System.currentTimeMillis()).toString();
                        dateAll=dateAll.replace(dashSeparator,emptyString);
                        dateAll="adjust"+dateAll+prefs.getString("carrying",emptyString);
                        long valueAll=prefs.getLong(dateAll,0);
                        valueAll+=1;
                        editor.putLong(dateAll,valueAll);
                        editor.apply();
                        prefs=hostActivity.getSharedPreferences("murad",0);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });

                // Load a new interstitial ad
                facebookAdAlt.loadAd();
            }else if(networkName.equals(unityType)){
                String[] parts=adKey.split("#");
                preloadedUnityGameId="";
                preloadedUnityPlacement="";
                // With any other key shape nothing is requested and no message is shown.
                if(parts.length==2){
                preloadedUnityGameId=parts[0];
                preloadedUnityPlacement=parts[1];
                // If the placement is already ready nothing more is done; otherwise initialization
                // starts with an empty ready callback, so the ad waits for showPreloaded.
                if(!UnityAds.isReady(preloadedUnityPlacement)) {
                    UnityAds.initialize(hostActivity, preloadedUnityGameId, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
                            if(state==UnityAds.FinishState.COMPLETED){
                                SharedPreferences.Editor editor = prefs.edit();

                                String date = new Date(System.currentTimeMillis()).toString();
                                date = date.replace(dashSeparator, emptyString);
                                date = "adjust" + date + preloadedPlacement;
                                long value = prefs.getLong(date, 0);
                                value += 1;
                                editor.putLong(date, value);

                                String dateAll = new Date(System.currentTimeMillis()).toString();
                                dateAll = dateAll.replace(dashSeparator, emptyString);
                                dateAll = "adjust" + dateAll + prefs.getString("carrying", emptyString);
                                long valueAll = prefs.getLong(dateAll, 0);
                                valueAll += 1;
                                editor.putLong(dateAll, valueAll);
                                editor.apply();
                                prefs = hostActivity.getSharedPreferences("murad", 0);

                            }else if(state==UnityAds.FinishState.ERROR){
                                SharedPreferences.Editor editor = prefs.edit();

                                String date = new Date(System.currentTimeMillis()).toString();
                                date = date.replace(dashSeparator, emptyString);
                                date = "adjust" + date + preloadedPlacement;
                                long value = prefs.getLong(date, 0);
                                value += 1;
                                editor.putLong(date, value);

                                String dateAll = new Date(System.currentTimeMillis()).toString();
                                dateAll = dateAll.replace(dashSeparator, emptyString);
                                dateAll = "adjust" + dateAll + prefs.getString("carrying", emptyString);
                                long valueAll = prefs.getLong(dateAll, 0);
                                valueAll += 1;
                                editor.putLong(dateAll, valueAll);
                                editor.apply();
                                prefs = hostActivity.getSharedPreferences("murad", 0);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                            System.out.println(message);
                            if(prefs.getBoolean("rants", false)) {
                                Toast.makeText(activityContext,message, Toast.LENGTH_LONG ).show();
                            }
                        }
                    }, prefs.getBoolean("rants", false));
                }

            }

            }else {
                if(prefs.getBoolean("rants", false)) {
                    Toast.makeText(activityContext,activityContext.getSharedPreferences("murad",0).getString("healthier",emptyString), Toast.LENGTH_LONG ).show();
                }
            }

        }catch (Exception e){
            System.out.println(e.getMessage());

            Log.e("rigid",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(activityContext,e.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }

    }

	/**
	 * Answers false unless a load or preload has run in an activity whose class name matches the
	 * given one and the network reports the preloaded ad ready; any exception also gives false.
	 * requestCount rises with loadAndShow too, so the per-network checks are what tie the answer
	 * to preload.
	 */
	public static boolean isPreloaded(Activity activity){
        if(hostActivity==null){
            return false;
        }
        if(activity==null){
            return false;
        }
        prefs=activity.getSharedPreferences("murad",0);
        // getLocalClassName compares activity classes, not instances, so a recreated instance of
        // the preloading activity still passes.
        if(!hostActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }
        try {
            if(requestCount==0){
                return false;
            }
            if(networkName.equals(adMobType)){
                if(preloadedGoogleAd==null){
                    return  false;
                }else {
                    return preloadedGoogleAd.isLoaded();
                }

            }else if(networkName.equals(facebookType)){
                if(facebookAdAlt==null){
                    return  false;
                }else {
                    return facebookAdAlt.isAdLoaded();
                }

            }else if(networkName.equals(unityType)){
                return UnityAds.isReady(preloadedUnityPlacement);
            }else{
                if(prefs.getBoolean("rants", false)) {
                    Toast.makeText(appContext,prefs.getString("healthier",emptyString), Toast.LENGTH_LONG ).show();
                }
                return  false;
            }

        }catch (Exception e){
            Log.e("rigid",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG ).show();
            }
            return false;
        }
	}
	
	/**
	 * Shows the ad stored by preload. It refuses with the "luna" message when called from an
	 * activity class other than the one that preloaded. Otherwise it counts a show for the
	 * placement and for the "carrying" name, then shows now when time is 0, or first launches
	 * designers for result. A null hostActivity throws inside the try and is only logged.
	 */
	public static void showPreloaded(Activity activity,long time,String placement){
        prefs=activity.getSharedPreferences("murad",0);
        // Set before anything else so that show(), whether called directly or after the activity
        // result, picks the preloaded objects.
        showLoadedAd=false;
        try {

            currentActivity=activity;
            appContext=activity.getApplicationContext();
            if(!hostActivity.getLocalClassName().equals(currentActivity.getLocalClassName())){
                if(prefs.getBoolean("rants", false)) {
                    Toast.makeText(appContext,prefs.getString("luna",emptyString), Toast.LENGTH_LONG ).show();
                }

                return;
            }

            shownPlacement=placement;
            // Today's show counters are raised before the ad is displayed, so a failure later in
            // show() still leaves them incremented.
            SharedPreferences.Editor editor=prefs.edit();
            String date=new Date(System.currentTimeMillis()).toString();
            date=date.replace(dashSeparator,emptyString);
            date="sumanta"+date+placement;
            long value=prefs.getLong(date,0);
            value+=1;
            editor.putLong(date,value);
            String dateAll=new Date(System.currentTimeMillis()).toString();
            dateAll=dateAll.replace(dashSeparator,emptyString);
            dateAll="sumanta"+dateAll+prefs.getString("carrying",emptyString);
            long valueAll=prefs.getLong(dateAll,0);
            valueAll+=1;
            editor.putLong(dateAll,valueAll);

            editor.apply();
            prefs=activity.getSharedPreferences("murad",0);
            if(time==0){
                show();
            }else {
                // The delay goes in the "nanny" extra with the "cheese" preference alongside; the
                // result comes back through onActivityResult under adRequestCode.
                Intent intent = new Intent(appContext, designers.class);
                intent.putExtra("nanny", time);
                intent.putExtra("cheese", prefs.getString("cheese", emptyString));
                currentActivity.startActivityForResult(intent, adRequestCode);
            }
        }catch (Exception e){
            Log.e("rigid",e.getMessage()+errorSuffix);
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }
	}

    /**
     * Counterpart of showPreloaded for the ad fetched by loadAndShow, called from its AdMob load
     * callback; it skips the activity-class check and launches the timed activity from
     * hostActivity.
     */
    public static void showLoaded(Activity activity,long time,String placement){
        prefs=activity.getSharedPreferences("murad",0);
        showLoadedAd=true;
        try {

            shownPlacement=placement;

            SharedPreferences.Editor editor=prefs.edit();
            String date=new Date(System.currentTimeMillis()).toString();
            date=date.replace(dashSeparator,emptyString);
            date="sumanta"+date+placement;
            long value=prefs.getLong(date,0);
            value+=1;
            editor.putLong(date,value);
            String dateAll=new Date(System.currentTimeMillis()).toString();
            dateAll=dateAll.replace(dashSeparator,emptyString);
            dateAll="sumanta"+dateAll+prefs.getString("carrying",emptyString);
            long valueAll=prefs.getLong(dateAll,0);
            valueAll+=1;
            editor.putLong(dateAll,valueAll);
            editor.apply();
            prefs=activity.getSharedPreferences("murad",0);
            if(time==0) {
                show();
            } else {
                // Only the timed path copies the "defaults" preference into "frequently" here;
                // show() later overwrites it with the "feminine" value just before displaying.
                prefs.edit().putString("frequently",prefs.getString("defaults",emptyString)).apply();
                Intent intent = new Intent(activityContext, designers.class);
                intent.putExtra("nanny", time);
                intent.putExtra("cheese", prefs.getString("cheese", emptyString));
                hostActivity.startActivityForResult(intent, adRequestCode);
            }

        }catch (Exception e) {
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }
    }


	/**
	 * Releases ads for the current network: AdMob references are nulled, Facebook ads are
	 * destroyed but their fields still hold them, and Unity needs nothing. When setNetwork was
	 * never called, the whole body is skipped.
	 */
	public  static void destroy(Activity activity){
        try {
            if(networkName!= null) {
                if (networkName.equals(adMobType)) {
                    if (preloadedGoogleAd != null) {
                        preloadedGoogleAd = null;

                    }
                    if (googleAdAlt != null) {
                        googleAdAlt = null;

                    }
                } else if (networkName.equals(facebookType)) {
                    if(facebookAdAlt!=null) {
                        facebookAdAlt.destroy();
                    }
                    if(facebookAd!=null){
                        facebookAd.destroy();
                    }

                } else if (networkName.equals(unityType)) {

                }else{
                    if(prefs.getBoolean("rants", false)) {
                        Toast.makeText(activity,prefs.getString("healthier",emptyString), Toast.LENGTH_LONG ).show();
                    }
                }
            }
        }catch (Exception e){
            Log.e("rigid",e.getMessage());
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(activity,e.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }

	}

    /**
     * The timed paths of showPreloaded and showLoaded only reach show() when their activity result
     * arrives here with adRequestCode and RESULT_OK; any other code or result leaves the ad
     * unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == adRequestCode) {
            if (resultCode == Activity.RESULT_OK) {

                show();
            }
        }
    }

    /**
     * Displays whichever ad showLoadedAd selects for the current network, writing the "feminine"
     * preference into "frequently" just before each show. A missing AdMob or Facebook ad is
     * skipped silently, while Unity is always asked to show its stored placement. It relies on the
     * static prefs and hostActivity, so a prior load or preload must have set them.
     */
    static void show(){
        try {
            String start = prefs.getString("feminine",emptyString);
            if(networkName.equals(adMobType)){
                if(showLoadedAd){
                    if(googleAdAlt!=null) {
                        prefs.edit().putString("frequently",start).apply();
                        googleAdAlt.show();
                    }
                }else{
                    if(preloadedGoogleAd!=null) {
                        prefs.edit().putString("frequently",start).apply();
                        preloadedGoogleAd.show();
                    }
                }
            }else if(networkName.equals(facebookType)){
                if(showLoadedAd){
                    if(facebookAd!=null) {
                        prefs.edit().putString("frequently",start).apply();
                        facebookAd.show();
                    }
                }else{
                    if(facebookAdAlt!=null) {
                        prefs.edit().putString("frequently",start).apply();
                        facebookAdAlt.show();
                    }
                }

            }else if(networkName.equals(unityType)){
                if(showLoadedAd){
                    prefs.edit().putString("frequently",start).apply();
                    UnityAds.show(hostActivity,unityPlacement);
                }else{
                    prefs.edit().putString("frequently",start).apply();
                    UnityAds.show(hostActivity,preloadedUnityPlacement);
                }
            }else{
                if(prefs.getBoolean("rants", false)) {
                    Toast.makeText(appContext,prefs.getString("healthier",emptyString), Toast.LENGTH_LONG ).show();
                }
            }
        }catch (Exception e){
            Log.e("rigid",e.getMessage());
            if(prefs.getBoolean("rants", false)) {
                Toast.makeText(appContext,e.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }
    }
	
	/**
	 * Unity game id and placement split from the loadAndShow key; the two fields below hold the
	 * same for preload, and show() chooses between the placements through showLoadedAd.
	 */
	public static String unityGameId="";
    public static String preloadedUnityGameId="";
    public static String unityPlacement="";
    public static String preloadedUnityPlacement="";
}
