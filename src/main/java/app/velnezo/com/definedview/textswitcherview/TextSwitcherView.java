package app.velnezo.com.definedview.textswitcherview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One-line text ticker: shows the given strings in turn, each scrolling up into place every three
 * seconds.
 */
public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long INTERVAL = 3000L;

    private final ArrayList<String> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = -1;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) {
                return;
            }
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            if (texts.size() > 1 && isAttachedToWindow()) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public TextSwitcherView(Context context) {
        this(context, null);
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the strings and restarts the rotation from the first one.
     */
    public void getResource(ArrayList<String> list) {
        handler.removeCallbacks(next);
        texts.clear();
        if (list != null) {
            texts.addAll(list);
        }
        index = -1;
        next.run();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(13);
        textView.setTextColor(0xFF666666);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (texts.size() > 1) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, INTERVAL);
        }
    }
}
