/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies its grid adapter, item click listener and wallpaper receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45552 extends GalleryActivity {
    public Gallery45552() {
        super("Gallery45552/gallery_389138_306266_45552/", R.array.Gallery45552_photo_files);
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45552GridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createClickListener() {
        return new Gallery45552ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        // The byte only selects the receiver's package-visible constructor and is otherwise
        // ignored.
        return new Gallery45552WallpaperReceiver(this, (byte) 0);
    }
}
