package cz.sysazo.android.okcommon.views;

class ScrollAnimator implements Runnable {
	final SliderView slider;

	ScrollAnimator(SliderView sliderView) {
		this.slider = sliderView;
	}

	@Override
	public void run() {
		// Steps every 16 ms while the scroller runs. At the end the state becomes closed at offset
		// 0 and opened otherwise.
		if (slider.scroller.computeScrollOffset()) {
			slider.moveTo(slider.scroller.getCurrX());
			slider.handler.postDelayed(this, 16);
		} else {
			slider.state = slider.getContentOffset()==0 ? SliderView.STATE_CLOSED : SliderView.STATE_OPENED;
		}
	}
}
