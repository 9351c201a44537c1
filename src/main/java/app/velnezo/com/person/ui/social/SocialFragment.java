/*
 * Hosts two child screens, a career list and a master list, in one container switched by two tab
 * labels, and opens the matching search screen from the search bar. onCreateView inflates and
 * binds the layout, then initData collects the two labels and initView selects tab 0.
 * setTabSelection builds a transaction with new instances of both children and puts the chosen one
 * in the container, while setTagBackground styles the labels. The which field tells the search
 * click which tab is current.
 */
package app.velnezo.com.person.ui.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionListAdapter;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SocialFragment extends Basefragment {

    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    private PostionListAdapter postionListAdapter;
    private ArrayList<String> item1, item2;
    @Bind(R.id.tv_tag_zc)
    TextView tvTagZc;
    @Bind(R.id.tv_tag_st)
    TextView tvTagSt;
    private List<TextView> mTagInfo;
    /**
     * Set in onAttach by a cast, so a host that is not a BaseActivity fails there.
     */
    private BaseActivity activity;
    @Bind(R.id.id_content)
    FrameLayout idContentS2;
    /**
     * FragmentManager对象，用来开启事务
     */
    private FragmentManager fragmentManager;
    private CareerFragment f1;   //职场
    private MasterMainFragment f2;  //大师
    /**
     * Holds 0 or 1. It is set by the tab clicks, reset to 0 when tab 0 is selected again in
     * initView, and tells the search click which screen to open.
     */
    private int which = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View inflate = inflater.inflate(R.layout.fragment_social, null, false);
        ButterKnife.bind(this, inflate);
        // initData must run after bind because it collects tvTagZc and tvTagSt. initView needs
        // mTagInfo through setTagBackground.
        initData();
        initView();
        return inflate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show. It rebuilds the label list and selects tab 0 each time, so
        // coming back to this fragment always shows the career tab.
        initData();
        initView();
    }

    // 设置数据
    private void initData() {
        item1 = new ArrayList<>();
        mTagInfo = new ArrayList<>();
        mTagInfo.add(tvTagZc);
        mTagInfo.add(tvTagSt);
    }

    // 初始化
    private void initView() {
        fragmentManager = getChildFragmentManager();
        which = 0;
        setTabSelection(0);
    }

    // 设置fragment
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Both children are recreated on every call, so their state is not kept across tab
        // switches. The adds and hideFragments act on these new instances, and replace then leaves
        // only the chosen one in the container.
        f1 = new CareerFragment();
        f2 = new MasterMainFragment();

        transaction.add(R.id.id_content, f1);
        transaction.add(R.id.id_content, f2);

        hideFragments(transaction);
        switch (index) {
            case 0:
                setTagBackground(tvTagZc);
                transaction.replace(R.id.id_content, f1);
                transaction.show(f1);
                break;
            case 1:
                setTagBackground(tvTagSt);
                transaction.replace(R.id.id_content, f2);
                transaction.show(f2);
                break;
        }
        // commit schedules the transaction; it runs later on the main thread, not at this call.
        transaction.commit();
    }

    @SuppressLint("NewApi")
    private void hideFragments(FragmentTransaction transaction) {
        if (f1 != null)
            transaction.hide(f1);
        if (f2 != null)
            transaction.hide(f2);
    }

    private void setTagBackground(TextView tag) {
        // Resets every label to 16 sp, normal style and 60% alpha, then the chosen label is raised
        // to 18 sp, bold and full alpha.
        for (int n = 0; n < mTagInfo.size(); n++) {
            mTagInfo.get(n).setTextSize(16);
            mTagInfo.get(n).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTagInfo.get(n).setAlpha(0.6f);
        }
        tag.setTextSize(18);
        tag.setAlpha(1f);
        tag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_tag_zc, R.id.tv_tag_st, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tag_zc:
                which = 0;
                setTabSelection(0);
                break;
            case R.id.tv_tag_st:
                which = 1;
                setTabSelection(1);
                break;
            case R.id.ll_search:
                // which holds 0 or 1, and each value opens its own search screen: 0 opens the
                // career search and 1 the master search.
                switch (which) {
                    case 0:
                        startActivity(new Intent(getActivity(), SocialCareerSearchActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), MasterSearchActivity.class));
                        break;
                }
                break;
        }
    }
}
