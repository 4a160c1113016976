/*
 * Broadcast receiver bound to one content activity: when a broadcast arrives while that activity's
 * settingWallpaper flag is set, it shows a success toast and then calls onWallpaperSet on the
 * owner.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45558ContentWallpaperReceiver extends BroadcastReceiver
{
    final Gallery45558_Content content;

    private Gallery45558ContentWallpaperReceiver(Gallery45558_Content owner)
    {
        super();
        content = owner;
    }

    /**
     * Package-visible route to the private constructor; the byte argument is ignored.
     */
    Gallery45558ContentWallpaperReceiver(Gallery45558_Content owner, byte marker)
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
            content.onWallpaperSet();
        }
    }
}
