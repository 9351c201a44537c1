/*
 * A labelled range row made of a name label and three text views: a start value, a middle text and
 * an end value, with optional hints on the two ends. The constructor first pulls these strings
 * from XML attributes into fields, then inflates the layout and copies each non-null one into its
 * view. The String setters update both the field and the view at once. The TextView setters only
 * swap the reference that later String setters write to.
 */
package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * 范围选择
 *
 */
public class RangeSelectView extends RelativeLayout {
    /**
     * These six strings hold what the XML gave or what a setter set last, and initView skips any
     * that are null.
     */
    private String rangename;
    private String pretext;
    private String prehint;
    private String centertext;
    private String nexttext;
    private String nexthint;

    private Context context;


    private TextView tv_rangename, tv_pre, tv_center, tv_next;


    public RangeSelectView(Context context) {
        this(context, null);
    }

    public RangeSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        // initAttr must run first so the fields are filled before initView reads them.
        initView();

    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RangeSelectView, defStyleAttr, defStyleRes);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            // Cases are positions in the RangeSelectView styleable array; 3 and 4 feed the end
            // view and 5 the middle one, so the numbers do not follow view order.
            switch (attr) {
                case 0:
                    rangename = typedArray.getString(attr);
                    break;
                case 1:
                    pretext = typedArray.getString(attr);
                    break;
                case 2:
                    prehint = typedArray.getString(attr);
                    break;
                case 3:
                    nexttext = typedArray.getString(attr);
                    break;
                case 4:
                    nexthint = typedArray.getString(attr);
                    break;
                case 5:
                    centertext = typedArray.getString(attr);
                    break;

            }

        }
        typedArray.recycle();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_range_select_view, this);
        tv_rangename = (TextView) view.findViewById(R.id.tv_rangename);
        tv_pre = (TextView) view.findViewById(R.id.tv_pre);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        tv_next = (TextView) view.findViewById(R.id.tv_next);
        // Each assignment is guarded, so an attribute left out of the XML leaves that view's text
        // or hint as inflated.
        if (rangename != null) {
            tv_rangename.setText(rangename);
        }
        if (pretext != null) {
            tv_pre.setText(pretext);
        }
        if (prehint != null) {
            tv_pre.setHint(prehint);
        }
        if (nexttext != null) {
            tv_next.setText(nexttext);
        }
        if (nexthint != null) {
            tv_next.setHint(nexthint);
        }
        if (centertext != null) {
            tv_center.setText(centertext);
        }


    }

    public TextView getTv_rangename() {
        return tv_rangename;
    }

    /**
     * Only the field changes; nothing in this class writes to tv_rangename after initView, so the
     * new view is just what the getter returns.
     */
    public void setTv_rangename(TextView tv_rangename) {
        this.tv_rangename = tv_rangename;

    }

    public TextView getTv_pre() {
        return tv_pre;
    }

    /**
     * Swapping this reference sends later setPretext and setPrehint calls to the given view
     * instead of the inflated one.
     */
    public void setTv_pre(TextView tv_pre) {
        this.tv_pre = tv_pre;
    }

    public TextView getTv_center() {
        return tv_center;
    }

    public void setTv_center(TextView tv_center) {
        this.tv_center = tv_center;
    }

    public TextView getTv_next() {
        return tv_next;
    }

    public void setTv_next(TextView tv_next) {
        this.tv_next = tv_next;
    }

    public String getPretext() {
        return pretext;
    }

    public void setPretext(String pretext) {
        this.pretext = pretext;
        // Unlike initView there is no null check here: null is passed on, and the TextView shows
        // it as empty text.
        tv_pre.setText(pretext);

    }

    public String getPrehint() {
        return prehint;
    }

    public void setPrehint(String prehint) {
        this.prehint = prehint;
        tv_pre.setHint(prehint);
    }

    public String getCentertext() {
        return centertext;
    }

    public void setCentertext(String centertext) {
        this.centertext = centertext;
        tv_center.setText(centertext);
    }

    public String getNexttext() {
        return nexttext;
    }

    public void setNexttext(String nexttext) {
        this.nexttext = nexttext;
        tv_next.setText(nexttext);
    }

    public String getNexthint() {
        return nexthint;
    }

    public void setNexthint(String nexthint) {
        this.nexthint = nexthint;
        tv_next.setHint(nexthint);
    }
}
