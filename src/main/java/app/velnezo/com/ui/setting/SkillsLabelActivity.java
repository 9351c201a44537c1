/*
 * Shows the user's skill tags in a grid and saves the checked ones. onCreate binds the views and
 * sets up the title bar with a save action. Then GetUserTacks posts an encrypted request and, on
 * success, fills the grid through SkillLabelGridAdapter. The adapter's static mCheckBoxesList
 * holds the checked tag names shared with this activity: initView clears it, and the save action
 * copies it into UpdateTags. UpdateTags returns the selected count to the caller through setResult
 * and finishes.
 */
package app.velnezo.com.ui.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.SkillLabelGridAdapter;
import app.velnezo.com.apiservice.UpdateLabelSevice;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.GetUserTags;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.JsonObjectCallback;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkillsLabelActivity extends BaseActivity {
    @Bind(R.id.skill_label_title_bar)
    TitleBar skill_label_title_bar;
    @Bind(R.id.skill_label_grid_view)
    GridView skill_label_grid_view;
    /**
     * Tag entries from the last successful fetch, passed to the adapter; null until a fetch
     * succeeds.
     */
    List<GetUserTags.ResponseDataEntity> skill_name ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills_label);
        ButterKnife.bind(this);
        initView();
        try {
            GetUserTacks();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //封装的title
    public void initView() {
        // The checked-name list is static and would otherwise keep selections from an earlier
        // visit, so it is cleared before any tags load.
        SkillLabelGridAdapter.mCheckBoxesList.clear();
        skill_label_title_bar.setImmersive(true);
        skill_label_title_bar.setTitleColor(Color.WHITE);//主标题
        skill_label_title_bar.setTitleSize(18);
        skill_label_title_bar.setTitle(R.string.skill_label);
        skill_label_title_bar.setSubTitleColor(Color.WHITE);
        skill_label_title_bar.setActionTextColor(getResources().getColor(R.color.white_again));
        skill_label_title_bar.setDividerColor(Color.GRAY);
        skill_label_title_bar.setLeftText(getResources().getString(R.string.title_back));
        skill_label_title_bar.setLeftTextColor(Color.WHITE);
        skill_label_title_bar.setLeftTextSize(16);
        skill_label_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // On each click, the save action copies the shared list into an array and records its
        // size, so the request uses the selection as it stood at that moment.
        TitleBar.TextAction action = new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                ArrayList<String> list = SkillLabelGridAdapter.mCheckBoxesList;
            final String[] skill_list_name = list.toArray(new String[list.size()]);
                int skill_list_size = list.size();
            try {
                    UpdateTags(skill_list_name,skill_list_size);
                } catch (Exception e) {
                e.printStackTrace();}

            }
        };
        skill_label_title_bar.addAction(action);

    }
    /**
     * Sends the tag array, stored auth token and device constant, encrypted, through
     * UpdateLabelSevice. On success it returns skill_size as the "skill_list" extra with RESULT_OK
     * and closes the screen; for example, three checked tags give 3.
     */
    public void UpdateTags(String[] skill_tags ,final int skill_size) throws Exception {
        showProgressDialog();
        LoginRegisterJson updateJson = new LoginRegisterJson();
        updateJson.setTags(skill_tags);
        updateJson.setAuthToken(GlobalUtil.getToken(this));
        updateJson.setDevice(Constant.PHONESKUNUM);
        UpdateLabelSevice sevice = OkHttpInstance.getInstance().getRetrofit().create(UpdateLabelSevice.class);
        Call<GetUniversal> response = sevice.cate(EncryAndDecip.EncryptTransform(updateJson));
        response.enqueue(new Callback<GetUniversal>(){
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // A missing body and a failed call both end with the save-failed toast, after the
                // dialog is removed.
                if (response.body() == null) {
                    showToast("保存失败");
                    return;
                }
            String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UserInfoEntity entity = mGson.fromJson(info_data,UserInfoEntity.class);
                if(entity.isIsSuccess()){
                    Intent skill_data = new Intent();
                    skill_data.putExtra("skill_list",skill_size);
                    setResult(RESULT_OK, skill_data);
                    finish();
                }else{
                    // A rejected save with an empty message shows no toast and leaves the screen
                    // open.
                    if(!TextUtils.isEmpty(entity.getMessage())){
                  showToast(entity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("保存失败");
            }
        });
    }
    //用户技能标签
    public void GetUserTacks() throws Exception {
        // Fetches the tags with a form POST through OkHttpUtils instead of Retrofit; its only
        // parameter, requestInfo, is the encrypted token-and-device request. No progress dialog is
        // shown.
        LoginRegisterJson tacksGson = new LoginRegisterJson();
        tacksGson.setAuthToken(GlobalUtil.getToken(this));
        tacksGson.setDevice(Constant.PHONESKUNUM);
        OkHttpUtils.post()
                .url("http://api.example//apis/users/getUserTags")
                .addParams("requestInfo", EncryAndDecip.EncryptTransform(tacksGson))
                .build()
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                    Gson gsonOrDers = new Gson();
                        try {
                            // The reply is unwrapped twice: the outer JSON gives GetUniversal, and
                            // its encrypted responseData is decrypted and parsed as GetUserTags.
                            GetUniversal getUniversal = gsonOrDers.fromJson(response,GetUniversal.class);
                            String info_json = EncryAndDecip.DecrypTransform(getUniversal.getResponseData());
                            GetUserTags info = gsonOrDers.fromJson(info_json,GetUserTags.class);
                            // If the flag is false or parsing throws, no adapter is set and the
                            // grid stays empty.
                            if(info.isIsSuccess()){
                             skill_name = info.getResponseData();
                                SkillLabelGridAdapter adapter = new SkillLabelGridAdapter(SkillsLabelActivity.this,skill_name);
                                skill_label_grid_view.setAdapter(adapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                                // The parent callback runs after the local handling, whether or
                                // not parsing succeeded.
                                super.onResponse(response, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Errors are only logged under the "token_error" tag; the user sees no
                        // message.
                        Log.e("token_error", String.valueOf(e.getMessage()));
                        super.onError(call, e, id);
                    }
                });
    }
}
