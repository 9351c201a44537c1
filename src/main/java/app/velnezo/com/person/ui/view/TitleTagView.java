/*
 * A row pairing an icon with a title, filled from XML attributes at construction and changeable
 * later through setters. The constructor reads the title string and decodes the icon resource into
 * a Bitmap. It then inflates the layout and puts both into their views.
 */
package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class TitleTagView extends RelativeLayout {
    private String mTitle;
    private Bitmap mImage;
    private ImageView iv_icon;
    private TextView tv_title;
    private Context context;

    public TitleTagView(Context context) {
        this(context, null);
    }

    public TitleTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleTagView, defStyleAttr, defStyleRes);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    mTitle = typedArray.getString(attr);
                    break;
                // Position 1 is a drawable reference, decoded once into the Bitmap kept in mImage;
                // typedArray.getIndex(i) here is the same value as attr.
                case 1:
                    mImage = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(typedArray.getIndex(i), 0));
                    break;


            }

        }
        typedArray.recycle();
    }


    public void initView() {

        View view = View.inflate(context, R.layout.layout_title_tag_view, this);

        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        // The null checks leave the inflated title and icon in place when the attributes are
        // absent.
        if (mTitle != null) {
            tv_title.setText(mTitle);
        }

        if (mImage != null) {
            iv_icon.setImageBitmap(mImage);
        }
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        // A null title is stored but not shown, so the screen keeps the previous text while
        // getmTitle returns null.
        if (mTitle != null && tv_title != null) {
            tv_title.setText(mTitle);
        }
    }

    public Bitmap getmImage() {
        return mImage;
    }

    public void setmImage(Bitmap mImage) {
        this.mImage = mImage;
        // Same rule as setmTitle: a null bitmap clears the field, but the old icon stays on
        // screen.
        if (mImage != null && iv_icon != null) {
            iv_icon.setImageBitmap(mImage);
        }
    }
}
