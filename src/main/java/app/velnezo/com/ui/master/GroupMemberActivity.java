/*
 * Shows the members of one group in a four-column grid, each with avatar, nickname and credits.
 * onCreate sets the title and back button, then initData reads the group id from the launching
 * intent, sends a member request through connNet and attaches the grid adapter. The reply reaches
 * handlerResult, which either appends the members to responseDataList and refreshes the adapter or
 * shows a toast.
 */
package app.velnezo.com.ui.master;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.apiservice.MasterService;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.GroupMemberEnt;
import app.velnezo.com.request.GetGroupMemberReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends BaseActivity{
	@Bind(R.id.head_view)
	HeadView mHeadView;
	@Bind(R.id.group_member_recycle)
	XRecyclerView mGroupMemberRecycle;
	private MyAdapter adapter;
	private List<GroupMemberEnt.ResponseData> responseDataList=new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member);
		ButterKnife.bind(this);
		mHeadView.setTxvTitle("群组成员");
		mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		initData();
	}

	private void initData() {
		// The group id is read from the groupId intent extra, so whoever starts this activity must
		// supply it.
		String groupId=getIntent().getStringExtra("groupId");
		GetGroupMemberReq req=new GetGroupMemberReq();
		req.setDevice(GlobalUtil.getDevice(this));
		req.setAuthToken(GlobalUtil.getToken(this));
		req.setGroupId(groupId);
		// Request code 0. handlerResult casts every result to GroupMemberEnt without checking the
		// code, since this is the only request sent here.
		connNet(mGroupMemberRecycle,req,"getGroupMembers", MasterService.class, GroupMemberEnt.class,0);
		FullyGridLayoutManager layoutManager=new FullyGridLayoutManager(activity,4);
		layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
		layoutManager.setSmoothScrollbarEnabled(true);
		// The offsets are converted from dp to pixels for the device density: 33 dp horizontally
		// and 20 dp vertically.
		layoutManager.offsetChildrenHorizontal(DensityUtil.dip2px(this,33));
		layoutManager.offsetChildrenVertical(DensityUtil.dip2px(this,20));
		mGroupMemberRecycle.setLayoutManager(layoutManager);
		adapter=new MyAdapter();
		mGroupMemberRecycle.setAdapter(adapter);

	}

	@Override
	public <E> void handlerResult(E entity, int request) {
		GroupMemberEnt groupmemberEnt= (GroupMemberEnt) entity;
		if(groupmemberEnt.isIsSuccess()){
			// Appends to the list, so a second successful reply would add its members after the
			// first set.
			responseDataList.addAll(groupmemberEnt.getResponseData());
			adapter.notifyDataSetChanged();
		}else {
			// On failure the server message is shown if there is one; otherwise a fixed no-data
			// toast is shown.
			if(!TextUtils.isEmpty(groupmemberEnt.getMessage())){
				showToast(groupmemberEnt.getMessage());
			}else {
				showToast("没有数据显示");
			}
		}
	}

	class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

		@Override
		public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
			View v = LayoutInflater.from(activity).inflate(R.layout.item_group_member_head, parent, false);
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			GroupMemberEnt.ResponseData data=responseDataList.get(position);
			// The avatar loads only for a non-empty URL, but the user id is set on the image view
			// in every case.
			if(!TextUtils.isEmpty(data.getAvatorUrl())){
				ImageUtils.LoadNetImage(activity,data.getAvatorUrl(),holder.userHeadImage);
			}
			holder.userHeadImage.setUserId(data.getUserId(),activity);
			GlobalUtil.noEmptyandsetText(holder.name,data.getNickname());
			// Credits are concatenated into a string so they go through the same text helper as
			// the nickname.
			GlobalUtil.noEmptyandsetText(holder.daozhi,""+data.getCredits());
		}

		@Override
		public int getItemCount() {
			return responseDataList.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			TextView name;
			TextView daozhi;
			CustomImageView userHeadImage;
			public ViewHolder(View itemView) {
				super(itemView);
				userHeadImage= (CustomImageView) itemView.findViewById(R.id.user_head_im);
				name= (TextView) itemView.findViewById(R.id.name);
				daozhi= (TextView) itemView.findViewById(R.id.daozhi);
			}
		}
	}


}
