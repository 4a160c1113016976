/*
 * Pager screen over the same asset folder and photo_files array as Gallery45548, giving
 * GalleryContentActivity this gallery's pager adapter and broadcast receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45548_Content extends GalleryContentActivity {
	public Gallery45548_Content() {
		super("Gallery45548/gallery_389138_306266_45548/", R.array.Gallery45548_photo_files);
	}

	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery45548PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createContentReceiver() {
		return new Gallery45548ContentReceiver(this);
	}

	@Override
	Fragment getLiveFragment(int position) {
		// The cast assumes pager holds the adapter from createPagerAdapter; any other adapter
		// throws ClassCastException.
		return ((Gallery45548PagerAdapter) pager.getAdapter()).getCachedFragment(position);
	}
}
