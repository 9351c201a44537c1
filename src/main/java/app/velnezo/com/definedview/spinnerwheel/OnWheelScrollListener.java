package app.velnezo.com.definedview.spinnerwheel;

/**
 * 滚轮滚动监听
 * Wheel scrolled listener interface
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started
     * @param spinnerWheel the spinner wheel
     */
    void onScrollingStarted(AbstractWheel spinnerWheel);


    /**
     * Callback method to be invoked when scrolling ended
     * @param spinnerWheel the spinner wheel
     */
    void onScrollingFinished(AbstractWheel spinnerWheel);
}
