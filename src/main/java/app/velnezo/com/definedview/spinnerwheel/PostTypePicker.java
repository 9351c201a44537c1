/*
 * Builds a cascading three-column job-post picker on top of LinkagePicker. The constructor
 * flattens first-level posts and their children into the inherited firstList, secondList and
 * thirdList, keeping indexes aligned. makeCenterView builds three WheelViews whose selection
 * listeners share the inherited selected index and text fields, so changing an outer column
 * reloads the inner ones. onSubmit passes the stored texts to an OnPostPickListener. The hide
 * flags must be set before the center view is built, since makeCenterView reads them only then.
 */
package app.velnezo.com.definedview.spinnerwheel;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.person.personentity.BasePostBean;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.person.personentity.TwoPostEntity;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;

/**
 *  选择工作职位界面
 */
public class PostTypePicker extends LinkagePicker {

    /**
     * Hides the first column. makeCenterView clears it when the third column is hidden, so only
     * one column is ever hidden.
     */
    private boolean hideFristPost = false;
    /**
     * Hides the third column and makes onSubmit pass null as the third value.
     */
    private boolean hideThreePost = false;

    /**
     * Receives the chosen texts on submit; while null, submitting reports nothing.
     */
    private OnPostPickListener onPostPickListener;

    /**
     * 根据职位数据构建三级列表；没有三级职位时用二级职位名称代替
     * @param activity
     * @param data
     */
    public PostTypePicker(Activity activity, ArrayList<FristPostEntity> data) {
        super(activity);
        // data must be non-null, and every entry and second-level entry must have a non-null child
        // list, because size() is called on each.
        int fristPostSize = data.size();
        setCancelTextColor(Color.WHITE);
        setSubmitTextColor(Color.WHITE);
        // Index x of firstList, secondList and thirdList always describes the same first-level
        // post, and index y inside it the same second-level post.
        for (int x = 0; x < fristPostSize; x++) {
            FristPostEntity fristPost = data.get(x);
            firstList.add(fristPost.getName());
            ArrayList<TwoPostEntity> twoPosts = fristPost.getChild();
            ArrayList<String> xTwoPosts = new ArrayList<>();
            ArrayList<ArrayList<String>> xPosts = new ArrayList<>();
            int size = twoPosts.size();
            for (int y = 0; y < size; y++) {
                TwoPostEntity twoPost = twoPosts.get(y);
                xTwoPosts.add(twoPost.getName());
                ArrayList<BasePostBean> posts = twoPost.getChild();
                ArrayList<String> yPosts = new ArrayList<>();
                int country = posts.size();
                // A second-level post without children becomes its own single third-level item, so
                // no third-column list is empty. For example, "Design" with no children gives
                // ["Design"].
                if (country == 0) {
                    yPosts.add(twoPost.getName());
                } else {
                    for (int z = 0; z < country; z++) {
                        yPosts.add(posts.get(z).getName());
                    }
                }
                xPosts.add(yPosts);
            }
            secondList.add(xTwoPosts);
            thirdList.add(xPosts);
        }
    }

