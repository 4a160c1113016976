package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts only while the grid's settingWallpaper flag is true. It then shows the success message and
 * calls onWallpaperSet.
 */
final class Gallery45550WallpaperReceiver extends BroadcastReceiver {
    final Gallery45550 gallery;

    private Gallery45550WallpaperReceiver(Gallery45550 gallery_45550) {
        super();
        gallery = gallery_45550;
    }

    Gallery45550WallpaperReceiver(Gallery45550 gallery_45550, byte byte0) {
        this(gallery_45550);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, 1).show();
            Gallery45550 gallery_45550 = gallery;
            gallery_45550.onWallpaperSet();
        }
    }
}
