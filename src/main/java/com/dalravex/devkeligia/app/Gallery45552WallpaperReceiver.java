package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts only while the grid's settingWallpaper flag is true. It then shows the success message and
 * calls onWallpaperSet.
 */
final class Gallery45552WallpaperReceiver extends BroadcastReceiver {
    final Gallery45552 gallery;

    private Gallery45552WallpaperReceiver(Gallery45552 gallery_45552) {
        super();
        gallery = gallery_45552;
    }

    Gallery45552WallpaperReceiver(Gallery45552 gallery_45552, byte byte0) {
        this(gallery_45552);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, 1).show();
            Gallery45552 gallery_45552 = gallery;
            gallery_45552.onWallpaperSet();
        }
    }
}
