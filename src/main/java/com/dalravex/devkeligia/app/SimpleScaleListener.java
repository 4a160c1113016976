package com.dalravex.devkeligia.app;

/**
 * Extend this to override only what is needed. The default returns true.
 */
public class SimpleScaleListener implements ScaleListener {
	// Default listener that accepts every event
	@Override
	public boolean onScale(TwoFingerGestureDetector detector) {
		return true;
	}
}
