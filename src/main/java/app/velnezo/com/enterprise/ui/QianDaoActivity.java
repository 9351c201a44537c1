/*
 * Shows the user's sign-in figures and lets them sign in with one button. onCreate binds the
 * views, attaches the button handler and starts getQianDao, whose reply fills the text views.
 * Pressing the button sends UserSignin, sets result 200 and finishes. Both requests encrypt the
 * request object with EncryAndDecip and post it through a Retrofit UserService. They then decrypt
 * the reply's responseData and parse it with the shared Gson instance.
 */
package app.velnezo.com.enterprise.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.GetQianDaoEntity;
import app.velnezo.com.enterprise.newentity.UserSigninEntity;
import app.velnezo.com.enterprise.newrequest.GetQianDaoReq;
import app.velnezo.com.enterprise.newrequest.UserSigninReq;
import app.velnezo.com.entity.GetUniversal;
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

public class QianDaoActivity extends Activity{

        /**
         * One Gson instance parses both decrypted replies.
         */
        private Gson mGson=new Gson();
        /**
         * Each successful getQianDao reply appends its payload here.
         */
        private List<GetQianDaoEntity.ResponseDataBean> list=new ArrayList<>();
        @Bind(R.id.tv_beat)
        TextView tvBeat;
        @Bind(R.id.tv_lian_xu)
        TextView tvLianXu;
        @Bind(R.id.tv_today)
        TextView tvToday;
        @Bind(R.id.tv_total)
        TextView tvTotal;
        @Bind(R.id.bt_qian_dao)
        Button btQianDao;
        /**
         * Stays 0 until the button is pressed, then becomes 200 and is passed to setResult.
         */
        private int resultCode=0;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.actiivity_qian_dao);
                // Binding after setContentView lets the binder find the IDs in the inflated
                // layout, and initView needs btQianDao to be set.
                ButterKnife.bind(this);
                initView();
                initdata();
        }

        private void initdata() {
            Log.d("MBMB","发送请求??");
            System.out.println("发送请求??");
            getQianDao();
        }

        private void initView() {
                btQianDao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // UserSignin only enqueues its call, so setResult(200) and finish
                                // run at once. The caller gets 200 whatever the sign-in outcome,
                                // and the reply's toast uses the finishing activity as its
                                // context.
                                UserSignin();
                                resultCode=200;
                                setResult(resultCode);
                                finish();
                        }
                });
        }


        /**
         * 获取签到信息显示
         */
        public void getQianDao(){
                GetQianDaoReq req=new GetQianDaoReq();
                req.setAuthToken(GlobalUtil.getToken(this));
                req.setDevice(GlobalUtil.getDevice(this));
                Log.d("MBMB","发送请求");
                System.out.println("发送请求");
                UserService service= OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
                try {
                        // EncryptTransform turns the request into the encrypted payload that
                        // getSignin takes. An exception from it, or from building the call, ends
                        // in the catch below, and nothing is shown.
                        final Call<GetUniversal> call=service.getSignin(EncryAndDecip.EncryptTransform(req));
                        // Retrofit on Android delivers these callbacks on the main thread, which
                        // is why the text views are set directly.
                        call.enqueue(new Callback<GetUniversal>() {
                                @Override
                                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                                     // A null body, such as one for an error HTTP status, leaves
                                     // the layout's initial text in place.
                                     if (response.body()!=null){
                                             // responseData is decrypted to JSON text before Gson
                                             // parses it into GetQianDaoEntity.
                                             String info_data=EncryAndDecip.DecrypTransform(response.body().getResponseData());
                                        Log.d("MBMB","发送请求"+info_data);
                                     System.out.println("发送请求"+info_data);
                                             GetQianDaoEntity entity= mGson.fromJson(info_data,GetQianDaoEntity.class);
                                             if (entity.getIsSuccess()){
                                                     // Each count gets its unit appended: a continuous of
                                                     // 4 shows "4天" and a yuanbao of 30 shows "30元宝".
                                                     // tvToday always shows the fixed text "3元宝".
                                                     tvBeat.setText(entity.getResponseData().getFail()+"人");
                                                     tvLianXu.setText(entity.getResponseData().getContinuous()+"天");
                                                     tvToday.setText("3元宝");
                                                     tvTotal.setText(entity.getResponseData().getYuanbao()+"元宝");
                                                     list.add(entity.getResponseData());
                                             }else {
                                                     // A failure reply shows its message as a toast only
                                                     // when the message is non-empty.
                                                     if (!TextUtils.isEmpty(entity.getMessage())) {
                                                             Toast.makeText(QianDaoActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                                                     }
                                             }
                                     }
                                }

                                // Network failures are ignored, and the figures keep their layout
                                // defaults.
                                @Override
                                public void onFailure(Call<GetUniversal> call, Throwable t) {

                                }
                        });

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
        /**
         * 签到
         */
public void UserSignin(){
        UserSigninReq signinReq=new UserSigninReq();
        signinReq.setAuthToken(GlobalUtil.getToken(this));
        signinReq.setDevice(GlobalUtil.getDevice(this));
        UserService service= OkHttpInstance.getInstance().getRetrofit().create(UserService.class);
        try {
                // Follows the same encrypt, enqueue and decrypt path as getQianDao, but against
                // the signin method.
                Call<GetUniversal> call=service.signin(EncryAndDecip.EncryptTransform(signinReq));
                call.enqueue(new Callback<GetUniversal>() {
                        @Override
                        public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                                if (response.body()!=null){
                                        String info_data=EncryAndDecip.DecrypTransform(response.body().getResponseData());
                                        UserSigninEntity entity=mGson.fromJson(info_data,UserSigninEntity.class);
                                if (entity.getIsSuccess()){
                                    // On success the message is shown without an empty check,
                                    // unlike the failure branch.
                                    Toast.makeText(QianDaoActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                                }else {
                                        if (!TextUtils.isEmpty(entity.getMessage())) {
                                                Toast.makeText(QianDaoActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                }
                                }
                        }

                        @Override
                        public void onFailure(Call<GetUniversal> call, Throwable t) {

                        }
                });
        } catch (Exception e) {
                e.printStackTrace();
        }
}
}
