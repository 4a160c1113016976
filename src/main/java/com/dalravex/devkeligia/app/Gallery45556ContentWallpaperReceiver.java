/*
 * Wallpaper broadcast handler for one Gallery45556_Content screen: when that screen has flagged a
 * wallpaper change of its own, it shows the success toast and hands control back to the screen.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45556ContentWallpaperReceiver extends BroadcastReceiver
{
    /**
     * The screen whose flag is read and whose onWallpaperSet is called.
     */
    final Gallery45556_Content content;

    private Gallery45556ContentWallpaperReceiver(Gallery45556_Content owner)
    {
        super();
        content = owner;
    }

    /**
     * The byte argument is ignored; it only delegates to the private constructor.
     */
    Gallery45556ContentWallpaperReceiver(Gallery45556_Content owner, byte marker)
    {
        this(owner);
    }

    /**
     * Only acts while the owner is setting a wallpaper.
     */
    public final void onReceive(Context context, Intent intent)
    {
        if(content.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            // Clearing the flag here makes later broadcasts do nothing until the screen raises it
            // again.
            content.onWallpaperSet();
        }
    }
}
