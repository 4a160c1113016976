package com.dalravex.devkeligia.app;

import android.widget.ImageView;
import android.widget.TextView;

// View holder with two text views and an image view
final class TextImageHolder {
    /**
     * Fields start null until the row's views are looked up.
     */
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView iconView = null;
    /**
     * Starts at 0; nothing in this class updates it.
     */
    int index = 0;
}
