/*
 * Decodes asset images on one background thread and caches up to 64 drawables by asset path. A
 * cache hit returns at once; on a miss the decode is queued and null is returned, and the result
 * is cached and delivered on the main thread through the ImageLoadRequest. One loader exists per
 * application context, and getInstance replaces it when that context changes.
 */
package com.dalravex.devkeligia.app;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Decodes asset images off the main thread and keeps the recent ones; one per process.
 */
public final class ImageLoader {
	private static ImageLoader instance;

	private final Context context;
	/**
	 * The limit counts entries, not bytes, because sizeOf is not overridden: at most 64 images are
	 * kept, and the least recently used is evicted first.
	 */
	private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>(64);
	/**
	 * A single worker thread, so decodes run one at a time in request order.
	 */
	private final Executor executor = Executors.newSingleThreadExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private ImageLoader(Context context) {
		this.context = context;
	}

	/** A process has one application; a new one (as in each test) gets a new loader. */
	public static synchronized ImageLoader getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new ImageLoader(application);
		}
		return instance;
	}

	/**
	 * Returns the cached image at once; else null, and the request gets the image on the main
	 * thread once it is decoded.
	 */
	public BitmapDrawable loadImage(final String assetPath, final ImageLoadRequest request) {
		BitmapDrawable cached = cache.get(assetPath);
		if (cached != null) {
			return cached;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = context.getAssets().open(assetPath)) {
					final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The cache is only written on the main thread, in the same posted
							// task that delivers the image.
							cache.put(assetPath, drawable);
							request.onImageLoaded(drawable);
						}
					});
				} catch (IOException e) {
					// When an asset is missing or unreadable, the error is logged and the request
					// never hears back.
					Log.w("ImageLoader", "Cannot read " + assetPath, e);
				}
			}
		});
		return null;
	}
}
