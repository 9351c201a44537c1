/*
 * A labelled toggle row: it inflates item_switch_view into itself, shows a name and sets a
 * SwitchButton's selected state from an integer status. The constructor reads name and status from
 * XML attributes before inflating, so the first display already reflects them. After that,
 * setStatus and setName update the fields and the views together.
 */
package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class SwitchView extends RelativeLayout {
    private Context context;
    private int mStatus;
    public SwitchButton switch_btn;
    private TextView tv_name;

    private String name;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    /**
     * Index 0 of the typed array is read as the name string and index 1 as the integer status,
     * defaulting to 0; other indices are ignored. The array is recycled once it has been read.
     */
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, defStyleRes);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0: // name attribute
                    name = typedArray.getString(index);
                    break;
                case 1: // status attribute
                    mStatus=typedArray.getInteger(index,0);
                    break;

                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    public void initView() {
        View vs= View.inflate(context, R.layout.item_switch_view,this);
        tv_name= (TextView) vs.findViewById(R.id.tv_name);
        switch_btn= (SwitchButton) vs.findViewById(R.id.switch_btn);
        if(name!=null){
            tv_name.setText(name);
        }
        changestatus();
    }
    private void changestatus(){
        // Status 0 selects the button and any other value clears it, so the default 0 shows as
        // selected and setStatus(1) deselects it.
        switch_btn.setSelected(mStatus==0);
    }
    //////////////////////////调用////////////////////////////
    public int getStatus(){
        return mStatus;
    }
    public void setStatus(int status){
        this.mStatus=status;
        changestatus();
    }
    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name=name;
        // A null name is still stored, so getName returns null, but the label keeps its previous
        // text.
        if(name!=null){
            tv_name.setText(name);
        }
    }
}
