/*
 * Shows two tags above a content frame and swaps a child fragment into that frame by tag: the
 * first tag shows a new FragmentCircle, the second a new FragmentContacts. onCreateView binds the
 * views, lists both tags in mTagInfo, takes the child fragment manager and then selects the first
 * tab. setTabSelection needs fragmentManager and mTagInfo to be ready before it runs. onClick
 * turns a tag tap into setTabSelection, which restyles the tags through setTagBackground and
 * commits the replace.
 */
package app.velnezo.com.person.ui.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.FriendHeadView;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleFragment extends Basefragment {

    @Bind(R.id.tv_tag1)
    TextView tvTag1;
    @Bind(R.id.tv_tag2)
    TextView tvTag2;
    @Bind(R.id.LinearLayout1)
    LinearLayout LinearLayout1;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    private FragmentManager fragmentManager;
    private List<FriendHeadView> mShowInfo;

    private List<TextView> mTagInfo;
    private FragmentContacts f2;
    private FragmentCircle f1;
    private int i=2;
    private AlphaAnimation appearAnimation;
    AnimationSet animationSet;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_friend_circle,null);
        ButterKnife.bind(this,view);
        mTagInfo = new ArrayList<>();
        mTagInfo.add(tvTag1);
        mTagInfo.add(tvTag2);
        initViews();
        // The child manager nests the tab fragments inside this fragment, and it must be set here
        // before setTabSelection(0) begins a transaction on it.
        fragmentManager=getChildFragmentManager();
        setTabSelection(0);
        return view;
    }

    private void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.tv_tag1, R.id.tv_tag2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tag1:
                setTabSelection(0);
                // The shown tag is made unclickable so tapping it again does not replace the frame
                // with another new instance, and the other tag is re-enabled.
                tvTag1.setClickable(false);
                tvTag2.setClickable(true);
                break;
            case R.id.tv_tag2:
                setTabSelection(1);
                tvTag1.setClickable(true);
                tvTag2.setClickable(false);
                break;
        }
    }

    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any index other than 0 or 1 restyles nothing and commits an empty transaction.
        switch (index) {
            case 0:
                setTagBackground(tvTag1);
            // A fresh instance is made on each selection, and replace removes whatever fragment
            // id_content held, so switching tabs rebuilds the tab rather than restoring it.
            f1=new FragmentCircle();
                transaction.replace(R.id.id_content,f1);
                break;
            case 1:
                setTagBackground(tvTag2);
             f2=new FragmentContacts();
                transaction.replace(R.id.id_content,f2);
                break;
        }
        transaction.commit();
    }
    /**
     * 设置点击tag的时的背景
     *
     * @param view
     */
    private void setTagBackground(TextView view) {
        // Every tag is first reset to gray text and background, then only the passed tag is drawn
        // in the title-bar color on blue.
        for (int i = 0; i < mTagInfo.size(); i++) {
            mTagInfo.get(i).setTextColor(getResources().getColor(R.color.my_job_manager));
            mTagInfo.get(i).setBackgroundResource(R.drawable.shape_fb_btn_gray);
        }
        view.setTextColor(getResources().getColor(R.color.app_title_bar));
        view.setBackgroundResource(R.drawable.shape_fb_btn_blue);
    }



}
