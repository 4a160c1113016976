/*
 * Opens the photo content screen for a tapped grid cell, passing the cell's position as the
 * index_position extra.
 */
package com.dalravex.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45550ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery45550 gallery;

    Gallery45550ItemClickListener(Gallery45550 owner) {
        super();
        gallery = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        try {
            @SuppressWarnings("rawtypes")
            Class contentClass = Class.forName("com.dalravex.devkeligia.app.Gallery45550_Content");
            Intent intent = new Intent(gallery, contentClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            gallery.startActivity(intent);
        } catch(ClassNotFoundException e) { }
    }
}
