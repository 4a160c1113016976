/*
 * Delivers a decoded image only to a view whose tag still equals this request's path, then clears
 * the tag to mark the view as served; a view rebound to another path ignores the late image.
 */
package com.dalravex.devkeligia.app;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Hands a loaded image to its view, unless the view has since been given another path (a recycled
 * grid cell): the view's tag holds the path it still waits for.
 */
final class ImageLoadRequest {
	private final ImageView view;
	private final String path;

	ImageLoadRequest(ImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	final void onImageLoaded(BitmapDrawable drawable) {
		// A null tag never equals the path, so a view that was already served is left alone.
		if (path.equals(view.getTag())) {
			view.setImageDrawable(drawable);
			view.setTag(null);
		}
	}
}
