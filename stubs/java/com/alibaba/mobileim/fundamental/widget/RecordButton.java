// Stand-in for com.alibaba.mobileim.fundamental.widget.RecordButton (Alibaba OpenIM SDK, not on
// Maven Central): the chat screen's hold-to-record button.
package com.alibaba.mobileim.fundamental.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RecordButton extends Button {

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