    @Override
    @NonNull
    protected View makeCenterView() {
        int wheelSize = 3;
        // If both flags are set, the first column is shown again, so the third-column flag wins.
        if (hideThreePost) { //隐藏3级列表框
            hideFristPost = false;
            wheelSize = 2;
        }
        if (hideFristPost) { //隐藏1级列表框
            wheelSize = 2;
        }
        // The check runs after the flags are read, but before any list is indexed with the
        // selected indexes.
        if (firstList.size() == 0) { //数据为空
            throw new IllegalArgumentException("please initial data at first, can't be empty");
        }
        LinearLayout layout = new LinearLayout(activity); //布局
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        //第一列
        final WheelView fristPostView = new WheelView(activity);
        // Example: 1080 px over 3 wheels gives 360 px each, and over 2 wheels gives 540. The
        // hidden wheel is GONE and takes no space.
        int width = (screenWidthPixels / wheelSize); //view的宽度由屏幕除以数目得到
        fristPostView.setLayoutParams(new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT));
        fristPostView.setTextSize(16);
        fristPostView.setTextColor(textColorNormal, textColorFocus);
        fristPostView.setLineVisible(lineVisible);
        fristPostView.setLineColor(lineColor);
        fristPostView.setOffset(offset);
        layout.addView(fristPostView); //将一级菜单添加到菜单布局上
        if (hideFristPost) { //设置显示隐藏
            fristPostView.setVisibility(View.GONE);
        }
        //第二列
        final WheelView twoPostView = new WheelView(activity);
        twoPostView.setLayoutParams(new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT));
        twoPostView.setTextSize(16);
        twoPostView.setTextColor(textColorNormal, textColorFocus);
        twoPostView.setLineVisible(lineVisible);
        twoPostView.setLineColor(lineColor);
        twoPostView.setOffset(offset);
        layout.addView(twoPostView);
        //第三列
        final WheelView postView = new WheelView(activity);
        postView.setLayoutParams(new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT));
        postView.setTextSize(16);
        postView.setTextColor(textColorNormal, textColorFocus);
        postView.setLineVisible(lineVisible);
        postView.setLineColor(lineColor);
        postView.setOffset(offset);
        layout.addView(postView);
        if (hideThreePost) {
            postView.setVisibility(View.GONE);
        }

        //第一列数据，选中后刷新第二、三列
        fristPostView.setItems(firstList, selectedFirstIndex);
        fristPostView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedFirstText = item;
                selectedFirstIndex = selectedIndex;
                // A user scroll resets the inner columns to index 0. A programmatic selection
                // keeps the stored second and third indexes, so a preset selection survives.
                if (isUserScroll) {
                    selectedThirdIndex = 0;
                }
                twoPostView.setItems(secondList.get(selectedFirstIndex),
                        isUserScroll ? 0 : selectedSecondIndex);
                postView.setItems(thirdList.get(selectedFirstIndex).get(isUserScroll ? 0 : selectedSecondIndex),
                        selectedThirdIndex);
            }
        });

        //第二列数据，选中后刷新第三列
        twoPostView.setItems(secondList.get(selectedFirstIndex), selectedSecondIndex);
        twoPostView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedSecondText = item;
                selectedSecondIndex = selectedIndex;
                // Reads selectedFirstIndex, which only the first wheel's listener updates.
                postView.setItems(thirdList.get(selectedFirstIndex).get(selectedSecondIndex),
                        isUserScroll ? 0 : selectedThirdIndex);
            }
        });

        //第三列数据
        postView.setItems(thirdList.get(selectedFirstIndex).get(selectedSecondIndex),
                selectedThirdIndex);
        postView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // Stores the text that onSubmit reports.
                selectedThirdText = item;
                selectedThirdIndex = selectedIndex;
            }
        });
        return layout;
    }



    /**
     * @param selectedFirst  默认选中的一级菜单
     * @param selectedSecond 默认选中的二级菜单
     * @param selectedThird  默认选中的三级菜单
     */
    @Override
    public void setSelectedItem(String selectedFirst, String selectedSecond, String selectedThird) {
        // Delegates unchanged to the superclass.
        super.setSelectedItem(selectedFirst, selectedSecond, selectedThird);
    }

    public void setHideFristPost(boolean hideFristPost) {
        this.hideFristPost = hideFristPost;
    }

    public void setHideThreePost(boolean hideThreePost) {
        this.hideThreePost = hideThreePost;
    }

    public void setOnPostPickListener(OnPostPickListener onPostPickListener) {
        this.onPostPickListener = onPostPickListener;
    }

    /**
     * 不使用改方法设置监听
     * @param onLinkageListener
     */
    @Override
    @Deprecated
    public void setOnLinkageListener(OnLinkageListener onLinkageListener) {
        // Always throws, so callers must register through setOnPostPickListener.
        throw new UnsupportedOperationException("Please use setOnPostPickListener instead.");
    }

    @Override
    public void onSubmit() {
        if (onPostPickListener != null) {
            // Even when selectedThirdText holds a value, a hidden third column reports null.
            if (hideThreePost) {
                onPostPickListener.onPostPicked(selectedFirstText, selectedSecondText, null);
            } else {
                onPostPickListener.onPostPicked(selectedFirstText, selectedSecondText, selectedThirdText);
            }
        }
    }

    /**
     * Receives the first, second and third column texts; third may be null.
     */
    public interface OnPostPickListener {
        void onPostPicked(String first, String second, String third);
    }
}
