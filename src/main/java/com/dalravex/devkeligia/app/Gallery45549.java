/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies the adapter, click listener and wallpaper receiver that onCreate wires up.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45549 extends GalleryActivity {
	public Gallery45549() {
		super("Gallery45549/gallery_389138_306266_45549/", R.array.Gallery45549_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery45549Adapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery45549ClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery45549WallpaperReceiver(this);
	}
}
