/*
 * Shows the user's phone-contact circle as two lists: contacts already registered, who can be sent
 * a friend request after a confirm dialog, and unregistered ones, who can be invited. Creating the
 * view requests the circle data. The import button queries the device's phone contacts on a
 * background handler, builds a JSON array of names and numbers, and uploads it, and a successful
 * upload reloads the circle. Every request goes through CallNetUtil.connNewNet with this fragment
 * as the callback. handlerResult tells the replies apart by the code each call passes: 10 circle
 * data, 20 invite, 30 add relation, 40 import.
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

/**
 * 人脉
 */
public class FragmentContacts2 extends Basefragment implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.recyclerview_1)
    XRecyclerView recyclerview1;
    @Bind(R.id.recyclerview_2)
    XRecyclerView recyclerview2;
    @Bind(R.id.tv_people_num)
    TextView tvPeopleNum;
    @Bind(R.id.bt_to_lead)
    Button btToLead;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.ll_have_data)
    LinearLayout llHaveData;
    @Bind(R.id.sl_have_data)
    ScrollView slHaveData;
    private InviteListAdapter inviteListAdapter;
    private FriendCircleAdapter friendCircleAdapter;
    private Gson gson = new Gson();
    /**
     * These two lists are the adapters' backing data, handed over in initView, so they must keep
     * the same instances; replies refill them with clear and addAll, then call
     * notifyDataSetChanged.
     */
    private ArrayList<CirclePhoneEntity.InBean> item1;
    private List<CirclePhoneEntity.NotBean> item2;
    /**
     * Filled by the invite click handler just before inviteJoin reads it.
     */
    private InviteJoinReq inviteJoinReq;
    private HashMap<Integer, ContactBean> contactIdMap;
    /**
     * Rebuilt from scratch on each completed contacts query.
     */
    private List<ContactBean> list;
    private MyAsyncQueryHandler asyncQueryHandler;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_3, container, false);
        ButterKnife.bind(this, view);
        // The lists must exist before initView passes them to the adapters.
        item1 = new ArrayList<>();
        item2 = new ArrayList<>();
        initData();
        initView();
        return view;
    }

    private void initData() {
        getCircleData();
    }

    private void initView() {
        // Created here so that init, run when the import button is clicked, can start its contacts
        // query.
        asyncQueryHandler = new MyAsyncQueryHandler(getActivity().getContentResolver());

        btToLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                init();
            }
        });

        // Neither list can pull to refresh; only the invite list has load-more turned on.
        recyclerview1.setPullRefreshEnabled(false);
        recyclerview2.setPullRefreshEnabled(false);
        recyclerview1.setLoadingMoreEnabled(false);
        recyclerview2.setLoadingMoreEnabled(true);
        recyclerview1.setNestedScrollingEnabled(true);
        recyclerview2.setNestedScrollingEnabled(true);
        friendCircleAdapter = new FriendCircleAdapter(getActivity(), item1);
        inviteListAdapter = new InviteListAdapter(getActivity(), item2);
        recyclerview1.setAdapter(friendCircleAdapter);
        recyclerview2.setAdapter(inviteListAdapter);

        inviteListAdapter.setOnItemClickListener(new InviteListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick2(View view, CirclePhoneEntity.NotBean data) {
            }

            @Override
            public void onItemClick(View view, CirclePhoneEntity.NotBean data) {
                //发送邀请
                inviteJoinReq = new InviteJoinReq();
                inviteJoinReq.setName(data.getName());
                inviteJoinReq.setMobile(data.getMobile());
                inviteJoin();
                // The clicked view is cast to a TextView, so the adapter must pass its invite
                // button. The button is greyed and made unclickable at once, without waiting for
                // the reply, so the same row can't be tapped again.
                TextView btn = (TextView) view;
                btn.setText("已邀请");
                btn.setTextColor(Color.GRAY);
                btn.setBackgroundResource(R.drawable.bg_gray_btn);
                Toast.makeText(getActivity(), "已发送邀请", Toast.LENGTH_SHORT).show();
                btn.setClickable(false);
            }
        });

        friendCircleAdapter.setOnItemClickListener(new FriendCircleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(final View view, final CirclePhoneEntity.InBean data) {
                check(view, data);
            }
        });
    }

    //添加联系人
    public void addRelationship(String name_label, int with_uid, int sub_type) {
        // related_type is always 1 here, and code 30 sends the reply to the add-relation case of
        // handlerResult.
        CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
        circleAddRelationReq.setName_label(name_label);
        circleAddRelationReq.setWith_uid(with_uid);
        circleAddRelationReq.setSub_type(sub_type);
        circleAddRelationReq.setRelated_type(1);
        CallNetUtil.connNewNet(getActivity(), circleAddRelationReq, "circleAddRelation", PersonUserService.class,
                30,
                FragmentContacts2.this);
    }

    //获取手机圈子信息
    public void getCircleData() {
        // The circle request needs no fields beyond the base request. Code 10 tells handlerResult
        // to refill both lists.
        BaseRequest baseRequest = new BaseRequest();
        CallNetUtil.connNewNet(getActivity(), baseRequest, "circlePhone", PersonUserService.class, 10,
                FragmentContacts2.this);
    }

    //邀请手机通讯录的人加入
    public void inviteJoin() {
        CallNetUtil.connNewNet(getActivity(), inviteJoinReq, "inviteJoin", PersonUserService.class,
                20,
                FragmentContacts2.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why handlerResult checks them before
        // changing visibility or text.
        ButterKnife.unbind(this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        System.out.println("mbmb");
        switch (request) {
            case 10://获取手机圈子信息
                switch (entity.getStatus()) {

                    case 1:
                        // The data is turned back into JSON text. An empty array "[]" is skipped,
                        // so the lists and panels stay as they were.
                        final String s = gson.toJson(entity.getData());
                        if (!s.equals("[]")) {
                            if (llNoData != null && slHaveData != null) {
                                llNoData.setVisibility(View.GONE);
                                slHaveData.setVisibility(View.VISIBLE);
                            }
                            // The parsed entity holds two lists: in, registered contacts for
                            // recyclerview1, and not, unregistered ones for recyclerview2.
                            CirclePhoneEntity circlePhoneEntity =
                                    GsonUtils.parseJson(s, CirclePhoneEntity.class);
                            System.out.println("MBMB" + s);
                            List<CirclePhoneEntity.InBean> item1s = circlePhoneEntity.getIn();
                            List<CirclePhoneEntity.NotBean> item2s = circlePhoneEntity.getNot();
                            // the response holds the whole list, so a reload replaces the old entries
                            item1.clear();
                            item2.clear();
                            item1.addAll(item1s);
                            item2.addAll(item2s);

                            friendCircleAdapter.notifyDataSetChanged();
                            inviteListAdapter.notifyDataSetChanged();
                            if (tvPeopleNum != null) {
                                tvPeopleNum.setVisibility(View.VISIBLE);
                                // The count comes from the refilled invite list. For example, 3
                                // unregistered contacts give "有3位联系人未加入，邀请他们一起吧" between the
                                // dashes.
                                tvPeopleNum
                                        .setText(
                                                "────有" + item2.size() + "位联系人未加入，邀请他们一起吧────");
                            }
                        }
                        break;
                    // Status 2 and any other status that is not 1 both show the no-data panel and
                    // hide the list panel.
                    case 2:
                        if (llNoData != null && slHaveData != null) {
                            llNoData.setVisibility(View.VISIBLE);
                            slHaveData.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        if (llNoData != null && slHaveData != null) {
                            llNoData.setVisibility(View.VISIBLE);
                            slHaveData.setVisibility(View.GONE);
                        }
                        break;
                }

                break;
            case 20://邀请手机通信人
                switch (entity.getStatus()) {

                    case 1:
                        // A successful invite reply changes nothing on screen, because the button
                        // was already updated when it was clicked.
                        final String s = gson.toJson(entity.getData());
                        if (s.equals("[]")) {
                        }
                        break;
                }
                break;
            case 30://添加通信人好友
                switch (entity.getStatus()) {

                    case 1:
                        final String s = gson.toJson(entity.getData());
                        // The success toast is shown only when the reply carries non-empty data.
                        if (!s.equals("[]")) {
                            Toast.makeText(getActivity(), "申请成功", Toast.LENGTH_SHORT).show();
                        }

                        break;
                }
                break;
            case 40: //导入联系人

                switch (entity.getStatus()) {

                    case 1:
                        Toast.makeText(getActivity(), "导入成功", Toast.LENGTH_SHORT).show();
                        // After a successful upload the circle is fetched again, so that imported
                        // contacts appear in the two lists.
                        getCircleData();
                        break;
                    default:
                        if (!TextUtils.isEmpty(entity.getMsg())) {
                            // A message containing the server-error text is replaced by a notice
                            // about illegal characters in contacts. Any other message is shown as
                            // it is, and an empty message shows nothing.
                            if (entity.getMsg().contains("服务端错误")) {
                                Toast.makeText(getActivity(), "联系人存在非法符号!", Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                        break;
                }
                break;
        }
    }

    //导入通信录联系人到后台
    private void init() {
        // The phone table has one row per number, so a contact with two numbers gives two entries
        // in the upload.
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,};
        // Token 0 and a null cookie are passed on to onQueryComplete. Rows are sorted by sort key
        // in locale order.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null,
                "sort_key COLLATE LOCALIZED asc");
    }

    //导入通信录联系人
    public void importPhone(String personInfos) {
        // Code 40 sends the reply to the import case, which on success reloads the circle data.
        ImportPhoneReq phoneReq = new ImportPhoneReq();
        phoneReq.setItem(personInfos);
        CallNetUtil.connNewNet(getActivity(), phoneReq, "importPhone", PersonUserService.class,
                40,
                FragmentContacts2.this);
    }

    //确认后发送好友申请
    private void check(final View view, final CirclePhoneEntity.InBean data) {
        // Cancel only closes the dialog. Confirm sends the add-relation request and hides the
        // clicked icon before any reply arrives.
        final UIAlertDialog dialog = new UIAlertDialog(getActivity());
        dialog.setMessage("发送好友申请！");
        dialog.setNegativeButton(
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                },
                getResources().getColor(R.color.blue));

        dialog.setPositiveButton(
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addRelationship(data.getName(), data.getUid(), data.getSub_type());
                        ((ImageView) view).setVisibility(View.INVISIBLE);
                        dialog.cancel();
                    }
                });
        dialog.show();
    }

    //  导入联系人
    private class MyAsyncQueryHandler extends AsyncQueryHandler {
        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor uploads nothing and gives the user no feedback.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<Integer, ContactBean>();
                list = new ArrayList<ContactBean>();
                cursor.moveToFirst();
                // Columns 1 and 2 are DISPLAY_NAME and NUMBER only because of the order of the
                // projection in init; reordering that array changes what is read here.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    ContactBean contact = new ContactBean();
                    contact.setDesplayName(name);
                    contact.setPhoneNum(number);
                    list.add(contact);
                }
                if (list.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0, count = list.size(); i < count; i++) {
                        try {
                            // Each row becomes an object with "nickname" and "mobile". If put
                            // throws, that contact is left out and the loop goes on.
                            JSONObject tmpObj = new JSONObject();
                            tmpObj.put("nickname", list.get(i).getDesplayName());
                            tmpObj.put("mobile", list.get(i).getPhoneNum());
                            jsonArray.put(tmpObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // For example, two contacts give the text
                    // [{"nickname":"A","mobile":"1"},{"nickname":"B","mobile":"2"}], which
                    // importPhone sends as is. jsonObject only wraps it under personInfos for the
                    // log line.
                    String personInfos = jsonArray.toString();
                    try {
                        jsonObject.put("personInfos", personInfos);
                        importPhone(personInfos);
                        System.out.println("personInfos" + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs whether or not the cursor had rows.
            super.onQueryComplete(token, cookie, cursor);
        }
    }
}
