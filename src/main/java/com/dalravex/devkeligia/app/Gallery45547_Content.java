/*
 * Pager screen over the same asset folder and photo_files array as Gallery45547, giving
 * GalleryContentActivity this gallery's pager adapter and broadcast receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45547_Content extends GalleryContentActivity {
	public Gallery45547_Content() {
		super("Gallery45547/gallery_389138_306266_45547/", R.array.Gallery45547_photo_files);
	}

	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery45547PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createContentReceiver() {
		return new Gallery45547ContentReceiver(this);
	}

	@Override
	Fragment getLiveFragment(int position) {
		// The cast assumes pager holds the adapter from createPagerAdapter; any other adapter
		// throws ClassCastException.
		return ((Gallery45547PagerAdapter) pager.getAdapter()).getCachedFragment(position);
	}
}
