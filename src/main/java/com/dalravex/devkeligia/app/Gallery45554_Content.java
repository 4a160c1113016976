/*
 * Pager screen over the same asset folder and photo_files array as Gallery45554, giving
 * GalleryContentActivity this gallery's pager adapter and receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45554_Content extends GalleryContentActivity {
	public Gallery45554_Content() {
		super("Gallery45554/gallery_389138_306266_45554/", R.array.Gallery45554_photo_files);
	}

	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery45554PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createContentReceiver() {
		return new Gallery45554ContentWallpaperReceiver(this, (byte) 0);
	}

	@Override
	Fragment getLiveFragment(int position) {
		// Calls getFragment; the cast assumes pager holds the adapter from createPagerAdapter,
		// else ClassCastException.
		return ((Gallery45554PagerAdapter) pager.getAdapter()).getFragment(position);
	}
}
