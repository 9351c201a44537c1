package app.velnezo.com.person.ui.message.event;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view of the photo viewers; a {@link PhotoViewAttacher} attached to it adds zooming and
 * panning.
 */
public class XpgPhotoView extends AppCompatImageView {

    public XpgPhotoView(Context context) {
        super(context);
    }

    public XpgPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XpgPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
