// Stand-in for com.hyphenate.easeui.utils.EaseSmileUtils (classic EaseUI kit, not on Maven
// Central). The kit's emoji images are not in this build, so the text is handed on unchanged.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    private EaseSmileUtils() {
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
