/*
 * Broadcast receiver bound to one gallery activity: when a broadcast arrives while the gallery's
 * settingWallpaper flag is set, it shows a success toast and then calls onWallpaperSet.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45558WallpaperReceiver extends BroadcastReceiver
{
    final Gallery45558 gallery;

    private Gallery45558WallpaperReceiver(Gallery45558 owner)
    {
        super();
        gallery = owner;
    }

    /**
     * Package-visible route to the private constructor; the byte argument is ignored.
     */
    Gallery45558WallpaperReceiver(Gallery45558 owner, byte marker)
    {
        this(owner);
    }

    /**
     * Reacts only while the gallery is setting a wallpaper.
     */
    public final void onReceive(Context context, Intent intent)
    {
        if(gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
