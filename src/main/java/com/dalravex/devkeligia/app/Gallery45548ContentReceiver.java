package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Acts only while the content screen's settingWallpaper flag is set. Other broadcasts are ignored.
 */
final class Gallery45548ContentReceiver extends BroadcastReceiver {
	final Gallery45548_Content content;

	Gallery45548ContentReceiver(Gallery45548_Content content) {
		this.content = content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// If we had clicked the "Set wallpaper" option, display a Toast
		if( this.content.settingWallpaper ) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			// Runs after the toast, and only when the flag was set.
			content.onWallpaperSet();
		}
	}


}
