/*
 * A selectable gift row: initView inflates shang_item_layout and caches the gift title,
 * description, tick image and row container, and setGift and setGiftdes write text straight into
 * the two text views. Selection is kept in a field of its own; setSelected stores it and
 * notifyData recolors both texts, swaps the row background between the blue choose and black
 * not-chosen drawables, and shows or hides the tick.
 */
package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class ShangItemView extends LinearLayout{

    Context context;

    /**
     * Shadows View's own selected state: the overrides below never call super, so the platform's
     * selected flag, and any state-list drawable keyed on it, is left unchanged.
     */
    boolean isSelected;

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        notifyData();
    }

    public void setGift(String giftStr){
        giftText.setText(giftStr);
    }

    public void setGiftdes(String giftDes){
        giftContent.setText(giftDes);
    }

    public LinearLayout getGiftItemLayout() {
        return giftItemLayout;
    }

    public void setGiftItemLayout(LinearLayout giftItemLayout) {
        this.giftItemLayout = giftItemLayout;
    }

    TextView giftText;
    TextView giftContent;
    LinearLayout giftItemLayout;
    ImageView isChoose;

    public ShangItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShangItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView(){
        // No notifyData here, so colors, background and tick come from the layout until
        // setSelected is first called.
        LayoutInflater.from(context).inflate(R.layout.shang_item_layout, this);
        giftText = (TextView) findViewById(R.id.gift_text);
        giftContent = (TextView) findViewById(R.id.gift_remark);
        isChoose = (ImageView) findViewById(R.id.is_choose);
        giftItemLayout = (LinearLayout) findViewById(R.id.gift_item_layout);
    }

    @SuppressWarnings("deprecation")
	private void notifyData(){
        if (isSelected){
            isChoose.setVisibility(VISIBLE);
            giftText.setTextColor(getResources().getColor(R.color.light_blue));
            giftContent.setTextColor(getResources().getColor(R.color.text_blue));
            giftItemLayout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.server_blue_choose));
        }
        else {
            // INVISIBLE keeps the tick's space reserved in the row, unlike GONE.
            isChoose.setVisibility(INVISIBLE);
            giftText.setTextColor(getResources().getColor(R.color.text_black));
            giftContent.setTextColor(getResources().getColor(R.color.text_light));
            giftItemLayout.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.server_black_not_choose));
        }
    }

}
