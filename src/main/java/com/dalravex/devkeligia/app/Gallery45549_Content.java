/*
 * Pager screen over Gallery45549's asset folder and photo_files array, giving
 * GalleryContentActivity this gallery's pager adapter and receiver.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery45549_Content extends GalleryContentActivity {
	public Gallery45549_Content() {
		super("Gallery45549/gallery_389138_306266_45549/", R.array.Gallery45549_photo_files);
	}

	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery45549PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createContentReceiver() {
		// The byte only picks the package-visible constructor; the receiver ignores its value.
		return new Gallery45549ContentReceiver(this, (byte) 0);
	}

	@Override
	Fragment getLiveFragment(int position) {
		// The cast assumes pager holds the adapter from createPagerAdapter.
		return ((Gallery45549PagerAdapter) pager.getAdapter()).getCachedFragment(position);
	}
}
