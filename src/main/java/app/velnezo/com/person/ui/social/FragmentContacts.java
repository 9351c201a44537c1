/*
 * Shows which of the user's phone contacts are already members and which are not, and lets the
 * user import contacts, invite non-members and send friend requests. Every server call goes
 * through CallNetUtil with this fragment as callback and a request code (10 load circle, 20
 * invite, 30 add relation, 40 import) that handlerResult switches on. The import button starts an
 * asynchronous contacts query; MyAsyncQueryHandler turns the rows into a JSON array, importPhone
 * uploads it, and a successful import reloads the circle data. Members fill item1 in a list placed
 * in recyclerview2's header, and non-members fill item2 in recyclerview2 itself.
 */
package app.velnezo.com.person.ui.social;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FriendCircleAdapter;
import app.velnezo.com.adapter.InviteListAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CirclePhoneEntity;
import app.velnezo.com.person.personentity.ContactBean;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.ImportPhoneReq;
import app.velnezo.com.person.personrequest.InviteJoinReq;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentContacts extends Basefragment implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.recyclerview_2)
    XRecyclerView recyclerview2;
    @Bind(R.id.bt_to_lead)
    Button btToLead;
    /**
     * Not bound by ButterKnife but taken from the header view inflated in initView, so unbind
     * leaves these two set.
     */
    XRecyclerView recyclerview1;
    TextView tvPeopleNum;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.ll_have_data)
    LinearLayout llHaveData;
    @Bind(R.id.sl_have_data)
    ScrollView slHaveData;
    private FriendCircleAdapter friendCircleAdapter;
    /**
     * Members from the circlePhone response, shown by friendCircleAdapter in the header list.
     */
    private ArrayList<CirclePhoneEntity.InBean> item1;
    /**
     * Non-members from the same response, shown by inviteListAdapter; its size feeds the count in
     * tvPeopleNum.
     */
    private List<CirclePhoneEntity.NotBean> item2;
    private Gson gson = new Gson();
    private InviteListAdapter inviteListAdapter;
    /**
     * Built by an invite click and read by inviteJoin, so it must be set before inviteJoin is
     * called.
     */
    private InviteJoinReq inviteJoinReq;
    private MyAsyncQueryHandler asyncQueryHandler; // 异步查询数据库类对象
    /**
     * Rows of the last contacts query, replaced by each query that returns rows.
     */
    private List<ContactBean> list;
    private HashMap<Integer, ContactBean> contactIdMap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_2, container, false);
        ButterKnife.bind(this, view);
        item1 = new ArrayList<>();
        item2 = new ArrayList<>();
        // The circle request is sent before initView creates the adapters, so handlerResult relies
        // on the response arriving after onCreateView has finished.
        initData();
        initView();
        return view;
    }

    private void initData() {
        getCircleData();
    }

    private void initView() {
        // Created once here; init reuses it for every import click.
        asyncQueryHandler = new MyAsyncQueryHandler(getActivity().getContentResolver());

        // 创建一个线程获取手机联系人
        btToLead.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                init();
            }
        });


        // The header holding the member list and the count line is inflated without a parent and
        // added to recyclerview2 below, so the members appear above the invite list.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_contact_head, null);
        recyclerview1 = (XRecyclerView) headView.findViewById(R.id.recyclerview_1);
        tvPeopleNum = (TextView) headView.findViewById(R.id.tv_people_num);

        // Neither list supports pull-to-refresh, and only recyclerview2 has load-more enabled.
        recyclerview1.setPullRefreshEnabled(false);
        recyclerview2.setPullRefreshEnabled(false);

        recyclerview1.setLoadingMoreEnabled(false);
        recyclerview2.setLoadingMoreEnabled(true);

        recyclerview1.setNestedScrollingEnabled(false);
        recyclerview2.setNestedScrollingEnabled(false);

        friendCircleAdapter = new FriendCircleAdapter(getActivity(), item1);
        inviteListAdapter = new InviteListAdapter(getActivity(), item2);

        recyclerview1.setAdapter(friendCircleAdapter);

        recyclerview2.addHeaderView(headView);
        recyclerview2.setAdapter(inviteListAdapter);

        inviteListAdapter.setOnItemClickListener(new InviteListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CirclePhoneEntity.NotBean data) {
                // The tapped non-member's name and mobile go into the shared request before it is
                // sent.
                inviteJoinReq = new InviteJoinReq();
                inviteJoinReq.setName(data.getName());
                inviteJoinReq.setMobile(data.getMobile());
                inviteJoin();

                // The clicked view is treated as the invite button and is greyed out and made
                // unclickable at once, without waiting for the reply, which case 20 does not act
                // on.
                TextView btn = (TextView) view;
                btn.setText("已邀请");
                btn.setTextColor(Color.GRAY);
                btn.setBackgroundResource(R.drawable.bg_gray_btn);
                Toast.makeText(getActivity(), "已发送邀请", Toast.LENGTH_SHORT).show();
                btn.setClickable(false);
            }

            @Override
            public void onItemClick2(View view, CirclePhoneEntity.NotBean data) {

            }
        });
        friendCircleAdapter.setOnItemClickListener(new FriendCircleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CirclePhoneEntity.InBean data) {


                // A tap on a member opens a confirmation dialog before any request is sent.
                check(view, data);
            }
        });
    }


    /**
     * 发送添加好友请求
     */
    public void addRelationship(String name, int uid, int sub_type) {
        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
        circleAddRelationReq.setName_label(name);
        circleAddRelationReq.setWith_uid(uid);
        circleAddRelationReq.setSub_type(sub_type);
        // related_type is fixed at 1; the reply comes back as request code 30.
        circleAddRelationReq.setRelated_type(1);
        CallNetUtil.connNewNet(getActivity(), circleAddRelationReq, "circleAddRelation", PersonUserService.class, 30, this);
    }

    public void getCircleData() {
        BaseRequest baseRequest = new BaseRequest();
        // The reply is handled in handlerResult case 10.
        CallNetUtil.connNewNet(getActivity(), baseRequest, "circlePhone", PersonUserService.class, 10, this);
    }

    public void inviteJoin() {
        // Sends whatever inviteJoinReq holds; the reply is handled as code 20.
        CallNetUtil.connNewNet(getActivity(), inviteJoinReq, "inviteJoin", PersonUserService.class, 20, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void handlerResult(BaseResponse b, int request) {
        System.out.println("mbmb");
        switch (request) {
            case 10:
                if (b.getStatus() == 1) {
                    // The payload is re-serialized with Gson and parsed again through GsonUtils; a
                    // payload that serializes to an empty JSON array leaves the lists and panels
                    // untouched.
                    String s = gson.toJson(b.getData());
                    if (!s.equals("[]")) {
                        if (llNoData != null && slHaveData != null) {
                            llNoData.setVisibility(View.GONE);
                            slHaveData.setVisibility(View.VISIBLE);
                        }
                        CirclePhoneEntity circlePhoneEntity = GsonUtils.parseJson(s, CirclePhoneEntity.class);
                        System.out.println("MBMB" + s);
                        List<CirclePhoneEntity.InBean> in = circlePhoneEntity.getIn();
                        List<CirclePhoneEntity.NotBean> not = circlePhoneEntity.getNot();
                        // 重新加载时先清空旧数据
                        item1.clear();
                        item2.clear();
                        // For example, 5 members and 3 non-members put 5 rows in item1 and 3 in
                        // item2, and the header line then counts 3.
                        item1.addAll(in);
                        item2.addAll(not);
                        friendCircleAdapter.notifyDataSetChanged();
                        inviteListAdapter.notifyDataSetChanged();
                        if (tvPeopleNum != null) {
                            tvPeopleNum.setVisibility(View.VISIBLE);
                            tvPeopleNum.setText("────有" + item2.size() + "位联系人未加入，邀请他们一起吧────");
                        }
                    }
                } else if (b.getStatus() == 2) {//没有数据
                    // Status 2 and any other status except 1 give the same result: the no-data
                    // panel is shown and the content hidden.
                    if (llNoData != null && slHaveData != null) {
                        llNoData.setVisibility(View.VISIBLE);
                        slHaveData.setVisibility(View.GONE);
                    }
                } else {
                    if (llNoData != null && slHaveData != null) {
                        llNoData.setVisibility(View.VISIBLE);
                        slHaveData.setVisibility(View.GONE);
                    }
                }

                break;
            case 20:
                if (b.getStatus() == 1) {
                    String s = gson.toJson(b.getData());
                    if (s.equals("[]")) {

                    }
                }
                break;
            case 30:
                if (b.getStatus() == 1) {
                    String s = gson.toJson(b.getData());
                    if (!s.equals("[]")) {
                        // The success toast appears only when the payload is not an empty array.
                        Toast.makeText(getActivity(), "申请成功", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 40:
                if (b.getStatus() == 1) {
                    // A successful import reloads the circle data, which returns through case 10
                    // and rebuilds both lists.
                    Toast.makeText(getActivity(), "导入成功", Toast.LENGTH_SHORT).show();
                    getCircleData();
                } else {
                    if (!TextUtils.isEmpty(b.getMsg())) {
                        // A failure message containing the server-error text is replaced by one
                        // about illegal characters in contacts; an empty or null message shows no
                        // toast.
                        if (b.getMsg().contains("服务端错误")) {
                            Toast.makeText(getActivity(), "联系人存在非法符号!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), b.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 开启异步线程获取手机联系人
     */
    private void init() {
        // Queries one row per phone number rather than per contact, so a contact with two numbers
        // yields two entries; onQueryComplete reads the name at projection index 1 and the number
        // at index 2, so the column order matters.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 查询的字段
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key", ContactsContract.CommonDataKinds.Phone.CONTACT_ID, "photo_id", "lookup"};
        // 按照sort_key升序查詢
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }


    // 分析异步查询的类
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }


        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // Delivered on the thread that created the handler in initView; a null or empty cursor
            // ends here with no upload and no message.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<Integer, ContactBean>();
                list = new ArrayList<>();
                cursor.moveToFirst(); // 游标移动到第一项
                int i;
                for (i = 0; i < cursor.getCount(); i++) {

                    // Each row becomes a ContactBean holding only the display name and number; the
                    // other projected columns are not read.
                    cursor.moveToPosition(i);
                    // 名字
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);

                    ContactBean contactBean = new ContactBean();
                    contactBean.setDesplayName(name);
                    contactBean.setPhoneNum(number);

                    list.add(contactBean);

                }

                String personInfos = null;
                if (list.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();


                    int len = list.size();
                    try {
                        for (int i1 = 0; i1 < len; i1++) {
                            // Each contact becomes {"nickname": name, "mobile": number}, and
                            // org.json's put drops a key whose value is null; two rows give a
                            // two-element array string.
                            JSONObject tmpObj = new JSONObject();
                            tmpObj.put("nickname", list.get(i1).getDesplayName());
                            tmpObj.put("mobile", list.get(i1).getPhoneNum());
                            jsonArray.put(tmpObj);
                        }
                        personInfos = jsonArray.toString();
                        // jsonObject only wraps the array string for the log line below; the
                        // upload sends the bare array string.
                        jsonObject.put("personInfos", personInfos);
                        importPhone(personInfos);

                        System.out.println("personInfos" + jsonObject);
                    } catch (JSONException e) {
                        // A JSON error skips the upload and only logs the stack trace.
                        e.printStackTrace();
                    }

                }

            }
            super.onQueryComplete(token, cookie, cursor);
        }

    }

    /**
     * 导入手机联系人
     *
     * @param item
     */
    public void importPhone(String item) {
        ImportPhoneReq phoneReq = new ImportPhoneReq();
        // The whole contact list travels as one JSON array string in the request's item field; the
        // reply comes back as code 40.
        phoneReq.setItem(item);
        CallNetUtil.connNewNet(getActivity(), phoneReq, "importPhone", PersonUserService.class, 40, this);
    }


    /**
     * 是否添加好友对话框
     */
    private void check(final View view, final CirclePhoneEntity.InBean data) {
        UIAlertDialog dialog = new UIAlertDialog(
                this.getActivity());
        dialog.setMessage(
                "发送好友申请！");
        dialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Cancel only closes the dialog; no request is sent.
                        dialog.cancel();
                    }
                }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog,
                                        int which) {

                        // Confirm sends the friend request and hides the tapped view, which the
                        // next line casts to ImageView, before any reply arrives.
                        addRelationship(data.getName(), data.getUid(), data.getSub_type());
                        ((ImageView) view).setVisibility(View.INVISIBLE);
                        dialog.cancel();
                    }

                });
        dialog.show();

    }
}
