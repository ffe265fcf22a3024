package com.melvevo.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = configTest.PlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class configTest {

    // The device's part: Robolectric's device has no Google Play services.
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    static DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference("apps/wallpaperhd");
    }

    static parameshwar read() {
        final parameshwar[] read = new parameshwar[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(parameshwar.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        app.idle();
        return read[0];
    }

    static parameshwar version7(String narendra) {
        parameshwar config = new parameshwar();
        config.connected = 7;
        config.giles = new presiding();
        config.giles.newton = 100;
        config.giles.narendra = narendra;
        config.giles.diablo22 = adsTest.SLOT;
        return config;
    }

    @Test
    public void firstStartUploadsTheLocalConfig() {
        remote().setValue(null);
        hubs hub = app.start();
        parameshwar uploaded = read();
        assertEquals(100, uploaded.connected);
        assertEquals("release", uploaded.giles.narendra);
        assertEquals(3, uploaded.giles.financing);
        assertFalse(app.prefs(hub).getBoolean("rants", true));
    }

    @Test
    public void anotherVersionIsStoredAndApplied() {
        remote().setValue(version7("release"));
        hubs hub = app.start();
        SharedPreferences prefs = app.prefs(hub);
        assertEquals(7, prefs.getLong("puppet", 0));
        assertEquals(adsTest.SLOT, new Gson().fromJson(prefs.getString("wiltshire", ""), presiding.class).diablo22);
        assertEquals("ca-app-pub-3940256099942544/1033173712", mithilesh.preloadedGoogleAd.getAdUnitId());
        assertFalse(prefs.getBoolean("rants", true));
    }

    @Test
    public void oppressionSwitchesDebugToastsOn() {
        remote().setValue(version7("debug"));
        assertTrue(app.prefs(app.start()).getBoolean("rants", false));
    }
}
