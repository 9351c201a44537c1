/*
 * Shows a list of work-performance survey questions that the user can select, totals their price
 * and returns the choice to the calling screen. onCreate binds the views, starts the network
 * request through getBackCheckSpe, and then builds the adapter and footer in initview.
 * handlerResult later fills WorkList, which the adapter shares, and keeps the response so its
 * total amount can be read. The footer's select-all box and confirm button read and write the
 * adapter's selected ids and count, and confirming finishes with result code 200 carrying both.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BDItemSpecialAdapter;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newentity.GetBackCheckSpeEntity;
import app.velnezo.com.enterprise.newrequest.GetBackCheckSpeReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GlobalUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkDispalyQustionActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.backcheck_recycle)
    XRecyclerView backcheckRecycle;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Shared with the adapter, so rows appended here in handlerResult appear after
     * notifyDataSetChanged.
     */
    private List<GetBackCheckSpeEntity.ResponseDataBean.TypeBean> WorkList = new ArrayList<>();
    private float otherCount = 0;
    private int resultCode = 0;
    private BDItemSpecialAdapter adapter;
    /**
     * Last response for request 10, whose total amount select-all reads; until it arrives,
     * allcount keeps its previous value, which starts at zero.
     */
    private GetBackCheckSpeEntity workSpeEntity;
    private TextView allMoney;
    private float allcount;
    private float count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_display_qustion);
        ButterKnife.bind(this);
        initdata();
        initview();


    }


    private void initdata() {
        getBackCheckSpe();
    }

    private void initview() {
        headView.setTxvTitle("选择工作表现的调查问题");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BDItemSpecialAdapter(this, WorkList, R.layout.bei_diao_item);
        //回显
        ArrayList<Integer> workIds = getIntent().getIntegerArrayListExtra("workId");
        if (workIds != null) {
            adapter.setWorkId(workIds);
        }

        View view = activity.getLayoutInflater().inflate(R.layout.choose_all, null);
        adapter.addFooterView(view);
        backcheckRecycle.setAdapter(adapter);
        Button bt = (Button) view.findViewById(R.id.bt_sure);
        allMoney = (TextView) view.findViewById(R.id.tv_all_money);
        final CheckBox cb = (CheckBox) view.findViewById(R.id.cb_choose_all);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all first empties the selected ids. It then either re-adds the id of each
                // row that has a checkbox, with the full total, or leaves the ids empty with a
                // zero total.
                List<CheckBox> cbListist = adapter.getCbList();
                adapter.getWorkId().clear();
                if (isChecked) {
                    if (workSpeEntity != null && workSpeEntity.getResponseData() != null) {
                        allcount = workSpeEntity.getResponseData().getTotalAmount();
                    }
                    // Index i serves both the adapter's checkbox list and WorkList, so the two
                    // must hold rows in the same order, and the checkbox list must not be longer
                    // than WorkList.
                    for (int i = 0; i < cbListist.size(); i++) {

                        cbListist.get(i).setChecked(isChecked);
                        adapter.setCount(allcount);
                        adapter.getWorkId().add(WorkList.get(i).getId());
                    }
                } else {
                    // Subtracting the total from itself resets it to zero for the deselect case.
                    allcount = allcount - allcount;
                    adapter.setCount(allcount);
                    for (int i = 0; i < cbListist.size(); i++) {
                        cbListist.get(i).setChecked(isChecked);
                        adapter.getWorkId().remove(Integer.valueOf(WorkList.get(i).getId()));
                    }

                }
                allMoney.setText(GlobalUtil.getFloat(allcount));


            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The adapter's count, which select-all also sets, is returned as otherCount.
                otherCount = adapter.getCount();
                resultCode = 200;
                Intent intent = new Intent();
                intent.putExtra("otherCount", otherCount);

                intent.putIntegerArrayListExtra("workId", adapter.getWorkId());
                setResult(resultCode, intent);
                finish();
            }
        });
    }

    public void getBackCheckSpe() {
        GetBackCheckSpeReq speReq = new GetBackCheckSpeReq();
        speReq.setAuthToken(Constant.authToken);
        speReq.setDevice(Constant.PHONESKUNUM);
        // Request code 10 routes the response to the case 10 branch of handlerResult.
        connNet(backcheckRecycle, speReq, "getBackCheckSpeType",
                NewBackCheckService.class, GetBackCheckSpeEntity.class, 10);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                workSpeEntity = (GetBackCheckSpeEntity) entity;
                // Only a successful response adds rows, and they are appended to whatever WorkList
                // already holds.
                if (workSpeEntity.isIsSuccess()) {
                    WorkList.addAll(workSpeEntity.getResponseData().getType());
                    adapter.notifyDataSetChanged();
                }


                break;

        }

    }
}
