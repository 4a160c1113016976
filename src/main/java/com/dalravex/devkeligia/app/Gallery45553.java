/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies the grid adapter, item click listener and wallpaper receiver that onCreate wires
 * up.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45553 extends GalleryActivity {
	public Gallery45553() {
		super("Gallery45553/gallery_389138_306266_45553/", R.array.Gallery45553_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery45553GridAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery45553ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery45553WallpaperReceiver(this, (byte) 0);
	}
}
