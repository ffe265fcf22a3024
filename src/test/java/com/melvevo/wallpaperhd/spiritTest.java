package com.melvevo.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import com.google.gson.Gson;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class spiritTest {

    // hubs opens spirit after a set.
    static spirit afterSet(hubs hub) {
        hub.findViewById(R.id.ascertain).performClick();
        return app.follow(spirit.class, hub);
    }

    // Once an ad was shown today, spirit's rate button opens mummy.
    static mummy moreApps(hubs hub) {
        app.prefs(hub).edit().putLong(app.shownToday("all"), 1).commit();
        spirit after = afterSet(hub);
        after.findViewById(R.id.majestic).performClick();
        return app.follow(mummy.class, after);
    }

    static void changeConfig(SharedPreferences prefs, Consumer<presiding> change) {
        presiding config = new Gson().fromJson(prefs.getString("wiltshire", ""), presiding.class);
        change.accept(config);
        prefs.edit().putString("wiltshire", new Gson().toJson(config)).commit();
    }

    @Test
    public void rateOpensTheStoreAppWhenInstalled() {
        hubs hub = app.start();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melvevo.wallpaperhd"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(market, store);
        spirit after = afterSet(hub);
        Button rate = after.findViewById(R.id.majestic);
        assertEquals(app.prefs(hub).getString("sandisk", null), rate.getText().toString());
        rate.performClick();
        Intent opened = shadowOf(after).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals(market.getData(), opened.getData());
        assertEquals(1, app.prefs(hub).getLong("streamline", 0));
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        spirit after = afterSet(app.start());
        after.findViewById(R.id.majestic).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.melvevo.wallpaperhd",
                shadowOf(after).getNextStartedActivity().getDataString());
    }

    @Test
    public void onceAnAdWasShownTodayRateOpensMoreAppsOrTheDeveloperPage() {
        hubs hub = app.start();
        moreApps(hub);
        SharedPreferences prefs = app.prefs(hub);
        changeConfig(prefs, config -> config.jeremiah = "Developer");
        spirit after = afterSet(hub);
        after.findViewById(R.id.majestic).performClick();
        Intent developer = shadowOf(after).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/developer?id=Melvevo", developer.getDataString());
        assertTrue((developer.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("developer", prefs.getString("frequently", null));
    }

    @Test
    public void announceClosesWhenNoAdIsLoadedAndSpellCloses() {
        hubs hub = app.start();
        SharedPreferences prefs = app.prefs(hub);
        changeConfig(prefs, config -> config.diablo32 = adsTest.SLOT);
        spirit after = afterSet(hub);
        assertEquals(prefs.getString("ignore", null), app.text(after, R.id.announce));
        after.findViewById(R.id.announce).performClick();
        assertEquals(1, prefs.getLong("haveemphasized", 0));
        assertTrue(after.isFinishing());
        after = afterSet(hub);
        after.findViewById(R.id.spell).performClick();
        assertTrue(after.isFinishing());
    }

    @Test
    public void moreAppsShowsEightTilesThatOpenTheirStorePages() {
        hubs hub = app.start();
        mummy more = moreApps(hub);
        SharedPreferences prefs = app.prefs(hub);
        int[][] tiles = {{R.id.chose, R.id.chandrodaya, R.id.litres}, {R.id.france, R.id.earth, R.id.consoles},
                {R.id.nuisance, R.id.socio, R.id.aruni}, {R.id.nikhil, R.id.stage, R.id.harmful},
                {R.id.straw, R.id.handsome, R.id.wrench}, {R.id.standby, R.id.highways, R.id.favor},
                {R.id.bhanudas, R.id.processors, R.id.compared}, {R.id.beads, R.id.wang, R.id.lung}};
        String[][] keys = {{"creature", "subinay"}, {"sutherland", "shams"}, {"biochem", "kanwaljeet"},
                {"shikha", "precedence"}, {"alteration", "frequent"}, {"zamir", "empower"},
                {"debts", "declared"}, {"udayan", "clarendon"}};
        assertEquals(prefs.getString("slopes", null), app.text(more, R.id.vomiting));
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(prefs.getString(keys[i][0], null), app.text(more, tiles[i][0]));
            assertEquals(prefs.getString("inuyasha", null), app.text(more, tiles[i][2]));
            more.findViewById(tiles[i][1]).performClick();
            assertEquals(prefs.getString("consult", null) + prefs.getString(keys[i][1], null),
                    shadowOf(more).getNextStartedActivity().getDataString());
        }
        more.findViewById(R.id.bell).performClick();
        assertTrue(more.isFinishing());
    }
}
