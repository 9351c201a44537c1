package app.velnezo.com.person.ui.message.phonebook.common;

import android.content.Context;

import java.util.Map;

/**
 * Section bars for the person search list; the same bars as FloatingBarItemDecoration, for a list
 * whose sections start after its header rows.
 */
public class FloatingBarItemDecoration1 extends FloatingBarItemDecoration {

    public FloatingBarItemDecoration1(Context context, Map<Integer, String> headers) {
        super(context, headers);
    }
}
