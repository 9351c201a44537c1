// Stand-in for com.alibaba.mobileim.ui.WxChattingActvity (the Alibaba OpenIM SDK's chat screen;
// the spelling is the SDK's; not on Maven Central). There is no IM server in this build, so it is
// a plain screen naming the chat partner and saying that chat is unavailable.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WxChattingActvity extends Activity {

    public static final String EXTRA_USER_ID = "extraUserId";
    public static final String EXTRA_APP_KEY = "extraAppKey";
    public static final String EXTRA_SELF_ID = "extraSelfId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setText(TextUtils.isEmpty(userId) ? "" : userId);
        root.addView(title);

        TextView message = new TextView(this);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        message.setText("聊天服务不可用");
        root.addView(message);

        setTitle(title.getText());
        setContentView(root);
    }
}
