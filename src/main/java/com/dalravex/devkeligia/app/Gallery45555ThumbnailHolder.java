/*
 * Caches a grid cell's thumbnail view; the adapter stores it as the cell's tag.
 */
package com.dalravex.devkeligia.app;

import android.widget.ImageView;

final class Gallery45555ThumbnailHolder {
        ImageView thumbnail = null;
    }
