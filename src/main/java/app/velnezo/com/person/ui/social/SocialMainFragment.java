/*
 * Hosts two child fragments, CareerFragment and MasterMainFragment, in one container and switches
 * between them with two tag texts, each with an underline view under it. The search icon opens a
 * search screen for the tab recorded in which, and the floating button opens FindPostActivity for
 * a result. Every resume sends an intensionView request through CallNetUtil, and handlerResult
 * receives the reply under request code 20. An empty list shows the floating button; a record with
 * a nonzero id hides it and notifies CareerFragment when its wish job differs from the cached
 * jobName. Views must be bound before initData, and initData must run before initView.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PostionListAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.IntensionViewEntity;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脉主页
 */
public class SocialMainFragment extends Basefragment implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.tv_tag_zc)
    TextView tvTagZc;
    @Bind(R.id.tv_tag_st)
    TextView tvTagSt;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.line_tag_zc)
    View lineTagZc;
    @Bind(R.id.line_tag_st)
    View lineTagSt;
    @Bind(R.id.target_fab)
    ImageButton targetFab;

    private ArrayList<String> item1;
    private ArrayList<String> item2;
    private FragmentManager fragmentManager;
    private CareerFragment f1;
    private MasterMainFragment f2;
    private BaseActivity activity;
    /**
     * Index of the selected tab, 0 or 1; the search icon reads it to pick which search activity to
     * open.
     */
    private int which = 0;
    private PostionListAdapter postionListAdapter;
    private Gson mGson = new Gson();
    /**
     * mTagInfo and mTagLineInfo hold the tag texts and their underlines in the same order, and
     * setTagBackground resets every entry in both.
     */
    private List<TextView> mTagInfo;
    private List<View> mTagLineInfo;
    private int num = 0;
    /**
     * Wish job from the last accepted intention response, null until the first record with a
     * nonzero id arrives.
     */
    private String jobName; // 职位名
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's params are not resolved against
        // container.
        View view=inflater.inflate(R.layout.fragment_main_social,null);
        StatusBarUtil.myStatusBar(getActivity());
        ButterKnife.bind(this,view);
        // initData reads the bound tag and underline fields, so it must follow ButterKnife.bind;
        // initView selects tab 0, which loops over the lists initData builds.
        initData();
        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        this.activity= (BaseActivity) activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so jobName and the floating button are
        // refreshed each time the fragment comes back.
        getIntension();
    }

    private void initData() {
        item1=new ArrayList<>();
        mTagInfo  = new ArrayList<TextView>();
        mTagLineInfo = new ArrayList<View>();
        mTagLineInfo.add(lineTagZc);
        mTagLineInfo.add(lineTagSt);
        mTagInfo.add(tvTagZc);
        mTagInfo.add(tvTagSt);


    }

    private void initView(){
        fragmentManager = getChildFragmentManager();

        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        f1 = new CareerFragment();
        f2 = new MasterMainFragment();

        // Both children are added to the same container and hidden in this one transaction, so
        // neither shows until setTabSelection commits a second transaction that shows one.
        transaction.add(R.id.id_content, f1);
        transaction.add(R.id.id_content, f2);

        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        transaction.commit();
        setTabSelection(0);

    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     *            每个tab页对应的下标。0表示职场，1表示师徒，
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // An index other than 0 or 1 leaves both children hidden and no tag highlighted.
        switch (index) {
            case 0:
                setTagBackground(tvTagZc, lineTagZc);
                transaction.show(f1);

                break;

            case 1:
                setTagBackground(tvTagSt, lineTagSt);
                transaction.show(f2);
                break;

        }
        transaction.commit();
    }

    @SuppressLint("NewApi")
    private void hideFragments(FragmentTransaction transaction) {
        if (f1 != null) {
            transaction.hide(f1);
        }
        if (f2 != null) {
            transaction.hide(f2);
        }

    }

    /**
     * 设置所有tag标签的背景
     */
    private void setTagBackground(TextView tag, View tagLine) {
        // Every tag is reset to 16sp normal text and every underline to INVISIBLE before the
        // chosen pair is set to 18sp with its line shown, so only size and underline mark the
        // active tag.
        for (int n = 0; n < mTagInfo.size(); n++) {
            mTagInfo.get(n).setTextSize(16);
            mTagInfo.get(n).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        for (int i = 0; i < mTagLineInfo.size(); i++) {
            mTagLineInfo.get(i).setVisibility(View.INVISIBLE);
        }
        tagLine.setVisibility(View.VISIBLE);
        tag.setTextSize(18);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is why handlerResult checks targetFab
        // before using it.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_tag_zc, R.id.tv_tag_st, R.id.iv_search, R.id.target_fab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tag_zc:
                which=0;
                setTabSelection(0);
                break;
            case R.id.tv_tag_st:
                which=1;
                setTabSelection(1);
                break;
            case R.id.iv_search:
                // Example: after tapping the second tag, which is 1 and the icon opens
                // MasterSearchActivity; at start which is 0 and SocialCareerSearchActivity opens.
                switch (which){
                    case 0:
                        startActivity(new Intent(getActivity(), SocialCareerSearchActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), MasterSearchActivity.class));
                        break;
                }
                break;
            case R.id.target_fab:
                Intent intent = new Intent(getActivity(),FindPostActivity.class);
                // Request code 50 is matched in onActivityResult.
                startActivityForResult(intent,50);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


            // Only result code 11 for request 50 reloads the intention and asks CareerFragment to
            // refresh; any other result is ignored.
            if (resultCode == 11) {
                switch (requestCode) {
                    case 50:
                        getIntension();
                        f1.refreshData();
                        break;
                }
            }
        }

    public void getIntension() {
        BaseRequest request = new BaseRequest();
        // Sends an empty BaseRequest to the intensionView call of PersonUserService; the reply
        // comes back to this object's handlerResult tagged with request code 20.
        CallNetUtil.connNewNet(getActivity(), request, "intensionView", PersonUserService.class, 20, this);
    }
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                // Any status other than 1 is ignored, leaving jobName and the floating button
                // unchanged.
                if (entity.getStatus() == 1) {
                    // The response data is turned back into JSON so it can be compared with an
                    // empty list and then parsed as a single IntensionViewEntity.
                    String data = mGson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        IntensionViewEntity viewEntity = mGson.fromJson(data, IntensionViewEntity.class);
                        // A record with id 0 changes nothing, so the floating button keeps its
                        // state.
                        if (viewEntity.getId() != 0) {
                            num++;
                            String temp_jobName = viewEntity.getWish_job();
                            // Example: with jobName null, wish job A is stored with no notice; a
                            // later B replaces it and calls f1.hide2updata; a repeated B leaves it
                            // as it is.
                            if(TextUtils.isEmpty(jobName)){
                                jobName = temp_jobName;
                            }else if(!jobName.equals(temp_jobName)){
                                jobName = temp_jobName;
                                // 改求职意向
                                f1.hide2updata();

                            }else{
                                jobName = temp_jobName;
                            }

                            // targetFab is null if the response arrives after onDestroyView has
                            // unbound the views.
                            if(targetFab!=null)
                            targetFab.setVisibility(View.GONE);
                        }
                    } else {
                        System.out.println("mbmb");
                        // An empty list means no intention is on record, so the floating button is
                        // shown.
                        if(targetFab!=null)
                        targetFab.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:

                break;
        }
    }
}
