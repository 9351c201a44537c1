/*
 * Fills one invited-user row and drives the reward-claim flow. convert shows the avatar, name and
 * registration time, then branches on the invite reward flag: 0 marks the profile as incomplete
 * and hides the button, 1 shows an enabled claim button, and 2 shows a disabled claimed button. A
 * click on the claim button passes through a fast-click check and then calls getRedPack.
 * getRedPack requests the reward by record id and, on a success code, starts ReadPackActivity for
 * a result with the amount.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.newentity.RedPackEntity;
import app.velnezo.com.newentity.RegisterEntity;
import app.velnezo.com.newui.ReadPackActivity;
import app.velnezo.com.newui.RegisteredListActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;

import com.google.gson.Gson;

@RecyclerItemViewId(R.layout.item_register_list1)
public class RegisterItemViewHolder1 extends BaseModelRecyclerAdapter.ViewHolder<RegisterEntity.DataBean.InviteUserAccountVOSBean>{
    private Context mContext = null;
    public int position;
    @Bind(R.id.user_img)
    CustomImageView userImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_invitation)
    TextView tv_invitation;
    @Bind(R.id.tv_registered)
    TextView tv_registered;
    @Bind(R.id.btn_redpackage)
    TextView btn_redpackage;

    public RegisterItemViewHolder1(final View itemView) {
        super(itemView);
    }

    @Override
    public void convert(final RegisterEntity.DataBean.InviteUserAccountVOSBean item, BaseModelRecyclerAdapter adapter, Context context, final int positon) {
        mContext = context;
        position = positon;
        ImageUtils.LoadNetImage(context,item.getUserPhoto(),userImg,50,50);
        tvName.setText(item.getInviteUserName());
        if (item.getInviteRewardFlag() == 0){
            tv_invitation.setText("简历待完善");
            tv_invitation.setTextColor(mContext.getResources().getColor(R.color.color_ec5151));
            // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it.
            btn_redpackage.setVisibility(View.INVISIBLE);
        }else {
            tv_invitation.setText("简历已完善");
            tv_invitation.setTextColor(mContext.getResources().getColor(R.color.color_909ba3));
            btn_redpackage.setVisibility(View.VISIBLE);
            if (item.getInviteRewardFlag() == 1){
                btn_redpackage.setText("领红包");
                btn_redpackage.setEnabled(true);
                btn_redpackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The claim request is sent only when isFastClick1 returns false;
                        // otherwise the tap does nothing.
                        if (!Utils.isFastClick1()) {
                            getRedPack(item.getId());
                        }
                    }
                });
            }else if (item.getInviteRewardFlag() == 2){
                btn_redpackage.setText("已领取");
                btn_redpackage.setEnabled(false);
            }
        }
        // The registration time is set on every branch, after the flag handling.
        tv_registered.setText(String.format("已注册：%s",item.getInviteTime()));
    }

    /**
     * Sends a GET request with the record id as parameter id to ApiName.getInviteMoneyId. The
     * value 13 is passed with the call, and the handler acts only when the request value it
     * receives is 13.
     */
    private void getRedPack(int id) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("id", id).get().url(ApiName.getInviteMoneyId);
        NewCallNetUtil.apiResponse(mContext, builder, 13, new NewCallNetUtil.HandlerResult() {
            @Override
            public void handlerResult(Object o, int request) {
                switch (request) {
                    case 13:
                        // Only String responses are parsed; any other result object is ignored.
                        if (o instanceof String) {
                            Gson mGson = new Gson();
                            try {
                                RedPackEntity entity = mGson.fromJson(o.toString(), RedPackEntity.class);
                                if (entity != null) {
                                    // Code 0 is the only case that produces a visible response;
                                    // any other code leaves the screen unchanged.
                                    if (entity.getCode() == 0){
                                        Intent intent = new Intent(new Intent(mContext, ReadPackActivity.class));
                                        intent.putExtra("money",entity.getData().getMoney());
                                        // The activity is started only when the context is a
                                        // RegisteredListActivity, as a request for a result with
                                        // code 10001. From any other context nothing opens.
                                        if (mContext instanceof RegisteredListActivity){
                                            ((RegisteredListActivity)mContext).startActivityForResult(intent,10001);
                                        }
                                    }

                                }
                                } catch (Exception e) {
                                // A parse failure, or a missing data block that throws when read,
                                // ends here and is only printed.
                                e.printStackTrace();
                            }
                        }
                }
            }
        });

    }

}
