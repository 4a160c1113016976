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

// Grid adapter that loads the thumbnails through the image cache
public final class Gallery45548Adapter extends BaseAdapter {
	final Gallery45548 gallery;

	private final LayoutInflater inflater;

	private ImageLoader thumbnailCache = null;

	/**
	 * Index file names. The length of this array is the grid's item count.
	 */
	int photoIndexArrayId = R.array.Gallery45548_photo_index_files;
	String[] photoIndexFiles;
	Resources resources;
	private Context context;

	public Gallery45548Adapter(Gallery45548 gallery, Context context) {
		this.gallery = gallery; 

		this.resources = gallery.getResources();
		this.photoIndexFiles = resources.getStringArray(photoIndexArrayId);
		
		this.context = context;

		this.inflater = LayoutInflater.from(context);
		this.thumbnailCache = ImageLoader.getInstance(context);
	}

	@Override
	public final int getCount() {
		return this.photoIndexFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		// There are no item objects, because getView builds each cell from its position.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Negative positions return null instead of a view.
		if (position >= 0) {
			View view;
			if (convertView == null) {
				// if it's not recycled, initialize some attributes
				final LayoutInflater inflater = this.inflater;
				if (inflater == null) {
					view = null;
				} else {
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						Gallery45548ViewHolder holder = new Gallery45548ViewHolder();
						holder.thumbnail =  (ImageView) view.findViewById(R.id.thumbnail);
						// Square thumbnail sized from the gallery's thumbnailSize, set once per
						// inflated view.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
						view.setTag(holder);
					}
				}
			} else {
				view = convertView;
			}

			if (view != null) {
				// Recycled views keep their holder in the tag, so the view lookup happens once per
				// inflation.
				final Gallery45548ViewHolder holder = (Gallery45548ViewHolder) view.getTag();
				if (holder != null && holder.thumbnail != null) {
				  final String thumbUrl = "Gallery45548/gallery_389138_306266_45548/" + photoIndexFiles[position];
					final ImageLoadRequest imageLoadRequest = new ImageLoadRequest( holder.thumbnail,  thumbUrl);
					// The tag holds the path while the image may still be loading. A cache hit
					// clears it below.
					holder.thumbnail.setTag(thumbUrl);

					// A non-null result is a cache hit and is shown immediately.
					BitmapDrawable cachedImage = this.thumbnailCache.loadImage( thumbUrl, imageLoadRequest );

					if (cachedImage != null) {
						holder.thumbnail.setImageDrawable(cachedImage);
						holder.thumbnail.setTag(null);
					}
				}
			}
			return view;
		}
		return null;
	}
}
