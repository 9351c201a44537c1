package app.velnezo.com.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with one action (e.g. "删除") and "取消". With a location it shows the location
 * above a "清除位置" action. The action calls the CallBack.
 */
public class LocationWatchUtil {

    public interface CallBack {
        void handlerData(Object result);
    }

    private final Activity activity;
    private final String actionText;
    private final String location;
    private final CallBack callBack;

    public LocationWatchUtil(Activity activity, String actionText, CallBack callBack) {
        this.activity = activity;
        this.actionText = actionText;
        this.location = null;
        this.callBack = callBack;
    }

    public LocationWatchUtil(Activity activity, CallBack callBack) {
        this(activity, "删除", callBack);
    }

    public LocationWatchUtil(Activity activity, CallBack callBack, String location) {
        this.activity = activity;
        this.actionText = "清除位置";
        this.location = location;
        this.callBack = callBack;
    }

    public void showPopShare() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(location)) {
            TextView locationView = row(location, Color.parseColor("#999999"));
            locationView.setTextSize(13);
            sheet.addView(locationView);
        }
        TextView action = row(actionText, Color.parseColor("#ff4848"));
        action.setOnClickListener(v -> {
            dialog.dismiss();
            if (callBack != null) {
                callBack.handlerData(location);
            }
        });
        sheet.addView(action);
        View gap = new View(activity);
        gap.setBackgroundColor(Color.parseColor("#f2f2f2"));
        sheet.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(activity, 8)));
        TextView cancel = row("取消", Color.parseColor("#333333"));
        cancel.setOnClickListener(v -> dialog.dismiss());
        sheet.addView(cancel);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(activity, 50)));
        return view;
    }
}
