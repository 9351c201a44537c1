/*
 * Lets the user file a complaint about one background-check report. onCreate reads
 * personalScreenId from the intent, initView sets up the option list and submit button, and
 * initData fetches the complaint options into complainList, which the adapter shares by reference.
 * Tapping a row sets the beans' checked flags; commit reads those flags along with the typed text
 * and report id and sends an encrypted request, closing the screen when the server reports
 * success.
 */
package app.velnezo.com.ui.backcheck;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.BackCheckService;
import app.velnezo.com.entity.ComplainOptionEnt;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UpdateImageEntity;
import app.velnezo.com.request.BackReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投诉背调报告
 */

public class CompainActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.complain_choice_recycle)
    RecyclerView complainChoiceRecycle;
    @Bind(R.id.complain_edit)
    EditText complainEdit;
    /**
     * Shared with the adapter by reference; the checked flag inside each bean is the only record
     * of the chosen option.
     */
    private List<ComplainOptionEnt.ResponseDataBean> complainList=new ArrayList<>();
    MyAdapter adaper;
    /**
     * Set from the "personalScreenId" extra, or -1 when the intent lacks it, and sent unchanged
     * with the complaint.
     */
    long personalScreenId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compain);
        ButterKnife.bind(this);
        // Read before anything else so the id is in place by the time the submit button can be
        // pressed.
        getIntentData();
        initView();
        initData();
    }

    /**
     * 获得intent
     */
    private void getIntentData() {
          personalScreenId =getIntent().getLongExtra("personalScreenId", -1);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        headView.setTxvTitle("投诉背调");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompainActivity.this.finish();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        complainChoiceRecycle.setLayoutManager(layoutManager);
        adaper=new MyAdapter(this,complainList);
        complainChoiceRecycle.setAdapter(adaper);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        showProgressDialog();
        BackReq backReq=new BackReq();
        backReq.setAuthToken(GlobalUtil.getToken(this));
        backReq.setDevice(Constant.PHONESKUNUM);
        BackCheckService service= OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
        try {
            // The options request carries only the token and device; if encrypting it or creating
            // the call throws, the trace is printed and no callback runs.
            Call<GetUniversal> call=service.getScreeningComplaintOptions(EncryAndDecip.EncryptTransform(backReq));
            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                    if(response.body()!=null){
                        String info_data= app.velnezo.com.util.EncryAndDecip.DecrypTransform(response.body().getResponseData());
                       ComplainOptionEnt ent= mGson.fromJson(info_data,ComplainOptionEnt.class);
                        if(ent.isIsSuccess()){
                           // Options are appended rather than replacing the list; initData runs
                           // once, from onCreate.
                           complainList.addAll(ent.getResponseData());
                            adaper.notifyDataSetChanged();
                        }else{
                            // A failure reply shows its message only when it is not empty.
                            if(!TextUtils.isEmpty(ent.getMessage())) showToast(ent.getMessage());
                        }
                    }
                    // The dialog closes after any reply, including one with a null body.
                    removeProgressDialog();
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
     * 提交信息
     */
    private void commit() {
        // Only an empty box is refused: TextUtils.isEmpty is false for "  ", so whitespace-only
        // text is submitted.
        if(TextUtils.isEmpty(complainEdit.getText().toString())){
            showToast("请填写投诉内容");
        }else {
            showProgressDialog();
            BackReq backReq=new BackReq();
            backReq.setAuthToken(GlobalUtil.getToken(this));
            backReq.setDevice(Constant.PHONESKUNUM);
            // The complaint sends the trimmed-free text exactly as typed, the chosen option's id
            // (0 when none is chosen) and the report id from the intent.
            backReq.setComplaintContent(complainEdit.getText().toString());
            // Each checked option overwrites the id, so the last checked one in list order is
            // sent; with none checked, setOptionId is never called.
            for (ComplainOptionEnt.ResponseDataBean bean : complainList) {
                if (bean.isChecked()) backReq.setOptionId(bean.getOptionId());
            }
            backReq.setPersonalScreenId(personalScreenId);
            BackCheckService services= OkHttpInstance.getInstance().getRetrofit().create(BackCheckService.class);
            try {
                // The complaint is encrypted like the options request; exceptions from that step
                // are caught and printed without a callback.
                Call<GetUniversal> call=services.addScreeningComplaint(EncryAndDecip.EncryptTransform(backReq));
                call.enqueue(new Callback<GetUniversal>() {
                    @Override
                    public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                        if(response.body()!=null){
                            String info_data= EncryAndDecip.DecrypTransform(response.body().getResponseData());
                            // The decrypted reply is read into UpdateImageEntity, of which only
                            // the success flag and message are used.
                            UpdateImageEntity entity=mGson.fromJson(info_data,UpdateImageEntity.class);
                            if(entity.getIsSuccess()){
                                // On success the toast is shown and the screen finishes;
                                // removeProgressDialog below still runs in this callback.
                                showToast("提交成功",true);
                                CompainActivity.this.finish();
                            }else{
                                if(!TextUtils.isEmpty(entity.getMessage())) showToast(entity.getMessage());
                            }
                        }
                        removeProgressDialog();
                    }
                    @Override
                    public void onFailure(Call<GetUniversal> call, Throwable t) {
                        // Unlike the options request, a failed submission tells the user with a
                        // fixed toast.
                        showToast("提交失败");
                        removeProgressDialog();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the complaint options as single-choice radio rows. The selection is stored in each
     * bean's checked flag, which commit reads.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context context;
        List<ComplainOptionEnt.ResponseDataBean> list;
        public MyAdapter(Context context,List<ComplainOptionEnt.ResponseDataBean> list){
            this.context=context;
            this.list=list;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.back_complain_item_layout,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ComplainOptionEnt.ResponseDataBean bean=list.get(position);
            // An empty content leaves the text view as it was.
            if(!TextUtils.isEmpty(bean.getContent())){
                holder.content.setText(bean.getContent());
            }
            // The icon is set on every bind from the bean's flag, so a recycled row shows the
            // right state.
            if(bean.isChecked()){
                holder.check.setImageResource(R.mipmap.radio_btn_company_pro);
            }else {
                holder.check.setImageResource(R.mipmap.radio_button_company);
            }
            // The listener is reset on each bind and captures this row's bean, so a tap changes
            // the option currently shown in the row.
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // select this option and clear all others
                    if(!bean.isChecked()){
                        // Only an unchecked row changes anything: tapping the checked row again
                        // keeps it selected, so a choice can be switched but not cleared.
                        bean.setChecked(true);
                        for(ComplainOptionEnt.ResponseDataBean otherBean:list){
                            if(otherBean.getOptionId()!=bean.getOptionId()) otherBean.setChecked(false);
                        }
                    }
                    // The whole list is redrawn so the old and new selections both update their
                    // icons.
                    notifyDataSetChanged();
                }  });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView content;
            ImageView check;
            RelativeLayout item_layout;
            /**
             * Looks up the row's text, icon and clickable layout once when the row is inflated.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                content=(TextView)itemView.findViewById(R.id.content);
                check=(ImageView)itemView.findViewById(R.id.check);
                item_layout=(RelativeLayout)itemView.findViewById(R.id.item_layout);
            }
        }
    }


}
