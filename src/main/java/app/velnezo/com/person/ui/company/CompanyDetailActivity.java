/*
 * Shows one company's home page, selected by the company_id intent extra, with two tabs, company
 * information and posted positions, held in a ViewPager. onCreate binds the views, sizes and
 * titles the tabs, reads the extras and asks the server for the company detail. When that
 * succeeds, setHeadData builds both fragments from the parsed detail, fills the header with the
 * icon, name and trade line, and then requests the certification status and the influence value.
 * Tab clicks and page swipes both run through showSwithchView and changeCenterFragment, so the tab
 * highlight and the page stay in step. Results coming back from the edit screens under request
 * code 10 trigger a reload of the detail or of the certification status.
 */
package app.velnezo.com.person.ui.company;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.MyFragmentFactory;
import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.album.CompanyProductActivity1;
import app.velnezo.com.person.ui.position.CompanyInformationActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司主页
 */
public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.id_horizontalScrollView)
    HorizontalScrollView id_horizontalScrollView;// 顶部水平滚动条
    @Bind(R.id.tag_curriculum_detail)
    TagWithLine tag_curriculum_detail;
    @Bind(R.id.tag_chapter)
    TagWithLine tag_chapter;
    @Bind(R.id.tag_photo)
    TagWithLine tag_photo;
    @Bind(R.id.tag_student)
    TagWithLine tag_student;
    @Bind(R.id.tag_footprint)
    TagWithLine tag_footprint;
    @Bind(R.id.tag_evaluation)
    TagWithLine tag_evaluation;
    @Bind(R.id.myViewPager)
    ViewPager myViewPager;

    @Bind(R.id.ll_top)
    LinearLayout ll_top;

    @Bind(R.id.iv_company_icon)
    CustomImageView ivCompanyIcon;//头像
    @Bind(R.id.tv_title)
    TextView tvTitle;//标题
    @Bind(R.id.tv_child_desc)
    TextView tvChildDesc;//行业、分类
    @Bind(R.id.tv_dao_value)
    TextView tv_dao_value;//公司影响力
    @Bind(R.id.head_view)
    HeadView2 mHeadView2;//头部标题
    /**
     * Horizontal distance this code has scrolled the tab strip, adjusted in onPageSelected so that
     * the selected tab stays in view.
     */
    private int offset = 0;
    private int scrollViewWidth = 0;//顶部水平滚动条的宽度

    /**
     * Page to open once the fragments exist, taken from the tabs_index extra with a default of 0
     * (company information).
     */
    private int index = 0;//初始选中的标签页

    Bundle bundle = null;
    /**
     * Reassigned on every pass of the loop in initFragments, so after a load it holds the last
     * fragment built.
     */
    private Fragment mContent = new Fragment();
    /**
     * Array order sets the page order: index 0 must be CompanyDetailFragment and index 1
     * CompanyPositionFragment, because initFragments casts by index.
     */
    private Class[] pClass = {CompanyDetailFragment.class,//公司信息
            CompanyPositionFragment.class,//公司的职位发布
    };

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set before a reload that follows an edit and cleared when the reload succeeds; nothing else
     * reads it.
     */
    private boolean isEditReturn = false;
    /**
     * Stays null until the first successful detail response, and the title click listener is only
     * attached after that point.
     */
    private CompanyDetail detail;
    /**
     * Holds "0" to "3" once the certification request answers; while it is still "", a title click
     * does nothing.
     */
    private String certificationStatus = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        // Binding has to come before initView and initListener because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initListener();
        // initData has to follow initView, since the request reads the company_id that initView
        // stores.
        initData();
    }

    /**
     * The back and edit buttons and every tab label send their clicks to onClick, which tells them
     * apart by view id.
     */
    private void initListener() {
        mHeadView2.getIbtReturn().setOnClickListener(this);
        mHeadView2.getTxvExt().setOnClickListener(this);
        tag_curriculum_detail.getTagView().setOnClickListener(this);
        tag_photo.getTagView().setOnClickListener(this);
        tag_chapter.getTagView().setOnClickListener(this);
        tag_student.getTagView().setOnClickListener(this);
        tag_footprint.getTagView().setOnClickListener(this);
        tag_evaluation.getTagView().setOnClickListener(this);
        id_horizontalScrollView.setSmoothScrollingEnabled(true);


    }

    private void initView() {

        // Each of the two titled tabs gets half the screen width, so together they fill the row.
        LinearLayout.LayoutParams curParem = (LinearLayout.LayoutParams) tag_curriculum_detail.getLayoutParams();
        curParem.width = DensityUtil.getScreenWidth(activity) / 2;

        LinearLayout.LayoutParams chaParem = (LinearLayout.LayoutParams) tag_chapter.getLayoutParams();
        chaParem.width = DensityUtil.getScreenWidth(activity) / 2;

        tag_curriculum_detail.setLayoutParams(curParem);
        tag_chapter.setLayoutParams(chaParem);


        mHeadView2.setTxvTitle("公司主页");

        // The third argument becomes the view tag, and changeView matches on that tag to know
        // which tab was clicked.
        tagInit(tag_curriculum_detail, "公司信息", "tag_curriculum_detail");
        tagInit(tag_chapter, "招聘岗位", "tag_chapter");


        company_id = getIntent().getStringExtra("company_id");//公司id
        index = getIntent().getIntExtra("tabs_index", 0);
    }

    private void tagInit(TagWithLine tagView, String tagTitle, String tag) {
        tagView.setTagTitle(tagTitle);
        tagView.getTagView().setTextSize(15);
        tagView.getTagView().setTag(tag);
    }

    String company_id;


    /**
     * Called after every successful detail load, including reloads, so the list is cleared first
     * to avoid adding the fragments twice.
     */
    private void initFragments() {
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mFragmentList.clear();
        for (int i = 0; i < pClass.length; i++) {
            Fragment curriculumFragment = MyFragmentFactory.generateFragment(pClass[i]);
            // Each fragment receives the parsed detail and the top layout before it is added to
            // the pager.
            if (i==0) {//公司详情数据
                ((CompanyDetailFragment) curriculumFragment).setCompanyDetail(detail, ll_top);
            }else if (i==1){//职位发布的数据
                ((CompanyPositionFragment)curriculumFragment).setCompanyDetail(detail, ll_top);
            }
            mContent = curriculumFragment;
            mFragmentList.add(curriculumFragment);
        }

        // A new adapter is created on each load; see getItemId for how its fragments are kept
        // apart from earlier ones.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        myViewPager.setAdapter(adapter);

        // The click goes through onClick and changeView, which highlights the first tab and shows
        // page 0. The jump below then opens the requested tab; for tabs_index 1, onPageSelected(1)
        // switches the highlight to the second tab.
        tag_curriculum_detail.getTagView().performClick();
        myViewPager.setCurrentItem(index, false);

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    TabFragmentPagerAdapter adapter;

    /**
     * Serves the fragments built in initFragments and reports one page per list entry.
     */
    static class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mlist;
        private FragmentManager mfragmentManager;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mlist = list;

        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        /**
         * Uses the fragment's identity hash as the item id. FragmentPagerAdapter builds fragment
         * tags from the id, so fragments rebuilt on a reload are not mistaken for the ones the
         * FragmentManager kept from the earlier load.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(mlist.get(position));
        }

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Runs for both swipes and programmatic page changes. Pages are 0-based while
         * showSwithchView expects 1-based tab numbers, hence pos + 1.
         */
        @Override
        public void onPageSelected(int pos) {
            showSwithchView(pos + 1);
            changeCenterFragment(pos);
            TagWithLine tabRadioButton = null;
            if (pos == 0) {
                tabRadioButton = tag_curriculum_detail;
            }else if (pos == 1) {
                tabRadioButton = tag_chapter;
            }

            // Worked example: with the strip 1080 wide, offset 0 and the tab's right edge at 1200,
            // it scrolls by 120 and offset becomes 120. If a later tab's left edge is 0, it
            // scrolls by -120 and offset returns to 0.
            scrollViewWidth = id_horizontalScrollView.getWidth();
            // 让选中的标签完整显示在滚动条可见区域内
            if (scrollViewWidth + offset < tabRadioButton.getRight()) {
                id_horizontalScrollView.smoothScrollBy(tabRadioButton.getRight() - (scrollViewWidth + offset), 0);
                offset = offset + (tabRadioButton.getRight() - (scrollViewWidth + offset));
            }
            if (offset > tabRadioButton.getLeft()) {
                id_horizontalScrollView.smoothScrollBy(tabRadioButton.getLeft() - offset, 0);
                offset = offset + (tabRadioButton.getLeft() - offset);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // Only reachable once setHeadData has attached this listener, so detail is loaded by
            // the time it runs. It acts only when the shown company is the user's own company.
            case R.id.tv_title:
                String cid = "";
                if (TextUtils.isEmpty(detail.getCid())) cid = "";
                else cid = detail.getCid();
                if (cid.equals(Constant.GLOBAL_COMPANY_ID)) {
                    // Status "0" or "2" opens the certification screen under request code 10, "3"
                    // and "1" only show a toast, and any other value does nothing.
                    if (certificationStatus.equals("0") || certificationStatus.equals("2")) {
                        Intent intent = new Intent(activity, CompanyProductActivity1.class);
                        intent.putExtra("title", "公司认证");
                        intent.putExtra("companyId", cid);
                        intent.putExtra("companyUid", GlobalUtil.getUserId(activity));
                        intent.putExtra("imgUrl", "");
                        intent.putExtra("infor", "");
                        intent.putExtra("name", detail.getName());
                        intent.putExtra("certificationStatus", "0");
                        startActivityForResult(intent, 10);
                    } else if (certificationStatus.equals("3")) {
                        activity.showToast("已通过认证~");

                    } else if (certificationStatus.equals("1")) {
                        activity.showToast("认证中~");
                    }
                }
                break;
            case R.id.txv_ext:
                if (!TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID)) {
                    // Uses request code 10, the same code onActivityResult checks, so a result
                    // from this screen can trigger a reload.
                    activity.changeActivity(CompanyInformationActivity.class, 10);
                } else {
                    activity.showToast("暂无公司资料~");
                }
                break;
            // Every tab label shares this id, and changeView tells the tabs apart by their view
            // tags.
            case R.id.tag:
                changeView(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            // Result 1002 reloads the whole detail, which also rebuilds both fragments. Result
            // 1006 only refreshes the certification status and its title icon.
            if (resultCode == 1002) {//刷新详情服务接口
                isEditReturn = true;
                initData();
            } else if (resultCode == 1006) {
                getCompanyAuthentication();
            }
        }

    }


    /**
     * Compares against the tag strings set in tagInit and maps each to a 1-based highlight number
     * and a 0-based page number.
     */
    private void changeView(View v) {
        if (v.getTag().equals("tag_curriculum_detail")) {//公司信息
            showSwithchView(1);
            changeCenterFragment(0);
        } else if (v.getTag().equals("tag_chapter")) {//招聘岗位
            showSwithchView(2);
            changeCenterFragment(1);
        }
    }

    /**
     * Type 1 highlights the first tab and type 2 the second; any other value greys both labels and
     * deselects both underlines.
     */
    public void showSwithchView(int type) {
        tag_curriculum_detail.getTagView().setTextColor(type == 1 ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_curriculum_detail.getLine().setSelected(type == 1);

        tag_chapter.getTagView().setTextColor(type == 2 ? Color.parseColor("#008ff3") : Color.parseColor("#9b9b9b"));
        tag_chapter.getLine().setSelected(type == 2);
    }

    /**
     * If the page actually changes, the pager also calls onPageSelected, which repeats the
     * highlight and adjusts the tab strip's scroll.
     */
    public void changeCenterFragment(int index) {


        myViewPager.setCurrentItem(index);
    }


    /**
     * The background step does no work, so the request is started from onPostExecute on the main
     * thread. A progress dialog is shown, and every network callback in this class removes it.
     */
    private void initData() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                VisitorReq visitorReq = new VisitorReq();
                // When no company_id extra was given, an empty id is sent instead of null.
                visitorReq.setCompany_id(TextUtils.isEmpty(company_id) ? "" : company_id);
                GlobalUtil.showProgressDialog(activity, "");
                CallNetUtil.connNewNet(activity, visitorReq, "companyDetail", PersonUserService.class, 11, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        GlobalUtil.removeProgressDialog();
                        if (request == 11) {//公司详情
                            if (entity.getStatus() == 1) {
                                // The response data is serialized back to JSON and parsed into
                                // CompanyDetail. Any exception, including one raised inside
                                // setHeadData, is only printed and leaves the screen unfilled.
                                String listJson = mGson.toJson(entity.getData());
                                try {
                                    detail = GsonUtils.parseJson(listJson, CompanyDetail.class);
                                    setHeadData();

                                    if (isEditReturn) {
                                        isEditReturn = false;

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            } else {
                                // On a non-success status the server message is shown and the
                                // previous detail, if any, is left unchanged.
                                showToast(entity.getMsg());
                            }
                        }
                    }
                });

            }
        }.execute();
    }

    private void setHeadData() {
        // Fragments are built first, so both tabs receive the new detail before the header is
        // filled.
        initFragments();
        // The edit button is shown only when the global company id is non-empty and equals this
        // company's cid, with a missing cid compared as "".
        if (!TextUtils.isEmpty(Constant.GLOBAL_COMPANY_ID) && Constant.GLOBAL_COMPANY_ID.equals(TextUtils.isEmpty(detail.getCid()) ? "" : detail.getCid())) {

            mHeadView2.getTxvExt().setText("编辑");
            mHeadView2.getTxvExt().setVisibility(View.VISIBLE);
            mHeadView2.getTxvExt().setTextColor(getResources().getColor(R.color.ebpay_white));
            setDrawableLeftRes(mHeadView2.getTxvExt(), R.drawable.white_edit_icon);

        }

        ImageUtils.LoadedNetImage(CompanyDetailActivity.this, detail.getImage(), ivCompanyIcon);
        tvTitle.setText(TextUtils.isEmpty(detail.getName()) ? "" : detail.getName());


        tvTitle.setOnClickListener(this);
        // Worked examples: trade "IT", financing "A" and scale "100" give "IT      A      100",
        // with six spaces before each later part. Empty values for all three give "不限不限", because
        // an empty financing type adds nothing while empty trade and scale fall back to "不限".
        String desc = String.format("%s%s%s",
                TextUtils.isEmpty(detail.getTrade()) ? "不限" : detail.getTrade(),
                TextUtils.isEmpty(detail.getFinancle_type()) ? "" : "      " + detail.getFinancle_type(),
                TextUtils.isEmpty(detail.getScale()) ? "不限" : "      " + detail.getScale());
        tvChildDesc.setText(desc);

        // The certification lookup reads detail, so it has to run after detail has been parsed.
        getCompanyAuthentication();


        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);

                VisitorReq visitorReq = new VisitorReq();
                // Empty cid and name are sent as "" rather than null.
                visitorReq.setCompany_id(TextUtils.isEmpty(detail.getCid()) ? "" : detail.getCid());
                visitorReq.setUid(GlobalUtil.getUserId(activity));
                visitorReq.setCompany_name(TextUtils.isEmpty(detail.getName()) ? "" : detail.getName());
                CallNetUtil.connIDCardNet(activity, visitorReq, "getCompanyDvalue", PersonUserService.class, 11, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        GlobalUtil.removeProgressDialog();
                        if (request == 11) {//公司影响力
                            if (entity.getStatus() == 1) {
                                String listJson = mGson.toJson(entity.getData());
                                // Removes the ".0" that Gson adds to a whole-number double, so
                                // 85.0 is shown as "85".
                                if (listJson.contains(".0")) listJson = listJson.replace(".0", "");
                                tv_dao_value.setText(String.format("%s%s", "公司影响力：", listJson));
                                // The influence line only becomes visible after a successful
                                // response; on failure it keeps its layout visibility.
                                tv_dao_value.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });

            }
        }.execute();
    }

    private void getCompanyAuthentication() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);

                // Uses the cid of the loaded detail, so this request needs detail to be set.
                VisitorReq visitorReq = new VisitorReq();
                visitorReq.setCompany_id(TextUtils.isEmpty(detail.getCid()) ? "" : detail.getCid());
                visitorReq.setUid(GlobalUtil.getUserId(activity));
                CallNetUtil.connNewNet(activity, visitorReq, "getPhpCompanyAuthentication", PersonUserService.class, 1001, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        GlobalUtil.removeProgressDialog();
                        if (request == 1001) {//公司认证状态
                            if (entity.getStatus() == 1) {
                                String listJson = mGson.toJson(entity.getData());
                                // A numeric status such as 3.0 serializes to "3.0" and is reduced
                                // to "3" before it is compared.
                                if (listJson.contains(".0"))
                                    certificationStatus = listJson.replace(".0", "");
                                else certificationStatus = listJson;
                                setDrawableRes(tvTitle, certificationStatus.equals("3") ? R.drawable.certification_ed_icon : R.drawable.certification_non_icon);
                            } else if (entity.getStatus() == 0) {
                                certificationStatus = "0";
                                setDrawableRes(tvTitle, R.drawable.certification_non_icon);

                            } else if (entity.getStatus() == 2) {
                                certificationStatus = "2";
                                setDrawableRes(tvTitle, R.drawable.certification_non_icon);
                            } else if (entity.getStatus() == 3) {
                                certificationStatus = "3";
                                setDrawableRes(tvTitle, R.drawable.certification_ed_icon);
                            }
                        }
                    }
                });

            }
        }.execute();
    }


    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
     * minimum size first. The second setCompoundDrawables call replaces the first, leaving only
     * the left icon, with 10 pixels of padding between icon and text.
     */
    private void setDrawableLeftRes(TextView tv_desc, int res) {
        Drawable oldDrawable = activity.getResources().getDrawable(res);
        oldDrawable.setBounds(0, 0, oldDrawable.getMinimumWidth(), oldDrawable.getMinimumHeight());
        tv_desc.setCompoundDrawables(null, null, oldDrawable, null);
        tv_desc.setCompoundDrawablePadding(10);
        tv_desc.setCompoundDrawables(oldDrawable, null, null, null);
    }

    /**
     * Puts the icon on the right of the text and removes any other compound drawables on that
     * view.
     */
    private void setDrawableRes(TextView tv_desc, int res) {
        Drawable oldDrawable = activity.getResources().getDrawable(res);
        oldDrawable.setBounds(0, 0, oldDrawable.getMinimumWidth(), oldDrawable.getMinimumHeight());
        tv_desc.setCompoundDrawables(null, null, oldDrawable, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        company_id = intent.getStringExtra("company_id");//公司id
        initData();
    }
}
