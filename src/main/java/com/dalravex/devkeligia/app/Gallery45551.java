/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies its grid adapter, item click listener and wallpaper receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45551 extends GalleryActivity {
    public Gallery45551() {
        super("Gallery45551/gallery_389138_306266_45551/", R.array.Gallery45551_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45551GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery45551ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        // The byte only selects the receiver's package-visible constructor and is otherwise
        // ignored.
        return new Gallery45551WallpaperReceiver(this, (byte) 0);
    }
}
