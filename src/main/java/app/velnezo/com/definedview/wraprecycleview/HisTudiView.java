/*
 * A vertical item that inflates his_tudi_item and caches its image and count text so a caller can
 * fill them through the getters. Each constructor stores the context and runs initView, and the
 * class keeps no other state.
 */
package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class HisTudiView extends LinearLayout {

    ImageView hisTudiImage;
    TextView hisTuCount;
    Context context;

    public ImageView getHisTudiImage() {
        return hisTudiImage;
    }

    /**
     * Replacing a reference here leaves the inflated view on screen; only what the getter returns
     * changes.
     */
    public void setHisTudiImage(ImageView hisTudiImage) {
        this.hisTudiImage = hisTudiImage;
    }

    public TextView getHisTuCount() {
        return hisTuCount;
    }

    public void setHisTuCount(TextView hisTuCount) {
        this.hisTuCount = hisTuCount;
    }

    public HisTudiView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HisTudiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HisTudiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        // Set after super() has read the attributes, so this vertical orientation wins over any
        // given in XML.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.his_tudi_item, this);
        hisTudiImage = (ImageView) findViewById(R.id.his_tudi_image);
        hisTuCount = (TextView) findViewById(R.id.his_tudi_count);
    }
}
