/*
 * Grays out a view's background while it is pressed and restores it when the touch ends or is
 * cancelled, invalidating the view so the change shows. Modes 0 to 4 each get a shared instance,
 * and all five run identical steps. The listener never consumes the event: every path that returns
 * gives false, so the view's normal press and click handling continues.
 */
package com.jaltabex.presskit.Lib.PressReader.Activity;

import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.view.MotionEvent;
import android.view.View;

public final class ImageDimTouchListener implements View.OnTouchListener {

	/**
	 * One shared instance per mode; since onTouch keeps no state, the same instance can serve many
	 * views.
	 */
	public final static ImageDimTouchListener MODE_ZERO = new ImageDimTouchListener(0);
	public final static ImageDimTouchListener MODE_ONE = new ImageDimTouchListener(1);
	public final static ImageDimTouchListener MODE_TWO = new ImageDimTouchListener(2);
	public final static ImageDimTouchListener MODE_THREE = new ImageDimTouchListener(3);
	public final static ImageDimTouchListener MODE_FOUR = new ImageDimTouchListener(4);

	/**
	 * Fixed per instance and checked on every touch; values outside 0..4 are rejected.
	 */
	public final int mode;

	public ImageDimTouchListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (mode) {
		case 0:
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The filter acts on the background drawable, not on any image content; SRC_ATOP
				// tints only where the drawable is opaque.
				view.getBackground().setColorFilter(Color.GRAY, Mode.SRC_ATOP);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.getBackground().clearColorFilter();
				break;
			default:
				// Any other action returns early, without touching the filter or redrawing.
				return false;
			}
			// Needed so the filter change is painted at once.
			view.invalidate();
			return false;
		case 1:
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.getBackground().setColorFilter(Color.GRAY, Mode.SRC_ATOP);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.getBackground().clearColorFilter();
				break;
			default:
				return false;
			}
			view.invalidate();
			return false;
		case 2:
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.getBackground().setColorFilter(Color.GRAY, Mode.SRC_ATOP);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.getBackground().clearColorFilter();
				break;
			default:
				return false;
			}
			view.invalidate();
			return false;
		case 3:
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.getBackground().setColorFilter(Color.GRAY, Mode.SRC_ATOP);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.getBackground().clearColorFilter();
				break;
			default:
				return false;
			}
			view.invalidate();
			return false;
		case 4:
			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.getBackground().setColorFilter(Color.GRAY, Mode.SRC_ATOP);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.getBackground().clearColorFilter();
				break;
			default:
				return false;
			}
			view.invalidate();
			return false;
		default:
			// Unsupported modes throw a NullPointerException.
			throw null;
		}
	}
}
