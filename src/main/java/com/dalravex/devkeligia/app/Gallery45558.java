/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies its grid adapter, item click listener and wallpaper receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45558 extends GalleryActivity {
    public Gallery45558() {
        super("Gallery45558/gallery_389138_306266_45558/", R.array.Gallery45558_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45558GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery45558ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        // The zero byte only picks which receiver constructor is used.
        return new Gallery45558WallpaperReceiver(this, (byte) 0);
    }
}
