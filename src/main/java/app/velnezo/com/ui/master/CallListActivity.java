/*
 * Shows the areas of the user's saved city with each area's apprentice count, lets the user tick
 * areas, and asks the server to create a group from the ticked ones. onCreate reads the saved city
 * and coordinates from shared preferences, gets the city's area ids through manager, builds the
 * header and lists, and sends an encrypted count request whose reply fills areaCountList.
 * AreaAdapter displays those beans and toggles their checked flags. startCall collects the ticked
 * beans into a create-group request, and its result returns to handlerResult under request code
 * 10, which opens a team session for the new group.
 */
package app.velnezo.com.ui.master;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.groupImage.NineGridImageView;
import app.velnezo.com.definedview.wraprecycleview.AreaItemView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.ApprenticeGroupEntity;
import app.velnezo.com.entity.GetAreaCountEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.GroupMemberEnt;
import app.velnezo.com.request.CallApprenticeDistReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;
import app.velnezo.com.util.session.SessionHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallListActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.call_list_recycle)
    XRecyclerView callRecycleList;
    @Bind(R.id.no_apprentice_layout)
    LinearLayout noApprenticeLayout;
    @Bind(R.id.change_city)
    Button change_city;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.city_name1)
    TextView cityName1;
    private List<String> nineList = new ArrayList<>();
    /**
     * Area beans from the count reply; AreaAdapter shows and ticks them, and startCall reads their
     * checked flags to pick the areas to send.
     */
    private List<GetAreaCountEnt.ResponseDataBean> areaCountList = new ArrayList<>();
    private List<GroupMemberEnt.ResponseData> responseDataList = new ArrayList<>();
    private List<String> imUserIds = new ArrayList<>();

    private MyAdapter adapter;
    private double longti;
    private double lati;
    /**
     * Area ids of the saved city, looked up in initData and sent with the count request.
     */
    private long[] areaIds;
    private long[] startAreaIds;
    /**
     * Group name that startCall builds from the names of the ticked areas.
     */
    private StringBuffer mGroupName;
    private String cityName;
    /**
     * Set once this activity has created a group, so onRestart reloads the group list on return
     * from the session.
     */
    private boolean isNewCreate = false;
    private SharedPreferences mSharedPreferences;

    /**
     * initData must run before initView because addHeadView shows cityName. initView must run
     * before getAreaApprentices because the reply notifies areaAdapter. The empty-state layout is
     * made invisible first, so changeCity, run last, sees it hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_list);
        ButterKnife.bind(this);
        noApprenticeLayout.setVisibility(View.INVISIBLE);
        callRecycleList.setVisibility(View.VISIBLE);
        initData();
        initView();
        getAreaApprentices();
        changeCity();

    }

    private void initData() {
        headView.setTxvTitle("召唤列表");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSharedPreferences = getSharedPreferences("city", Context.MODE_PRIVATE);
        cityName1.setText(mSharedPreferences.getString("city",""));
        // Needs the city preferences to hold longti and lati as numeric strings; with the empty
        // default, Double.parseDouble throws NumberFormatException.
        longti = Double.parseDouble((mSharedPreferences.getString("longti", "")));
        lati = Double.parseDouble(mSharedPreferences.getString("lati", ""));
        cityName = mSharedPreferences.getString("city", "");
        // The city id from manager is passed together with the city name to get that city's area
        // ids.
        long cityId = manager.SelectCityId(cityName, db);
        areaIds = manager.getAreaIds(cityName, cityId, db);
        getNormalGroupList();
    }

    private void getNormalGroupList() {
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        callRecycleList.setLayoutManager(layoutManager);
        addHeadView();
        adapter = new MyAdapter();
        callRecycleList.setAdapter(adapter);
    }

    AreaAdapter areaAdapter;

    /**
     * The header holds the city name, a four-column grid of areas with counts, and the start
     * button; adding it as a header of callRecycleList makes it scroll with the list.
     */
    private void addHeadView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.call_list_head_item, null);
        TextView city_name = (TextView) view.findViewById(R.id.city_name);
        Button start_call = (Button) view.findViewById(R.id.start_call);
        city_name.setText(cityName);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.area_recycle_list);
        callRecycleList.addHeaderView(view);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        areaAdapter = new AreaAdapter(activity);
        recyclerView.setAdapter(areaAdapter);
        start_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the count reply has put at least one area into
                // areaCountList.
                if (areaCountList.size() != 0) {
                    startCall();
                }
            }
        });
    }

    /**
     * Makes two passes over areaCountList. The first counts the ticked beans to size the array.
     * The second fills the array in list order and appends each area name plus a separator to
     * mGroupName.
     */
    private void startCall() {
        int count = 0;
        mGroupName = new StringBuffer();
        for (GetAreaCountEnt.ResponseDataBean responseData : areaCountList) {
            if (responseData.isChecked()) {
                count++;
            }
        }
        long areas[] = new long[count];
        int i = 0;
        for (GetAreaCountEnt.ResponseDataBean responseData : areaCountList) {
            if (responseData.isChecked()) {
                areas[i++] = responseData.getAreaId();
                mGroupName.append(manager.SelectCityName(responseData.getAreaId(), db) + "、");
            }
        }
        // If no area is ticked, only a toast is shown and no request is sent.
        if (areas.length == 0) {
            showToast("请选择至少一个区域");
        } else {
            // Swaps the trailing separator for the group suffix. For ticked areas A and B the
            // buffer holds A, separator, B, separator; the last character is replaced, leaving A,
            // separator, B followed by the suffix.
            mGroupName.replace(mGroupName.length() - 1, mGroupName.length(), "徒弟召唤组");
            CallApprenticeDistReq req = new CallApprenticeDistReq();
            req.setAuthToken(GlobalUtil.getToken(this));
            req.setDevice(Constant.PHONESKUNUM);
            req.setAreas(areas);
            System.out.println("areas" + areas);
            // Request code 10 is the value handlerResult matches to recognise this reply.
            connNet(null, req, "addApprenticeGroup", MasterService.class, ApprenticeGroupEntity.class, 10);
        }
    }

    /**
     * Handles only request code 10. On success it marks isNewCreate and opens a team session for
     * the returned group id; otherwise it shows a toast.
     */
    @Override
    public <E> void handlerResult(E entity, int request) {
        if (request == 10) {
            ApprenticeGroupEntity apprenticeGroupEntity = (ApprenticeGroupEntity) entity;
            if (apprenticeGroupEntity.isIsSuccess()) {
                String groupId=apprenticeGroupEntity.getResponseData().getGroupId();
                isNewCreate = true;
                SessionHelper.startTeamSession(this, groupId);
            } else {
                showToast("请求失败");
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isNewCreate) {
            getNormalGroupList();
        }
    }

    //查询出各个区域拥有的徒弟数
    private void getAreaApprentices() {
        // The progress dialog opened here is closed in both onResponse and onFailure.
        showProgressDialog();
        CallApprenticeDistReq req = new CallApprenticeDistReq();
        req.setAuthToken(GlobalUtil.getToken(this));
        req.setDevice(Constant.PHONESKUNUM);
        req.setLatitude(lati);
        req.setLongitude(longti);
        req.setAreas(areaIds);
        MasterService masterService = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            // The request object is encrypted before it is sent. Any exception while building or
            // enqueuing the call is only printed, so the dialog then stays open.
            Call<GetUniversal> call = masterService.getAreaApprentices(EncryAndDecip.EncryptTransform(req));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    removeProgressDialog();
                    // A null body, as Retrofit gives for an unsuccessful HTTP reply, ends the
                    // handling after the dialog has been removed.
                    if (response.body() == null) {
                        return;
                    }
                    Log.i("call",response.body().toString());
                    // The reply's responseData is decrypted back to JSON text before Gson parses
                    // it into GetAreaCountEnt.
                    String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                    System.out.println("getAreaApprentices"+info_data);
                    GetAreaCountEnt ent = mGson.fromJson(info_data, GetAreaCountEnt.class);
                    if (ent.isIsSuccess()) {
                        if (ent.getResponseData() == null) {
                            noApprenticeLayout.setVisibility(View.INVISIBLE);
                        } else {
                            noApprenticeLayout.setVisibility(View.INVISIBLE);
                            // Appends rather than replaces, so each area appears once only because
                            // onCreate runs this request once.
                            areaCountList.addAll(ent.getResponseData());
                            areaAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a failed reply the server message is shown only when it is non-empty.
                        if (!TextUtils.isEmpty(ent.getMessage())) {
                            showToast(ent.getMessage());
                        }
                    }
                    Log.i("info_data", info_data);
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    removeProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Makes change_city clickable only while noApprenticeLayout is visible. Called from onCreate
     * right after that layout was made invisible, so at that point the button ends up not
     * clickable.
     */
    private void changeCity() {
        if (noApprenticeLayout.getVisibility() == View.VISIBLE) {
            change_city.setClickable(true);
            change_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else {
            change_city.setClickable(false);
        }
    }


    /**
     * Binds each area bean to a tickable item that shows the area name, looked up through manager
     * by area id, and the area's apprentice count.
     */
    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

        Context context;

        public AreaAdapter(Context context) {
            this.context = context;
        }

        @Override
        public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_area_list_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            GetAreaCountEnt.ResponseDataBean bean = areaCountList.get(position);
            String area_name = manager.SelectCityName(bean.getAreaId(), db);
            holder.area_item_view.getAreaName().setText(area_name);
            holder.area_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the item's checked state and copies the new value into the bean at
                    // this position, which is the flag startCall reads.
                    holder.area_item_view.setChecked(!holder.area_item_view.isChecked());
                    areaCountList.get(position).setChecked(holder.area_item_view.isChecked());
                }
            });
            holder.area_count.setText(String.valueOf(bean.getCount()));
        }

        @Override
        public int getItemCount() {
            // The count follows areaCountList, so notifyDataSetChanged after the count reply shows
            // the newly added areas.
            return areaCountList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            AreaItemView area_item_view;
            TextView area_count;

            public ViewHolder(View itemView) {
                super(itemView);
                area_item_view = (AreaItemView) itemView.findViewById(R.id.area_item_view);
                area_count = (TextView) itemView.findViewById(R.id.area_count);
            }
        }
    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.call_list_group_im_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
        }

        /**
         * Caches the group name, date text, item layout and nine-grid image view of one group
         * item.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView area_group_name;
            TextView area_date_info;
            RelativeLayout callGroupItem;
            NineGridImageView nine_image;

            public ViewHolder(View itemView) {
                super(itemView);
                area_group_name = (TextView) itemView.findViewById(R.id.area_group_name);
                area_date_info = (TextView) itemView.findViewById(R.id.area_date_info);
                callGroupItem = (RelativeLayout) itemView.findViewById(R.id.call_group_item);
                nine_image = (NineGridImageView) itemView.findViewById(R.id.nine_image);
            }
        }


        @Override
        public int getItemCount() {
            return 0;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
