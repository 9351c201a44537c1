/*
 * A plain image-plus-caption item: both constructors store the context and call initView, which
 * inflates start_server_layout into this LinearLayout and caches the server image and text.
 * Callers set those views through the getters. It has no selection state or repaint step.
 */
package app.velnezo.com.definedview.wraprecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class StartServerView extends LinearLayout{
    Context context;

    public StartServerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StartServerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ImageView getServerImage() {
        return serverImage;
    }

    public void setServerImage(ImageView serverImage) {
        this.serverImage = serverImage;
    }

    public TextView getServerText() {
        return serverText;
    }

    public void setServerText(TextView serverText) {
        this.serverText = serverText;
    }

    /**
     * Assigned in initView; a replacement passed to the setters is not added to the layout.
     */
    ImageView serverImage;
    TextView serverText;

    private void initView(){
        View itemView = LayoutInflater.from(context).inflate(R.layout.start_server_layout, this);
        serverImage = (ImageView) itemView.findViewById(R.id.server_image);
        serverText = (TextView) itemView.findViewById(R.id.server_text);
    }
}
