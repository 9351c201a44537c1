/*
 * A FrameLayout that inflates head_image_layout into itself and keeps the user head image and a
 * level image, so callers can load and change them. Both constructors run initView, so the fields
 * are filled whether the view comes from XML or from code. The setters only replace the stored
 * references.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.velnezo.com.R;

public class HeadImageView extends FrameLayout {

    /**
     * These fields are package-private, so classes in the same package can reach them without the
     * getters.
     */
    CustomImageView headImage;
    ImageView imageLevel;
    Context context;

    public CustomImageView getHeadImage() {
        return headImage;
    }

    public void setHeadImage(CustomImageView headImage) {
        this.headImage = headImage;
    }

    public ImageView getImageLevel() {
        return imageLevel;
    }

    public void setImageLevel(ImageView imageLevel) {
        this.imageLevel = imageLevel;
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HeadImageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root makes the layout's views children of this frame, which lets
        // the two lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.head_image_layout,this);
        headImage = (CustomImageView) findViewById(R.id.user_head_im);
        imageLevel = (ImageView) findViewById(R.id.user_level);
    }
}
