/*
 * Shows the signed-in user's friends as an alphabetical list with sticky letter headers and a side
 * letter bar. When the activity is opened with the "is_show" extra, it also lets the user tick
 * friends and submit them for a reward. onCreate reads the extras, initView sets up the header and
 * the pinyin helpers, setUI builds the adapter over mAllLists, and initData fetches friends
 * asynchronously. The decrypted response is appended to dataBeen, given sort letters and sorted in
 * testData, then copied into mAllLists before the adapter is refreshed. The confirm button runs
 * bidReward, which sends the ticked user ids with rewardId and finishes with RESULT_OK on success.
 */
package app.velnezo.com.ui.myfriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MyFriendsService;
import app.velnezo.com.apiservice.RewardService;
import app.velnezo.com.definedview.indexrecycleview.adapter.expandrecyclerviewadapter.StickyRecyclerHeadersDecoration;
import app.velnezo.com.definedview.indexrecycleview.pinyin.CharacterParser;
import app.velnezo.com.definedview.indexrecycleview.pinyin.PinyinComparator;
import app.velnezo.com.definedview.indexrecycleview.widget.DividerDecoration;
import app.velnezo.com.definedview.indexrecycleview.widget.SideBar;
import app.velnezo.com.definedview.indexrecycleview.widget.TouchableRecyclerView;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.MyFriendEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.GetCompanyReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFriendsActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.contact_member)
    TouchableRecyclerView contactMember;
    @Bind(R.id.contact_dialog)
    TextView contactDialog;
    @Bind(R.id.contact_sidebar)
    SideBar contactSidebar;
    /**
     * Turns nicknames into pinyin in testData so that Chinese names can be sorted by letter.
     */
    private CharacterParser characterParser;
    private MyFriendsAdapter adapter;
    /**
     * Raw friend rows from the server. Each successful response is appended here and the list is
     * sorted in place.
     */
    private List<MyFriendEntity.ResponseDataBean> dataBeen=new ArrayList<>();
    private PinyinComparator pinyinComparator;
    /**
     * The list the adapter was built on, so rows added here appear after notifyDataSetChanged.
     * bidReward scans it for ticked rows.
     */
    private List<MyFriendEntity.ResponseDataBean> mAllLists=new ArrayList<>();
    /**
     * Set from the "is_show" extra. It switches the title, enables the confirm button and is
     * passed to the adapter.
     */
    private boolean isShowChoose=false;
    /**
     * Taken from the "reward_id" extra, defaulting to -1 when absent, and sent unchanged by
     * bidReward.
     */
    private long rewardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);
        ButterKnife.bind(this);
        // The extras are read before initView because initView branches on isShowChoose.
        isShowChoose=getIntent().getBooleanExtra("is_show",false);
        rewardId=getIntent().getLongExtra("reward_id",-1);
        initView();
        // setUI runs before initData so the adapter already exists when the response callback
        // calls notifyDataSetChanged.
        setUI();
        initData();
    }

    /**
     * Builds a request carrying the auth token and device constant, encrypts the whole request
     * object, and enqueues it. The response is handled in the callback below.
     */
    private void initData() {
        showProgressDialog();
        GetCompanyReq request=new GetCompanyReq();
        request.setAuthToken(GlobalUtil.getToken(this));
        request.setDevice(Constant.PHONESKUNUM);
        MyFriendsService service=OkHttpInstance.getInstance().getRetrofit().create(MyFriendsService.class);
        try {
            Call<GetUniversal> call=service.getFriends(EncryAndDecip.EncryptTransform(request));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A null body, as Retrofit returns for a non-2xx reply, leaves the list
                    // unchanged and shows no message.
                    if (response.body()!=null){
                        String info_data= EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        MyFriendEntity entity=mGson.fromJson(info_data,MyFriendEntity.class);
                        if(entity.isIsSuccess()){
                            // The server rows are appended rather than replacing earlier ones, and
                            // testData then assigns letters and sorts the combined list.
                            dataBeen.addAll(entity.getResponseData());
                            testData();
                            adapter.notifyDataSetChanged();
                        }else {
                            if (!TextUtils.isEmpty(entity.getMessage())){
                                showToast(entity.getMessage());
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                    showToast("获取信息失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns each friend an index letter from the first character of its nickname's pinyin,
     * upper-cased. For example, pinyin starting with "l" gives "L". A first character outside A–Z
     * gives "#". A bean with an empty nickname keeps whatever sort letter it already had.
     */
    private void testData() {
        for (MyFriendEntity.ResponseDataBean bean : dataBeen) {
            // 汉字转换成拼音
            if (!TextUtils.isEmpty(bean.getNickname())){
                String pinyin = characterParser.getSelling(bean.getNickname());
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
            }
        }

        // 根据a-z进行排序源数据
        Collections.sort(dataBeen, pinyinComparator);
        // The sorted rows are copied into the adapter's list. This order is both the display order
        // and the order that getPositionForSection searches.
        mAllLists.addAll(dataBeen);

    }
    /**
     * Collects the user ids of ticked rows as strings. If none are ticked it shows a toast and
     * sends nothing. Otherwise it posts rewardId, the token, the device constant and the ids array
     * as one encrypted request.
     */
    private void bidReward(){
        List<String> list=new ArrayList<String>();
        for(MyFriendEntity.ResponseDataBean bean:mAllLists){
            if (bean.isChoose()){
                list.add(String.valueOf(bean.getUserId()));
            }
        }
        if (list.size()==0){
            showToast("请选择好友");
        }else {
            // setUserIds takes an array, so the list is converted here.
            String[] userIds = list.toArray(new String[0]);
            String ids="";
            ids+=userIds;
            showProgressDialog();
            GetCompanyReq companyReq=new GetCompanyReq();
            companyReq.setRewardId(rewardId);
            companyReq.setAuthToken(GlobalUtil.getToken(this));
            companyReq.setDevice(Constant.PHONESKUNUM);
            companyReq.setUserIds(userIds);
            RewardService service=OkHttpInstance.getInstance().getRetrofit().create(RewardService.class);
            try {
                Call<GetUniversal> call=service.bidReward(EncryAndDecip.EncryptTransform(companyReq));
                call.enqueue(new Callback<GetUniversal>() {
                    @Override
                    public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                        removeProgressDialog();
                        if (response.body()!=null){
                            String info_data=EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            UpdateImageEntity entity=mGson.fromJson(info_data,UpdateImageEntity.class);
                            if (entity.getIsSuccess()){
                                showToast("抢标成功",true);
                                // The result intent carries no extras. The caller learns of
                                // success only through RESULT_OK.
                                Intent intent=new Intent();
                                setResult(RESULT_OK,intent);
                                finish();
                            }else {
                                if (!TextUtils.isEmpty(entity.getMessage())){
                                    showToast(entity.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUniversal> call, Throwable t) {
                        removeProgressDialog();
                        Log.e("222","2222");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * In choose mode it sets the recommend title and a confirm label whose click runs bidReward.
     * Otherwise it sets only the plain title, with no confirm handler. The back button finishes
     * the activity in both modes.
     */
    private void initView() {
        if (isShowChoose){
            headView.setTxvTitle("推荐好友");
            headView.setTxvExt("确定");
            headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bidReward();
                }
            });
        }else {
            headView.setTxvTitle("我的好友");
        }
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The parser and comparator must exist before the friend response reaches testData.
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        // 绑定View
        contactSidebar = (SideBar) findViewById(R.id.contact_sidebar);
        contactDialog = (TextView) findViewById(R.id.contact_dialog);
        contactMember = (TouchableRecyclerView) findViewById(R.id.contact_member);

        // Lets the side bar show the touched letter in the dialog text view.
        contactSidebar.setTextView(contactDialog);
    }
    private void setUI() {
        // 设置右侧SideBar触摸监听
        contactSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Closes any swiped-open row before jumping, so an open row is not left behind the
                // scroll.
                if (contactMember != null) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    contactMember.getLayoutManager().scrollToPosition(position);
                }
            }
        });

        // The adapter is created only on the first call. Later calls just refresh the existing
        // one.
        if (adapter == null) {
        adapter = new MyFriendsAdapter(this, mAllLists,isShowChoose);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            contactMember.setLayoutManager(layoutManager);
            contactMember.setAdapter(adapter);
            // The sticky header decoration reads section letters from the adapter. The observer
            // below clears its cached headers on each onChanged, so the notifyDataSetChanged in
            // initData also redraws the letters.
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
            contactMember.addItemDecoration(headersDecor);
            contactMember.addItemDecoration(new DividerDecoration(this));

            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        }else {
            adapter.notifyDataSetChanged();
        }
    }
}
