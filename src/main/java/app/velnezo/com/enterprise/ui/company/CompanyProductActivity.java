/*
 * Lists the current company's products page by page in an XRecyclerView. Requests go through
 * BaseActivity's connNet with request code 10, and the reply comes back to handlerResult, which
 * appends to the list the adapter shares. Pull-to-refresh clears the list and restarts at index 0,
 * and load-more moves the start index forward by one page. Adding a product opens
 * EditProductActivity; a result code of 200 reloads the list and is passed back as this screen's
 * own result when the user leaves by the header or the back key.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyProductRecycleAdapter;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetProductsEntity;
import app.velnezo.com.enterprise.newrequest.GetProductsReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑企业产品 --》页面
 */
public class CompanyProductActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.product_recycle)
    XRecyclerView mProductRecycle;
    @Bind(R.id.add_company_product)
    Button mAddCompanyProduct;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private MyProductRecycleAdapter mProductRecycleAdapter;

    /**
     * The adapter holds this same list, so each change here is followed by notifyDataSetChanged.
     */
    private List<GetProductsEntity.ResponseDataGetProductsEnt> productList = new ArrayList<>();

    /**
     * Stays 0 unless a child screen returns 200, and is sent back to the caller through setResult
     * in doDack.
     */
    private int mResultCode = 0;
    /**
     * Paging window. With requestSize 10, the first fetch starts at 0 and two load-mores ask for
     * 10 and then 20.
     */
    private int startIndex = 0;
    private int requestSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product);
        ButterKnife.bind(this);
        initView();
        initListener();
        // Runs last, so the adapter from initView exists before any response reaches
        // handlerResult.
        initData();
    }

    private void initData() {
        getCompanyProducts();
    }

    private void initListener() {
        mAddCompanyProduct.setOnClickListener(this);
        mProductRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and redrawn before the new request, so a reply appends
                // to an empty list rather than duplicating rows.
                productList.clear();
                mProductRecycleAdapter.notifyDataSetChanged();
                startIndex = 0;
                getCompanyProducts();
            }

            @Override
            public void onLoadMore() {
                startIndex += requestSize;
                getCompanyProducts();
            }
        });
    }

    private void initView() {
        mHeadView.setTxvTitle("公司产品");
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDack();
            }
        });
        mProductRecycleAdapter = new MyProductRecycleAdapter(activity, productList, R.layout.layout_edit_product_item, true);
        mProductRecycle.setAdapter(mProductRecycleAdapter);
        mReminderTv.setText("目前还没有添加产品");
        // The empty-state view is shown up front; handlerResult hides it once the list holds any
        // item.
        mLlNoMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Every exit goes through here, so the caller always receives mResultCode.
     */
    private void doDack() {
        setResult(mResultCode);
        finish();
    }

    private void getCompanyProducts() {
        GetProductsReq productsReq = new GetProductsReq();
        productsReq.setCompanyId(GlobalUtil.getCompanyId(activity));
        productsReq.setAuthToken(GlobalUtil.getToken(activity));
        productsReq.setDevice(GlobalUtil.getDevice(activity));
        productsReq.setStartIndex(startIndex);
        productsReq.setRequestSize(requestSize);
        // The list view is handed to connNet with the request, and 10 is the request code that
        // handlerResult matches.
        connNet(mProductRecycle, productsReq, "getProducts", CompanyService.class, GetProductsEntity.class, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_company_product:
                startActivityForResult(new Intent(activity, EditProductActivity.class), 10);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, so one press runs doDack once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //处理事件
            doDack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A 200 records that products
        // changed and reloads from index 0.
        if (resultCode == 200) {
            mResultCode = 200;
            productList.clear();
            mProductRecycleAdapter.notifyDataSetChanged();
            startIndex = 0;
            getCompanyProducts();

        }
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                GetProductsEntity productsEntity = (GetProductsEntity) entity;
                if (productsEntity.isIsSuccess()) {
                    productList.addAll(productsEntity.getResponseData());
                    // This only hides the empty-state view; nothing in this class shows it again
                    // after a later refresh.
                    if (productList.size() != 0) {
                        mLlNoMessage.setVisibility(View.INVISIBLE);
                    }
                }
                // Runs even when the call fails, so the list is redrawn with whatever it already
                // holds.
                mProductRecycleAdapter.notifyDataSetChanged();
                break;
        }
    }
}
