/*
 * Thumbnail grid for one gallery: hands its asset folder and photo_files array to GalleryActivity
 * and supplies the adapter, click listener and wallpaper receiver that onCreate wires up.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery45547 extends GalleryActivity {
	public Gallery45547() {
		super("Gallery45547/gallery_389138_306266_45547/", R.array.Gallery45547_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery45547Adapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createClickListener() {
		return new Gallery45547ClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery45547WallpaperReceiver(this);
	}
}
