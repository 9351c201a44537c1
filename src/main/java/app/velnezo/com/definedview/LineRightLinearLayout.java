/*
 * Inflates item_line_right into this LinearLayout and exposes the TextView found there through a
 * getter. The only constructor takes attributes, so the view can only be built that way, as from a
 * layout file.
 */
package app.velnezo.com.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * 功能描述：项目自定义控件：一个TextView
 **/
public class LineRightLinearLayout extends LinearLayout {

    private TextView mTextView;

    public LineRightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.item_line_right,this);
        mTextView = (TextView) findViewById(R.id.mTextView);
    }

    public TextView getmTextView() {
        return mTextView;
    }
}
