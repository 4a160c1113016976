/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies the grid adapter, item click listener and wallpaper receiver that onCreate wires
 * up.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45555 extends GalleryActivity {
	public Gallery45555() {
		super("Gallery45555/gallery_389138_306266_45555/", R.array.Gallery45555_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery45555GridAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery45555ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery45555WallpaperReceiver(this, (byte) 0);
	}
}
