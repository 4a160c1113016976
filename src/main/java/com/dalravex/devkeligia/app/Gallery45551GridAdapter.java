/*
 * Feeds a grid of square thumbnails, one per entry in a string array of index file names that is
 * read once when the adapter is built. Each cell is inflated from a layout or recycled, and keeps
 * a view holder in its tag. It asks the shared ImageLoader for its picture under a fixed asset
 * folder prefix, and a picture the loader returns at once is shown straight away.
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

public final class Gallery45551GridAdapter extends BaseAdapter {
    int photoIndexArrayId;
    Resources resources;
    String indexFiles[];
    private ImageLoader thumbnailLoader;
    private final LayoutInflater inflater;
    private Context context;
    final Gallery45551 gallery;

    public Gallery45551GridAdapter(Gallery45551 owner, Context context) {
        super();
        gallery = owner;
        thumbnailLoader = null;
        photoIndexArrayId = R.array.Gallery45551_photo_index_files;
        resources = gallery.getResources();
        // The array is read only here, so getCount stays fixed for the adapter's life.
        indexFiles = resources.getStringArray(photoIndexArrayId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        thumbnailLoader = ImageLoader.getInstance(context);
    }

    @Override
    public final int getCount() {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {
        View tview = null;
        Gallery45551ViewHolder holder = null;
        String path = null;
        // A negative position skips all work and returns null.
        if(position >= 0) {
            if(convertView == null) {
                if(inflater != null) {
                    tview = inflater.inflate(R.layout.index_grid_entry, viewgroup, false);
                    if(tview != null) {
                        holder = new Gallery45551ViewHolder();
                        holder.thumbnail = (ImageView)tview.findViewById(R.id.thumbnail);
                        // The cell is square: a thumbnailSize of 120 gives a 120 by 120 thumbnail.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        tview.setTag(holder);
                    }
                }
            } else {
                tview = convertView;
            }
            if(tview != null) {
                // A recycled view reuses the holder stored when it was first inflated.
                holder = (Gallery45551ViewHolder)tview.getTag();
                if(holder != null && holder.thumbnail != null) {
                    path = "Gallery45551/gallery_389138_306266_45551/" + indexFiles[position];
                    ImageLoadRequest request = new ImageLoadRequest(holder.thumbnail, path);
                    // The tag is set to the path before loading and reset to null only when a
                    // drawable comes back at once; if loadImage returns null, the tag keeps the
                    // path and the view keeps whatever image it showed before.
                    holder.thumbnail.setTag(path);
                    BitmapDrawable bitmapdrawable = thumbnailLoader.loadImage(path, request);
                    if(bitmapdrawable != null) {
                        holder.thumbnail.setImageDrawable(bitmapdrawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return tview;
    }
}
