/*
 * Holds a grid cell's thumbnail ImageView and is stored as the cell view's tag.
 */
package com.dalravex.devkeligia.app;

import android.widget.ImageView;

final class Gallery45558ThumbnailHolder
{
    ImageView thumbnail;

    Gallery45558ThumbnailHolder()
    {
        thumbnail = null;
    }
}
