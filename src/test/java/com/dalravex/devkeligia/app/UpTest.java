/*
 * Walks Up navigation from a photo pager to its gallery and from there to the dashboard, checking
 * at each step that the action bar shows the Up arrow and which activity the Home press starts. It
 * then checks UpNavigationHelper's decision for the "none" setting on a gallery and on the
 * dashboard.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpTest {
	@Test
	public void upFromThePagerReturnsToItsGalleryAndFromThereToTheDashboard() throws Exception {
		GalleryContentActivity pager = AppDriver.pager(4, 1);
		assertTrue((pager.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(pager).clickMenuItem(android.R.id.home);
		// Up finishes the pager and starts its parent, instead of only going back.
		assertTrue(pager.isFinishing());
		Intent up = shadowOf(pager).getNextStartedActivity();
		assertEquals(Gallery45551.class.getName(), up.getComponent().getClassName());
		// CLEAR_TOP means an existing gallery below the pager is reused, not stacked again.
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// The cast succeeds only if the activity started for Gallery45551 is a GalleryActivity.
		GalleryActivity gallery = (GalleryActivity) AppDriver.start(up);
		assertTrue((gallery.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(gallery).clickMenuItem(android.R.id.home);
		assertEquals(Dashboard_000.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

		// With the setting "none", Up shows only where the manifest names a parent.
		assertTrue(new UpNavigationHelper().shouldUseHomeAsUp(gallery, "none"));
		assertFalse(new UpNavigationHelper().shouldUseHomeAsUp(AppDriver.dashboard(), "none"));
	}
}
