/*
 * Lets a content screen learn when a wallpaper change has gone through. It reacts to whatever
 * broadcast it is registered for without reading the intent, and works only through the screen's
 * flag and callback.
 */
package com.dalravex.devkeligia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45554ContentWallpaperReceiver extends BroadcastReceiver {
		/**
		 * The screen whose settingWallpaper flag is read and whose onWallpaperSet is called. It is
		 * set once by the private constructor.
		 */
		final Gallery45554_Content content;

		private Gallery45554ContentWallpaperReceiver(Gallery45554_Content content) {
			this.content = content;
		}

		Gallery45554ContentWallpaperReceiver(Gallery45554_Content content, byte b) {
			this(content);
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Shows the toast and calls onWallpaperSet only while the content's
			// settingWallpaper flag is set.
			if (content.settingWallpaper) {
				// The toast uses the context handed to onReceive. It is shown before
				// onWallpaperSet runs.
				Toast.makeText(context, R.string.wallpaper_set_successfully,
						Toast.LENGTH_LONG).show();
				content.onWallpaperSet();
			}
		}
	}
