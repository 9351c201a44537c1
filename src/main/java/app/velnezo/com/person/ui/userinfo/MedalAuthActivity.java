/*
 * Shows three medals (identity, resume and master) and sends the user to the screen that earns
 * each one. onCreate reads name, city and avatar from the launching intent, builds three
 * explanation dialogs, sets the header, and then requests the medal list under code 20.
 * handlerResult stores verstatus, recstatus and isteacher, and marks each earned medal with its
 * icon and a disabled click. onClick branches on those same fields, so a tap before the first
 * reply sees the defaults 0 and false. Child screens are started for a result, and a return with
 * codes 50 to 53 fetches the list again.
 */
package app.velnezo.com.person.ui.userinfo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserMedalListEntity;
import app.velnezo.com.person.ui.resume.EditResumeActivity;
import app.velnezo.com.person.ui.userinfo.identity.AuthenticateActivity;
import app.velnezo.com.person.ui.userinfo.identity.MasterAuthActivity;
import app.velnezo.com.person.ui.userinfo.identity.PositionAuthActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MedalAuthActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {

    /**
     * Profile values taken from the launching intent and forwarded as extras to the authentication
     * screens.
     */
    private String avatar;
    private String name;
    private String city;
    /**
     * Medal states from the latest medal-list reply; a value of 2 counts as passed for both
     * verstatus and recstatus.
     */
    private int verstatus;
    private boolean isteacher;
    private int recstatus;

    /**
     * Explanation dialogs for the identity, resume and master medals, built once in initDialog and
     * shown from onClick.
     */
    Dialog dia, dia2, dia3;
    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.tv_resume)
    TextView tvResume;
    @Bind(R.id.tv_master)
    TextView tvMaster;
    @Bind(R.id.tv_more)
    TextView tvMore;

    /**
     * Gson used to turn reply data back into JSON and then parse it into UserMedalListEntity.
     */
    private Gson gson = new GsonBuilder().
            registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // Comparing the double with its long value separates whole numbers: 2.0 equals
                    // 2 and is written as 2, while 2.5 does not and stays 2.5.
                    return src == src.longValue() ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src);
                }
            }).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_auth);
        ButterKnife.bind(this);
        initIntentData();
        initDialog();
        initView();
        // The medal request goes out last, after the views its reply updates are bound and the
        // dialogs are built.
        getAuthStateDate();
    }

    private void initDialog() {
        dia = new Dialog(this, R.style.edit_AlertDialog_style);
        dia2 = new Dialog(this, R.style.edit_AlertDialog_style);
        dia3 = new Dialog(this, R.style.edit_AlertDialog_style);

        dia.setContentView(R.layout.activity_auth_explain1);
        dia2.setContentView(R.layout.activity_auth_explain2);
        dia3.setContentView(R.layout.activity_auth_explain3);

        Button mClose_btn = (Button) dia.findViewById(R.id.btn_close);
        Button mClose_btn2 = (Button) dia2.findViewById(R.id.btn_close);
        Button mClose_btn3 = (Button) dia3.findViewById(R.id.btn_close);

        // Each explanation layout has its own tv_ok and btn_close, so the same ids are looked up
        // once per dialog.
        TextView tv_ok_1 = (TextView) dia.findViewById(R.id.tv_ok);
        TextView tv_ok_2 = (TextView) dia2.findViewById(R.id.tv_ok);
        TextView tv_ok_3 = (TextView) dia3.findViewById(R.id.tv_ok);

        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens identity authentication under request code 50. Here the city comes from
                // GlobalUtil rather than the intent's city field.
                Intent intent = new Intent(MedalAuthActivity.this, AuthenticateActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("city", GlobalUtil.getPCity(activity));
                intent.putExtra("avatar", avatar);
                intent.putExtra("verstatus", verstatus);
                startActivityForResult(intent, 50);
                dia.cancel();
            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume dialog's confirm button opens position authentication through
                // authPost, under code 51.
                authPost();
                dia2.cancel();

            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Master authentication receives only the city and uses request code 52.
                Intent intentMaster = new Intent(MedalAuthActivity.this, MasterAuthActivity.class);
                intentMaster.putExtra("city", city);
                startActivityForResult(intentMaster, 52);
                dia3.cancel();
            }
        });

        mClose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.cancel();
            }
        });
        mClose_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia2.cancel();
            }
        });
        mClose_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia3.cancel();
            }
        });

        // Only dia's attributes are read, with x set to 0 and y to 40. The same params object is
        // then passed to all three dialogs.
        Window w = dia.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = 40;// 新位置Y坐标
        dia.onWindowAttributesChanged(lp);
        dia2.onWindowAttributesChanged(lp);
        dia3.onWindowAttributesChanged(lp);
    }

    /**
     * authPost (capital P) opens position authentication under code 51, passing the profile and
     * both status values. authpost below instead asks the user to fill in a resume first.
     */
    private void authPost() {
        Intent intentPosition = new Intent(MedalAuthActivity.this, PositionAuthActivity.class);
        intentPosition.putExtra("name", name);
        intentPosition.putExtra("city", city);
        intentPosition.putExtra("avatar", avatar);
        intentPosition.putExtra("verstatus", verstatus);
        intentPosition.putExtra("recstatus", recstatus);
        startActivityForResult(intentPosition, 51);
    }

    private void initView() {
        headView.setTxvTitle("勋章");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getAuthStateDate() {
        BaseRequest request = new BaseRequest();
        // Request code 20 ties the reply to the matching case in handlerResult; this activity is
        // the callback.
        CallNetUtil.connNewNet(activity, request, "userMedalList", PersonUserService.class, 20, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                // Only status 1 changes anything; any other status leaves the fields and icons as
                // they were.
                if (entity.getStatus() == 1) {

                    // The data is turned back into JSON so it can be read as a
                    // UserMedalListEntity; an empty array skips the whole update.
                    String data = gson.toJson(entity.getData());
                    if (!data.equals("[]")) {
                        UserMedalListEntity userMedalListEntity = gson.fromJson(data, UserMedalListEntity.class);
                        verstatus = userMedalListEntity.isVerstatus();
                        isteacher = userMedalListEntity.isIsteacher();
                        recstatus = userMedalListEntity.getRecstatus();
                        // Each passed medal gets its earned icon on top and stops taking clicks. A
                        // medal that has not passed is left untouched.
                        if (verstatus == 2) {
                            //身份认证通过
                            Drawable drawableRenzhen1 = getResources().getDrawable(R.drawable.p_renzheng1_1);
                            // setCompoundDrawables needs explicit bounds, which are taken from the
                            // drawable's minimum size; for example, a 48 by 48 icon gets bounds 0,
                            // 0, 48, 48.
                            drawableRenzhen1.setBounds(0, 0, drawableRenzhen1.getMinimumWidth(), drawableRenzhen1.getMinimumHeight());
                            tvIdentity.setCompoundDrawables(null, drawableRenzhen1, null, null);
                            tvIdentity.setClickable(false);
                        }
                        if (recstatus == 2) {
                            //简历认证通过
                            Drawable drawableRenzhen2 = getResources().getDrawable(R.drawable.p_renzheng2_2);
                            drawableRenzhen2.setBounds(0, 0, drawableRenzhen2.getMinimumWidth(), drawableRenzhen2.getMinimumHeight());
                            tvResume.setCompoundDrawables(null, drawableRenzhen2, null, null);
                            tvResume.setClickable(false);
                        }
                        if (isteacher) {
                            //导师认证通过
                            Drawable drawableRenzhen3 = getResources().getDrawable(R.drawable.p_renzhen3_2);
                            drawableRenzhen3.setBounds(0, 0, drawableRenzhen3.getMinimumWidth(), drawableRenzhen3.getMinimumHeight());
                            tvMaster.setCompoundDrawables(null, drawableRenzhen3, null, null);
                            tvMaster.setClickable(false);
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Only name, city and avatar come from the intent; verstatus, recstatus and isteacher come
     * from the medal-list reply.
     */
    public void initIntentData() {
        name = getIntent().getStringExtra("name");
        city = getIntent().getStringExtra("city");
        avatar = getIntent().getStringExtra("avatar");
    }

    /**
     * Identity shows dia only until verstatus is 2. Resume first requires identity and then
     * branches on recstatus. Master shows dia3 whenever it is clickable.
     */
    @OnClick({R.id.tv_identity, R.id.tv_resume, R.id.tv_master})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_identity:
                if (verstatus != 2) {
                    dia.show();
                }
                break;
            case R.id.tv_resume:
                if (verstatus != 2) {
                    authId();
                } else {
                    // recstatus 4 asks for a resume via authpost, and 2 does nothing. 0 shows
                    // dia2, whose confirm button leads to authPost. 3 and 1 go straight to
                    // authPost. Any other value does nothing.
                    if (recstatus == 4) {//暂无简历
                        authpost();
                    } else if (recstatus == 2) { //已通过
                    } else if (recstatus == 0) {//未通过
                        dia2.show();
                    } else if (recstatus == 3) { //审核中
                        authPost();
                    } else if (recstatus == 1) { //未提交
                        authPost();
                    }
                }
                break;
            case R.id.tv_master:
                dia3.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With result code 101, the first switch requests the medal list for codes 50 to 53. The
        // second switch then requests it again for those codes, whatever the result code.
        if (resultCode == 101) {
            switch (requestCode) {
                case 50:
                    getAuthStateDate();
                    break;
                case 51:
                    getAuthStateDate();
                    break;
                case 52:
                    getAuthStateDate();
                    break;
                case 53:
                    getAuthStateDate();
                    break;
            }
        }
        switch (requestCode) {
            case 50:
                getAuthStateDate();
                break;
            case 51:
                getAuthStateDate();
                break;
            case 52:
                getAuthStateDate();
                break;
            case 53:
                getAuthStateDate();
                break;
        }
    }

    /**
     * Shown when the resume medal is tapped before identity passes. Confirm opens the same
     * identity screen as dia's confirm button, under code 50, so its return refreshes the medals.
     */
    private void authId() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("请先进行身份认证!");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                //提交身份认证
                Intent intent = new Intent(MedalAuthActivity.this, AuthenticateActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("city", GlobalUtil.getPCity(activity));
                intent.putExtra("avatar", avatar);
                intent.putExtra("verstatus", verstatus);
                startActivityForResult(intent, 50);
            }
        });
        dialog.show();
    }


    /**
     * Shown for recstatus 4. Confirm opens the resume editor under code 53, and its return also
     * refreshes the medal list.
     */
    private void authpost() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("请先填写履历信息!");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MedalAuthActivity.this, EditResumeActivity.class);
                startActivityForResult(intent, 53);
            }
        });
        dialog.show();
    }
}
