/*
 * Checks each gallery's thumbnail grid and the image loader behind it. Each thumbnail is compared
 * with its source asset by the top-left pixel, after waiting for the background decode to be
 * delivered. A recycled cell must show an already cached image at once, and an ImageLoadRequest
 * must not overwrite a view that now waits for another path.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryTest {
	/**
	 * Decodes the asset directly, without the loader, to give the expected value.
	 */
	private static int pixel(String assetPath) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(assetPath)) {
			return BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
	}

	private static Bitmap shown(ImageView view) {
		// Null until an image arrives, which is what waitFor polls for.
		return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void gridsShowEachIndexImageAndATapOpensThePager() throws Exception {
		for (int k = 0; k < 12; k++) {
			int id = AppDriver.GALLERIES[k];
			// The assets folder of gallery id; the entries of index name files inside it.
			String folder = "Gallery" + id + "/gallery_389138_306266_" + id + "/";
			GalleryActivity gallery = AppDriver.gallery(k);
			GridView grid = (GridView) gallery.findViewById(R.id.gridview);
			// The array is looked up by name because each gallery has its own photo_index_files
			// array.
			String[] index = gallery.getResources().getStringArray(
					gallery.getResources().getIdentifier("Gallery" + id + "_photo_index_files", "array", gallery.getPackageName()));
			assertEquals(index.length, grid.getAdapter().getCount());
			// 240 is the 720px portrait width split into three, like the dashboard cells.
			assertEquals(240, gallery.thumbnailSize);
			for (int p = 0; p < index.length; p++) {
				final ImageView thumbnail = (ImageView) grid.getChildAt(p).findViewById(R.id.thumbnail);
				AppDriver.waitFor(() -> shown(thumbnail) != null);
				assertEquals(pixel(folder + index[p]), shown(thumbnail).getPixel(0, 0));
				assertEquals(240, thumbnail.getLayoutParams().width);
				assertEquals(240, thumbnail.getLayoutParams().height);
			}

			// Tapping thumbnail 1 must start the gallery's _Content activity with index_position
			// 1.
			grid.performItemClick(null, 1, 1);
			Intent intent = shadowOf(gallery).getNextStartedActivity();
			assertEquals("com.dalravex.devkeligia.app.Gallery" + id + "_Content", intent.getComponent().getClassName());
			assertEquals(1, intent.getIntExtra("index_position", -1));
		}
	}

	@Test
	public void recycledCellsTakeCachedImagesAtOnceAndNeverAnOlderOne() throws Exception {
		GalleryActivity gallery = AppDriver.gallery(0);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		ListAdapter adapter = grid.getAdapter();
		ImageView first = (ImageView) grid.getChildAt(0).findViewById(R.id.thumbnail);
		ImageView second = (ImageView) grid.getChildAt(1).findViewById(R.id.thumbnail);
		AppDriver.waitFor(() -> shown(first) != null && shown(second) != null);

		// Cell 0 recycled for position 1: the cached image of position 1 shows at once.
		adapter.getView(1, grid.getChildAt(0), grid);
		// assertSame shows the cached drawable object was reused rather than decoded again.
		assertSame(shown(second), shown(first));
		// A null tag shows the cell was served at once, with no load left waiting.
		assertNull(first.getTag());
	}

	@Test
	public void aLoadedImageReachesOnlyAViewStillWaitingForIt() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		BitmapDrawable image = new BitmapDrawable(view.getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
		view.setTag("b.png");
		// A request for a.png reaches a view waiting for b.png, so no image is set and the tag
		// stays.
		new ImageLoadRequest(view, "a.png").onImageLoaded(image);
		assertNull(view.getDrawable());
		assertEquals("b.png", view.getTag());

		new ImageLoadRequest(view, "b.png").onImageLoaded(image);
		assertSame(image, view.getDrawable());
		assertNull(view.getTag());
	}
}
