package cz.sysazo.android.okcommon.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SliderGestureListener extends GestureDetector.SimpleOnGestureListener {
	final SliderView slider;

	SliderGestureListener(SliderView sliderView) {
		this.slider = sliderView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Claims the gesture only when closed, or when open and touching the uncovered content.
		if ((slider.state == SliderView.STATE_OPENED && e.getX() > slider.slideRange) || 
				slider.state == SliderView.STATE_CLOSED) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (Math.abs(velocityY) < Math.abs(velocityX)) {
			// When closed, a rightward swipe inside the swipe area (empty means anywhere) and
			// beyond the edge slop, or any leftward swipe, is left for other navigation.
			if (slider.state == SliderView.STATE_CLOSED && velocityX > 0 && slider.swipeEnabled &&
					(slider.swipeArea.isEmpty() || slider.swipeArea.contains((int)e1.getX(), (int)e1.getY()))
					&& e1.getX()>slider.viewConfig.getScaledEdgeSlop()) {
				//swipe into other navigation
				return false;
			} else if (slider.state == SliderView.STATE_CLOSED && velocityX < 0) {
				//swipe into other navigation
				return false;
			} else {
				float maximumFlingVelocity = slider.viewConfig.getScaledMaximumFlingVelocity();
				// The fling speed as a fraction of the maximum shortens the open or close
				// animation.
				float openVelocity = Math.abs(velocityX) / maximumFlingVelocity;
				if (velocityX > 0) {
					slider.openWithVelocity(openVelocity);
				} else {
					slider.closeWithVelocity(openVelocity);
				}
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (slider.state == SliderView.STATE_CLOSED || slider.state == SliderView.STATE_OPENED) {
			// A drag starts only for mostly horizontal movement: vertical travel under the touch
			// slop and horizontal over it.
			if (Math.abs(e2.getY()-e1.getY()) < slider.viewConfig.getScaledTouchSlop()) {
				if (Math.abs(e2.getX()-e1.getX()) > slider.viewConfig.getScaledTouchSlop()) {
					float xDiff = e2.getX()-e1.getX();
					if (slider.state == SliderView.STATE_CLOSED && xDiff>0 && slider.swipeEnabled &&
							(slider.swipeArea.isEmpty() || slider.swipeArea.contains((int)e1.getX(), (int)e1.getY()))
							&& e1.getX()>slider.viewConfig.getScaledEdgeSlop()) {
						//swipe into other navigation
						return false;
					} else if (slider.state == SliderView.STATE_CLOSED && xDiff<0) {
						//swipe into other navigation
						return false;
					}
					//start scrolling the content
					slider.state = SliderView.STATE_DRAGGING;
					// Drag positions in onTouchEvent are measured from this point and offset.
					slider.touchStartX = e2.getX();
					slider.startOffset = slider.getContentOffset();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A tap on the uncovered content closes the slider.
		if (slider.state == SliderView.STATE_OPENED && e.getX() > slider.slideRange) {
			slider.close();
			return true;
		}
		return false;
	}
}
