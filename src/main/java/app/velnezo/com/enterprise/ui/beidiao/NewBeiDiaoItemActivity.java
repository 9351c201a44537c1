/*
 * Screen where the user picks background-check items for one person, attaches that person's work
 * records, and submits the order. initview reads the person's name, phone and ID number from the
 * intent. initdata builds grouped check items from array resources and sets up an initially empty
 * record list. allMoney is the running total shown in tvItemMoney: setAllMoney adds to it, and
 * each record in resumeList adds 100. The total is adjusted around editing, reloading and deleting
 * records. Network replies come back through the two handlerResult overloads, keyed by request
 * code. A successful submit saves the new id and opens BeiDiaoOrderActivity.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BigBeidiaoAdapter;
import app.velnezo.com.adapter.MyResumeAdapter;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newentity.AddBackCheckEntity;
import app.velnezo.com.enterprise.newentity.BeiDiaoItemData;
import app.velnezo.com.enterprise.newentity.BigBeiDiaoBean;
import app.velnezo.com.enterprise.newentity.UserbackRecordListEntity;
import app.velnezo.com.enterprise.newrequest.AddBackCheckReq;
import app.velnezo.com.enterprise.newrequest.UserbackRecordListReq;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.UserRecordViewReq;
import app.velnezo.com.person.ui.resume.EditWorkRecordActivity;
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

public class NewBeiDiaoItemActivity extends BaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {

    @Bind(R.id.bd_head_view)
    HeadView bdHeadView;
    @Bind(R.id.tv_bd_people)
    TextView tvBdPeople;
    @Bind(R.id.tv_bd_phone)
    TextView tvBdPhone;
    @Bind(R.id.tv_bd_peopleNum)
    TextView tvBdPeopleNum;
    @Bind(R.id.big_recycle)
    XRecyclerView bigRecycle;
    @Bind(R.id.resume_recycle)
    XRecyclerView resumeRecycle;
    @Bind(R.id.add_resume)
    TextView addResume;
    @Bind(R.id.tv_itemMoney)
    TextView tvItemMoney;
    @Bind(R.id.ll_comit)
    LinearLayout llComit;
    /**
     * Groups shown in bigRecycle, each holding its own slice of the check items built in initdata.
     */
    private List<BigBeiDiaoBean> bigList = new ArrayList<>();
    private BigBeidiaoAdapter bigBeidiaoAdapter;
    /**
     * Running price total; changed by setAllMoney and by 100 per record whenever resumeList is
     * loaded, edited or shrunk.
     */
    private double allMoney = 0;
    private String moblie;
    private String bodyNumber;
    private String name;
    private MyResumeAdapter resumeAdapter;
    private BeiDiaoItemData itemData = new BeiDiaoItemData();
    private List<BeiDiaoItemData> beiDiaoItemDataList = new ArrayList<>();
    private List<UserbackRecordListEntity> resumeList = new ArrayList<>();
    /**
     * Record count from the last non-empty record-list reply, forwarded to the order screen as
     * "size".
     */
    private int size;
    /**
     * Adapter position saved by deleteList so the delete reply knows which entry to remove.
     */
    private int mDeletePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_start_bd);
        ButterKnife.bind(this);
        initview();
        initdata();
        initListener();
    }

    private void initview() {
        // The extras are read under the keys "moblie" and "bodNumber" exactly as spelled, so the
        // starting intent must use the same keys.
        moblie = getIntent().getStringExtra("moblie");
        bodyNumber = getIntent().getStringExtra("bodNumber");
        name = getIntent().getStringExtra("name");

        tvBdPeople.setText(name);
        tvBdPhone.setText(moblie);
        tvBdPeopleNum.setText(bodyNumber);

        bdHeadView.setTxvTitle("背调简历信息");
        bdHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initdata() {
        // one_list, two_list and three_list are parallel arrays read at the same index, so the
        // last two need at least as many entries as one_list.
        String[] bigbeidiao = getResources().getStringArray(R.array.big_beidiao);

        String[] onebeidiao = getResources().getStringArray(R.array.one_list);
        String[] twobeidiao = getResources().getStringArray(R.array.two_list);
        int[] threebeidaiao = getResources().getIntArray(R.array.three_list);

        BigBeiDiaoBean bigBeiDiaoBean = null;
        List<BeiDiaoItemData> list = new ArrayList<>();
        for (int i = 0; i < onebeidiao.length; i++) {
            BeiDiaoItemData itemData = new BeiDiaoItemData(onebeidiao[i], twobeidiao[i], threebeidaiao[i], false);
            list.add(itemData);
        }

        // Items are split by position: the first group gets items 0–2, the second gets 3–7, and
        // every later group gets 8 to the end. For example, 10 items give groups of 3, 5 and 2.
        // subList(8, size) needs at least 8 items.
        for (int i = 0; i < bigbeidiao.length; i++) {
            bigBeiDiaoBean = new BigBeiDiaoBean();
            bigBeiDiaoBean.setTitle(bigbeidiao[i]);

            List<BeiDiaoItemData> list1 = new ArrayList<>();
            // addAll copies the slice into a new list instead of keeping a subList view, though
            // the item objects themselves stay shared with list.
            list1.addAll(i == 0 ? list.subList(0, 3) : i == 1 ? list.subList(3, 8) : list.subList(8, list.size()));

            bigBeiDiaoBean.setItemDataList(list1);
            bigList.add(bigBeiDiaoBean);
        }

        bigBeidiaoAdapter = new BigBeidiaoAdapter(activity, bigList, R.layout.item_big_beidiao_layout);
        bigRecycle.setAdapter(bigBeidiaoAdapter);
        bigRecycle.setPullRefreshEnabled(false);
        bigRecycle.setNestedScrollingEnabled(true);
        bigRecycle.setLoadingMoreEnabled(false);

        // Starts empty; getRecordList's reply fills resumeList and refreshes this adapter.
        resumeAdapter = new MyResumeAdapter(this, resumeList, R.layout.resume_item);
        resumeRecycle.setAdapter(resumeAdapter);
        resumeRecycle.setPullRefreshEnabled(false);
        resumeRecycle.setNestedScrollingEnabled(true);

    }

    private void initListener() {
        addResume.setOnClickListener(this);
        llComit.setOnClickListener(this);
    }

    /**
     * Adds money, which may be negative, and re-renders the total. From 0, setAllMoney(50) shows
     * "￥50.0" because the double is concatenated directly.
     */
    public void setAllMoney(double money) {
        allMoney = allMoney + money;
        tvItemMoney.setText("￥" + allMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Collects the first title of every checked item, joins them with GlobalUtil.ListToString and
     * sends them with the total cast to float. The reply arrives in the generic handlerResult
     * under code 20.
     */
    public void submit() {
        List<String> checkeds = new ArrayList<>();
        ArrayList<BeiDiaoItemData> beiDiaoItemDatas = bigBeidiaoAdapter.getCheckedList();
        for (BeiDiaoItemData itemData : beiDiaoItemDatas) {
            checkeds.add(itemData.getOneTitle());
        }

        AddBackCheckReq addReq = new AddBackCheckReq();
        addReq.setAuthToken(GlobalUtil.getToken(this));
        addReq.setDevice(GlobalUtil.getDevice(this));
        addReq.setName(name);
        addReq.setPhone(moblie);
        addReq.setCard(bodyNumber);
        addReq.setAmount((float) allMoney);
        addReq.setType(GlobalUtil.ListToString(checkeds));

        connNet(null, addReq, "addBackCheck", NewBackCheckService.class, AddBackCheckEntity.class, 20);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_resume:
                // Removes the current records' charge before the editor opens. onActivityResult
                // then either reloads the list, which adds size*100 again, or restores the charge,
                // so each record is counted once. For example, 2 records and a total of 300 drop
                // to 100; a reload returning 3 records brings it to 400.
                allMoney = allMoney - resumeList.size() * 100;
                Intent intent = new Intent(this, EditWorkRecordActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("card", bodyNumber);
                startActivityForResult(intent, 300);
                break;
            case R.id.ll_comit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 from the editor means a record was saved, so the list is refetched. Any
        // other result for request 300 only restores the charge taken before launch.
        if (resultCode == 200) {
            switch (requestCode) {
                case 300:
                    getRecordList();
                    break;
            }
        } else if (requestCode == 300) {
            allMoney = allMoney + resumeList.size() * 100;
        }
    }

    /**
     * Same flow as the add button, but passes the record id so the editor opens that existing
     * record, and subtracts the same charge first.
     */
    public void startEditWork(int id) {
        allMoney = allMoney - resumeList.size() * 100;
        Intent intent = new Intent(this, EditWorkRecordActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("card", bodyNumber);
        intent.putExtra("id", id);
        startActivityForResult(intent, 300);
    }

    /**
     * Saves the position and then sends the delete with request code 20 via connNewNet. Its reply
     * goes to the BaseResponse overload, not the generic one that also uses code 20.
     */
    public void deleteList(int id, int position) {
        mDeletePosition = position;
        UserRecordViewReq req = new UserRecordViewReq();
        req.setId(id);
        CallNetUtil.connNewNet(activity, req, "userRecordDelete", PersonUserService.class, 20, this);

    }

    /**
     * Fetches the records matching this person's name and ID number; the reply is handled as code
     * 30.
     */
    public void getRecordList() {
        UserbackRecordListReq recordListReq = new UserbackRecordListReq();
        recordListReq.setBackcheck_name(name);
        recordListReq.setBackcheck_card(bodyNumber);
        CallNetUtil.connNewNet(activity, recordListReq, "record_list", BackCheckService.class, 30, this);
    }

    /**
     * Receives replies from connNet; here code 20 is the add-background-check request from submit.
     */
    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 20:
                AddBackCheckEntity addEntity = (AddBackCheckEntity) entity;
                if (addEntity.isIsSuccess()) {
                    showToast("提交成功");
                    int bcId = addEntity.getResponseData().getBcId();
                    // Stores the name, ID number and new bcId in the "authToken" preferences;
                    // commit writes them synchronously before the next screen starts.
                    SharedPreferences sharedPreferences = getSharedPreferences("authToken", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("backName", name);
                    editor.putString("bodNumber", bodyNumber);
                    editor.putInt("bcId", bcId);
                    editor.commit();

                    Intent intent = new Intent(NewBeiDiaoItemActivity.this, BeiDiaoOrderActivity.class);
                    // Passes the checked items, the new id, the total and the record count to the
                    // order screen. finish removes this screen from the back stack.
                    intent.putExtra("data", bigBeidiaoAdapter.getCheckedList());
                    intent.putExtra("bcId", bcId);
                    intent.putExtra("money", allMoney);
                    intent.putExtra("size", size);
                    startActivity(intent);
                    finish();
                } else {
                    // On failure, only a non-empty server message is shown; otherwise nothing
                    // visible happens.
                    if (!TextUtils.isEmpty(addEntity.getMessage())) {
                        showToast(addEntity.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    // Drops the entry at the saved position and subtracts one record's 100 from
                    // the total.
                    resumeList.remove(mDeletePosition);

                    allMoney = allMoney - 100;
                    tvItemMoney.setText("￥" + allMoney);
                    resumeAdapter.notifyDataSetChanged();
                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    // Re-serializes the untyped data to JSON so it can be parsed as a typed list.
                    // "[]" means no records, which leaves the list empty and the total unchanged.
                    String data = mGson.toJson(entity.getData());
                    resumeList.clear();
                    if (!data.equals("[]")) {
                        resumeList.addAll(GsonUtils.parseJsonArray(data, UserbackRecordListEntity.class));
                        size = resumeList.size();
                        allMoney = allMoney + resumeList.size() * 100;
                        tvItemMoney.setText("￥" + allMoney);

                    }
                    resumeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
