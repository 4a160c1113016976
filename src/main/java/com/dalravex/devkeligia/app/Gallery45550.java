/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies its grid adapter, item click listener and wallpaper receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45550 extends GalleryActivity {
    public Gallery45550() {
        super("Gallery45550/gallery_389138_306266_45550/", R.array.Gallery45550_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45550GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery45550ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        // The byte only selects the receiver's package-visible constructor and is otherwise
        // ignored.
        return new Gallery45550WallpaperReceiver(this, (byte) 0);
    }
}
