/*
 * Lets a gallery screen learn when a wallpaper change has gone through. It reacts to whatever
 * broadcast it is registered for without reading the intent, and keeps no state besides the screen
 * reference.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45555WallpaperReceiver extends BroadcastReceiver {
		/**
		 * The screen whose flag is read and whose callback is invoked. It is set once by the
		 * private constructor.
		 */
		final Gallery45555 gallery;

		private Gallery45555WallpaperReceiver(Gallery45555 gallery) {
			this.gallery = gallery;
		}

		Gallery45555WallpaperReceiver(Gallery45555 gallery, byte b) {
			this(gallery);
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Shows the toast and calls onWallpaperSet only while the gallery's settingWallpaper
			// flag is set.
			if (gallery.settingWallpaper) {
				// The toast uses the context handed to onReceive and is shown before the callback
				// runs.
				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();
				gallery.onWallpaperSet();
			}
		}
	}
