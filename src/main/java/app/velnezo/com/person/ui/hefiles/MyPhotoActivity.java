/*
 * Shows an album screen titled "相册" with photos in a two-column vertical grid. onCreate binds the
 * views, then initView builds a local list of three identical entries and hands it with the grid
 * layout manager to the recycler. initListener wires only the header's back button, which closes
 * the screen. Nothing outside initView refers to the list after creation.
 */
package app.velnezo.com.person.ui.hefiles;

import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyPhotoAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.photos_recycle)
    XRecyclerView mPhotosRecycle;
    private MyPhotoAdapter mPhotoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        ButterKnife.bind(this);

        initView();
        initListener();

    }

    private void initListener() {
        mHeadView.getIbtReturn().setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle("相册");

        List mDataList = new ArrayList();
        // Two columns and vertical orientation put the three entries in two rows, with two items
        // in the first row and one in the second.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 2);
        layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        mPhotosRecycle.setLayoutManager(layoutManager);
        mDataList.add("hsjdf");
        mDataList.add("hsjdf");
        mDataList.add("hsjdf");

        // The list is filled before the adapter is created, so no change notification is needed.
        mPhotoAdapter = new MyPhotoAdapter(activity, mDataList, R.layout.layout_my_photo_item);
        mPhotosRecycle.setAdapter(mPhotoAdapter);

    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }
}
