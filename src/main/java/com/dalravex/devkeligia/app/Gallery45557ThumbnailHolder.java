/*
 * Holds a grid cell's thumbnail ImageView and is stored as the cell view's tag.
 */
package com.dalravex.devkeligia.app;

import android.widget.ImageView;

final class Gallery45557ThumbnailHolder
{
    ImageView thumbnail;

    Gallery45557ThumbnailHolder()
    {
        thumbnail = null;
    }
}
