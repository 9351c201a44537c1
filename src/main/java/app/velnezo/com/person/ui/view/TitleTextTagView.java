/*
 * A title and content text pair, set from two XML attributes when built and changeable through
 * setters afterward. The constructor reads both strings, inflates the layout into this view, and
 * shows any that were given. tv_content is public, so other code can write to the content view
 * directly without going through mContent.
 */
package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class TitleTextTagView extends RelativeLayout {
    private String mTitle;
    private String mContent;
    private TextView tv_title;
    public TextView tv_content;
    private Context context;


    public TitleTextTagView(Context context) {
        this(context, null);
    }

    public TitleTextTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTextTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleTextTagView, defStyleAttr, defStyleRes);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            // Position 0 of the TitleTextTagView styleable array is the title and position 1 the
            // content.
            switch (attr) {
                case 0:
                    mTitle = typedArray.getString(attr);
                    break;
                case 1:
                    mContent = typedArray.getString(attr);
                    break;

            }

        }
        // Recycling frees the array for reuse, so any read after this line is invalid.
        typedArray.recycle();
    }

    public void initView() {

        View view = View.inflate(context, R.layout.layout_title_texttag_view, this);

        tv_content= (TextView) view.findViewById(R.id.tv_content);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        // A missing attribute leaves the inflated view's own text.
        if (mTitle != null) {
            tv_title.setText(mTitle);
        }

        if (mContent != null) {
            tv_content.setText(mContent);
        }
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        // Null is kept in the field but not shown, so the old title stays visible.
        if (mTitle != null && tv_title != null) {
            tv_title.setText(mTitle);
        }
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
        // Text written straight to tv_content is not reflected in mContent, and this setter
        // overwrites it.
        if (mContent != null && tv_content != null) {
            tv_content.setText(mContent);
        }
    }
}
