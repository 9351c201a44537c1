/*
 * Shows the user's job subscriptions in a swipeable list and lets them add, delete and choose a
 * default one. onCreate binds the views, builds the adapter and swipe menu, then fetches the list.
 * Each network call sends an encrypted request built from the stored token and a device constant,
 * then decrypts the reply before parsing it. All row state lives in subcribeData, which the
 * adapter reads directly, so each change to it is followed by notifyDataSetChanged. Adding,
 * deleting and choosing a default change the list at once and report to the server in the
 * background, showing a toast on failure.
 */
package app.velnezo.com.ui.job.mysubscription;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.DeleteSubService;
import app.velnezo.com.apiservice.MySubScritpptionService;
import app.velnezo.com.apiservice.SetDefaultSubScriptionService;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.definedview.swipe.SwipeMenu;
import app.velnezo.com.definedview.swipe.SwipeMenuCreator;
import app.velnezo.com.definedview.swipe.SwipeMenuItem;
import app.velnezo.com.definedview.swipe.SwipeMenuListView;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.MySubcribeEntity;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.AddSubScriptionReq;
import app.velnezo.com.request.DefaultSubReq;
import app.velnezo.com.request.UserInfoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的职位订阅
 */
public class MySubScriptionActivity extends BaseActivity {
    @Bind(R.id.my_subscribe_title_bar)
    TitleBar my_subscribe_title_bar;
    @Bind(R.id.my_subscribe_manager_lv)
    SwipeMenuListView my_subscribe_manager_lv;
    @Bind(R.id.my_subscribe_btn)
    RelativeLayout my_subscribe_btn;

    /**
     * Reads subcribeData directly and must exist before the fetch's callback refreshes it.
     */
    ListViewApater adapter;

    /**
     * Backing list for the adapter. It is filled by the initial fetch and then changed by adds,
     * deletes and default choices.
     */
    List<MySubcribeEntity.ResponseDataEntity> subcribeData = new ArrayList<>();
    Gson gson = new Gson();

    /**
     * Reassigned on every getView call; each row keeps its own holder in its view tag.
     */
    ViewHolder holder;

