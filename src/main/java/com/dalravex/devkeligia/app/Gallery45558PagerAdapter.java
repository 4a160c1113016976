/*
 * Supplies one photo page for each entry of the gallery's photo file array to a pager, and tracks
 * live pages by position. The framework calls instantiateItem, which through the superclass calls
 * getItem to build a PhotoViewerFragment from the file, title and caption arrays plus the owner's
 * uiVisible and viewerOptions. Each result is kept as a weak reference that destroyItem clears and
 * getCachedFragment reads.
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

public final class Gallery45558PagerAdapter extends FragmentStatePagerAdapter
{
    final Gallery45558_Content content;
    /**
     * Maps a position to a weak reference to its page fragment; entries stay after a page is
     * destroyed but hold null once cleared, so the map never keeps a fragment alive.
     */
    private Map pageReferences;

    public Gallery45558PagerAdapter(Gallery45558_Content owner, FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        pageReferences = new HashMap();
        content = owner;
    }

    /**
     * Returns null if the position was never shown, its page was destroyed, or the fragment was
     * garbage collected.
     */
    public final Fragment getCachedFragment(int i)
    {
        WeakReference weakreference = (WeakReference)pageReferences.get(Integer.valueOf(i));
        if(weakreference != null)
            return (Fragment)weakreference.get();
        else
            return null;
    }

    public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        super.destroyItem(viewgroup, i, obj);
        WeakReference weakreference = (WeakReference)pageReferences.get(Integer.valueOf(i));
        if(weakreference != null)
            weakreference.clear();
    }

    /**
     * Re-reads the array on every call, so the page count follows the file array's length.
     */
    public final int getCount()
    {
        return content.getResources().getStringArray(R.array.Gallery45558_photo_files).length;
    }

    public final Fragment getItem(int i)
    {
        PhotoViewerFragment fragment = null;
        Resources resources = content.getResources();
        if(resources != null)
        {
            String photoFiles[] = resources.getStringArray(R.array.Gallery45558_photo_files);
            String photoTitles[] = resources.getStringArray(R.array.Gallery45558_photo_titles);
            String photoCaptions[] = resources.getStringArray(R.array.Gallery45558_photo_captions);
            // The title and caption arrays need at least as many entries as the file array, or
            // indexing at i throws; position 2, for example, loads the folder prefix joined with
            // photoFiles[2].
            if(photoFiles != null && photoTitles != null && photoCaptions != null)
                fragment = PhotoViewerFragment.newInstance("Gallery45558/gallery_389138_306266_45558/" + photoFiles[i], photoTitles[i], photoCaptions[i], content.uiVisible, content.viewerOptions);
        }
        return fragment;
    }

    public final Object instantiateItem(ViewGroup viewgroup, int i)
    {
        // The superclass reuses a fragment it still holds for this position or calls getItem to
        // create one.
        Object obj = super.instantiateItem(viewgroup, i);
        if(obj != null)
        {
            PhotoViewerFragment fragment = (PhotoViewerFragment)obj;
            WeakReference weakreference = (WeakReference)pageReferences.get(Integer.valueOf(i));
            // Any older reference for the same position is cleared before being replaced.
            if(weakreference != null)
                weakreference.clear();
            pageReferences.put(Integer.valueOf(i), new WeakReference(fragment));
        }
        return obj;
    }
}
