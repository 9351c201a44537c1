package app.velnezo.com.definedview.spinnerwheel;

/**
 * 滚轮滚动监听
 * Wheel changed listener
 * The model is setting the current value for spinner wheel
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param spinnerWheel the spinner wheel (滚轮)
     * @param oldValue the old value of current item  (老值)
     * @param newValue the new value of current item  (新值)
     */
    void onChanged(AbstractWheel spinnerWheel, int oldValue, int newValue);
}
