/*
 * Grid screen for one gallery's bundled asset photos, with a long-press menu that makes a photo
 * the wallpaper. onCreate sizes cells to a third of the screen width, wires in the subclass's
 * adapter and click listener, and registers the subclass's receiver for wallpaper-changed
 * broadcasts until onDestroy. Choosing the menu item raises settingWallpaper and starts a
 * background write of the asset. The receiver later sees the broadcast, shows a toast and calls
 * onWallpaperSet to lower the flag.
 */
package com.dalravex.devkeligia.app;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.io.IOException;
import java.io.InputStream;

/**
 * A gallery's thumbnail grid. Each gallery names its folder and photo_files array and makes its
 * own adapter, click listener and wallpaper receiver.
 */
public abstract class GalleryActivity extends Activity {
	/**
	 * Drives both the grid's column count and thumbnailSize, so one change keeps the cells square
	 * across the screen width.
	 */
	private static final int COLUMNS = 3;

	/** Side of a square grid cell, in pixels. */
	int thumbnailSize;
	/** Set while a wallpaper chosen here is being set; the receiver clears it. */
	boolean settingWallpaper;

	/**
	 * Asset folder prefix; each subclass passes one that ends in a slash, so a file name can be
	 * appended directly.
	 */
	private final String photoFolder;
	private final int photoFilesArrayId;
	/**
	 * Kept so that onDestroy can unregister the same instance that onCreate registered.
	 */
	private BroadcastReceiver wallpaperReceiver;

	GalleryActivity(String photoFolder, int photoFilesArrayId) {
		this.photoFolder = photoFolder;
		this.photoFilesArrayId = photoFilesArrayId;
	}

	abstract ListAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createClickListener();

	abstract BroadcastReceiver createWallpaperReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		getActionBar().setDisplayHomeAsUpEnabled(new UpNavigationHelper().shouldUseHomeAsUp(this, getString(R.string.up_navigation)));
		// Integer division: a 1080-pixel-wide screen gives 360-pixel cells, while a 1000-pixel
		// screen gives 333, leaving one pixel unused.
		thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setNumColumns(COLUMNS);
		grid.setAdapter(createAdapter());
		grid.setOnItemClickListener(createClickListener());
		// Long-pressing a grid item opens the menu built in onCreateContextMenu.
		registerForContextMenu(grid);
		wallpaperReceiver = createWallpaperReceiver();
		// Pairs with the unregisterReceiver call in onDestroy.
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// A single item with no id, so onContextItemSelected treats any selection as
		// set-wallpaper.
		menu.add(R.string.set_wallpaper);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The adapter position indexes the photo_files array, so the adapter must list photos in
		// that array's order.
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		// Raised before the background thread starts, so the flag is already set when the change
		// broadcast arrives.
		settingWallpaper = true;
		// The asset path is the folder plus the file name; a folder "a/" with an entry "b.jpg"
		// gives "a/b.jpg".
		setWallpaper(this, photoFolder + getResources().getStringArray(photoFilesArrayId)[position]);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			navigateUp(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	void onWallpaperSet() {
		// Called by the subclass's receiver after it shows its toast.
		settingWallpaper = false;
	}

	/** Opens the parent that the manifest names, closing what lies above it. */
	static void navigateUp(Activity activity) {
		Intent up = NavUtils.getParentActivityIntent(activity);
		// CLEAR_TOP reuses a parent already on the stack and closes the screens above it instead
		// of stacking a new copy.
		up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(up);
		activity.finish();
	}

	/** Sets the asset as the wallpaper off the main thread. */
	static void setWallpaper(final Context context, final String assetPath) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// try-with-resources closes the asset stream whether or not setStream succeeds.
				try (InputStream in = context.getAssets().open(assetPath)) {
					WallpaperManager.getInstance(context).setStream(in);
				} catch (IOException e) {
					// An I/O failure is only logged; with no change broadcast, nothing lowers
					// settingWallpaper.
					Log.w("GalleryActivity", "Cannot set wallpaper " + assetPath, e);
				}
			}
		}).start();
	}
}
