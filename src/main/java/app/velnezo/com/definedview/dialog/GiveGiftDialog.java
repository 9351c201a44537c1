package app.velnezo.com.definedview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.definedview.wraprecycleview.ShangItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for choosing a gift for a feed: one ShangItemView row per gift, exactly one selected
 * (the first by default), with cancel and confirm buttons. getSelectId gives the chosen gift id.
 */
public class GiveGiftDialog extends Dialog {

    public GiveGiftDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        /**
         * Gift ids sent to givegift, with their name and description.
         */
        private static final int[] GIFT_IDS = {1, 2, 3};
        private static final String[] GIFT_NAMES = {"鲜花", "咖啡", "红包"};
        private static final String[] GIFT_DESCS = {"送一束鲜花表示感谢", "请师傅喝杯咖啡", "送上一个红包"};

        private final Context context;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private int selectId = GIFT_IDS[0];

        public Builder(Context context) {
            this.context = context;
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

        /**
         * Id of the gift currently selected.
         */
        public int getSelectId() {
            return selectId;
        }

        public GiveGiftDialog create() {
            GiveGiftDialog dialog = new GiveGiftDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            root.setBackground(bg);

            TextView title = new TextView(context);
            title.setText("送礼物");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(0xFF333333);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            final List<ShangItemView> items = new ArrayList<>();
            for (int i = 0; i < GIFT_IDS.length; i++) {
                final ShangItemView item = new ShangItemView(context, null);
                item.setGift(GIFT_NAMES[i]);
                item.setGiftdes(GIFT_DESCS[i]);
                item.setSelected(GIFT_IDS[i] == selectId);
                final int giftId = GIFT_IDS[i];
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectId = giftId;
                        for (ShangItemView other : items) {
                            other.setSelected(other == item);
                        }
                    }
                });
                items.add(item);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = (int) (10 * density);
                root.addView(item, lp);
            }

            LinearLayout buttons = new LinearLayout(context);
            LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonsLp.topMargin = (int) (20 * density);
            root.addView(buttons, buttonsLp);
            ZanDialog.Builder.addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, 0xFF666666, density);
            ZanDialog.Builder.addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, 0xFF29A1F7, density);

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
