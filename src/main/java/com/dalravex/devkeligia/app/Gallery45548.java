/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies the adapter, click listener and wallpaper receiver that onCreate wires up.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45548 extends GalleryActivity {
	public Gallery45548() {
		super("Gallery45548/gallery_389138_306266_45548/", R.array.Gallery45548_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery45548Adapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery45548ClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery45548WallpaperReceiver(this);
	}
}
