/*
 * A LinearLayout that inflates item_layout_2 into itself and keeps references to its head image
 * and six text views, so callers can fill in a card. initView looks the views up once from the
 * constructor. The getters return those views, and the setters only swap the stored reference
 * without changing what is on screen.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class CustomInterestedLinearLayout extends LinearLayout {
    private Context mContext;

    private CustomImageView user_head_im;
    private TextView tv_title;
    private TextView tv_post;
    private TextView tv_chat;
    private TextView tv_city;
    private TextView tv_exp;
    private TextView tv_edu;

    public CustomImageView getUser_head_im() {
        return user_head_im;
    }

    /**
     * Each setter here replaces only the stored field. The inflated view stays on screen, and
     * later getter calls return the new object.
     */
    public void setUser_head_im(CustomImageView user_head_im) {
        this.user_head_im = user_head_im;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public TextView getTv_post() {
        return tv_post;
    }

    public void setTv_post(TextView tv_post) {
        this.tv_post = tv_post;
    }

    public TextView getTv_chat() {
        return tv_chat;
    }

    public void setTv_chat(TextView tv_chat) {
        this.tv_chat = tv_chat;
    }

    public TextView getTv_city() {
        return tv_city;
    }

    public void setTv_city(TextView tv_city) {
        this.tv_city = tv_city;
    }

    public TextView getTv_exp() {
        return tv_exp;
    }

    public void setTv_exp(TextView tv_exp) {
        this.tv_exp = tv_exp;
    }

    public TextView getTv_edu() {
        return tv_edu;
    }

    public void setTv_edu(TextView tv_edu) {
        this.tv_edu = tv_edu;
    }

    /**
     * This is the only constructor, so the view is built from a layout file with attributes; code
     * that calls new with just a Context will not compile.
     */
    public CustomInterestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this class as root attaches the layout's views as children, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.item_layout_2, this);
        user_head_im = (CustomImageView) findViewById(R.id.user_head_im);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_post = (TextView) findViewById(R.id.tv_post);
        tv_chat = (TextView) findViewById(R.id.tv_chat);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_exp = (TextView) findViewById(R.id.tv_exp);
        tv_edu = (TextView) findViewById(R.id.tv_edu);

    }
}
