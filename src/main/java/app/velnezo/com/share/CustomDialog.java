package app.velnezo.com.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: title, message, and a negative and/or positive button. A button runs its
 * listener and then closes the dialog, as AlertDialog's do.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            LinearLayout card = DialogViews.card(context);
            card.addView(DialogViews.title(context, title));
            card.addView(DialogViews.message(context, message));
            if (negativeText != null || positiveText != null) {
                card.addView(DialogViews.line(context, false));
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (negativeText != null) {
                    TextView negative = DialogViews.button(context, negativeText, DialogViews.TEXT_GREY);
                    negative.setOnClickListener(v -> {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                        dialog.dismiss();
                    });
                    buttons.addView(negative);
                }
                if (negativeText != null && positiveText != null) {
                    buttons.addView(DialogViews.line(context, true));
                }
                if (positiveText != null) {
                    TextView positive = DialogViews.button(context, positiveText, DialogViews.ACCENT);
                    positive.setOnClickListener(v -> {
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                        dialog.dismiss();
                    });
                    buttons.addView(positive);
                }
                card.addView(buttons);
            }
            dialog.setContentView(card);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
