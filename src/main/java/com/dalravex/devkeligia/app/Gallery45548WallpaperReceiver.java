package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts only while the gallery's settingWallpaper flag is set. Other broadcasts are ignored.
 */
final class Gallery45548WallpaperReceiver extends BroadcastReceiver {
	final Gallery45548 gallery;

	Gallery45548WallpaperReceiver(Gallery45548 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// If we had clicked the "Set wallpaper" option, display a Toast
		if (this.gallery.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			// Runs after the toast, and only when the flag was set.
			gallery.onWallpaperSet();
		}
	}


}
