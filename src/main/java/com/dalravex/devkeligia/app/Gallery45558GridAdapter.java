/*
 * Feeds a grid of photo thumbnails, one per entry in the gallery's index file array, which is read
 * once at construction. getView reuses or inflates an index_grid_entry view, keeps its ImageView
 * in a Gallery45558ThumbnailHolder tag sized to the owner's thumbnailSize, and asks the shared
 * ImageLoader for the image at the gallery folder path. A drawable returned at once is shown
 * directly; otherwise the ImageLoadRequest holding the view and path stays with the loader.
 */
package com.dalravex.devkeligia.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery45558GridAdapter extends BaseAdapter
{
    final Gallery45558 gallery;
    private ImageLoader imageLoader;
    /**
     * Loaded once in the constructor, so later lookups use this snapshot; getCount returns its
     * length.
     */
    String photoIndexFiles[];
    int photoIndexFilesRes;
    Resources resources;
    private final LayoutInflater inflater;
    private Context context;

    public Gallery45558GridAdapter(Gallery45558 owner, Context ctx)
    {
        imageLoader = null;
        photoIndexFilesRes = R.array.Gallery45558_photo_index_files;
        gallery = owner;
        resources = owner.getResources();
        photoIndexFiles = resources.getStringArray(photoIndexFilesRes);
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        imageLoader = ImageLoader.getInstance(ctx);
    }

    public final int getCount()
    {
        return photoIndexFiles.length;
    }

    /**
     * No item object is exposed, and getItemId returns the position itself.
     */
    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View itemView = null;
        if(i >= 0)
        {
            // A view is inflated only when none is recycled; its thumbnail gets a square size from
            // gallery.thumbnailSize, and recycled views keep the size they were built with.
            if(view == null)
            {
                if(inflater != null)
                {
                    itemView = inflater.inflate(R.layout.index_grid_entry, viewgroup, false);
                    if(itemView != null)
                    {
                        Gallery45558ThumbnailHolder holder = new Gallery45558ThumbnailHolder();
                        holder.thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        itemView.setTag(holder);
                    }
                } else
                {
                    itemView = null;
                }
            } else
            {
                itemView = view;
            }
            if(itemView != null)
            {
                Gallery45558ThumbnailHolder tag = (Gallery45558ThumbnailHolder)itemView.getTag();
                if(tag != null && tag.thumbnail != null)
                {
                    // Joins the gallery folder prefix with the index file name; position 0, for
                    // example, gives the prefix plus photoIndexFiles[0].
                    String path = "Gallery45558/gallery_389138_306266_45558/" + photoIndexFiles[i];
                    ImageLoadRequest request = new ImageLoadRequest(tag.thumbnail, path);
                    // The view is tagged with the path it is waiting for before the load is
                    // requested.
                    tag.thumbnail.setTag(path);
                    BitmapDrawable drawable = imageLoader.loadImage(path, request);
                    if(drawable != null)
                    {
                        tag.thumbnail.setImageDrawable(drawable);
                        // An image delivered at once clears the tag; a null result leaves the path
                        // tag in place with the pending request.
                        tag.thumbnail.setTag(null);
                    }
                }
            }
        }
        // Null when i is negative or when inflation yields no view.
        return itemView;
    }
}
