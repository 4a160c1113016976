package com.dalravex.devkeligia.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery45548PagerAdapter extends FragmentStatePagerAdapter {
	final Gallery45548_Content content;
	/**
	 * Maps position to a weak fragment reference, so the map never keeps a destroyed page's
	 * fragment alive.
	 */
	private Map fragmentRefs = new HashMap(); 

	public Gallery45548PagerAdapter( Gallery45548_Content content, FragmentManager fm ) {
		super( fm );
		this.content = content;
	}
	/**
	 * Null if the position was never instantiated, was destroyed, or its fragment was collected.
	 */
	public final Fragment getCachedFragment( int position ) {
		WeakReference ref = (WeakReference) fragmentRefs.get( Integer.valueOf( position ) );
        return ref != null ? (Fragment) ref.get() : null;
    }

    @Override
	public final void destroyItem( ViewGroup container, int position, Object object ){
        super.destroyItem( container, position, object );
        WeakReference ref = (WeakReference) fragmentRefs.get( Integer.valueOf( position ) );
        if( ref != null ) {
          // After clearing, getCachedFragment returns null for this page until it is instantiated
          // again.
          ref.clear();
        }
    }

	@Override
	public final int getCount( ) {
		// The page count follows the photo files array. Titles and captions must be at least as
		// long, because getItem indexes all three by position.
		return content.getResources().getStringArray( R.array.Gallery45548_photo_files ).length;
	}

	@Override
	public final Fragment getItem( int position ) {
		PhotoViewerFragment fragment = null;
		Resources res = content.getResources();

		if( res != null ) {
			String[] photoFiles = res.getStringArray( R.array.Gallery45548_photo_files );
			String[] photoTitles = res.getStringArray( R.array.Gallery45548_photo_titles );
			String[] photoCaptions = res.getStringArray( R.array.Gallery45548_photo_captions );

			if( photoFiles != null && photoTitles != null && photoCaptions != null ) {
				// Uses the same folder prefix as the grid thumbnails.
				fragment = PhotoViewerFragment.newInstance(
					// photoFile
					"Gallery45548/gallery_389138_306266_45548/" + photoFiles[ position ],
					// photoTitle
					photoTitles[ position ],
					// photoCaption
					photoCaptions[ position ],
				  content.uiVisible,
          content.viewerOptions
				);
			}
		}
		return fragment;
	}


	@Override
	public final Object instantiateItem( ViewGroup container, int position ) {
		Object object = super.instantiateItem( container, position );
		if( object != null ) {
			// The cast relies on getItem having produced a PhotoViewerFragment.
			PhotoViewerFragment fragment = (PhotoViewerFragment) object;
			WeakReference ref = (WeakReference) fragmentRefs.get( Integer.valueOf( position ) );
			if( ref != null ) {
				ref.clear();
			}
			// Replaces any older reference so each position maps to its latest fragment.
			fragmentRefs.put( Integer.valueOf( position ), new WeakReference( fragment ) );
		}
		return object;
	}
}
