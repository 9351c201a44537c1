// Stand-in for cn.qqtheme.framework.picker.LinkagePicker (AndroidPicker 1.x, not on Maven
// Central): a bottom dialog with a cancel/submit bar over two or three linked WheelViews. The
// second and third wheels follow the first; submit reports the chosen texts.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;

public class LinkagePicker {

    public interface OnLinkageListener {
        void onPicked(String first, String second, String third);
    }

    protected Activity activity;
    protected int screenWidthPixels;
    private int screenHeightPixels;
    protected ArrayList<String> firstList = new ArrayList<>();
    protected ArrayList<ArrayList<String>> secondList = new ArrayList<>();
    protected ArrayList<ArrayList<ArrayList<String>>> thirdList = new ArrayList<>();
    protected String selectedFirstText = "";
    protected String selectedSecondText = "";
    protected String selectedThirdText = "";
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;
    protected int textSize = 16;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = 0xFF0288CE;
    protected int lineColor = 0xFF83CDE6;
    protected boolean lineVisible = true;
    protected int offset = 2;

    private OnLinkageListener onLinkageListener;
    private int topBackgroundColor = Color.WHITE;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private boolean halfScreen;
    private Dialog dialog;

    public LinkagePicker(Activity activity) {
        this.activity = activity;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidthPixels = metrics.widthPixels;
        screenHeightPixels = metrics.heightPixels;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    /** Half the screen high instead of as high as the wheels need. */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    public void setOnLinkageListener(OnLinkageListener onLinkageListener) {
        this.onLinkageListener = onLinkageListener;
    }

    /** Preselects the items with these texts; a text that is not found selects the first item. */
    public void setSelectedItem(String firstText, String secondText, String thirdText) {
        selectedFirstIndex = Math.max(0, firstList.indexOf(firstText));
        ArrayList<String> seconds = safe(secondList, selectedFirstIndex);
        selectedSecondIndex = Math.max(0, seconds.indexOf(secondText));
        ArrayList<String> thirds = safe(safe(thirdList, selectedFirstIndex), selectedSecondIndex);
        selectedThirdIndex = Math.max(0, thirds.indexOf(thirdText));
        syncSelectedTexts();
    }

    public void show() {
        syncSelectedTexts();
        View centerView = makeCenterView();

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(makeTopBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        FrameLayout center = new FrameLayout(activity);
        center.addView(centerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                halfScreen ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, halfScreen ? 1 : 0));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = screenWidthPixels;
            params.height = halfScreen ? screenHeightPixels / 2 : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Reports the chosen texts; called after the submit button closed the dialog. */
    public void onSubmit() {
        if (onLinkageListener != null) {
            onLinkageListener.onPicked(selectedFirstText, selectedSecondText,
                    hideThirdWheel() ? null : selectedThirdText);
        }
    }

    /** True when the data has no third level, so only two wheels are shown. */
    protected boolean hideThirdWheel() {
        for (ArrayList<ArrayList<String>> seconds : thirdList) {
            for (ArrayList<String> thirds : seconds) {
                if (!thirds.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    protected View makeCenterView() {
        if (firstList.isEmpty()) {
            throw new IllegalArgumentException("please initial data at first, can't be empty");
        }
        final boolean hideThird = hideThirdWheel();
        int width = screenWidthPixels / (hideThird ? 2 : 3);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final WheelView firstView = makeWheel(layout, width);
        final WheelView secondView = makeWheel(layout, width);
        final WheelView thirdView = makeWheel(layout, width);
        if (hideThird) {
            thirdView.setVisibility(View.GONE);
        }

        firstView.setItems(firstList, selectedFirstIndex);
        firstView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedFirstText = item;
                selectedFirstIndex = selectedIndex;
                if (isUserScroll) {
                    selectedSecondIndex = 0;
                    selectedThirdIndex = 0;
                }
                secondView.setItems(safe(secondList, selectedFirstIndex), selectedSecondIndex);
            }
        });
        secondView.setItems(safe(secondList, selectedFirstIndex), selectedSecondIndex);
        secondView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedSecondText = item;
                selectedSecondIndex = selectedIndex;
                if (isUserScroll) {
                    selectedThirdIndex = 0;
                }
                ArrayList<String> thirds = safe(safe(thirdList, selectedFirstIndex), selectedSecondIndex);
                if (thirds.isEmpty()) {
                    selectedThirdText = "";
                }
                thirdView.setItems(thirds, selectedThirdIndex);
            }
        });
        thirdView.setItems(safe(safe(thirdList, selectedFirstIndex), selectedSecondIndex), selectedThirdIndex);
        thirdView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedThirdText = item;
                selectedThirdIndex = selectedIndex;
            }
        });
        return layout;
    }

    private WheelView makeWheel(LinearLayout parent, int width) {
        WheelView wheel = new WheelView(activity);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setLineVisible(lineVisible);
        wheel.setLineColor(lineColor);
        wheel.setOffset(offset);
        parent.addView(wheel);
        return wheel;
    }

    private View makeTopBar() {
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(topBackgroundColor);

        TextView cancel = makeBarButton("取消", cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        TextView submit = makeBarButton("确定", submitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    private TextView makeBarButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    /** Texts of the current indexes, so submit has an answer even when no wheel was moved. */
    private void syncSelectedTexts() {
        ArrayList<String> seconds = safe(secondList, selectedFirstIndex);
        ArrayList<String> thirds = safe(safe(thirdList, selectedFirstIndex), selectedSecondIndex);
        selectedFirstText = selectedFirstIndex < firstList.size() ? firstList.get(selectedFirstIndex) : "";
        selectedSecondText = selectedSecondIndex < seconds.size() ? seconds.get(selectedSecondIndex) : "";
        selectedThirdText = selectedThirdIndex < thirds.size() ? thirds.get(selectedThirdIndex) : "";
    }

    private static <T> ArrayList<T> safe(ArrayList<ArrayList<T>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
