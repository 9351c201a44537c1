/*
 * Manages a list of company keywords the user has blocked. getAlbumList loads the list with a
 * "forbbidenCompanyList" request under code 1001, and handlerResult fills mDataList before
 * initdata shows either the list or an empty panel. Adding a keyword opens EditTextActivity, and
 * the text it returns is sent as "addForBiddenCompany" under code 1002. deleteItem sends
 * "deleteBanCompany" under code 1000. A successful add or delete loads the list again, so the
 * screen always redraws from a fresh server reply. refreshData caps the add button at three
 * entries.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ShieldingCompanyAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.ShieldingCompanyEntity;
import app.velnezo.com.person.personrequest.GetAlbumReq;
import app.velnezo.com.person.personrequest.GetJobListReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShieldingCompanyActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.headview)
    HeadView2 mHeadView;
    @Bind(R.id.photos_recycle)
    XRecyclerView mPhotosRecycle;
    @Bind(R.id.rl_recycle)
    RelativeLayout rl_recycle;
    @Bind(R.id.tv_addposition)
    TextView tv_addposition;
    @Bind(R.id.new_album)
    Button newAlbum;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout linearHasnoalbum;
    private String TAG = ShieldingCompanyActivity.class.getSimpleName();
    private ShieldingCompanyAdapter mPhotoAdapter;
    List<ShieldingCompanyEntity.DataBean.ListBean> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shielding_company);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // Sets the image shown in the empty-state panel.
        iv_404.setImageResource(R.drawable.none_nomask_company_icon);
        mHeadView.getIbtReturn().setOnClickListener(this);
        tv_addposition.setText("添加公司");
        // This click goes to onClick, where tv_addposition shares the new_album case.
        tv_addposition.setOnClickListener(this);
        newAlbum.setText("去添加");
        mPhotosRecycle.setLoadingMoreEnabled(false);
        mPhotosRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getAlbumList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("屏蔽公司");
        getAlbumList();
        mPhotosRecycle.setLoadingMoreEnabled(false);
    }

    private void initdata() {

        // refreshData runs only in the non-empty branch, so the add button's text and enabled
        // state are updated only when entries exist.
        if (mDataList.size() < 1) {

            linearHasnoalbum.setVisibility(View.VISIBLE);
            rl_recycle.setVisibility(View.GONE);
        } else {
            refreshData();
            linearHasnoalbum.setVisibility(View.GONE);
            rl_recycle.setVisibility(View.VISIBLE);
            // A grid with one column lays the entries out as a vertical list.
            mPhotoAdapter = new ShieldingCompanyAdapter(this, mDataList, R.layout.layout_shielding_company_item);
            FullyGridLayoutManager manager2 = new FullyGridLayoutManager(activity, 1);
            manager2.setOrientation(OrientationHelper.VERTICAL);
            mPhotosRecycle.setLayoutManager(manager2);
            mPhotosRecycle.setAdapter(mPhotoAdapter);
            excuteDelayed(mPhotosRecycle, 500);
        }
    }

    private void getAlbumList() {
        GetJobListReq req = new GetJobListReq();
        // Only page 1 is requested; load-more is disabled, so no later pages are fetched.
        req.setPage("1");
        CallNetUtil.connNewNet(activity, req, "forbbidenCompanyList",
                PersonUserService.class, 1001, this);
    }

    /**
     * Shows a progress dialog that handlerResult removes under code 1000. The entry's id is
     * carried in a GetAlbumReq.
     */
    public void deleteItem(int id){
        GlobalUtil.showProgressDialog(activity, "正在删除中...");
        GetAlbumReq req =  new GetAlbumReq();
        req.setId(id);
        CallNetUtil.connNewNet(activity, req, "deleteBanCompany",
                PersonUserService.class, 1000, this);
    }


    @OnClick({R.id.new_album, R.id.ibtn_back})
    @Override
    public void onClick(View view) {
        if (Utils.isFastClick1()) {
            return;
        }
        switch (view.getId()) {
            case R.id.new_album:
            case R.id.tv_addposition:
                    // The keyword the user enters is read back in onActivityResult under request
                    // code 20.
                    EditTextActivity.showEditableActivity(this, "", "请输入您想要屏蔽公司的关键字，设置后，含有该关键字的公司，都将会屏蔽。", true, "添加公司", "请输入想要屏蔽公司的简称", 20, 22, 10);
                break;

            case R.id.ibtn_back:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 20:
                // Only a missing result or missing text is skipped; an empty string is still sent
                // to the server.
                if (null != data && (null != data.getStringExtra(EditTextActivity.EDIT_CONTENT))) {
                    String result = data.getStringExtra(EditTextActivity.EDIT_CONTENT);
                    GetJobListReq req = new GetJobListReq();
                    req.setKeyword(result);
                    // The reply is handled under code 1002, which falls through to the delete
                    // handling.
                    CallNetUtil.connNewNet(activity, req, "addForBiddenCompany",
                            PersonUserService.class, 1002, this);
                }
                break;
        }
    }

    /**
     * For example, with 2 entries the button stays enabled. With 3 entries it shows the limit text
     * and is disabled.
     */
    private void refreshData() {
        // At most three keywords can be blocked
        if (mDataList.size() < 3) {
            tv_addposition.setText("添加公司");
            tv_addposition.setEnabled(true);
        } else {
            tv_addposition.setText("最多屏蔽三个关键词哦");
            tv_addposition.setEnabled(false);
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 1001:
                if (entity.getStatus() == 1) {
                    String objectString = activity.mGson.toJson(entity.getData());
                    ShieldingCompanyEntity data=GsonUtils.parseJson(objectString, ShieldingCompanyEntity.class);
                    // If parsing yields null, neither the list nor the views are updated.
                    if (data != null){
                        List<ShieldingCompanyEntity.DataBean.ListBean> list=data.getData().getList();
                        mDataList.clear();
                        // An empty server list leaves mDataList cleared, so initdata shows the
                        // empty panel.
                        if (list.size() != 0) {
                            mDataList.addAll(list);
                        }
                        initdata();
                    }

                } else {
                    showToast(entity.getMsg());
                    // On failure the previous entries are kept and the existing adapter is only
                    // asked to redraw.
                    if (mPhotoAdapter != null) {
                        mPhotoAdapter.notifyDataSetChanged();
                    }
                }
                break;

            // Falls through, so an add reply is handled the same way as a delete reply.
            case 1002:

            case 1000:
                GlobalUtil.removeProgressDialog();
                // On success the list is fetched again. The server's message is shown whether or
                // not the call succeeded.
                if (entity.getStatus() == 1){
                    getAlbumList();
                }
                showToast(entity.getMsg());
                break;
        }
    }

}
