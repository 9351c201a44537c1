package app.velnezo.com.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert with a message and up to two buttons; each button may get its own text colour. A button
 * runs its listener and then closes the dialog.
 */
public class UIAlertDialog extends Dialog {
    private CharSequence title;
    private CharSequence message;
    private String negativeText;
    private String positiveText;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    private int negativeColor = DialogViews.TEXT_GREY;
    private int positiveColor = DialogViews.ACCENT;

    public UIAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * textColor (optional): the button's text colour.
     */
    public void setNegativeButton(String text, DialogInterface.OnClickListener listener, int... textColor) {
        negativeText = text;
        negativeListener = listener;
        if (textColor != null && textColor.length > 0) {
            negativeColor = textColor[0];
        }
    }

    /**
     * textColor (optional): the button's text colour.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener, int... textColor) {
        positiveText = text;
        positiveListener = listener;
        if (textColor != null && textColor.length > 0) {
            positiveColor = textColor[0];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, title));
        card.addView(DialogViews.message(context, message));
        card.addView(DialogViews.line(context, false));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (negativeText != null) {
            TextView negative = DialogViews.button(context, negativeText, negativeColor);
            negative.setOnClickListener(v -> click(negativeListener, DialogInterface.BUTTON_NEGATIVE));
            buttons.addView(negative);
        }
        if (negativeText != null && positiveText != null) {
            buttons.addView(DialogViews.line(context, true));
        }
        if (positiveText != null) {
            TextView positive = DialogViews.button(context, positiveText, positiveColor);
            positive.setOnClickListener(v -> click(positiveListener, DialogInterface.BUTTON_POSITIVE));
            buttons.addView(positive);
        }
        card.addView(buttons);
        setContentView(card);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void click(DialogInterface.OnClickListener listener, int which) {
        if (listener != null) {
            listener.onClick(this, which);
        }
        dismiss();
    }
}
