/*
 * Exercises the photo pager through AppDriver. The pager opens at the tapped position with that
 * photo's title and caption, taps toggle the action bar and every live page's controls, and a new
 * page starts in the current state. Two-finger moves zoom around their focus, and the detector's
 * span, scale factor, focus and reset on pointer up are checked directly.
 */
package com.dalravex.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PagerTest {
	/**
	 * getLiveFragment gives null for a page that is not alive, so callers wait for it or use a
	 * position next to the shown one.
	 */
	private static View page(GalleryContentActivity pager, int position) {
		return pager.getLiveFragment(position).getView();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the visibility of the whole controls block, which setControlsVisible switches.
	 */
	private static boolean controlsShown(View page) {
		return page.findViewById(R.id.controls).getVisibility() == View.VISIBLE;
	}

	@Test
	public void pagerOpensAtTheTappedPhotoAndATapTogglesTheControls() throws Exception {
		for (int k = 0; k < 12; k++) {
			GalleryContentActivity pager = AppDriver.pager(k, 1);
			assertEquals(1, pager.pager.getCurrentItem());
			View second = page(pager, 1);
			assertEquals("Photo 2", text(second, R.id.title));
			// Captions number galleries from 1, so k 0 reads gallery 1.
			assertEquals("Photo 2 of gallery " + (k + 1), text(second, R.id.caption));
			final ImageView photo = (ImageView) second.findViewById(R.id.photo);
			AppDriver.waitFor(() -> photo.getDrawable() != null);

			AppDriver.tap(photo);
			assertFalse(pager.uiVisible);
			assertFalse(pager.getActionBar().isShowing());
			assertFalse(controlsShown(second));
			// Page 0 is alive as the neighbour of page 1, so the loop in toggleUi reaches it too.
			assertFalse(controlsShown(page(pager, 0)));
			// A tap alone keeps the fit scale type; only a scale event switches to matrix mode.
			assertEquals(ImageView.ScaleType.FIT_CENTER, photo.getScaleType());

			AppDriver.tap(photo);
			assertTrue(pager.getActionBar().isShowing());
			assertTrue(controlsShown(second));
			assertTrue(controlsShown(page(pager, 0)));
		}
	}

	@Test
	public void swipingShowsTheNextPhotoAndANewPageStartsInTheCurrentState() throws Exception {
		GalleryContentActivity pager = AppDriver.pager(11, 0);
		assertEquals("Photo 1", text(page(pager, 0), R.id.title));
		View photo = page(pager, 0).findViewById(R.id.photo);
		// Hides the controls before the swipe, so the test can see whether the new page takes the
		// current state.
		AppDriver.tap(photo);

		// Without smooth scrolling the page changes at once, though page 1 may need a looper pass
		// before it is alive.
		pager.pager.setCurrentItem(1, false);
		AppDriver.waitFor(() -> page(pager, 1) != null);
		assertEquals("Photo 2", text(page(pager, 1), R.id.title));
		assertEquals("Photo 2 of gallery 12", text(page(pager, 1), R.id.caption));
		assertFalse(controlsShown(page(pager, 1)));
	}

	@Test
	public void twoFingersZoomAroundTheirFocus() throws Exception {
		GalleryContentActivity pager = AppDriver.pager(0, 0);
		final ImageView photo = (ImageView) page(pager, 0).findViewById(R.id.photo);
		AppDriver.waitFor(() -> photo.getDrawable() != null);
		Matrix before = new Matrix(photo.getImageMatrix());

		photo.dispatchTouchEvent(AppDriver.touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger goes down at index 1, starting a two-pointer gesture with span 100
		// around (150, 100).
		photo.dispatchTouchEvent(AppDriver.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
		// Both fingers move outward to span 200 with the focus still at x 150, giving a factor of
		// 2.
		photo.dispatchTouchEvent(AppDriver.touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		photo.dispatchTouchEvent(AppDriver.touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 250, 100));
		photo.dispatchTouchEvent(AppDriver.touch(MotionEvent.ACTION_UP, 50, 100));

		// Span 100 to 200 around (150, 100): every image point moves twice as far from the focus.
		float[] point = { 0, 0 };
		float[] zoomed = { 0, 0 };
		// Maps the image origin through both matrices to compare where it lands.
		before.mapPoints(point);
		photo.getImageMatrix().mapPoints(zoomed);
		assertEquals(150 + 2 * (point[0] - 150), zoomed[0], 0.01f);
		assertEquals(100 + 2 * (point[1] - 100), zoomed[1], 0.01f);
		// A pinch is no tap.
		assertTrue(pager.uiVisible);
	}

	@Test
	public void detectorMeasuresTwoPointersAndResetsOnPointerUp() {
		// Slots hold previous span, current span, scale factor, focusX and focusY.
		final float[] seen = new float[5];
		TwoFingerGestureDetector detector = new TwoFingerGestureDetector(org.robolectric.RuntimeEnvironment.getApplication(), new ScaleListener() {
			@Override
			public boolean onScale(TwoFingerGestureDetector d) {
				seen[0] = d.getPreviousSpan();
				seen[1] = d.getCurrentSpan();
				seen[2] = d.getScaleFactor();
				seen[3] = d.focusX;
				seen[4] = d.focusY;
				return true;
			}
		});
		detector.onTouchEvent(AppDriver.touch(MotionEvent.ACTION_DOWN, 0, 0));
		assertFalse(detector.inProgress);
		// Pointers at (0, 0) and (30, 40) are 50 apart, the hypotenuse of a 30-40 triangle.
		detector.onTouchEvent(AppDriver.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 30, 40));
		assertTrue(detector.inProgress);
		// The move to (60, 80) makes the span 100, the factor 100 / 50 = 2 and the focus the
		// midpoint (30, 40).
		detector.onTouchEvent(AppDriver.touch(MotionEvent.ACTION_MOVE, 0, 0, 60, 80));
		assertEquals(50, seen[0], 0.001f);
		assertEquals(100, seen[1], 0.001f);
		assertEquals(2, seen[2], 0.001f);
		assertEquals(30, seen[3], 0.001f);
		assertEquals(40, seen[4], 0.001f);
		// The accepted move is the new previous event: the next span is measured from 100.
		detector.onTouchEvent(AppDriver.touch(MotionEvent.ACTION_MOVE, 0, 0, 90, 120));
		assertEquals(100, seen[0], 0.001f);
		assertEquals(1.5f, seen[2], 0.001f);

		// Lifting the second finger ends the gesture and drops the stored previous event.
		detector.onTouchEvent(AppDriver.touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 90, 120));
		assertFalse(detector.inProgress);
		assertEquals(null, detector.prevEvent);
	}
}
