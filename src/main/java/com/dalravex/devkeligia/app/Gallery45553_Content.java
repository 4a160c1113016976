/*
 * Pager screen over the same asset folder and photo_files array as Gallery45553, giving
 * GalleryContentActivity this gallery's pager adapter and receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45553_Content extends GalleryContentActivity {
	public Gallery45553_Content() {
		super("Gallery45553/gallery_389138_306266_45553/", R.array.Gallery45553_photo_files);
	}

	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery45553PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createContentReceiver() {
		return new Gallery45553ContentWallpaperReceiver(this, (byte) 0);
	}

	@Override
	Fragment getLiveFragment(int position) {
		// Unlike some galleries this calls getFragment; the cast assumes pager holds the adapter
		// from createPagerAdapter, else ClassCastException.
		return ((Gallery45553PagerAdapter) pager.getAdapter()).getFragment(position);
	}
}
