/*
 * Ties one tab's fragment to its RadioButton. The constructor sets the label and top icon on the
 * button, and changeRadioTxtColor switches the button between its selected and unselected look.
 */
package app.velnezo.com;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

public class MyFragmentBean {
    private Fragment mFragment;
    private String tag;
    private int drawableId;
    private RadioButton mRadioButton;
    private Context context;

    public MyFragmentBean(Context context,String tag, Fragment fragment, int drawableId, RadioButton RadioButton) {
        this.tag = tag;
        this.mFragment = fragment;
        this.drawableId = drawableId;
        this.mRadioButton = RadioButton;
        this.context=context;
        init();
    }

    private void init() {
        mRadioButton.setText(this.tag);
        // The drawable goes in the top slot, relative to layout direction, so the icon sits above
        // the label.
        mRadioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, this.drawableId, 0, 0);
    }

    /**
     * status must not be null, because it is unboxed here. true applies color_29A1F7 and checks
     * the button; false applies color_cbd4db and unchecks it.
     */
    public void changeRadioTxtColor(Boolean status) {
        if (status) {
            mRadioButton.setTextColor(context.getResources().getColor(R.color.color_29A1F7));
            mRadioButton.setChecked(true);
        } else {
            mRadioButton.setTextColor(context.getResources().getColor(R.color.color_cbd4db));
            mRadioButton.setChecked(false);
        }
    }
    public RadioButton getRadioButton(){
        return mRadioButton;
    }
    public Fragment getFragment() {
        return this.mFragment;
    }
}
