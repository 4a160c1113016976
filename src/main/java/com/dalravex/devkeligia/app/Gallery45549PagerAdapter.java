/*
 * Supplies the swipeable photo pages for a content screen: each page is a PhotoViewerFragment
 * built from the same index in three parallel string arrays of file names, titles and captions.
 * The base FragmentStatePagerAdapter calls instantiateItem and destroyItem as pages come and go.
 * This class mirrors those calls in a map of weak references, so getCachedFragment can hand back
 * the live fragment for a page without keeping it from being collected.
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

public final class Gallery45549PagerAdapter extends FragmentStatePagerAdapter {
    final Gallery45549_Content content;
    /**
     * Keys are page indexes and values are weak references; entries are never removed, only
     * cleared.
     */
    private Map fragmentCache = new HashMap();

    public Gallery45549PagerAdapter(Gallery45549_Content owner, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        content = owner;
    }

    public final Fragment getCachedFragment(int index) {
        WeakReference weakreference = (WeakReference)fragmentCache.get(Integer.valueOf(index));
        if(weakreference != null)
            return (Fragment)weakreference.get();
        else
            return null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int index, Object obj) {
        super.destroyItem(container, index, obj);
        // The map entry stays, so after page 3 is destroyed getCachedFragment(3) returns null
        // until instantiateItem(3) runs again.
        WeakReference weakreference = (WeakReference)fragmentCache.get(Integer.valueOf(index));
        if(weakreference != null)
            weakreference.clear();
    }

    @Override
    public final int getCount() {
        return this.content.getResources().getStringArray(R.array.Gallery45549_photo_files).length;
    }

    @Override
    public final Fragment getItem(int index) {
        Resources resources = content.getResources();
        PhotoViewerFragment result = null;
        if(resources != null) {
            String photoFiles[] = resources.getStringArray(R.array.Gallery45549_photo_files);
            String photoTitles[] = resources.getStringArray(R.array.Gallery45549_photo_titles);
            String photoCaptions[] = resources.getStringArray(R.array.Gallery45549_photo_captions);
            // The titles and captions arrays must have at least as many entries as the files
            // array, or indexing them throws.
            if(photoFiles != null && photoTitles != null && photoCaptions != null)
                result = PhotoViewerFragment.newInstance("Gallery45549/gallery_389138_306266_45549/" + photoFiles[index], photoTitles[index], photoCaptions[index], content.uiVisible, content.viewerOptions);
        }
        return result;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int index) {
        Object result = super.instantiateItem(container, index);
        if(result != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment)result;
            WeakReference weakreference = (WeakReference)fragmentCache.get(Integer.valueOf(index));
            if(weakreference != null)
                weakreference.clear();
            fragmentCache.put(Integer.valueOf(index), new WeakReference(fragment));
        }
        return result;
    }
}
