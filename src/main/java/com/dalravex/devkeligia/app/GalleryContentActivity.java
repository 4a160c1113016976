/*
 * Shows one gallery's photos a page at a time in a ViewPager, opening at the index_position the
 * launching intent passes, or at 0 without it. A subclass gives the asset folder prefix and the
 * string-array resource of file names through the constructor, and supplies the adapter, the
 * wallpaper-change receiver and access to live pages; onCreate wires them together and onDestroy
 * unregisters the receiver. The uiVisible flag is shared state: toggleUi flips it and pushes it to
 * the action bar, the system bars and every live PhotoViewerFragment. Menu items navigate up, set
 * the current photo as wallpaper, or copy it to the cache and offer share targets ordered by a
 * persisted choice history.
 */
package com.dalravex.devkeligia.app;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A gallery's photo pager. Each gallery names its folder and photo_files array and makes its own
 * pager adapter and content receiver.
 */
public abstract class GalleryContentActivity extends FragmentActivity {
	/** Whether the controls (action bar, system bars, titles and captions) show. */
	boolean uiVisible = true;
	/** PhotoViewerFragment.SHOW_TITLE and SHOW_CAPTION bits, from the viewer_options setting. */
	int viewerOptions;
	/** Set while a wallpaper chosen here is being set; the receiver clears it. */
	boolean settingWallpaper;
	/**
	 * Package-visible so the pages and tests can read the current item.
	 */
	ViewPager pager;

	/**
	 * Joined directly to an entry of the photo_files array to form the asset path, so it must end
	 * with its own separator.
	 */
	private final String photoFolder;
	private final int photoFilesArrayId;
	/**
	 * The same instance is registered in onCreate and unregistered in onDestroy, so it must not be
	 * replaced in between.
	 */
	private BroadcastReceiver contentReceiver;

	GalleryContentActivity(String photoFolder, int photoFilesArrayId) {
		this.photoFolder = photoFolder;
		this.photoFilesArrayId = photoFilesArrayId;
	}

	abstract PagerAdapter createPagerAdapter();

	abstract BroadcastReceiver createContentReceiver();

	/** The page at that position while it lives, else null. */
	abstract Fragment getLiveFragment(int position);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pager);
		getActionBar().setDisplayHomeAsUpEnabled(new UpNavigationHelper().shouldUseHomeAsUp(this, getString(R.string.up_navigation)));
		viewerOptions = getResources().getInteger(R.integer.viewer_options);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(createPagerAdapter());
		// Set after the adapter so the position refers to its pages.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		contentReceiver = createContentReceiver();
		// Hears every wallpaper change on the device, including ones not started here.
		registerReceiver(contentReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, pairing the registration made in onCreate.
		unregisterReceiver(contentReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.photo_pager, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			GalleryActivity.navigateUp(this);
		} else if (id == R.id.set_wallpaper) {
			// Raised before the call, so it is already true whenever the resulting change
			// broadcast arrives.
			settingWallpaper = true;
			GalleryActivity.setWallpaper(this, currentPhoto());
		} else if (id == R.id.share) {
			share();
		} else {
			// Unhandled items go to the framework and report its result; the handled ones return
			// true below.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/** Shows or hides the controls here and on every live page. */
	void toggleUi() {
		// Flipped first because applySystemBars and the page loop both read the new value.
		uiVisible = !uiVisible;
		applySystemBars();
		// Visits every adapter position, because neighbouring pages can be alive besides the shown
		// one; getLiveFragment gives null for the others, which are skipped.
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			Fragment page = getLiveFragment(i);
			if (page != null) {
				((PhotoViewerFragment) page).setControlsVisible(uiVisible);
			}
		}
	}

	/** Called once a wallpaper set here is in place. */
	void onWallpaperSet() {
		// Clears the flag, then reapplies the system bar flags for the current uiVisible value.
		settingWallpaper = false;
		applySystemBars();
	}

	private void applySystemBars() {
		View decor = getWindow().getDecorView();
		if (uiVisible) {
			getActionBar().show();
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		} else {
			getActionBar().hide();
			// With SYSTEM_UI_FLAG_IMMERSIVE the bars stay hidden while the user touches the
			// screen; without it, a touch brings the navigation bar back.
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	private String currentPhoto() {
		// Example: folder "a/" and the entry "b.png" at the current item give "a/b.png"; an item
		// past the array's end throws ArrayIndexOutOfBoundsException.
		return photoFolder + getResources().getStringArray(photoFilesArrayId)[pager.getCurrentItem()];
	}

	/** Lists the apps that take the photo, most chosen first, and sends it to the one picked. */
	private void share() {
		String photo = currentPhoto();
		// The copy keeps the name after the last slash, so "a/b.png" becomes shared/b.png in the
		// cache dir; with no slash, lastIndexOf gives -1 and the whole path is used.
		File file = new File(new File(getCacheDir(), "shared"), photo.substring(photo.lastIndexOf('/') + 1));
		// Creates the shared folder on first use; when it already exists, nothing changes.
		file.getParentFile().mkdirs();
		try (InputStream in = getAssets().open(photo); OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			Log.w("GalleryContentActivity", "Cannot copy " + photo, e);
			// When the copy fails, nothing is shared and no dialog shows.
			return;
		}
		// The URI comes from the FileProvider registered under the package name plus
		// .fileprovider, and the read grant lets the receiving app open it. The subject is the
		// current page's title argument, so that page must be alive.
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
				.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file))
				.putExtra(Intent.EXTRA_SUBJECT, getLiveFragment(pager.getCurrentItem()).getArguments().getString(PhotoViewerFragment.ARG_TITLE))
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The share_history history ranks the activities that answer this send intent. Labels are
		// read in its order, so the dialog's index which maps straight to chooseActivity(which).
		final IntentActivityHistory history = IntentActivityHistory.getInstance(this, "share_history");
		history.setIntent(send);
		CharSequence[] labels = new CharSequence[history.getActivityCount()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = history.getActivity(i).loadLabel(getPackageManager());
		}
		new AlertDialog.Builder(this).setTitle(R.string.share).setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// chooseActivity can return null, and then no activity starts.
				Intent chosen = history.chooseActivity(which);
				if (chosen != null) {
					startActivity(chosen);
				}
			}
		}).show();
	}
}
