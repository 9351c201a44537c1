package app.velnezo.com.definedview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog of the identity and candidate screens: a title, a message and up to two buttons
 * (negative on the left, positive filled on the right). A button runs its listener with
 * BUTTON_NEGATIVE or BUTTON_POSITIVE and then closes the dialog. Buttons without text are hidden.
 */
public class UIAlertDialog4Auth extends Dialog {

    private CharSequence title;
    private CharSequence message;
    private CharSequence negativeText;
    private CharSequence positiveText;
    private OnClickListener negativeListener;
    private OnClickListener positiveListener;
    private int positiveTextColor = Color.WHITE;

    public UIAlertDialog4Auth(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setPostiveBtnTextColor(int color) {
        this.positiveTextColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(0xFF333333);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setTextColor(0xFF666666);
            messageView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (12 * density);
            root.addView(messageView, lp);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsLp.topMargin = (int) (20 * density);
        root.addView(buttons, buttonsLp);
        if (!TextUtils.isEmpty(negativeText)) {
            buttons.addView(makeButton(negativeText, 0xFF666666, 0xFFEEEEEE, negativeListener, BUTTON_NEGATIVE, density),
                    buttonParams(density, buttons.getChildCount()));
        }
        if (!TextUtils.isEmpty(positiveText)) {
            buttons.addView(makeButton(positiveText, positiveTextColor, 0xFF29A1F7, positiveListener, BUTTON_POSITIVE, density),
                    buttonParams(density, buttons.getChildCount()));
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private LinearLayout.LayoutParams buttonParams(float density, int index) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
        if (index > 0) {
            lp.leftMargin = (int) (12 * density);
        }
        return lp;
    }

    private TextView makeButton(CharSequence text, int textColor, int color, final OnClickListener listener,
                                final int which, float density) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(4 * density);
        button.setBackground(bg);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(UIAlertDialog4Auth.this, which);
                }
                dismiss();
            }
        });
        return button;
    }
}
