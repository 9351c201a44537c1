/*
 * Shows a photo-management screen: a header titled "管理照片" with a "删除" action above a recycler
 * list. onCreate binds the views, then initView creates the adapter over the shared mDatas list,
 * initListener wires the header buttons, and initData adds two entries and notifies the adapter.
 * That order matters because initData uses the adapter that initView creates.
 */
package app.velnezo.com.person.ui.hefiles;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ManagePhotoAdapter;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ManagePhotoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.manage_photo_recycle)
    XRecyclerView mManagePhotoRecycle;
    private ManagePhotoAdapter mAdapter;
    /**
     * Passed to the adapter in initView and changed afterwards in initData, which then calls
     * notifyDataSetChanged so the list redraws.
     */
    private List mDatas = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_photo);
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();
    }

    private void initData() {
        mDatas.add("ajdf");
        mDatas.add("asdf");
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("管理照片");
        mHeadView.setTxvExt("删除");

        mAdapter = new ManagePhotoAdapter(activity, mDatas, R.layout.layout_manage_photo_item);

        mManagePhotoRecycle.setAdapter(mAdapter);

    }

    /**
     * The back button closes the screen. The delete text only shows a toast and removes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.txv_ext:
                showToast("删除照片");
                break;
        }
    }
}
