/*
 * Compound card used on the identity check screens. Every constructor funnels into the
 * three-argument one, which inflates layout_auth_card directly into this LinearLayout and looks up
 * its children, so all getters return views as soon as the card is constructed. setLLState swaps
 * which of the two inner layouts is visible and the matching root background; callers fill in the
 * texts, images and check mark through the getters.
 */
package app.velnezo.com.person.ui.userinfo.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * 认证卡片布局
 */
public class CardView extends LinearLayout {
    // state=1时显示
    private LinearLayout ll_1;
    private ImageView iv_1;
    private TextView tv_1_explain;
    private TextView tv_1_info1;
    private TextView tv_1_info2;

    // state=2时显示
    private LinearLayout ll_2;
    private ImageView iv_2;
    private TextView tv_2_error;

    // 已选中标志
    private ImageView iv_check;
    /**
     * Kept only so initModule can build a LayoutInflater.
     */
    private Context mContext;
    // 整体root布局
    private LinearLayout ll_root;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initModule();
    }

    private void initModule() {
        // Inflating with this as the parent attaches the children to the card itself, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_auth_card, this);

        ll_1 = (LinearLayout)findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        iv_1 = (ImageView) findViewById(R.id.iv_1);
        iv_2 = (ImageView) findViewById(R.id.iv_2);
        iv_check = (ImageView) findViewById(R.id.iv_check);
        tv_1_explain = (TextView) findViewById(R.id.tv_1_explain);
        tv_1_info1 = (TextView) findViewById(R.id.tv_1_info1);
        tv_1_info2 = (TextView) findViewById(R.id.tv_1_info2);
        tv_2_error = (TextView) findViewById(R.id.tv_2_error);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
    }

    public LinearLayout getLl_root() {
        return ll_root;
    }

    /**
     * 设置状态
     * @param state 1为第一种状态；2为第二种状态
     */
    public void setLLState(int state) {
        // Values other than 1 and 2 leave the visibility and the background as they were, so the
        // card keeps the state set by the layout or by the last valid call.
        if (state == 1) {
            ll_1.setVisibility(VISIBLE);
            ll_2.setVisibility(GONE);
            ll_root.setBackgroundResource(R.drawable.bg_border_corner_blue_wa);
        } else if (state == 2) {
            ll_1.setVisibility(GONE);
            ll_2.setVisibility(VISIBLE);
            ll_root.setBackgroundResource(R.drawable.bg_border_corner_white_wa);
        }
    }

    /**
     * No code in this class changes the check mark; callers show or hide it through this getter.
     */
    public ImageView getIv_check() {
        return iv_check;
    }

    public LinearLayout getLl_1() {
        return ll_1;
    }

    public LinearLayout getLl_2() {
        return ll_2;
    }

    public ImageView getIv_1() {
        return iv_1;
    }

    public ImageView getIv_2() {
        return iv_2;
    }

    public TextView getTv_1_explain() {
        return tv_1_explain;
    }

    public TextView getTv_1_info1() {
        return tv_1_info1;
    }

    public TextView getTv_1_info2() {
        return tv_1_info2;
    }

    public TextView getTv_2_error() {
        return tv_2_error;
    }
}
