/*
 * A framed selectable tile: the constructors inflate area_item_view into the frame, cache its
 * background view, name text and tick image, then paint them through notifyData. The check flag
 * starts true, so a new tile shows the blue rounded background with the tick visible. setChecked
 * stores the new flag and repaints; unchecked gives the black-bordered background and removes the
 * tick from layout with GONE.
 */
package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;

public class AreaItemView extends FrameLayout {

    Context context;

    TextView areaName;
    ImageView isChoose;
    View backView;

    public View getBackView() {
        return backView;
    }

    /**
     * Only swaps the reference that notifyData paints; the passed view is not added to this frame,
     * and a null here makes the next setChecked throw.
     */
    public void setBackView(View backView) {
        this.backView = backView;
    }

    public TextView getAreaName() {
        return areaName;
    }

    public void setAreaName(TextView areaName) {
        this.areaName = areaName;
    }

    public ImageView getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(ImageView isChoose) {
        this.isChoose = isChoose;
    }

    public AreaItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AreaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Field initializers run after super() and before initView, so the first notifyData call
     * already sees true.
     */
    boolean isChecked = true;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        notifyData();
    }

    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.area_item_view, this);
        backView = findViewById(R.id.back_view);
        areaName = (TextView) findViewById(R.id.area_name);
        isChoose = (ImageView) findViewById(R.id.is_choose);
        notifyData();
    }

    @SuppressWarnings("deprecation")
	private void notifyData(){
        if (isChecked){
            backView.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_round_view));
            isChoose.setVisibility(VISIBLE);
        } else {
            backView.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_border_round_view));
            isChoose.setVisibility(GONE);
        }
    }

}
