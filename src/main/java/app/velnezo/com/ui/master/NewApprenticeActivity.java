/*
 * Lists apprentice applications ten at a time and lets the user agree to or reject each one.
 * onCreate binds the views, sets up the header and the list, and asks for the first page. initData
 * passes the request to connNet together with the service, the method name and the
 * GetNewApprenticeEnt type, and handlerResult takes the parsed entity, replacing the rows for
 * offset 0 and appending them otherwise. A tap on agree or reject sends an encrypted request
 * through handleApplication, and each status the server accepts is kept in the adapter's handled
 * map, which onBindViewHolder reads to draw the agree button as a finished label.
 */
package app.velnezo.com.ui.master;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseEntity;
import app.velnezo.com.entity.GetNewApprenticeEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.request.NewApprenticeReq;
import app.velnezo.com.request.OperateApplicationReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewApprenticeActivity extends BaseActivity {

    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.new_apprentice_recycle)
    XRecyclerView newApprenticeRecycle;

    private NewAdapter adapter;
    /**
     * Offset of the next page: 0 at start and on refresh, and raised by size on each load-more.
     * Nothing here moves it back when a load fails.
     */
    private int startIndex = 0;
    private int size = 10;
    /**
     * Shared with the adapter by reference; handlerResult fills it and then calls setCount so that
     * the reported row count matches it.
     */
    private List<GetNewApprenticeEnt.ResponseData> newApprentices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apprentice);
        // Binding before initView fills headView and newApprenticeRecycle, which initView uses
        // straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public <R> void handlerResult(R entity, int request) {
        GetNewApprenticeEnt getNewApprenticeEnt = (GetNewApprenticeEnt) entity;
        if(getNewApprenticeEnt.isIsSuccess()){
            // Offset 0 means a first load or a refresh, so the old rows are replaced. E.g. with 10
            // rows shown, a load-more reply of 4 gives setCount(14), but a refresh reply of 4
            // gives setCount(4).
            if(startIndex == 0) {
                newApprentices.clear();
            }
            newApprentices.addAll(getNewApprenticeEnt.getResponseData());
            // count must not exceed the list size, or list.get in onBindViewHolder goes out of
            // range; passing the list size keeps the two equal.
            adapter.setCount(newApprentices.size());
        }else{
            if(!TextUtils.isEmpty(getNewApprenticeEnt.getMessage())) {
                showToast(getNewApprenticeEnt.getMessage());
            }
        }
    }

    private void initData() {
        NewApprenticeReq newApprenticeReq = new NewApprenticeReq();
        newApprenticeReq.setAuthToken(GlobalUtil.getToken(this));
        newApprenticeReq.setDevice(Constant.PHONESKUNUM);
        // The request size of 10 matches size, the step onLoadMore adds, so pages neither overlap
        // nor skip rows.
        newApprenticeReq.setStartIndex(startIndex);
        newApprenticeReq.setRequestSize(10);
        connNet(newApprenticeRecycle,newApprenticeReq,"getApprenticeApplications", MasterService.class, GetNewApprenticeEnt.class,0);
    }

    private void initView() {
        headView.setTxvTitle("新的徒弟");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newApprenticeRecycle.setLayoutManager(layoutManager);
        adapter = new NewAdapter(this, newApprentices);
        newApprenticeRecycle.setAdapter(adapter);
        newApprenticeRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only resets the offset, and the old rows stay until a successful reply
                // for offset 0 clears them.
                startIndex =0;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The offset grows before initData reads it, so startIndex is always the offset of
                // the page being requested.
                startIndex = startIndex + size;
                initData();
                System.out.println("startIndex"+ startIndex);
            }
        });
    }


    class NewAdapter extends RecyclerView.Adapter<NewAdapter.ViewHolder>{

        Context context;
        List<GetNewApprenticeEnt.ResponseData> list;
        int count ;  //总数
        // statuses accepted by the server, keyed by application id
        Map<Long, Integer> handled = new HashMap<>();
        /**
         * count starts at the list's size, which is 0 for the empty list that initView passes in.
         */
        public NewAdapter(Context context, List<GetNewApprenticeEnt.ResponseData> list) {
            this.context = context;
            this.list = list;
            count = list.size();
        }
        /**
         * The only place count changes after construction; it also redraws every row.
         */
        public void setCount(int count){
            this.count = count;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_apprentice_item_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // position is below count, which equals list.size() after setCount, so get stays in
            // range.
            final GetNewApprenticeEnt.ResponseData bean = list.get(position);
            System.out.println("Status"+  bean.getApplication().getStatus());
            // Captured as final for the button listeners and used as the key into handled.
            final long applicationId = bean.getApplication().getApplicationId();
            if(!TextUtils.isEmpty(bean.getApprentice().getAvatorUrl())) {
                ImageUtils.LoadNetImage(context,bean.getApprentice().getAvatorUrl(), holder.userHeadIm);
            }
            holder.userHeadIm.setUserId(bean.getApprentice().getUserId(),activity);
            GlobalUtil.noEmptyandsetText(holder.name,bean.getApprentice().getNickname());
            GlobalUtil.noEmptyandsetText(holder.companyName,bean.getApprentice().getTitle());
            GlobalUtil.noEmptyandsetText(holder.daozhiTv,bean.getApprentice().getCredits() + "");
            GlobalUtil.noEmptyandsetText(holder.baishiContent,bean.getApplication().getApplyContent());
            // creation time in seconds, shifted back by 8 hours
            long  creatTime = bean.getApplication().getCreateDate() - 28800;
            // The seconds become milliseconds before DateFormat writes them as month-day
            // hour:minute in the device's time zone; e.g. a createDate of 28900 becomes 100 s,
            // then 100000 ms.
            GlobalUtil.noEmptyandsetText(holder.baishiDate, DateFormat.format("MM-dd HH:mm", creatTime*1000).toString());

            // Agree sends status 1 and the other button sends status 2, the same two codes that
            // resetText reads.
            holder.agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleApplication(1, applicationId,holder);
                }
            });
            holder.itemContactDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleApplication(2, applicationId,holder);
                }
            });
            // resetText must run after the setOnClickListener calls above, because setting a click
            // listener makes a view clickable again; in the other order a handled button would
            // still take taps.
            Integer handledStatus = handled.get(applicationId);
            if(handledStatus != null){
                resetText(holder, handledStatus);
            }else{
                // Unhandled rows get back the agree button's text, background and colors as
                // inflated, which a recycled holder may have lost to resetText. The listener set
                // above has already made it clickable again.
                holder.agree.setText(holder.agreeText);
                // A fresh drawable is made from the saved state because resetText replaced the
                // background with a plain color.
                holder.agree.setBackgroundDrawable(holder.agreeBackground == null ? null : holder.agreeBackground.newDrawable());
                holder.agree.setTextColor(holder.agreeTextColor);
            }
        }

        /**
         * Turns the agree button into a fixed label that is not clickable, with a transparent
         * background (color 0) and black text. Status 1 and 2 pick its text, and any other status
         * keeps the current text.
         */
        public  void resetText(ViewHolder holder,int status){
            holder.agree.setClickable(false);
            switch (status){
                case 1:
                    holder.agree.setText("已同意");
                    break;
                case 2:
                    holder.agree.setText("已拒绝");
                    break;
            }
            holder.agree.setBackgroundColor(0);
            holder.agree.setTextColor(Color.BLACK);

        }

        @Override
        public int getItemCount() {
            // Returns count rather than list.size(), so rows added to the list show only after
            // setCount.
            return count;
        }

        /**
         * Besides the views, the holder saves the agree button's text, background state and text
         * colors as inflated, so that a later bind can undo resetText.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            CustomImageView userHeadIm;
            TextView itemContactDelete;
            TextView agree;
            ImageView userLevel;
            TextView name;
            TextView companyName;
            TextView daozhiTv;
            TextView baishiDate;     //拜师时间
            TextView baishiContent;
            CharSequence agreeText;
            Drawable.ConstantState agreeBackground;
            ColorStateList agreeTextColor;
            public ViewHolder(View itemView) {
                super(itemView);
                itemContactDelete = (TextView)itemView.findViewById(R.id.item_contact_delete);
                userHeadIm = (CustomImageView) itemView.findViewById(R.id.user_head_im);
                userLevel = (ImageView) itemView.findViewById(R.id.user_level);
                name = (TextView) itemView.findViewById(R.id.name);
                agree = (TextView) itemView.findViewById(R.id.agree);
                agreeText = agree.getText();
                Drawable background = agree.getBackground();
                agreeBackground = background == null ? null : background.getConstantState();
                agreeTextColor = agree.getTextColors();
                companyName = (TextView) itemView.findViewById(R.id.company_name);
                daozhiTv = (TextView) itemView.findViewById(R.id.daozhi_tv);
                baishiDate = (TextView) itemView.findViewById(R.id.baishi_date);
                baishiContent = (TextView) itemView.findViewById(R.id.baishi_content);
            }
        }
    }

    /**
     * Sends the agree or reject decision for one application. On a success reply it records the
     * status in handled and redraws every row, so the button for that id shows the result.
     */
    private void handleApplication(final int status,final long applicationId ,final NewAdapter.ViewHolder holder){
        // Both callbacks remove this dialog, including when the body is null.
        showProgressDialog();
        OperateApplicationReq operateApplicationReq = new OperateApplicationReq();
        operateApplicationReq.setAuthToken(GlobalUtil.getToken(this));
        operateApplicationReq.setStatus(status);
        operateApplicationReq.setDevice(GlobalUtil.getDevice(this));
        operateApplicationReq.setApplicationId(applicationId);
        MasterService service = OkHttpInstance.getInstance().getRetrofit().create(MasterService.class);
        try {
            Call<GetUniversal> call = service.operateApprenticeApplication(EncryAndDecip.EncryptTransform(operateApplicationReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if (response.body()!=null){
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                        System.out.println("status1"+status);
                        Log.e("info_data", info_data);
                        BaseEntity operateResult = mGson.fromJson(info_data, BaseEntity.class);
                        // Only a success result updates handled. A failure shows the server's
                        // message if there is one and leaves the button as it was.
                        if(operateResult.isIsSuccess()){
                            // Keyed by id rather than by position, so the state follows the
                            // application when rows move after a refresh or a page load; a
                            // repeated id overwrites its entry.
                            adapter.handled.put(applicationId, status);
                            adapter.notifyDataSetChanged();
                        }else{
                            if(!TextUtils.isEmpty(operateResult.getMessage())) {
                                showToast(operateResult.getMessage());
                            }
                        }
                    }
                    removeProgressDialog();
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                  // On a network failure the dialog is closed, no message is shown and the button
                  // keeps its previous state.
                  removeProgressDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
