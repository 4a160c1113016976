/*
 * Holds the thumbnail view of one grid cell, stored in the cell's tag.
 */
package com.dalravex.devkeligia.app;

import android.widget.ImageView;

final class Gallery45552ViewHolder {
    ImageView thumbnail;

    Gallery45552ViewHolder() {
        thumbnail = null;
    }
}
