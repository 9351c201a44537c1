package app.velnezo.com.share;

import android.app.Dialog;
import android.content.Context;

import app.velnezo.com.usedinterface.EditDialogInterface;

/**
 * EditDialog with a single (positive) button, e.g. "enter the address to send the report to".
 */
public class NewEditDialog extends Dialog {

    public NewEditDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private EditDialogInterface positiveListener;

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

        public NewEditDialog create() {
            NewEditDialog dialog = new NewEditDialog(context);
            EditDialog.build(context, dialog, title, message, null, null, positiveText, positiveListener);
            return dialog;
        }
    }
}
