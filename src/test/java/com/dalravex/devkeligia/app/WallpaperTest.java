/*
 * Sets a photo as the wallpaper from the pager menu and from the grid's long-press menu, for each
 * of the 12 galleries. The shared expectWallpaper check waits for the shadow WallpaperManager to
 * hold the right bitmap. It then checks that the activity's settingWallpaper flag stays true until
 * an ACTION_WALLPAPER_CHANGED broadcast arrives, that the broadcast gives exactly one success
 * toast, and that a second broadcast gives none.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperTest {
	/** Waits for the photo to become the wallpaper, then sends what the system then sends. */
	private static void expectWallpaper(int gallery, String photo, Callable<Boolean> settingWallpaper) throws Exception {
		// For gallery 3 this gives "Gallery3/gallery_389138_306266_3/" followed by the photo name.
		String path = "Gallery" + gallery + "/gallery_389138_306266_" + gallery + "/" + photo;
		final int colour;
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			// The top-left pixel identifies which photo was set, so this check only tells apart
			// photos whose first pixels differ.
			colour = BitmapFactory.decodeStream(in).getPixel(0, 0);
		}
		final WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		AppDriver.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null
				&& shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0) == colour);
		// The Callable reads the flag again on every call, so this call sees it before the
		// broadcast and the later one sees it after.
		assertTrue(settingWallpaper.call());

		int toasts = ShadowToast.shownToastCount();
		wallpaperChanged();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(settingWallpaper.call());
		wallpaperChanged();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}

	private static void wallpaperChanged() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Idling the main looper delivers the broadcast to receivers before the toast count is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pagerSetsTheCurrentPhotoAndToastsOnceTheSystemSaysSo() throws Exception {
		for (int k = 0; k < 12; k++) {
			final GalleryContentActivity pager = AppDriver.pager(k, 1);
			int toasts = ShadowToast.shownToastCount();
			wallpaperChanged();
			// A broadcast before any wallpaper is set must not toast.
			assertEquals(toasts, ShadowToast.shownToastCount());

			shadowOf(pager).clickMenuItem(R.id.set_wallpaper);
			expectWallpaper(AppDriver.GALLERIES[k], "photo_2.png", () -> pager.settingWallpaper);
		}
	}

	@Test
	public void gridLongPressSetsThatPhotoAsTheWallpaper() throws Exception {
		for (int k = 0; k < 12; k++) {
			final GalleryActivity gallery = AppDriver.gallery(k);
			GridView grid = (GridView) gallery.findViewById(R.id.gridview);
			// Child 1 is the grid's second cell, whose photo is photo_2.png.
			grid.showContextMenuForChild(grid.getChildAt(1));
			AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Set wallpaper", menu.getListView().getAdapter().getItem(0).toString());
			shadowOf(menu).clickOnItem(0);
			expectWallpaper(AppDriver.GALLERIES[k], "photo_2.png", () -> gallery.settingWallpaper);
		}
	}
}
