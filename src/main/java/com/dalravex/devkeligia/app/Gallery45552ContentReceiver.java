package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts on a broadcast only while the content screen's settingWallpaper flag is true; otherwise the
 * broadcast is ignored.
 */
final class Gallery45552ContentReceiver extends BroadcastReceiver {
    final Gallery45552_Content content;

    private Gallery45552ContentReceiver(Gallery45552_Content gallery_45552_Content) {
        super();
        content = gallery_45552_Content;
    }

    Gallery45552ContentReceiver(Gallery45552_Content gallery_45552_Content, byte byte0) {
        this(gallery_45552_Content);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if(content.settingWallpaper) {
            // The success message is shown first, then the system bar translucency is restored.
            Toast.makeText(context, R.string.wallpaper_set_successfully, 1).show();
            Gallery45552_Content gallery_45552_Content = content;
            gallery_45552_Content.setSystemBarTranslucencyPreKitKat();
        }
    }
}
