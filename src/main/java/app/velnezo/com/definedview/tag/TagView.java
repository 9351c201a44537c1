/*
 * ToggleButton used as a tag chip. Its look is driven by a separate isChoose flag, which sets the
 * text color and the selected state, while the checked state can be blocked entirely with
 * setCheckEnable.
 */
package app.velnezo.com.definedview.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import app.velnezo.com.R;

public class TagView extends ToggleButton {
    private boolean mCheckEnable = true;
    private int selectedTextColor =getResources().getColor(R.color.white);
    private int defTextColor       =getResources().getColor(R.color.login_btn);
    private boolean isChoose=false;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        init();
    }
    /**
     * text的颜色
     */
    public void setTextColor(int selectedTextColor, int defTextColor){
        // A 0 argument keeps the current color, so transparent 0 cannot be set this way; stored
        // colors apply on the next changeStatus or setStatus.
        if (selectedTextColor != 0) {
            this.selectedTextColor = selectedTextColor;
        }
        if (defTextColor != 0) {
            this.defTextColor = defTextColor;
        }
    }
    /**
     * 状态改变
     */
    public void changeStatus(){
        isChoose =!isChoose;
        if (isChoose){
            setTextColor(selectedTextColor);
        }else{
            setTextColor(defTextColor);
        }
        setSelected(isChoose);
    }
    /**
     * 改变状态
     * @param selected
     */
    public void setStatus(boolean selected){
        // Unlike changeStatus, this leaves isChoose untouched, so call setChoose as well if
        // isChoose must agree.
        if (selected){
            setTextColor(selectedTextColor);
        }else{
            setTextColor(defTextColor);
        }
        setSelected(selected);
    }

    public boolean isChoose() {
        return isChoose;

    }
    public void  setChoose(boolean choose){
        // Only the flag changes; the color and selection stay as they are until changeStatus or
        // setStatus runs.
        isChoose=choose;
    }

    private void init(){
        // Null on and off labels stop ToggleButton from replacing the text when the checked state
        // changes.
        setTextOn(null);
        setTextOff(null);
        setText("");
    }

    public void setCheckEnable(boolean checkEnable) {
        mCheckEnable = checkEnable;
        if(!mCheckEnable)
            super.setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        if(mCheckEnable)
            super.setChecked(checked);
    }


}
