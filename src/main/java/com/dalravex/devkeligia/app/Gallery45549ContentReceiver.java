/*
 * Broadcast receiver bound to one Gallery45549_Content screen; it reports a finished wallpaper
 * change with a toast and lets the screen reset its flag.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts on a broadcast only while the content screen's settingWallpaper flag is true; otherwise the
 * broadcast is ignored.
 */
final class Gallery45549ContentReceiver extends BroadcastReceiver {
    /**
     * The screen whose flag is read and whose onWallpaperSet is called.
     */
    final Gallery45549_Content content;

    private Gallery45549ContentReceiver(Gallery45549_Content owner) {
        super();
        content = owner;
    }

    /**
     * The byte argument is ignored; this package-visible constructor is the one
     * Gallery45549_Content calls, and it delegates to the private one.
     */
    Gallery45549ContentReceiver(Gallery45549_Content owner, byte marker) {
        this(owner);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(content.settingWallpaper) {
            // The success message is shown first, then onWallpaperSet clears the flag.
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
