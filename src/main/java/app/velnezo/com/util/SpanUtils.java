package app.velnezo.com.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;

/**
 * Clickable "@name" mentions in text.
 */
public class SpanUtils {

    public interface SpanClickListener {
        void onSpanClick(String string);
    }

    /**
     * Colours every "@name" of text whose name is in users and makes it clickable; a click hands
     * the name to listener. underline draws a line under the mentions.
     */
    public static SpannableString getAtUserSpan(final int color, String text, final boolean underline,
                                                final SpanClickListener listener, List<String> users) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || users == null) {
            return span;
        }
        for (final String user : users) {
            if (user == null || user.length() == 0) {
                continue;
            }
            String mention = "@" + user;
            int from = 0;
            int index;
            while ((index = text.indexOf(mention, from)) >= 0) {
                int end = index + mention.length();
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onSpanClick(user);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(underline);
                    }
                }, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = end;
            }
        }
        return span;
    }
}
