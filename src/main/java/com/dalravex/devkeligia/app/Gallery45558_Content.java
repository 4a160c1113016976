/*
 * Pager screen over the same asset folder and photo_files array as Gallery45558, giving
 * GalleryContentActivity its pager adapter and receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45558_Content extends GalleryContentActivity {
    public Gallery45558_Content() {
        super("Gallery45558/gallery_389138_306266_45558/", R.array.Gallery45558_photo_files);
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new Gallery45558PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createContentReceiver() {
        // The zero byte only picks which receiver constructor is used.
        return new Gallery45558ContentWallpaperReceiver(this, (byte) 0);
    }

    @Override
    Fragment getLiveFragment(int position) {
        // The cast assumes pager holds the adapter from createPagerAdapter, else
        // ClassCastException.
        return ((Gallery45558PagerAdapter) pager.getAdapter()).getCachedFragment(position);
    }
}
