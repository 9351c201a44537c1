/*
 * Shows a screen with two buttons. One opens MyContactListActivity and closes this screen; the
 * other only closes it.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.message.phonebook.MyContactListActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class InputContactActivity extends BaseActivity {

    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.input_contact)
    Button inputContact;
    @Bind(R.id.jump2)
    Button jump2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_adress_permission);
        // Binding has to come after setContentView, because the header and buttons are looked up
        // in that layout. initView then uses headview.
        ButterKnife.bind(this);
        initView();
        initListener();
    }


    private void initListener() {

    }

    private void initView() {
        headview.setTxvTitle(R.string.input_contact);
        // With both header buttons hidden, the two buttons that onClick handles are the on-screen
        // ways to leave.
        headview.getIbtReturn().setVisibility(View.GONE);
        headview.getIbtnExt().setVisibility(View.GONE);
    }

    @OnClick({R.id.input_contact, R.id.jump2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_contact:
                activity.changeActivity(MyContactListActivity.class);
                // Calling finish after starting the next screen takes this one off the back stack,
                // so pressing Back from the contact list does not return here.
                finish();
                break;
            case R.id.jump2:
                finish();
                break;
        }
    }
}
