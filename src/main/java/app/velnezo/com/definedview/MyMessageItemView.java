/*
 * Message row that inflates layout_my_message and lets callers set its icon, title, count and
 * arrow image. initView runs in the constructor, so the four child fields are filled before any
 * setter is called.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class MyMessageItemView extends RelativeLayout {

    private Context mContext;
    private ImageView mMessageIcon;
    private TextView mMessageTitle;
    private TextView mMessageNumber;
    private ImageView mArrows;

    public MyMessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_my_message,this);

        mMessageIcon = (ImageView) findViewById(R.id.message_icon);
        mMessageTitle = (TextView) findViewById(R.id.message_title);
        mMessageNumber = (TextView) findViewById(R.id.message_number);
        mArrows = (ImageView) findViewById(R.id.arrows);
    }

    public void setMessageIcon(int drawable) {
        mMessageIcon.setImageResource(drawable);
    }

    public void setArrows(int arrows) {
        mArrows.setImageResource(arrows);
    }

    public void setMessageTitle(int title) {
        // TextView treats this int as a string resource id, not as a number to show.
        mMessageTitle.setText(title);
    }

    public void setMessageTitle(String title){
        mMessageTitle.setText(title);
    }

    public void setMessageNumber(int messageNumber) {
        // The count is turned into text first, because an int passed straight to setText would be
        // looked up as a resource id. For example, 3 shows as "3".
        mMessageNumber.setText(String.valueOf(messageNumber));
    }
}
