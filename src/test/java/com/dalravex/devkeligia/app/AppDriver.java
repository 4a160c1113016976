/*
 * Test helper that reaches each screen the way a user would under Robolectric. It builds the
 * dashboard from a launcher intent, clicks grid cells, and starts whatever activity the previous
 * one asked for, using the intent that was sent. gallery and pager chain these steps, so a pager
 * test also passes through the dashboard and the gallery grid. waitFor and tap drive the main
 * looper so posted work such as image delivery runs, and touch builds multi-pointer events for
 * gesture tests.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Drives the app as a user does: from the launcher, through taps, to the activity they start. */
final class AppDriver {
	/**
	 * Ids of the twelve galleries in dashboard order; the tests build class, folder and resource
	 * names from them, such as Gallery followed by the id.
	 */
	static final int[] GALLERIES = { 45547, 45548, 45549, 45550, 45551, 45552, 45553, 45554, 45555, 45556, 45557, 45558 };

	private AppDriver() {
	}

	static Dashboard_000 dashboard() {
		return Robolectric.buildActivity(Dashboard_000.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	}

	/** Starts the activity that the last tap in {@code from} asked for. */
	static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started intent can be
		// taken only once.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static Activity start(Intent intent) throws Exception {
		// The class comes from the intent's component, so the intent must be explicit; an implicit
		// one has no component and fails here.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Dashboard tile k tapped: that gallery's grid. */
	static GalleryActivity gallery(int k) throws Exception {
		Dashboard_000 dashboard = dashboard();
		GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
		// Clicks with a null view, using k as both position and id.
		grid.performItemClick(null, k, k);
		return (GalleryActivity) next(dashboard);
	}

	/** Gallery k's grid, thumbnail at position tapped: its photo pager. */
	static GalleryContentActivity pager(int k, int position) throws Exception {
		GalleryActivity gallery = gallery(k);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		grid.performItemClick(null, position, position);
		return (GalleryContentActivity) next(gallery);
	}

	/** Runs the main looper until the condition holds, for five seconds at most. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is wall-clock time, because the loader's decode thread runs in real time
		// while the looper is idled.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			// Each round runs the pending main-looper tasks, such as delivered images, before the
			// check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The short sleep lets the background thread progress between checks.
			Thread.sleep(5);
		}
	}

	/** A one-finger tap, then a second's pause, as a user would leave between taps. */
	static void tap(View view) {
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		// idleFor moves the looper clock ahead, so delayed messages the gesture detector posted
		// run before the next event.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A touch event with one pointer per (x, y) pair. */
	static MotionEvent touch(int action, float... xy) {
		// Example: touch(action, 50, 100, 250, 100) gives two pointers, id 0 at (50, 100) and id 1
		// at (250, 100); an odd trailing value is dropped.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
