/*
 * Holds the thumbnail view of one grid cell, stored in the cell's tag.
 */
package com.dalravex.devkeligia.app;

import android.widget.ImageView;

final class Gallery45550ViewHolder {
    ImageView thumbnail;

    Gallery45550ViewHolder() {
        thumbnail = null;
    }
}
