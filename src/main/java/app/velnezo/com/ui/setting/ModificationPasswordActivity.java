/*
 * Lets a signed-in user change the password: the old password is entered once, the new one twice,
 * and the submit button sends them to the server. onCreate binds the views, sets up the title bar
 * and input limits, then wires the button to CheckInputPassword, which copies the three fields
 * into string fields and reports whether they may be sent. ModificationPassword builds an
 * encrypted request from those strings, the auth token and the device, and closes the screen on
 * success. As the user types in either new-password field, onTextChanged adjusts the button's
 * clickability and text color.
 */
package app.velnezo.com.ui.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.ModifyPswService;
import app.velnezo.com.definedview.NomalEditText;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.OkHttpInstance;

import butterknife.Bind;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 密码修改 Activity
 */
public class ModificationPasswordActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.setting_password_title_bar)TitleBar setting_password_title_bar;
    @Bind(R.id.input_old_password_ed)NomalEditText input_old_password_ed;
    @Bind(R.id.set_new_password_ed) NomalEditText set_new_password_ed;
    @Bind(R.id.input_new_password_ed) NomalEditText input_new_password_ed;
    @Bind(R.id.setting_password_btn)Button setting_password_btn;

    /**
     * Filled by CheckInputPassword on each click and read afterwards by the request; they hold the
     * last checked input, not the live field text.
     */
    String old_password;
    String again_password;
    String new_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_password);
        ButterKnife.bind(this);

        initView();

        setting_password_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckInputPassword()) {
                    try {
                        // The confirmation is passed as the new password; CheckInputPassword has
                        // just required it to equal new_password, so either would send the same
                        // value.
                        ModificationPassword(again_password, old_password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    public void initView() {
        setting_password_title_bar.setImmersive(true);
        setting_password_title_bar.setTitle(getResources().getString(
                R.string.set_password));
        setting_password_title_bar.setTitleSize(18f);
        setting_password_title_bar.setTitleColor(Color.WHITE);
        setting_password_title_bar
                .setLeftImageResource(R.mipmap.return_icon);
        setting_password_title_bar.setLeftTextColor(Color.WHITE);

        setting_password_title_bar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        set_new_password_ed.addTextChangedListener(this);
        input_new_password_ed.addTextChangedListener(this);

        // Each field accepts at most 12 characters; longer typed or pasted text is cut off by the
        // filter.
        input_old_password_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        set_new_password_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        input_new_password_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    }

    /**
     * Checks run in order and only the first failure is toasted: empty old, empty new, empty
     * confirmation, then mismatch. Example: old "a1", new "b2", confirm "b3" passes the empty
     * checks, fails on the mismatch and returns false.
     */
    public boolean CheckInputPassword() {
        boolean result = false;

        old_password = input_old_password_ed.getText().toString();
        new_password = set_new_password_ed.getText().toString();
        again_password = input_new_password_ed.getText().toString();

        if (TextUtils.isEmpty(old_password)) {

            showToast("请输入旧密码");
        } else if (TextUtils.isEmpty(new_password)) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(again_password)) {
            showToast("请再次输入新密码");
        } else if (!new_password.equals(again_password)) {
            showToast("修改失败，两次输入的密码不一致，请重新输入");
        } else {
            result = true;
        }

        return result;
    }

    public void ModificationPassword(String newPassword, String oldPassword) throws Exception {
        showProgressDialog();
        LoginRegisterJson modifipassword = new LoginRegisterJson();
        modifipassword.setAuthToken(GlobalUtil.getToken(this));
        modifipassword.setNewPassword(newPassword);
        modifipassword.setOldPassword(oldPassword);
        modifipassword.setDevice(Constant.PHONESKUNUM);

        ModifyPswService modifyPswService = OkHttpInstance.getInstance().getRetrofit().create(ModifyPswService.class);
        // An exception from encrypting the request or building the call propagates to the click
        // handler, which prints it.
        Call<GetUniversal> call = modifyPswService.cate(EncryAndDecip.EncryptTransform(modifipassword));
        call.enqueue(new Callback<GetUniversal>() {
            @Override
            public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {
                removeProgressDialog();
                // No body, like a network failure below, gives the generic failure toast; a parsed
                // reply without success shows the server's message when there is one.
                if (response.body() == null) {
                    showToast("密码修改失败");
                    return;
                }
                String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());
                UserInfoEntity entity = mGson.fromJson(info_data, UserInfoEntity.class);
                // On success the activity finishes and returns to the previous screen.
                if(entity.isIsSuccess()){
                    showToast("密码修改成功");
                    finish();
                }
                else if(!TextUtils.isEmpty(entity.getMessage())){
                    showToast(entity.getMessage());
                }
                else {
                    showToast("密码修改失败");
                }

            }

            @Override
            public void onFailure(Call<GetUniversal> call, Throwable t) {
                removeProgressDialog();
                showToast("密码修改失败");
            }
        });
    }


	/**
	*在文本改变之前调用
	*/
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	*在文本改变之时调用
	*/
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both new-password watchers land here, so the button state depends on both fields, not on
        // s. Example: new "abc" with an empty confirmation reaches the last branch, making the
        // button clickable with white text; an empty new field with confirmation "x" only changes
        // the text color. A click still runs CheckInputPassword, so clickability is not the only
        // check.
        String str = set_new_password_ed.getText().toString();
        String pasStr = input_new_password_ed.getText().toString();
        if (CheckTextFormatUtil.isNull(str)&&CheckTextFormatUtil.isNull(pasStr)) {
            setting_password_btn.setClickable(false);
        } else if(CheckTextFormatUtil.isNull(str)) {
            setting_password_btn.setTextColor(getResources().getColor(R.color.login_btn_text));
        }else {
            setting_password_btn.setClickable(true);
            if(!CheckTextFormatUtil.isNull(str)&&!CheckTextFormatUtil.isNull(set_new_password_ed.getText().toString())){
                setting_password_btn.setTextColor(getResources().getColor(R.color.white_again));
            }
        }
	}
	
	/**
	*当文本改变之后调用
	*/
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	/**
	 * A message whose what is 1 sends the password request with the last checked values, the same
	 * call the button makes.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				try {
					ModificationPassword(again_password, old_password);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	};
}
