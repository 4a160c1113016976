/*
 * Opens the gallery's content activity for the tapped grid cell, passing its position as the
 * index_position extra.
 */
package com.dalravex.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45557ItemClickListener
    implements AdapterView.OnItemClickListener
{
    final Gallery45557 gallery;

    Gallery45557ItemClickListener(Gallery45557 owner)
    {
        super();
        gallery = owner;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        try
        {
            // The target class is looked up by name; if the lookup fails, the click starts
            // nothing.
            Class contentClass = Class.forName("com.dalravex.devkeligia.app.Gallery45557_Content");
            Intent intent = new Intent(gallery, contentClass);
            // An existing content activity in the task is reused and those above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            gallery.startActivity(intent);
        }
        catch(ClassNotFoundException e)
        {
        }
    }
}
