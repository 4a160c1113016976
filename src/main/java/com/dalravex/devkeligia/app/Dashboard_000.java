/*
 * Launcher screen that builds one dashboard tile per gallery class and starts that gallery when
 * its tile is tapped. Tile titles and subtitles come from two string arrays read at the same index
 * as GALLERIES. Column setup is handed to GridColumnLayoutListener, which runs on the grid's
 * layout pass.
 */
package com.dalravex.devkeligia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher: one tile per gallery. GridColumnLayoutListener sets the columns and the adapter
 * once the grid has its width.
 */
public final class Dashboard_000 extends Activity {
	/**
	 * Order matters: entry i pairs with the i-th entries of gallery_titles and gallery_subtitles.
	 */
	private static final Class<?>[] GALLERIES = { Gallery45547.class, Gallery45548.class, Gallery45549.class,
			Gallery45550.class, Gallery45551.class, Gallery45552.class, Gallery45553.class, Gallery45554.class,
			Gallery45555.class, Gallery45556.class, Gallery45557.class, Gallery45558.class };

	int cellSize;
	int numColumns;
	DashboardTileAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		adapter = new DashboardTileAdapter(this);
		String[] titles = getResources().getStringArray(R.array.gallery_titles);
		String[] subtitles = getResources().getStringArray(R.array.gallery_subtitles);
		// Each string array must hold at least GALLERIES.length entries, or this loop throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < GALLERIES.length; i++) {
			adapter.tiles.add(new SimpleDashboardTile(titles[i], subtitles[i], R.drawable.tile_icon, GALLERIES[i]));
		}
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnLayoutListener(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Dashboard_000.this, adapter.getItem(position).getActivityClass()));
			}
		});
	}
}
