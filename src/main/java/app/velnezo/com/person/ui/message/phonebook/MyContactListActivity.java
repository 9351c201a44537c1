package app.velnezo.com.person.ui.message.phonebook;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.social.FragmentContacts2;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.util.GlobalUtil;

/**
 * 手机通讯录: hosts FragmentContacts2, which imports the phone's contacts, lists the ones already
 * on the app (add as friend) and the ones not yet (invite). Reading the contacts needs
 * READ_CONTACTS, so it is asked for first; once granted it is remembered with
 * GlobalUtil.setContactPermission, and the add-friend screens then come here directly instead of
 * through InputContactActivity.
 */
public class MyContactListActivity extends BaseActivity {

    private static final String[] PERMISSIONS_CONTACTS = new String[]{Manifest.permission.READ_CONTACTS};

    private HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contact_list);
        headView = (HeadView) findViewById(R.id.head_view);
        headView.setTxvTitle("手机通讯录");
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a re-creation the fragment manager has put the fragment back already.
        if (savedInstanceState != null) {
            return;
        }
        permissionManager = new PermissionManager(this, PERMISSIONS_CONTACTS, new PermissionManager.OnPermissionListener() {
            @Override
            public void onAccept() {
                GlobalUtil.setContactPermission(activity, Manifest.permission.READ_CONTACTS);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_contain, new FragmentContacts2())
                        .commitAllowingStateLoss();
            }

            @Override
            public void refuese() {
                // The import button of the page would read the contacts, so without the
                // permission there is nothing to show.
                finish();
            }
        });
    }
}
