package app.velnezo.com.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.usedinterface.VoiceCountInterface;
import app.velnezo.com.usedinterface.VoiceDialogInterface;

/**
 * Recording dialog: a counter label that the screen drives (VoiceCountInterface gets it when the
 * dialog opens) and a button to stop. It cannot be dismissed by touching outside.
 */
public class VoiceDialog extends Dialog {

    public VoiceDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private VoiceCountInterface countInterface;
        private String negativeText;
        private VoiceDialogInterface negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Called with the counter label and the dialog once the dialog is shown.
         */
        public Builder setVoiceCount(VoiceCountInterface countInterface) {
            this.countInterface = countInterface;
            return this;
        }

        public Builder setNegativeButton(String text, VoiceDialogInterface listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public VoiceDialog create() {
            final VoiceDialog dialog = new VoiceDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout card = DialogViews.card(context);
            card.addView(DialogViews.title(context, "正在录音"));
            final TextView counter = new TextView(context);
            counter.setText("0s");
            counter.setTextSize(22);
            counter.setTextColor(DialogViews.TEXT_DARK);
            counter.setGravity(Gravity.CENTER);
            int pad = DialogViews.dp(context, 16);
            counter.setPadding(pad, pad, pad, pad);
            LinearLayout.LayoutParams counterParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            counterParams.gravity = Gravity.CENTER_HORIZONTAL;
            card.addView(counter, counterParams);
            if (negativeText != null) {
                card.addView(DialogViews.line(context, false));
                LinearLayout buttons = new LinearLayout(context);
                TextView negative = DialogViews.button(context, negativeText, DialogViews.ACCENT);
                negative.setOnClickListener(v -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(counter, dialog, DialogInterface.BUTTON_NEGATIVE);
                    } else {
                        dialog.dismiss();
                    }
                });
                buttons.addView(negative);
                card.addView(buttons);
            }
            dialog.setContentView(card);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnShowListener(d -> {
                if (countInterface != null) {
                    countInterface.onCount(counter, dialog);
                }
            });
            return dialog;
        }
    }
}
