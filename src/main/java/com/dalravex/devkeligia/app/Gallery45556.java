/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies its grid adapter, item click listener and wallpaper receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45556 extends GalleryActivity {
    public Gallery45556() {
        super("Gallery45556/gallery_389138_306266_45556/", R.array.Gallery45556_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45556GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery45556ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        // The zero byte only picks which receiver constructor is used.
        return new Gallery45556WallpaperReceiver(this, (byte) 0);
    }
}
