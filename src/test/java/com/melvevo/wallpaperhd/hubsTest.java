package com.melvevo.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class hubsTest {

    static final int SUNRISE = Color.rgb(240, 140, 40), OCEAN = Color.rgb(30, 90, 180);

    static int preview(hubs hub) {
        ImageView preview = hub.findViewById(R.id.deny);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void startDecodesSettingsFillsGalleryAndPreview() {
        hubs hub = app.start();
        assertEquals("drawable", app.prefs(hub).getString("rate", null));
        Gallery gallery = hub.findViewById(R.id.rapidly);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(SUNRISE, preview(hub));
    }

    @Test
    public void browsingLoadsTheSelectedWallpaper() {
        hubs hub = app.start();
        ((Gallery) hub.findViewById(R.id.rapidly)).setSelection(1);
        app.idle();
        assertEquals(OCEAN, preview(hub));
    }

    @Test
    public void setAsWallpaper() {
        hubs hub = app.start();
        hub.findViewById(R.id.ascertain).performClick();
        assertEquals(SUNRISE, app.Wallpapers.current.getPixel(0, 0));
        SharedPreferences prefs = app.prefs(hub);
        assertEquals(1, prefs.getLong("idaho", 0));
        assertEquals(1, prefs.getLong("banker", 0));
        assertEquals(prefs.getString("contains", null), app.text(app.follow(spirit.class, hub), R.id.brady));
    }

    @Test
    public void saveGoesThroughMediaStoreIntoDownloads() throws Exception {
        hubs hub = app.start();
        hub.findViewById(R.id.suparna).performClick();
        ContentValues record = shadowOf(hub.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("sunrise_hd.jpg", record.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME));
        assertEquals("Download/WallpaperHD", record.getAsString(MediaStore.Images.ImageColumns.RELATIVE_PATH));
        try (InputStream saved = hub.getContentResolver().openInputStream(Uri.parse("content://media/external_primary/file/1"))) {
            assertEquals(0xFF, saved.read());
            assertEquals(0xD8, saved.read());
        }
        SharedPreferences prefs = app.prefs(hub);
        assertEquals(1, prefs.getLong("bean", 0));
        assertEquals(1, prefs.getLong("spoke", 0));
        assertEquals(prefs.getString("alliance", null) + "wallpaperhd_sunrise_hd.jpg", app.text(app.follow(spirit.class, hub), R.id.brady));
    }

    @Test
    public void saveBelowAndroid6CopiesIntoDownloadsAndASecondSaveReplacesTheFile() {
        hubs hub = app.start();
        // below Android 6 storage is granted at install and there is no media store path to write by
        shadowOf(hub.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        hub.findViewById(R.id.suparna).performClick();
        assertTrue(shadowOf(hub.getContentResolver()).getInsertStatements().isEmpty());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wallpaperhd_sunrise_hd.jpg");
        long size = saved.length();
        assertTrue(size > 0);
        hub.findViewById(R.id.suparna).performClick();
        assertEquals(size, saved.length());
    }

    static void assertSharedPng(hubs hub) {
        assertTrue(new File(hub.getCacheDir(), "images/image_hd.png").length() > 0);
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("com.melvevo.wallpaperhd", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void share() {
        hubs hub = app.start();
        hub.findViewById(R.id.denying).performClick();
        assertSharedPng(hub);
    }

    @Test
    public void permissionAnswerRunsThePendingAction() {
        hubs hub = app.start();
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        hub.pendingAction = 1;
        hub.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(hub).getNextStartedActivity());
        hub.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(new File(downloads, "wallpaperhd_sunrise_hd.jpg").length() > 0);
        app.follow(spirit.class, hub);
        hub.pendingAction = 2;
        hub.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertSharedPng(hub);
    }
}
