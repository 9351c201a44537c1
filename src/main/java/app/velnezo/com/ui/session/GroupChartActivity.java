/*
 * Shows a group chat screen titled with the group name. onCreate inflates the layout and binds the
 * views, then reads the group name and id from the launching Intent before configuring the header,
 * because the header title and the member button both use those values. The extra header button
 * opens GroupMemberActivity for the same group id, and the back button closes the screen.
 */
package app.velnezo.com.ui.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.master.GroupMemberActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GroupChartActivity  extends BaseActivity {

    @Bind(R.id.headView)
    HeadView mHeadView;

    @Bind(R.id.chat_recycle)
    XRecyclerView mChatRecycle;

    private String mGroupName;
    private String mGroupId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chart);
        ButterKnife.bind(this);
        // Must run before initHeadView, which reads mGroupName for the title; in the other order
        // the title would be set from null.
        getIntentData();
        initHeadView();
        initData();
    }

    private void initData() {

    }

    private void initHeadView() {
        mHeadView.setTxvTitle(mGroupName);
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra header button is made visible here and given the friends icon, so it only
        // appears on this screen's header.
        mHeadView.getIbtnExt().setVisibility(View.VISIBLE);
        mHeadView.getIbtnExt().setImageResource(R.mipmap.friends);
        mHeadView.getIbtnExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GroupMemberActivity.class);
                // Forwards the id received from the launching Intent under the same key, groupId;
                // if that Intent had no groupId, null is passed on.
                intent.putExtra("groupId", mGroupId);
                startActivity(intent);
            }
        });
    }

    /**
     * Each extra is null when the launching Intent does not carry it, and nothing here checks for
     * that.
     */
    private void getIntentData() {
        mGroupName = getIntent().getStringExtra("groupName");
        mGroupId = getIntent().getStringExtra("groupId");
    }
}
