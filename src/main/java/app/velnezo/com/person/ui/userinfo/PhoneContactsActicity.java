package app.velnezo.com.person.ui.userinfo;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.ContactBean;
import app.velnezo.com.person.personrequest.ImportPhoneReq;
import app.velnezo.com.person.ui.social.FriendCircleActivity2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offers to upload the phone's contacts or skip. Both paths open FriendCircleActivity2 with the
 * same "className" extra.
 */
public class PhoneContactsActicity extends BaseActivity implements
        View.OnClickListener, CallNetUtil.NewHandlerResult {

    private List<ContactBean> list;
    private AsyncQueryHandler asyncQueryHandler;
    private Map<Integer, ContactBean> contactIdMap = null;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.bt_to_lead)
    Button btToLead;
    @Bind(R.id.bt_skip)
    TextView btSkip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_contacts);
        ButterKnife.bind(this);
        initview();
        initdata();

    }

    private void initdata() {

    }

    private void initview() {
        // Created on the UI thread so onQueryComplete runs there too and can touch views and start
        // the request.
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
        headView.setTxvTitle("导入手机通讯录");
        headView.getIbtReturn().setVisibility(View.GONE);
        btToLead.setOnClickListener(this);
        btSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_to_lead:
                // The dialog stays up through the contacts query and the upload; handlerResult
                // removes it.
                showProgressDialog();
                init();
                break;
            case R.id.bt_skip:
                Intent skipIntent = new Intent(this, FriendCircleActivity2.class);
                skipIntent.putExtra("className", "PhoneContactsActicity");
                startActivity(skipIntent);
                break;
        }
    }
    private void init() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // onQueryComplete reads columns by position (1 = display name, 2 = number), so reordering
        // this list changes what gets uploaded.
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        // Token 0 and the null cookie are not read back. Rows come sorted by the locale's
        // collation of the sort key, and the upload keeps that order.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null,
                "sort_key COLLATE LOCALIZED asc");
    }

    private class MyAsyncQueryHandler extends AsyncQueryHandler {
        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie,
                                       Cursor cursor) {
            // A null or empty cursor sends no request.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<>();
                list = new ArrayList<ContactBean>();
                cursor.moveToFirst();                // 游标移动到第一项
                // Phone rows are one per number, so a contact with two numbers is uploaded twice
                // under the same name.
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
                    // Upload body is a JSON array of {"nickname": name, "mobile": number} objects.
                    // A null name or number drops that key from its object.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject=new JSONObject();
                    int count = list.size();
                    try {
                        for (int i = 0; i < count; i++) {
                            JSONObject tmpObj = new JSONObject();// 获取一个对象
                            tmpObj.put("nickname", list.get(i).getDesplayName());
                            tmpObj.put("mobile", list.get(i).getPhoneNum());
                            jsonArray.put(tmpObj);
                        }
                        String personInfos = jsonArray.toString();
                        // The wrapper object only feeds the log line below. The request carries
                        // the bare array string.
                        jsonObject.put("personInfos",personInfos);
                        importPhone(jsonArray.toString());
                        System.out.println("personInfos" + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    /**
     * Request code 10 is the one importPhone passes. Status 1 is success and moves on to
     * FriendCircleActivity2.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    showToast("导入成功");
                    removeProgressDialog();
                    Intent intent = new Intent(this, FriendCircleActivity2.class);
                    intent.putExtra("className", "PhoneContactsActicity");
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        // A server-side error message is shown as a hint about illegal characters
                        // in contact names.
                        if (entity.getMsg().contains("服务端错误")){
                            showToast("联系人存在非法符号!");
                            removeProgressDialog();
                        }else {
                            removeProgressDialog();
                            showToast(entity.getMsg());
                        }
                    }
                }
                break;
        }
    }
    /**
     * item is the JSON array text built in onQueryComplete. Its reply arrives in handlerResult
     * under code 10.
     */
    public void importPhone(String item) {
        ImportPhoneReq phoneReq = new ImportPhoneReq();
        phoneReq.setItem(item);
        CallNetUtil.connNewNet(this, phoneReq, "importPhone",
                PersonUserService.class, 10, this);
    }
}
