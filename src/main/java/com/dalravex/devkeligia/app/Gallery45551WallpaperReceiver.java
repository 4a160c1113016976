/*
 * Receives wallpaper-change broadcasts for one Gallery45551 grid, which registers it in onCreate
 * and unregisters it in onDestroy.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts only while the grid's settingWallpaper flag is true. It then shows the success message and
 * calls onWallpaperSet.
 */
final class Gallery45551WallpaperReceiver extends BroadcastReceiver {
    final Gallery45551 gallery;

    private Gallery45551WallpaperReceiver(Gallery45551 owner) {
        super();
        gallery = owner;
    }

    /**
     * Ignores the byte and delegates to the private constructor.
     */
    Gallery45551WallpaperReceiver(Gallery45551 owner, byte marker) {
        this(owner);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            // Clearing the flag here means a later change broadcast, such as one from another app,
            // shows no toast.
            gallery.onWallpaperSet();
        }
    }
}
