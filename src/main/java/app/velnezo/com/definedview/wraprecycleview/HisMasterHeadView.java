/*
 * A vertical header block: each of the three constructors stores the context and runs initView,
 * which inflates his_master_head_item into this layout and caches the head image, name text and
 * daoZhiTv text. Callers fill those views in through the getters. The class holds no state of its
 * own and does no painting itself.
 */
package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

public class HisMasterHeadView extends LinearLayout {

    CustomImageView headImage;
    TextView userName;
    TextView daoZhiTv;
    Context context;

    public CustomImageView getHeadImage() {
        return headImage;
    }

    /**
     * Setters only replace the cached reference; they neither attach the new view nor remove the
     * inflated one.
     */
    public void setHeadImage(CustomImageView headImage) {
        this.headImage = headImage;
    }

    public TextView getUserName() {
        return userName;
    }

    public void setUserName(TextView userName) {
        this.userName = userName;
    }

    public TextView getDaoZhiTv() {
        return daoZhiTv;
    }

    public void setDaoZhiTv(TextView daoZhiTv) {
        this.daoZhiTv = daoZhiTv;
    }

    public HisMasterHeadView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HisMasterHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HisMasterHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        // Set after super() has read the XML attributes, so any orientation given there is
        // overridden with vertical.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.his_master_head_item, this);
        headImage = (CustomImageView) findViewById(R.id.his_master_head_image);
        userName = (TextView) findViewById(R.id.his_master_name);
        daoZhiTv = (TextView) findViewById(R.id.daozhi_tv);
    }
}
