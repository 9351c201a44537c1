/*
 * Layout of a tag label with a line image whose margins are recomputed when window focus changes.
 * The margins shrink the line to 30 dp, centred horizontally and inset vertically relative to the
 * label's height.
 */
package app.velnezo.com.definedview.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import org.xutils.common.util.DensityUtil;

/**
 * 文字后面带虚线的view
 */

public class TagWithLine extends LinearLayout {

    private RelativeLayout item_rl;
    private TextView tagView;

    private ImageView line;

    private int lineWidth = 0;
    private RelativeLayout.LayoutParams params;

    private Context mContext;

    public TagWithLine(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TagWithLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public TextView getTagView() {
        return tagView;
    }

    public ImageView getLine() {
        return line;
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_tag_with_line2, this);
        item_rl = (RelativeLayout) findViewById(R.id.item_rl);
        tagView = (TextView) findViewById(R.id.tag);
        line = (ImageView) findViewById(R.id.iv_line);
        params = (RelativeLayout.LayoutParams) line.getLayoutParams();

    }

    public void setTagTitle(String title) {
        tagView.setText(title);
    }

    public void setTagTitle(int resId) {
        tagView.setText(resId);
    }

    public void setLineBg(int resId) {
        line.setBackgroundResource(resId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        drawLineWidth();
    }

    public void drawLineWidth() {
        // The first non-zero width is cached because the margins shrink the line afterwards; a 0
        // width before layout is retried on the next call.
        if (lineWidth == 0) {
            lineWidth = line.getWidth();
        }
        // Splits the width beyond 30 dp evenly: a 200 px line at density 3 leaves (200 - 90) / 2 =
        // 55 px per side.
        int margin = (lineWidth - DensityUtil.dip2px(30)) / 2;
        // Integer division happens before the float cast: height 120, sp2px 45 and dip2px(2) = 6
        // give 75 / 2 - 6 = 31, then 15.5, stored as 15.
        float topMargin = (float)((tagView.getHeight() - app.velnezo.com.util.DensityUtil.sp2px(mContext, 15)) / 2 - DensityUtil.dip2px(2)) / 2;
        params.setMargins(margin, (int) topMargin, margin, (int) topMargin);
        line.setLayoutParams(params);
    }

}
