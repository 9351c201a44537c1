/*
 * Shows the user's identity and record check status, level and chosen occupation, and submits the
 * occupation to the server. onCreate binds the views, reads the city extra and then starts two
 * independent requests. One request fills the profile fields, sets isdown and refreshes the
 * labels; the other fills list for the occupation picker. Row clicks open the identity, record or
 * level screens depending on verstatus, recstatus and level. The bottom button walks those same
 * checks in order before calling updata. Sub-screens are started under request code 50 and report
 * back through onActivityResult.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.spinnerwheel.PostTypePicker;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.DictDataService;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.BasePostBean;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.person.personentity.UserRelationViewEntity;
import app.velnezo.com.person.personrequest.UserRelationPostReq;
import app.velnezo.com.person.ui.userinfo.LevelActivity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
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
import java.util.ArrayList;
import java.util.List;

public class MasterAuthActivity extends BaseActivity {
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.iv_head_icon)
    CustomImageView ivHeadIcon;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_change_state)
    TextView tvChangeState;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.iv_arrow_post)
    ImageView ivArrowPost;
    @Bind(R.id.rl_post)
    RelativeLayout rlPost;
    @Bind(R.id.tv_auth_id)
    TextView tvAuthId;
    @Bind(R.id.iv_arrow_auth_id)
    ImageView ivArrowAuthId;
    @Bind(R.id.rl_auth_state_id)
    RelativeLayout rlAuthStateId;
    @Bind(R.id.tv_auth_work)
    TextView tvAuthWork;
    @Bind(R.id.iv_arrow_work)
    ImageView ivArrowWork;
    @Bind(R.id.rl_auth_work)
    RelativeLayout rlAuthWork;
    @Bind(R.id.tv_level_condition)
    TextView tvLevelCondition;
    @Bind(R.id.iv_arrow_level_condition)
    ImageView ivArrowLevelCondition;
    @Bind(R.id.rl_level_condition)
    RelativeLayout rlLevelCondition;
    @Bind(R.id.btn_bottom)
    Button btnBottom;
    /**
     * Profile values copied from the userRelationView response. They keep their defaults (null or
     * 0) until that request succeeds, and are passed as extras to the identity and record screens.
     */
    private String atourl;
    private String name;
    private String uid;
    private int level;
    /**
     * verstatus and recstatus hold the server's integer codes. 2 is treated as verified for both,
     * and a recstatus of 1 as under review.
     */
    private int verstatus;
    private int recstatus;
    /**
     * Becomes true only after the profile response has been applied. The bottom button and updata
     * refuse to act while it is false.
     */
    private boolean isdown;
    /**
     * Taken from the launching intent and forwarded to the sub-screens; it is never set anywhere
     * else.
     */
    private String city;
    /**
     * Last choice from the picker, passed back in as the initial selection when the picker is
     * reopened.
     */
    private String mCurrentFristPost;
    private String mCurrentTwoPost;

    /**
     * Set to true whenever an occupation is picked.
     */
    private boolean isModified = false;
    /**
     * Writes a Double with no fractional part as a long, so 5.0 is emitted as 5 while 5.5 stays
     * 5.5. Every response's data is serialized through this gson before GsonUtils parses it into
     * an entity.
     */
    private Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // The long is widened back to double for the comparison, so the test holds only for
            // whole values within long range.
            if (src == src.longValue())
                return new JsonPrimitive(src.longValue());
            return new JsonPrimitive(src);
        }
    }).create();
    private ArrayList<FristPostEntity> mPostEntities;
    private String mPost;
    private List<BasePostBean> postDataByNet;
    /**
     * Occupation tree handed to the picker. It stays null until getOccupationData returns a
     * non-empty array.
     */
    private ArrayList<FristPostEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_auth);
        // Views must be bound before initView and the network callbacks write to them.
        ButterKnife.bind(this);
        //接收上个界面的数据
        initView();
        //联网获取数据
        getMasterAuthData();
        //联网数据职能类型
        getPostTypeData();

    }


    private void initView() {
        city = getIntent().getStringExtra("city");
        headview.setTxvTitle("申请成为师傅");
        // The header's back button closes the screen without setting a result.
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Called from the profile callback once the fields are set. It only overwrites what it
     * recognises: a level outside 1 to 9 leaves tvLevel with its layout text, and unmatched
     * statuses keep the layout defaults.
     */
    private void initSomeView() {

        ImageUtils.LoadNetImage(MasterAuthActivity.this, atourl, ivHeadIcon);

        tvName.setText(name);
        switch (level) {
            case 1:
                tvLevel.setText("当前等级一级");
                break;
            case 2:
                tvLevel.setText("当前等级二级");
                break;
            case 3:
                tvLevel.setText("当前等级三级");
                break;
            case 4:
                tvLevel.setText("当前等级四级");
                break;
            case 5:
                tvLevel.setText("当前等级五级");
                break;
            case 6:
                tvLevel.setText("当前等级六级");
                break;
            case 7:
                tvLevel.setText("当前等级七级");
                break;
            case 8:
                tvLevel.setText("当前等级八级");
                break;
            case 9:
                tvLevel.setText("当前等级九级");
                break;

            default:
                break;
        }


        // A verified identity row is marked as done and stops taking clicks.
        if (verstatus == 2) {//已经身份认证
            tvAuthId.setText("已认证");
            tvAuthId.setTextColor(Color.parseColor("#2aa3f8"));
            rlAuthStateId.setClickable(false);
        }
        // recstatus 2 and 1 both lock the record row. Other values leave it clickable so onClick
        // can route them.
        if (recstatus == 2) {//履历已认证
            tvAuthWork.setText("已认证");
            tvAuthWork.setTextColor(Color.parseColor("#2aa3f8"));
            rlAuthWork.setClickable(false);
        }
        if (recstatus == 1) {//履历认证中
            tvAuthWork.setText("认证中");
            tvAuthWork.setTextColor(Color.parseColor("#2aa3f8"));
            rlAuthWork.setClickable(false);
        }

        // Level 5 is the same threshold onClick uses: at 5 or above, this row shows as met and a
        // click on it does nothing.
        if (level >= 5) {
            tvLevelCondition.setText("已满足");
            tvLevelCondition.setTextColor(Color.parseColor("#2aa3f8"));
        }

    }




    /**
     * Requests the occupation dictionary under request code 110. Only a status of 1 with data
     * other than an empty array replaces list; any other reply leaves list unchanged.
     */
    private void getPostTypeData() {

        BaseRequest request = new BaseRequest();
        List<String> typeData = new ArrayList<>();

        CallNetUtil.connNewNet(this,
                request,
                "getOccupationData",
                DictDataService.class,
                110, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (entity.getStatus() == 1) {
                            String data = gson.toJson(entity.getData());
                            // The raw data is compared as serialized text, so an empty array is
                            // detected as the exact string "[]".
                            if (!data.equals("[]")) {
                                list = GsonUtils.parseJsonArray(data, FristPostEntity.class);
                            }

                        }
                    }
                });

    }

    /**
     * Loads the profile under request code 10. A status-1 reply with non-empty data fills the
     * fields, marks isdown and refreshes the views. Any other reply leaves isdown false, so the
     * bottom button only shows a toast.
     */
    private void getMasterAuthData() {
        BaseRequest request = new BaseRequest();
        CallNetUtil.connNewNet(this,
                request,
                "userRelationView",
                PersonUserService.class,
                10,
                new CallNetUtil.NewHandlerResult() {

                    public void handlerResult(BaseResponse bean, int requestcode) {
                        if (bean.getStatus() == 1) {
                            String data = gson.toJson(bean.getData());
                            if (!data.equals("[]")) {
                                UserRelationViewEntity userRelationViewEntity = GsonUtils.parseJson(data,
                                        UserRelationViewEntity.class);
                                atourl = userRelationViewEntity.getAtourl();
                                name = userRelationViewEntity.getName();
                                uid = userRelationViewEntity.getUid();

                                level = userRelationViewEntity.getLevel();
                                // Despite the "is" prefix, these getters return the integer codes
                                // compared elsewhere.
                                verstatus = userRelationViewEntity.isVerstatus();
                                recstatus = userRelationViewEntity.isRecstatus();
                                isdown = true;
                                initSomeView();
                            }


                        }
                    }


                });
    }

    /**
     * Sends the chosen occupation together with both statuses turned into booleans. For example,
     * verstatus 2 and recstatus 1 send true and false. A status-1 reply whose data serializes to
     * "[]" closes the screen with result code 101; any other reply leaves the screen open without
     * a message.
     */
    private void updata(String post) {

        UserRelationPostReq req = new UserRelationPostReq();

        if (isdown) {
            if (verstatus == 2) {
                req.setVerstatus(true);
            } else {
                req.setVerstatus(false);
            }
            if (recstatus == 2) {
                req.setRecstatus(true);
            } else {
                req.setRecstatus(false);
            }
            req.setOccupation(post);
            CallNetUtil.connNewNet(this,
                    req,
                    "userRelationPost",
                    PersonUserService.class,
                    20,
                    new CallNetUtil.NewHandlerResult() {
                        public void handlerResult(BaseResponse bean, int requestcode) {

                            if (bean.getStatus() == 1) {
                                if (gson.toJson(bean.getData()).equals("[]")) {
                                    setResult(101);
                                    finish();
                                }

                            }
                        }
                    });
        } else {
            showToast("网络不好，重新试试吧！");
        }


    }



    /**
     * Result code 11 for request 50 marks the record row as under review and locks it. The
     * identity screen, the record screen and the dialogs all start under request 50, so an 11 from
     * any of them takes this path. The text colour is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            switch (requestCode) {
                case 50:
                    rlAuthWork.setClickable(false);
                    tvAuthWork.setText("认证中");
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Single handler for all five clickable views; the binder routes their clicks here.
     */
    @OnClick({R.id.rl_post, R.id.rl_auth_state_id, R.id.rl_auth_work, R.id.rl_level_condition, R.id.btn_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_post:
                onPostTypePicker();
                break;
            case R.id.rl_auth_state_id:
                // The identity screen opens only when verstatus is 1 or recstatus is 0. Other
                // combinations make the click do nothing.
                if (verstatus == 1 || recstatus == 0) {
                    Intent intent = new Intent(MasterAuthActivity.this, AuthenticateActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("city", city);
                    intent.putExtra("avatar", atourl);
                    intent.putExtra("verstatus", verstatus);
                    startActivityForResult(intent, 50);
                }
                break;
            case R.id.rl_auth_work:
                // With verstatus 1 the user gets the identity prompt instead. Otherwise recstatus
                // 0, 3 and 4 open the record screen, while 1 and 2 only show a toast.
                if (verstatus != 1) {
                    if (recstatus == 4 || recstatus == 0) {
                        Intent intent = new Intent(activity, PositionAuthActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("city", city);
                        intent.putExtra("avatar", atourl);
                        intent.putExtra("verstatus", verstatus);
                        intent.putExtra("recstatus", recstatus);
                        startActivityForResult(intent, 50);

                    } else if (recstatus == 1) {
                        showToast("认证中");
                    } else if (recstatus == 2) {
                        showToast("认证已通过");
                    } else if (recstatus == 3) {
                        Intent intent = new Intent(activity, PositionAuthActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("city", city);
                        intent.putExtra("avatar", atourl);
                        intent.putExtra("verstatus", verstatus);
                        intent.putExtra("recstatus", recstatus);
                        startActivityForResult(intent, 50);
                    }

                } else {
                    authId();
                }
                break;

            case R.id.rl_level_condition:
                // Below level 5 the level screen opens without expecting a result.
                if (level < 5) {
                    Intent intent = new Intent(this, LevelActivity.class);
                    startActivity(intent);
                }

                break;
            // Checks run in a fixed order and the first unmet one prompts: identity (verstatus 1),
            // record (recstatus 0, 3 or 4), level (below 5), then a chosen occupation. Example:
            // verstatus 2, recstatus 2, level 6 and a picked occupation reach updata. The same
            // state with recstatus 1 only shows the under-review dialog. Any other recstatus falls
            // through with no action.
            case R.id.btn_bottom:
                // The occupation is read from the label the picker writes, not from mPost.
                String post = tvPost.getText().toString();
                if (isdown) {
                    if (verstatus == 1) {
                        authId();
                    } else if (recstatus == 4 || recstatus == 0 || recstatus == 3) {
                        authPosition();
                    } else if (level < 5) {
                        promoteLv();
                    } else {
                        if (TextUtils.isEmpty(post)) {
                            showToast("请选择职能类型！");
                        } else {
                            if (recstatus == 1) {
                                authposting();
                            } else if (recstatus == 2) {
                                updata(post);
                            }
                        }
                    }
                } else {
                    showToast("网络不好，重新试试吧");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming opens the record screen with both statuses as extras under request 50. Cancelling
     * just dismisses the dialog.
     */
    private void authPosition() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("请先认证履历!");
        dialog.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(activity, PositionAuthActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("city", city);
                intent.putExtra("avatar", atourl);
                intent.putExtra("verstatus", verstatus);
                intent.putExtra("recstatus", recstatus);
                startActivityForResult(intent, 50);
            }
        });
        dialog.show();
    }

    /**
     * Confirming opens the level screen without expecting a result.
     */
    private void promoteLv() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("请先提升自身等级!");
        dialog.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MasterAuthActivity.this, LevelActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Confirming opens the identity screen with the same extras the identity row sends, under
     * request 50.
     */
    private void authId() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("请先进行身份认证!");
        dialog.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MasterAuthActivity.this, AuthenticateActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("city", city);
                intent.putExtra("avatar", atourl);
                intent.putExtra("verstatus", verstatus);
                startActivityForResult(intent, 50);
            }
        });
        dialog.show();
    }

    /**
     * Information only: the single button dismisses the dialog.
     */
    private void authposting() {
        UIAlertDialog dialog = new UIAlertDialog(this);
        dialog.setMessage("履历正在认证中！");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Builds a half-screen picker over list and restores the earlier selection only when a
     * first-level choice was made. Any exception while building or showing the picker is shown as
     * a toast instead of closing the screen.
     */
    public void onPostTypePicker() {
        try {
            PostTypePicker picker = new PostTypePicker(this, this.list);
            picker.setHideFristPost(false);
            picker.setTextSize(14);
            picker.setHalfScreen(true);
            picker.setTopBackgroundColor(getResources()
                    .getColor(R.color.login_btn));
            if (!TextUtils.isEmpty(mCurrentFristPost)) {
                picker.setSelectedItem(mCurrentFristPost, mCurrentTwoPost, mPost);
            }
            picker.setOnPostPickListener(new PostTypePicker.OnPostPickListener() {
                @Override
                public void onPostPicked(String fristPost, String twoPost,
                                         String post) {
                    // All three levels are stored so that reopening starts from them. Only the
                    // third value is shown, and it is later submitted from the label.
                    isModified = true;
                    tvPost.setText(post);
                    mCurrentFristPost = fristPost;
                    mCurrentTwoPost = twoPost;
                    mPost = post;

                }
            });
            picker.show();
        } catch (Exception e) {
            showToast(e.toString());
        }
    }
}
