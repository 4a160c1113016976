/*
 * Pager screen over the same asset folder and photo_files array as Gallery45556, giving
 * GalleryContentActivity its pager adapter and receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45556_Content extends GalleryContentActivity {
    public Gallery45556_Content() {
        super("Gallery45556/gallery_389138_306266_45556/", R.array.Gallery45556_photo_files);
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new Gallery45556PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createContentReceiver() {
        // The receiver ignores the byte; it only selects the package-visible constructor.
        return new Gallery45556ContentWallpaperReceiver(this, (byte) 0);
    }

    @Override
    Fragment getLiveFragment(int position) {
        // The cast assumes pager holds the adapter from createPagerAdapter, else
        // ClassCastException.
        return ((Gallery45556PagerAdapter) pager.getAdapter()).getCachedFragment(position);
    }
}
