package app.velnezo.com.definedview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView that folds long text to its max lines with a trailing "...展开"; tapping it shows the
 * whole text followed by "收起", which folds it again. The width used to measure the text is set
 * with initWidth before setCloseText.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";

    private int initWidth;
    private int foldLines;
    private CharSequence originText = "";
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width in pixels that the text is laid out in.
     */
    public void initWidth(int width) {
        this.initWidth = width;
    }

    /**
     * Number of lines shown while folded.
     */
    @Override
    public void setMaxLines(int maxLines) {
        this.foldLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * Shows text folded to the max lines when it is longer than that.
     */
    public void setCloseText(CharSequence text) {
        originText = text == null ? "" : text;
        expanded = false;
        showText();
    }

    private void showText() {
        int width = initWidth > 0 ? initWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || foldLines <= 0 || foldLines == Integer.MAX_VALUE) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originText);
            return;
        }
        Layout layout = createLayout(originText, width);
        if (layout.getLineCount() <= foldLines) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originText);
            return;
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            builder.append(originText).append(" ");
            appendToggle(builder, CLOSE);
        } else {
            super.setMaxLines(foldLines);
            // Cut the last folded line until "...展开" fits behind it.
            int end = layout.getLineEnd(foldLines - 1);
            CharSequence shown = trimEnd(originText.subSequence(0, end));
            while (shown.length() > 0) {
                CharSequence candidate = new SpannableStringBuilder(shown).append(ELLIPSIS).append(EXPAND);
                if (createLayout(candidate, width).getLineCount() <= foldLines) {
                    break;
                }
                shown = shown.subSequence(0, shown.length() - 1);
            }
            builder.append(shown).append(ELLIPSIS);
            appendToggle(builder, EXPAND);
        }
        setText(builder);
    }

    private void appendToggle(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                showText();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF29A1F7);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && (text.charAt(end - 1) == '\n' || text.charAt(end - 1) == ' ')) {
            end--;
        }
        return text.subSequence(0, end);
    }

    @SuppressWarnings("deprecation")
    private Layout createLayout(CharSequence text, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
