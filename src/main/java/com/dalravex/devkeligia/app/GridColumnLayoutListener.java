package com.dalravex.devkeligia.app;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

/**
 * Sizes the dashboard grid cells once, after layout has given the grid a real width.
 */
final class GridColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final Dashboard_000 dashboard;

	GridColumnLayoutListener(Dashboard_000 dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public final void onGlobalLayout() {
		GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
		if (grid != null) {
			// Remove padding
			int pad = (int) (dashboard.getResources().getDisplayMetrics().density * 3.0f + 0.5f);
			// pad is 3dp rounded to pixels. At density 2.0 that is 6px, so the width loses 12px.
			int width = grid.getWidth() - pad * 2;

			if (dashboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Landscape: take the smaller of the width and the display height
				Display display = ((WindowManager) dashboard.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
				// Three cells must fit both across and down the display, so landscape cells stay
				// within the screen height.
				dashboard.cellSize = Math.min(width / 3, (display.getHeight() - pad * 2) / 3);
			} else {
				// portrait orientation
				dashboard.cellSize = width / 3;
			}

			dashboard.numColumns = width / dashboard.cellSize;
			// Rounds the column count up when the fraction exceeds 0.5. For example, 3.6 becomes 4
			// columns.
			if (dashboard.numColumns + 0.5 < (double) width / dashboard.cellSize) {
				dashboard.numColumns++;
			}
			// The final size uses the unpadded width so the columns span the whole grid, less
			// integer truncation.
			dashboard.cellSize = grid.getWidth() / dashboard.numColumns;
			if (dashboard.adapter != null) {
				dashboard.adapter.setItemSize(dashboard.cellSize);
			}

			// Compute the columns only once
			grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// Set after the listener is removed, so the relayout this triggers does not size the
			// cells again.
			grid.setNumColumns(dashboard.numColumns);
			grid.setAdapter(dashboard.adapter);
		}
	}
}
