package com.dalravex.devkeligia.app;

import android.widget.ImageView;

/**
 * Holds the thumbnail lookup and is stored as the grid entry view's tag.
 */
final class Gallery45549ViewHolder {
	ImageView thumbnail = null;
}
