package com.melvevo.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import java.io.InputStream;
import java.sql.Date;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

// What the tests share: starting hubs, following an intent that a screen started, and the settings.
public class app {

    // The device's wallpaper service: Robolectric's own shadow of it fails to load on SDK 35.
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        static Bitmap current;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
            current = BitmapFactory.decodeStream(data);
            return 1;
        }
    }

    static hubs start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps its roots in a static cache; each test has a new data folder
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        hubs hub = Robolectric.buildActivity(hubs.class).setup().get();
        idle();
        return hub;
    }

    static <T extends Activity> T follow(Class<T> screen, Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("murad", 0);
    }

    // The key of today's count of ads shown for a placement, as mithilesh keeps it.
    static String shownToday(String placement) {
        return "sumanta" + new Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
    }
}