    /**
     * Converts density-independent pixels to whole pixels for this screen, dropping any fraction;
     * for example 90 dp at density 2.0 gives 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribet);
        // The fields must be bound before initView, which uses all three views.
        ButterKnife.bind(this);

        initView();

        // The fetch runs asynchronously, so this catch only covers building and queueing the
        // request.
        try {
            getUserJobSubscriptions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        my_subscribe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isDefault = false;
                // An empty list means the new subscription will be the first, so the add screen is
                // told to make it the default.
                if (subcribeData.size() == 0) {
                    isDefault = true;
                }
                Intent intent = new Intent(MySubScriptionActivity.this, AddSubscriptionActivity.class);
                intent.putExtra("isDefault", isDefault);
                // Request code 20 is matched in onActivityResult together with result code 20.
                startActivityForResult(intent, 20);
            }
        });
    }

    private void initView() {
        adapter = new ListViewApater();
        my_subscribe_manager_lv.setAdapter(adapter);

        my_subscribe_title_bar.setImmersive(true);
        my_subscribe_title_bar.setTitleSize(18);
        my_subscribe_title_bar.setTitleColor(getResources().getColor(R.color.white_again));
        my_subscribe_title_bar.setTitle(getResources().getString(R.string.my_subscription));
        my_subscribe_title_bar.setLeftTextColor(0xFFFFFFFF);
        my_subscribe_title_bar.setLeftImageResource(R.mipmap.return_icon);
        my_subscribe_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row gets exactly one menu item, so menu index 0 is the delete action.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MySubScriptionActivity.this.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.mipmap.swipe_list_view_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        my_subscribe_manager_lv.setMenuCreator(creator);
        my_subscribe_manager_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The delete request is queued with the row's ID before the row is
                        // removed. The local removal does not wait for the reply; a failed reply
                        // only shows a toast.
                        if (subcribeData.size() > 0) {
                            try {
                                DeleteSubscriptions(subcribeData.get(position).getSubscriptionId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            subcribeData.remove(position);
                            adapter.notifyDataSetChanged();
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the add screen with result code 20 is handled; the new subscription
        // arrives as the extra mAddSubScription.
        if (requestCode == 20 && resultCode == 20) {
            AddSubScriptionReq mAddSubScription = (AddSubScriptionReq) data.getExtras().get("mAddSubScription");

            // Copies the shown fields plus the ID and default flag into a list entity and appends
            // it, so it appears last without refetching.
            MySubcribeEntity.ResponseDataEntity entity = new MySubcribeEntity.ResponseDataEntity();
            entity.setIndustry(mAddSubScription.getIndustry());
            entity.setSubscriptionId(mAddSubScription.getSubscriptionId());
            entity.setSalary(mAddSubScription.getSalary());
            entity.setFinancing(mAddSubScription.getFinancing());
            entity.setCityId(mAddSubScription.getCityId());
            entity.setJobType(mAddSubScription.getJobType());
            entity.setIsDefault(mAddSubScription.getIsDefault());
            subcribeData.add(entity);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取我的定阅信息
     */
    public void getUserJobSubscriptions() throws Exception{
        // The dialog shown here is closed in either callback below.
        showProgressDialog();

        UserInfoReq getJobCandidatesReq = new UserInfoReq();
        getJobCandidatesReq.setAuthToken(GlobalUtil.getToken(this));
        getJobCandidatesReq.setDevice(Constant.PHONESKUNUM);

        MySubScritpptionService service = OkHttpInstance.getInstance().getRetrofit().create(MySubScritpptionService.class);
        // The request object is encrypted by EncryAndDecip before sending; the reply's
        // responseData is decrypted the same way before JSON parsing.
        Call<GetUniversal> call = service.cate(EncryAndDecip.EncryptTransform(getJobCandidatesReq));

        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                removeProgressDialog();

                // A missing body, as Retrofit gives for an error status, is treated like a network
                // failure.
                if (response.body() == null) {
                    showToast("获取订阅信息失败");
                    return;
                }

                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                MySubcribeEntity entity = mGson.fromJson(info_data, MySubcribeEntity.class);

                if (entity.isSuccess() && entity.getResponseData() != null) {

                    // Appends rather than replaces, so items already in the list are kept.
                    for (int i = 0; i < entity.getResponseData().size(); i++) {
                        subcribeData.add(entity.getResponseData().get(i));
                    }
                    // A lone subscription is made the default both locally and on the server. For
                    // example, a reply with one item sets its isDefault to 1 and calls
                    // DefaultSubscriptions with its ID. With two or more items, the server's flags
                    // are shown as received.
                    if (subcribeData.size() == 1) {
                        subcribeData.get(0).setIsDefault(1);
                        try {
                            DefaultSubscriptions(subcribeData.get(0).getSubscriptionId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the server message is shown only when present; otherwise the call
                    // ends without feedback.
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("获取订阅信息失败");
            }
        });
    }

    /**
     * 设置某个订阅为默认
     */

    public void DefaultSubscriptions(long subscriptionId) throws Exception{
        // Builds the same token and device request as the fetch, plus the subscription ID. The
        // caller has already updated the local flag, so this only informs the server.
        DefaultSubReq defaultSubReq = new DefaultSubReq();
        defaultSubReq.setAuthToken(GlobalUtil.getToken(this));
        defaultSubReq.setDevice(Constant.PHONESKUNUM);
        defaultSubReq.setSubscriptionId(subscriptionId);

        SetDefaultSubScriptionService service = OkHttpInstance.getInstance().getRetrofit().create(SetDefaultSubScriptionService.class);
        Call<GetUniversal> call = service.cate(EncryAndDecip.EncryptTransform(defaultSubReq));

        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                if (response.body() == null) {
                    showToast("设置失败");
                    return;
                }
                String info_json = EncryAndDecip.DecrypTransform(response.body().getResponseData());

                Log.e("默认求职订阅", info_json);
                // Only this branch removes the progress dialog; the null-body and failure paths do
                // not.
                removeProgressDialog();
                UpdateImageEntity entity = mGson.fromJson(info_json, UpdateImageEntity.class);
                // Errors are only reported by toast; the local default flag set by the caller
                // stays as it is.
                if (!entity.getIsSuccess()) {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                showToast("设置失败");
            }
        });
    }

    /**
     * 删除订阅
     */
    public void DeleteSubscriptions(long subscriptionId) throws Exception{
        // Reuses the default-request type because deletion sends the same token, device and
        // subscription ID fields.
        DefaultSubReq defaultSubReq = new DefaultSubReq();
        defaultSubReq.setAuthToken(GlobalUtil.getToken(this));
        defaultSubReq.setDevice(Constant.PHONESKUNUM);
        defaultSubReq.setSubscriptionId(subscriptionId);
        DeleteSubService service = OkHttpInstance.getInstance().getRetrofit().create(DeleteSubService.class);
        Call<GetUniversal> call = service.cate(EncryAndDecip.EncryptTransform(defaultSubReq));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                if (response.body() == null) {
                    showToast("删除失败");
                    return;
                }
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UpdateImageEntity entity = mGson.fromJson(info_data, UpdateImageEntity.class);
                // The caller has already removed the row, so a failure is only reported, not
                // undone.
                if (!entity.getIsSuccess()) {
                    if (!TextUtils.isEmpty(entity.getMessage())) {
                        showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                showToast("删除失败");
            }
        });

    }

    /**
     * Presents subcribeData row by row; getCount and getItem read the list live, so changes appear
     * after notifyDataSetChanged.
     */
    class ListViewApater extends BaseAdapter {

        @Override
        public int getCount() {
            return subcribeData.size();
        }

        @Override
        public Object getItem(int position) {
            return subcribeData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports ID 0, so the click handlers identify rows by position, not by ID.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates and caches the child views only for new rows; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(MySubScriptionActivity.this).inflate(R.layout.my_subscribe_layout_item, null);
                holder.my_sub_place_tv = (TextView) convertView.findViewById(R.id.my_sub_place_tv);
                holder.my_sub_name_tv = (TextView) convertView.findViewById(R.id.my_sub_name_tv);
                holder.my_sub_salary_tv = (TextView) convertView.findViewById(R.id.my_sub_salary_tv);
                holder.my_sub_industry_tv = (TextView) convertView.findViewById(R.id.my_sub_industry_tv);
                holder.my_sub_financing_tv = (TextView) convertView.findViewById(R.id.my_sub_financing_tv);
                holder.my_sub_radio_btn = (RadioButton) convertView.findViewById(R.id.my_sub_radio_btn);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each code stored on the entity is turned into display text. Job type, salary,
            // industry and financing go through CheckTextFormatUtil, and the city is looked up by
            // its city ID.
            holder.my_sub_name_tv.setText(CheckTextFormatUtil.getJobType(subcribeData.get(position).getJobType(), MySubScriptionActivity.this));
            holder.my_sub_place_tv.setText(manager.SelectCityName(subcribeData.get(position).getCityId(), db) + "");
            holder.my_sub_salary_tv.setText(CheckTextFormatUtil.getSalary(subcribeData.get(position).getSalary(), MySubScriptionActivity.this));
            holder.my_sub_industry_tv.setText(CheckTextFormatUtil.getIndustry(subcribeData.get(position).getIndustry(), MySubScriptionActivity.this));
            holder.my_sub_financing_tv.setText(CheckTextFormatUtil.getFinancing(subcribeData.get(position).getFinancing(), MySubScriptionActivity.this));
            // A new listener is set on each bind, so a recycled row's button acts on its current
            // position.
            holder.my_sub_radio_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag before setting the chosen one, leaving at most one
                    // default. For example, choosing position 2 of three rows leaves flags 0, 0,
                    // 1.
                    for (MySubcribeEntity.ResponseDataEntity entity : subcribeData) {
                        entity.setIsDefault(0);
                    }
                    subcribeData.get(position).setIsDefault(1);
                    adapter.notifyDataSetChanged();

                    try {
                        Log.e("getSubscriptionId", subcribeData.get(position).getSubscriptionId() + "");
                        DefaultSubscriptions(subcribeData.get(position).getSubscriptionId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            boolean res;
            // Only the value 1 checks the button and any other value unchecks it, so a recycled
            // row never keeps an earlier row's check.
            if (subcribeData.get(position).getIsDefault() == 1) {
                res = true;
            } else {
                res = false;
            }
            holder.my_sub_radio_btn.setChecked(res);

            return convertView;
        }
    }

    /**
     * Caches the six child views of one row so getView avoids repeated findViewById lookups.
     */
    private final class ViewHolder {
        TextView my_sub_place_tv;
        TextView my_sub_name_tv;
        TextView my_sub_salary_tv;
        TextView my_sub_industry_tv;
        TextView my_sub_financing_tv;
        RadioButton my_sub_radio_btn;

    }

}
