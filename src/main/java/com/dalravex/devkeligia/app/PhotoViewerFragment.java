/*
 * One page of the pager. It reads the photo path, title, caption, starting control visibility and
 * option bits from its arguments, shows the title and caption as the bits say, and loads the photo
 * through ImageLoader. Touches on the photo go to a two-finger scale detector and a tap detector.
 * A scale switches the view to matrix mode, starting from the matrix already on screen, and zooms
 * around the fingers' focus; a single tap asks the host GalleryContentActivity to toggle the
 * controls. Later visibility changes arrive from the activity through setControlsVisible.
 */
package com.dalravex.devkeligia.app;

import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo pager: the photo, pinch-zoomed with two fingers, and its title and
 * caption, which show while the controls do. A tap toggles the controls.
 */
public final class PhotoViewerFragment extends Fragment {
	/** viewerOptions bits: which of title and caption show with the controls. */
	static final int SHOW_TITLE = 1;
	static final int SHOW_CAPTION = 2;

	/**
	 * Argument keys; GalleryContentActivity reads ARG_TITLE from the live page for the share
	 * subject.
	 */
	static final String ARG_PHOTO_FILE = "photo_file";
	static final String ARG_TITLE = "title";
	static final String ARG_CAPTION = "caption";
	static final String ARG_CONTROLS_VISIBLE = "controls_visible";
	static final String ARG_OPTIONS = "options";

	/**
	 * Kept apart from the view, so a value set before the view exists is applied when onCreateView
	 * runs.
	 */
	private boolean controlsVisible;
	private ImageView photoView;
	private View controlsView;
	/**
	 * One matrix per page, reused across pinches so each scale builds on the last.
	 */
	private final Matrix matrix = new Matrix();

	static PhotoViewerFragment newInstance(String photoFile, String title, String caption, boolean controlsVisible,
			int options) {
		Bundle args = new Bundle();
		args.putString(ARG_PHOTO_FILE, photoFile);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_CAPTION, caption);
		args.putBoolean(ARG_CONTROLS_VISIBLE, controlsVisible);
		args.putInt(ARG_OPTIONS, options);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once from the arguments; later changes come through setControlsVisible and are not
		// written back.
		controlsVisible = getArguments().getBoolean(ARG_CONTROLS_VISIBLE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.photo_viewer, container, false);
		photoView = (ImageView) view.findViewById(R.id.photo);
		controlsView = view.findViewById(R.id.controls);
		TextView titleView = (TextView) view.findViewById(R.id.title);
		TextView captionView = (TextView) view.findViewById(R.id.caption);
		titleView.setText(args.getString(ARG_TITLE));
		captionView.setText(args.getString(ARG_CAPTION));
		int options = args.getInt(ARG_OPTIONS);
		// Example: options 3 shows both views, 1 only the title, 0 neither; these set the views
		// inside the controls, which setControlsVisible then shows or hides as a whole.
		titleView.setVisibility((options & SHOW_TITLE) != 0 ? View.VISIBLE : View.GONE);
		captionView.setVisibility((options & SHOW_CAPTION) != 0 ? View.VISIBLE : View.GONE);
		setControlsVisible(controlsVisible);

		String path = args.getString(ARG_PHOTO_FILE);
		// The tag is set before loading so the request's path check can match; on a cache hit the
		// image is shown here and the tag cleared, as ImageLoadRequest does for a served view.
		photoView.setTag(path);
		BitmapDrawable cached = ImageLoader.getInstance(getActivity()).loadImage(path, new ImageLoadRequest(photoView, path));
		if (cached != null) {
			photoView.setImageDrawable(cached);
			photoView.setTag(null);
		}

		final TwoFingerGestureDetector pinch = new TwoFingerGestureDetector(getActivity(), new SimpleScaleListener() {
			@Override
			public boolean onScale(TwoFingerGestureDetector detector) {
				// On the first scale, copies the matrix the current scale type produced, so the
				// zoom starts from what is on screen instead of the raw image.
				if (photoView.getScaleType() != ImageView.ScaleType.MATRIX) {
					matrix.set(photoView.getImageMatrix());
					photoView.setScaleType(ImageView.ScaleType.MATRIX);
				}
				// Example: factor 2 at focus (150, 100) moves a point at x 50 to x -50, twice as
				// far from the focus.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.focusX, detector.focusY);
				photoView.setImageMatrix(matrix);
				return true;
			}
		});
		final GestureDetector tap = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				((GalleryContentActivity) getActivity()).toggleUi();
				return true;
			}
		});
		photoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both detectors see every event, and true is returned so the view keeps getting
				// the rest of the gesture; the zoom test checks that a pinch leaves the controls
				// as they were.
				pinch.onTouchEvent(event);
				tap.onTouchEvent(event);
				return true;
			}
		});
		return view;
	}

	/** Shows or hides the title and caption. */
	void setControlsVisible(boolean visible) {
		controlsVisible = visible;
		// controlsView is null until onCreateView runs, so before that only the flag is stored.
		if (controlsView != null) {
			controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
