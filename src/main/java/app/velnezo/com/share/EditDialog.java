package app.velnezo.com.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.usedinterface.EditDialogInterface;

/**
 * Dialog with a title and one text box (starting with the message text). The buttons hand the box
 * to their listener, which checks the text and closes the dialog when it is accepted.
 */
public class EditDialog extends Dialog {

    public EditDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private EditDialogInterface positiveListener;
        private EditDialogInterface negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The text the box starts with.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, EditDialogInterface listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, EditDialogInterface listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public EditDialog create() {
            EditDialog dialog = new EditDialog(context);
            build(context, dialog, title, message, negativeText, negativeListener, positiveText, positiveListener);
            return dialog;
        }
    }

    /**
     * Lays out dialog as a card with title, text box and buttons; shared with NewEditDialog.
     */
    static void build(Context context, final Dialog dialog, String title, String text,
                      String negativeText, final EditDialogInterface negativeListener,
                      String positiveText, final EditDialogInterface positiveListener) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, title));
        final EditText editText = new EditText(context);
        editText.setText(text);
        if (text != null) {
            editText.setSelection(text.length());
        }
        editText.setTextSize(15);
        editText.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DialogViews.dp(context, 16);
        params.setMargins(margin, margin, margin, margin);
        card.addView(editText, params);
        card.addView(DialogViews.line(context, false));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (negativeText != null) {
            TextView negative = DialogViews.button(context, negativeText, DialogViews.TEXT_GREY);
            negative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(editText, dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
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
                    positiveListener.onClick(editText, dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            buttons.addView(positive);
        }
        card.addView(buttons);
        dialog.setContentView(card);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
