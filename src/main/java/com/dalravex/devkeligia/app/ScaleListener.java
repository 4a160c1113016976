package com.dalravex.devkeligia.app;

/**
 * Implemented by whatever receives two-finger gesture updates from the detector.
 */
public interface ScaleListener {
	/**
	 * Callback for a two-finger gesture.
	 *
	 * @param detector The detector holding the gesture state.
	 */
	public boolean onScale(TwoFingerGestureDetector detector);
}
