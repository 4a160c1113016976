/*
 * Pager screen over the same asset folder and photo_files array as Gallery45552, giving
 * GalleryContentActivity this gallery's pager adapter and content receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45552_Content extends GalleryContentActivity {
    public Gallery45552_Content() {
        super("Gallery45552/gallery_389138_306266_45552/", R.array.Gallery45552_photo_files);
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new Gallery45552PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    BroadcastReceiver createContentReceiver() {
        return new Gallery45552ContentReceiver(this, (byte) 0);
    }

    @Override
    Fragment getLiveFragment(int position) {
        // The cast assumes pager holds the adapter from createPagerAdapter; any other adapter
        // throws ClassCastException.
        return ((Gallery45552PagerAdapter) pager.getAdapter()).getCachedFragment(position);
    }
}
