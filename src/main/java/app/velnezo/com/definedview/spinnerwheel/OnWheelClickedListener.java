package app.velnezo.com.definedview.spinnerwheel;

/**
 * 滚轮被点击的监听
 * Wheel item click listener
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param spinnerWheel the spinner wheel(滚轮)
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(AbstractWheel spinnerWheel, int itemIndex);
}
