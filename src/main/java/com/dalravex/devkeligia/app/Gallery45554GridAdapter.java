/*
 * Supplies thumbnail cells for a grid. The thumbnail file names are read once from a string-array
 * resource at construction. Each new cell is inflated from index_grid_entry with a square
 * thumbnail sized by the gallery's thumbnailSize, and a holder is kept as the view's tag so
 * recycled cells skip the lookup. getView builds an asset path for the position and asks the
 * shared ImageLoader for it, showing the drawable at once when one comes back.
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

public final class Gallery45554GridAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private Context context;
	/**
	 * Obtained from ImageLoader.getInstance in the constructor. getView uses a loadImage result
	 * only when it is non-null.
	 */
	private ImageLoader imageCache = null;
	final Gallery45554 gallery;
	// Array resource listing the thumbnail image files
	int photoIndexArrayId = R.array.Gallery45554_photo_index_files;
	Resources resources;
	// Thumbnail file names read from the array above
	String[] photoIndexFiles;

	public Gallery45554GridAdapter(final Gallery45554 gallery, Context context) {
		super();
		this.gallery = gallery;
		resources = gallery.getResources();
		// Read once here, so getCount and getView index the same array and the cell count equals
		// its length.
		photoIndexFiles = resources.getStringArray(photoIndexArrayId);
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageCache = ImageLoader.getInstance(context);
	}

	@Override
	public int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public Object getItem(int position) {
		// Currently returns nothing
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Simply returns ID for position
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A negative position skips all work and returns null.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent,
							false);
					if (view != null) {
						Gallery45554ThumbnailHolder holder = new Gallery45554ThumbnailHolder();
						holder.thumbnail = (ImageView) view
								.findViewById(R.id.thumbnail);
						// Width and height are both gallery.thumbnailSize, giving square cells.
						// This is done only on first inflation; recycled cells keep these params.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						// The holder stored as the tag is what the recycled-view path reads back
						// below.
						view.setTag(holder);
					}
				}
			} else {
				view = convertView;
			}
			if (view != null) {
				Gallery45554ThumbnailHolder holder2 = (Gallery45554ThumbnailHolder) view
						.getTag();
				if (holder2 != null) {
					if (holder2.thumbnail != null) {
						// For example, a file name x.jpg becomes
						// Gallery45554/gallery_389138_306266_45554/x.jpg.
						String imageAssetLoc = "Gallery45554/gallery_389138_306266_45554/"
								+ photoIndexFiles[position];
						ImageLoadRequest theRequest = new ImageLoadRequest(holder2.thumbnail, imageAssetLoc);
						// The tag is set to the path before the load and cleared only when
						// loadImage returns a drawable at once. So a cell whose tag still holds a
						// path got no image from this call.
						holder2.thumbnail.setTag(imageAssetLoc);
						BitmapDrawable bitmapDrawable = imageCache.loadImage(imageAssetLoc, theRequest);
						if (bitmapDrawable != null) {
							holder2.thumbnail.setImageDrawable(bitmapDrawable);
							holder2.thumbnail.setTag(null);
						}
					}
				}
			}
		}
		// Null when the position is negative or inflation produced no view.
		return view;
	}

}
