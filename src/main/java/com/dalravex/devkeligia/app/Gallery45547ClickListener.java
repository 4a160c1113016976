package com.dalravex.devkeligia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the content screen at the tapped grid position.
 */
final class Gallery45547ClickListener implements AdapterView.OnItemClickListener {
	final Gallery45547 gallery;

	Gallery45547ClickListener(Gallery45547 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
			// Loaded by name, so if the class is missing the exception is swallowed and the tap
			// does nothing.
			Class<?> fragmentActivity = Class.forName("com.dalravex.devkeligia.app.Gallery45547_Content");
			final Intent newSectionIntent = new Intent(this.gallery, fragmentActivity);
			// Clear the activities above the target
			newSectionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			newSectionIntent.putExtra("index_position", position);
			this.gallery.startActivity(newSectionIntent);
		} catch (ClassNotFoundException e) {
		}
	}
}
