package app.velnezo.com.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pieces shared by the app's alert dialogs, which are built in code: a white rounded card with a
 * title, a body and a row of buttons.
 */
final class DialogViews {
    static final int TEXT_DARK = Color.parseColor("#333333");
    static final int TEXT_GREY = Color.parseColor("#666666");
    static final int ACCENT = Color.parseColor("#29a1f7");
    private static final int LINE = Color.parseColor("#e5e5e5");

    private DialogViews() {
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        card.setBackground(background);
        card.setMinimumWidth(dp(context, 270));
        return card;
    }

    static TextView title(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(17);
        view.setTextColor(TEXT_DARK);
        view.setGravity(Gravity.CENTER);
        int pad = dp(context, 16);
        view.setPadding(pad, pad, pad, 0);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }

    static TextView message(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(TEXT_GREY);
        view.setGravity(Gravity.CENTER);
        view.setLineSpacing(0, 1.2f);
        int pad = dp(context, 16);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }

    static View line(Context context, boolean vertical) {
        View line = new View(context);
        line.setBackgroundColor(LINE);
        int size = Math.max(1, dp(context, 0.5f));
        line.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return line;
    }

    static TextView button(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        return view;
    }
}
