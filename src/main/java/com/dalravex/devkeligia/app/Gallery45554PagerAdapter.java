/*
 * Builds one PhotoViewerFragment per photo for a pager. getCount and getItem read the photo files
 * array, and getItem pairs each file with the title and caption at the same index plus the content
 * screen's uiVisible and viewerOptions. instantiateItem records each page in a position-keyed map
 * of weak references; getFragment reads that map and destroyItem clears entries in it.
 */
package com.dalravex.devkeligia.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery45554PagerAdapter extends FragmentStatePagerAdapter {
	final Gallery45554_Content content;
	/**
	 * Maps an Integer position to a WeakReference to its fragment, so the map alone does not keep
	 * a fragment alive.
	 */
	private Map fragmentRefs;

	public Gallery45554PagerAdapter(Gallery45554_Content content,
			FragmentManager fm) {
		super(fm);
		this.fragmentRefs = new HashMap();
		this.content = content;
	}

	/**
	 * Returns null if nothing was recorded at the position, if destroyItem cleared it, or if the
	 * fragment was collected.
	 */
	public final Fragment getFragment(int position) {
		WeakReference ref = (WeakReference) this.fragmentRefs.get(position);
		return ref != null ? (Fragment) ref.get() : null;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) this.fragmentRefs.get(position);
		if (ref != null) {
			// Only the reference is cleared and the map entry stays, so getFragment returns null
			// here until instantiateItem stores a new one.
			ref.clear();
		}

	}

	@Override
	public final int getCount() {
		// Re-reads the array on each call; the page count equals the number of photo files.
		return content.getResources()
				.getStringArray(R.array.Gallery45554_photo_files).length;
	}

	@Override
	public final Fragment getItem(int position) {
		Fragment f = null;
		Resources resources = content.getResources();
		if (null != resources) {
			String[] photoFiles = resources
					.getStringArray(R.array.Gallery45554_photo_files);
			String[] photoTitles = resources
					.getStringArray(R.array.Gallery45554_photo_titles);
			String[] photoCaptions = resources
					.getStringArray(R.array.Gallery45554_photo_captions);
			// All three arrays are indexed by the same position, so titles and captions need at
			// least as many entries as photo files.
			if ((null != photoFiles) && (null != photoTitles)
					&& (null != photoCaptions)) {
				// For example, file p.jpg at position 2 gives
				// Gallery45554/gallery_389138_306266_45554/p.jpg with title and caption entry 2.
				String photoLocation = "Gallery45554/gallery_389138_306266_45554/"
						+ photoFiles[position];

				// uiVisible and viewerOptions are passed in when the page is created.
				f = PhotoViewerFragment.newInstance(photoLocation,
						photoTitles[position], photoCaptions[position],
						content.uiVisible, content.viewerOptions);
			}
		}

		// Null only when resources or one of the arrays is missing.
		return f;
	}

	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass returns the fragment it already holds for this position, or one built
		// through getItem.
		Object ret = super.instantiateItem(container, position);
		if (ret != null) {
			// getItem builds only PhotoViewerFragment instances, which this cast relies on.
			PhotoViewerFragment frag = (PhotoViewerFragment) ret;
			WeakReference oldRef = (WeakReference) this.fragmentRefs
					.get(position);
			if (oldRef != null) {
				// The old reference is cleared before being replaced, leaving one entry per
				// position.
				oldRef.clear();
			}
			this.fragmentRefs.put(position, new WeakReference(frag));
		}
		return ret;
	}
}
