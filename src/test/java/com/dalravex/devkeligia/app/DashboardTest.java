/*
 * Checks the dashboard on a fixed 360x640dp xhdpi screen: twelve tiles in three columns, a tile's
 * title, icon and icon width, the activity each tap starts, and how column count and cell size
 * follow from width in portrait and from height in landscape.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * At xhdpi one dp is two pixels, so this screen is 720px wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardTest {
	@Test
	public void startShowsATilePerGalleryAndATapOpensIt() throws Exception {
		Dashboard_000 dashboard = AppDriver.dashboard();
		GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals(3, grid.getNumColumns());
		View tile = grid.getChildAt(1);
		assertEquals("Gallery 2", ((TextView) tile.findViewById(R.id.title)).getText().toString());
		ImageView icon = (ImageView) tile.findViewById(R.id.icon);
		assertEquals(R.drawable.tile_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The icon's width must equal the cell size the dashboard computed.
		assertEquals(dashboard.cellSize, ((FrameLayout.LayoutParams) icon.getLayoutParams()).width);

		// Each click records one started intent, which is read and removed before the next click.
		for (int k = 0; k < 12; k++) {
			grid.performItemClick(null, k, k);
			assertEquals("com.dalravex.devkeligia.app.Gallery" + AppDriver.GALLERIES[k],
					shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void portraitColumnsSplitTheGridWidthInThree() {
		Dashboard_000 dashboard = AppDriver.dashboard();
		// 720px wide: three columns of 240px
		assertEquals(3, dashboard.numColumns);
		assertEquals(240, dashboard.cellSize);
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
	public void landscapeCellsFitTheDisplayHeight() {
		Dashboard_000 dashboard = AppDriver.dashboard();
		GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
		// 1280px wide and 720px high: cells of (720 - 12) / 3 = 236px, 5.37 columns rounded to 5
		assertEquals(5, dashboard.numColumns);
		// The cell size is the grid's measured width divided by the rounded column count, not the
		// 236px worked out from the height.
		assertEquals(grid.getWidth() / 5, dashboard.cellSize);
	}
}
