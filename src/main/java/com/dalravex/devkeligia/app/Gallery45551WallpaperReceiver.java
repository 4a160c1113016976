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

    private Gallery45551WallpaperReceiver(Gallery45551 gallery_45551) {
        super();
        gallery = gallery_45551;
    }

    Gallery45551WallpaperReceiver(Gallery45551 gallery_45551, byte byte0) {
        this(gallery_45551);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, 1).show();
            Gallery45551 gallery_45551 = gallery;
            gallery_45551.onWallpaperSet();
        }
    }
}
