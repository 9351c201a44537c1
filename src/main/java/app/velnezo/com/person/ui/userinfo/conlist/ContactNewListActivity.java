/*
 * Shows the contacts hub, whose three rows open the friend, master and apprentice contact lists,
 * in one of two modes chosen by the needResult intent extra. Opened normally, each row switches to
 * its list. Opened through startActivityForResult, the add-friend button is hidden and each row
 * starts its list for a result. A picked contact's uid and name are then passed back to the caller
 * with result code 100, and this screen closes. ButterKnife.bind must run before initView, which
 * reads the bound views.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ContactNewListActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.iv_group1)
    ImageView ivGroup1;
    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.iv_group2)
    ImageView ivGroup2;
    @Bind(R.id.rl_2)
    RelativeLayout rl2;
    @Bind(R.id.iv_group3)
    ImageView ivGroup3;
    @Bind(R.id.rl_3)
    RelativeLayout rl3;

    /**
     * Set once in initView from the intent, and false when the intent lacks the extra.
     */
    private boolean needResult = false;

    /**
     * Sets needResult to true so that the rows return a picked contact, which the caller gets with
     * result code 100 under requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ContactNewListActivity.class);
        intent.putExtra("needResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_new_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        needResult = getIntent().getBooleanExtra("needResult", false);
        headview.setTxvTitle("通讯录");
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headview.setIbtnExtRes(R.drawable.publish_rumor);
        //如果需要选择，则只显示返回键
        headview.getIbtnExt().setVisibility(needResult ? View.INVISIBLE : View.VISIBLE);
        headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeActivity(AddFriendActivity.class);
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onClick(View view) {
        // Request codes 10, 20 and 30 tag the three lists, so onActivityResult accepts their
        // replies.
        switch (view.getId()) {
            case R.id.rl_1:
                if (needResult) {
                    ContactListFriendActivity.startActivityForResult(this, 10);
                } else {
                    changeActivity(ContactListFriendActivity.class);
                }
                break;
            case R.id.rl_2:
                if (needResult) {
                    ContactListMasterActivity.startActivityForResult(this, 20);
                } else {
                    changeActivity(ContactListMasterActivity.class);
                }
                break;
            case R.id.rl_3:
                if (needResult) {
                    ContactListPrenticeActivity.startActivityForResult(this, 30);
                } else {
                    changeActivity(ContactListPrenticeActivity.class);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 counts as a pick, so any other code, such as a list closed without
        // choosing, leaves this screen open.
        if (resultCode == 100) {
            switch (requestCode) {
                case 10:
                case 20:
                case 30:
                case 40:
                    Intent intent = new Intent();
                    // Copies the uid (0 if absent) and the name from the list's reply into a new
                    // intent and forwards them with the same code 100, so the caller gets the same
                    // result whichever list was used.
                    intent.putExtra("uid", data.getIntExtra("uid", 0));
                    intent.putExtra("name", data.getStringExtra("name"));
                    setResult(100, intent);
                    finish();
                    break;

            }
        }
    }
}
