/*
 * Lists the courses the current user has published, fetched from getPublishCourses, with
 * pull-to-refresh and paging. It uses the same layout as the joined-courses screen. After binding
 * views and attaching the adapter and loading listener, onCreate requests page 1 through
 * CallNetUtil with request code 10, and the response comes back to handlerResult. The page number
 * and the isResh flag link each request to how its result is merged: a refresh resets and
 * replaces, a load-more advances and appends.
 */
package app.velnezo.com.person.ui.college;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.CollegeRecycleAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CollegeListEntity;
import app.velnezo.com.person.personrequest.CollegeListReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyCollegeManagerActivity
 * @Description: 课程管理
 */
public class MyCollegeManagerActivity extends BaseActivity implements
        CallNetUtil.NewHandlerResult, View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.rumor_recycle)
    XRecyclerView mRumorRecycle;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    private CollegeRecycleAdapter mAdapter;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private List<CollegeListEntity> list = new ArrayList<CollegeListEntity>();
    private int page = 1;//分页请求第几页
    private boolean isResh = true;//是否刷新加载
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rumor);
        // Must follow setContentView, since the views are found in the inflated layout, and
        // precede initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        initlistener();
        getCollegeList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /** 请求列表数据 */
    private void getCollegeList(){
        CollegeListReq req=new CollegeListReq();
        // parseInt throws NumberFormatException unless the stored user id is a decimal integer
        // string.
        req.setUid(Integer.parseInt(GlobalUtil.getUserId(this)));
        req.setPage(page);
        req.setPer_page(10);
        // The 10 passed here is the request code that handlerResult switches on; it is not the
        // page size set above.
        CallNetUtil.connCollegeNet(this, mRumorRecycle, req,"getPublishCourses", PersonUserService.class, 10, this);
    }

    private void initView() {
        mHeadView.setTxvTitle("课程管理");
        mHeadView.getIbtReturn().setOnClickListener(this);
        mReminderTv.setText("没有课程");
        // The adapter is given list at construction, and handlerResult changes list and then
        // notifies it.
        mAdapter=new CollegeRecycleAdapter(this,list,R.layout.layout_college_item);
        mRumorRecycle.setAdapter(mAdapter);
    }
    /** 初始化监听器 */
    private void initlistener(){
        mRumorRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isResh = true;
                getCollegeList();
            }

            @Override
            public void onLoadMore() {
                // From page 3, for instance, a load-more asks for page 4 with isResh false, so its
                // items are appended to the 30 already shown.
                page++;
                isResh = false;
                getCollegeList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The data is serialised to JSON again and parsed as a CollegeListEntity
                    // array; a response whose status is not 1 changes neither the list nor the
                    // empty view.
                    final String data = mGson.toJson(entity.getData());
                    if (isResh) {list.clear();}
                    list.addAll(GsonUtils.parseJsonArray(data, CollegeListEntity.class));
                    mAdapter.notifyDataSetChanged();
                    // The no-course layout appears only when the list ends up empty; otherwise it
                    // is made invisible but still takes its space.
                    mLlNoMessage.setVisibility(list.size() > 0 ?  View.INVISIBLE:View.VISIBLE);
                }
                break;
            case 11:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 定义点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the ibtn_back id has an action; clicks on other views are ignored.
        switch (id) {
            case R.id.ibtn_back:// 返回
                finish();
                break;
            default:
                break;
        }
    }
}
