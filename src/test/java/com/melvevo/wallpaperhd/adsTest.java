package com.melvevo.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class adsTest {

    static final String SLOT = "admob,ca-app-pub-3940256099942544/1033173712,3,2,0,1,101,1500";

    // Starts hubs with a config that an earlier sync left, holding these two slots.
    static hubs startWith(String enclosuresSlot, String baylorSlot) {
        presiding config = new presiding();
        config.newton = 100;
        config.financing = 3;
        config.efficacy = 10;
        config.narendra = "release";
        config.diablo21 = enclosuresSlot;
        config.diablo22 = baylorSlot;
        app.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString("wiltshire", new Gson().toJson(config)).putLong("puppet", 100).commit();
        return app.start();
    }

    @Test
    public void slotStringsParse() {
        complying full = new complying("unity,123#video,3,2,1,4,50,1500");
        assertEquals("unity", full.network);
        assertEquals("123#video", full.key);
        assertEquals(3, full.dailyAds);
        assertEquals(2, full.dailyClicks);
        assertEquals(1, full.firstIndex);
        assertEquals(4, full.every);
        assertEquals(50, full.max);
        assertEquals(1500, full.waitMillis);
        complying empty = new complying("");
        assertEquals("", empty.network);
        assertEquals("", empty.key);
        assertEquals(0, empty.dailyAds + empty.dailyClicks + empty.firstIndex + empty.every + empty.max + empty.waitMillis);
    }

    @Test
    public void isDueLetsTheFirstAllowedAndEveryNthThroughUnderTheBound() {
        hubs hub = app.start();
        app.prefs(hub).edit().putLong("rutvaunit", 10).commit();
        boolean[] due = new boolean[5];
        for (int i = 0; i < due.length; i++) due[i] = mithilesh.isDue(hub, "unit", 1L, 2L, 50L);
        assertEquals("[false, true, false, true, false]", java.util.Arrays.toString(due));
        app.prefs(hub).edit().putLong("rutvaunit", 50).commit();
        assertFalse(mithilesh.isDue(hub, "unit", 1L, 2L, 50L));
    }

    @Test
    public void dailyCapsStopTheAd() {
        hubs hub = startWith(SLOT, "");
        SharedPreferences prefs = app.prefs(hub);
        assertEquals(1, prefs.getLong("haveenclosures", 0));
        assertEquals("enclosures", mithilesh.requested);
        String today = app.shownToday("enclosures");
        prefs.edit().putLong(today, 3).commit();
        startWith(SLOT, "");
        assertEquals(1, prefs.getLong("haveenclosures", 0));
        prefs.edit().putLong(today, 0).putLong(today.replace("sumanta", "adjust"), 2).commit();
        startWith(SLOT, "");
        assertEquals(1, prefs.getLong("haveenclosures", 0));
    }

    // After a load, mithilesh opens designers for a result; returns it with its started intent.
    static ActivityController<designers> waitScreen(hubs hub) {
        mithilesh.showLoaded(hub, 1500, "enclosures");
        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(4242, started.requestCode);
        assertEquals(1500, started.intent.getLongExtra("nanny", 0));
        return Robolectric.buildActivity(designers.class, started.intent).setup();
    }

    @Test
    public void loadedAdWaitsOnDesignersThenShows() {
        hubs hub = startWith(SLOT, "");
        SharedPreferences prefs = app.prefs(hub);
        designers wait = waitScreen(hub).get();
        assertEquals("designers", prefs.getString("frequently", null));
        TextView text = (TextView) ((ViewGroup) wait.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(prefs.getString("marino", null), text.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(wait.isFinishing());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        shadowOf(hub).receiveResult(wait.getIntent(), Activity.RESULT_OK, null);
        assertEquals("interstitial", prefs.getString("frequently", null));
    }

    @Test
    public void backFromDesignersShowsNoAd() {
        hubs hub = startWith(SLOT, "");
        ActivityController<designers> screen = waitScreen(hub);
        designers wait = screen.get();
        wait.onBackPressed();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wait).getResultCode());
        shadowOf(hub).receiveResult(wait.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("designers", app.prefs(hub).getString("frequently", null));
    }

    // Unity's network as a test sets it: a placement is ready once the test says so, and shows are kept.
    @Implements(UnityAds.class)
    public static class Network {
        static boolean ready;
        static IUnityAdsListener listener;
        static String shown;

        @Implementation
        protected static boolean isReady(String placementId) {
            return ready;
        }

        @Implementation
        protected static void initialize(Activity activity, String gameId, IUnityAdsListener readyListener, boolean testMode) {
            listener = readyListener;
        }

        @Implementation
        protected static void show(Activity activity, String placementId) {
            shown = placementId;
        }
    }

    @Test
    @Config(shadows = Network.class)
    public void unityVideoShowsWhenReadyAfterAReadinessCheckAndAtOnceWhenAlreadyReady() {
        String slot = "unity,game#video,3,2,0,1,101,0";
        hubs hub = startWith(slot, "");
        mithilesh.isPreloaded(hub); // the readiness check that hubs and spirit make on a resume
        Network.listener.onUnityAdsReady("video");
        assertEquals("video", Network.shown);
        Network.shown = null;
        Network.ready = true;
        startWith(slot, "");
        assertEquals("video", Network.shown);
    }

    @Test
    public void galleryAsksForTheBaylorAdAfterMohinPlusFiveViews() {
        hubs hub = startWith("", SLOT);
        assertEquals("ca-app-pub-3940256099942544/1033173712", mithilesh.preloadedGoogleAd.getAdUnitId());
        Gallery gallery = hub.findViewById(R.id.rapidly);
        hub.viewCount = 0;
        for (int i = 0; i < 8; i++) gallery.getAdapter().getView(0, null, gallery);
        assertEquals(0, app.prefs(hub).getLong("havebaylor", 0));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(1, app.prefs(hub).getLong("havebaylor", 0));
    }
}
