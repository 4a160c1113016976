/*
 * Opens the content screen for a tapped grid cell, passing the tapped position along.
 */
package com.dalravex.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45553ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery45553 gallery;

	Gallery45553ItemClickListener(Gallery45553 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		try {
			// The target class is looked up by name at run time; if it cannot be loaded, the catch
			// below applies.
			Class theClass = Class
					.forName("com.dalravex.devkeligia.app.Gallery45553_Content");
			Intent i = new Intent(gallery, theClass);
			// Activities above an existing instance in the task are finished rather than stacking
			// another copy.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Sender and reader must agree on the key index_position.
			i.putExtra("index_position", position);
			gallery.startActivity(i);
		} catch (ClassNotFoundException e) {
			// content activity missing: the click is ignored
		}
	}
}
