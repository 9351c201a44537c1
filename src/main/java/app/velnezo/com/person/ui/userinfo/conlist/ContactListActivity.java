/*
 * Shows the user's contacts as three expandable groups (friends, masters, prentices) in an
 * IphoneTreeView with a pinned group header. onCreate sends the userContact request, then initView
 * looks up the tree and wires the title bar and search. initData then creates the three groups
 * with empty child lists and attaches a ConstactAdapter. handlerResult turns the response into
 * ChildBean rows, refills those lists and notifies the adapter. When the adapter deletes a
 * relation it calls reSetAdapter, which removes the row and sets a new adapter over the same group
 * list.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UserContactEntity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends BaseActivity implements CallNetUtil.NewHandlerResult {
	private List<GroupBean> listGroup;
	private List<ChildBean> listChild3;
	private List<ChildBean> listChild2;
	private List<ChildBean> listChild;
	@Bind(R.id.headview)
	HeadView headview;
	@Bind(R.id.tv_search)//搜索
	TextView tvSearch;
	@Bind(R.id.ll_search)//EditText搜索
	LinearLayout llSearch;
	@Bind(R.id.iphone_tree_view)//ExpandLIstView
	IphoneTreeView iphoneTreeView;
	private ConstactAdapter mExpAdapter;
	private List<UserContactEntity.FriendBean> friend;
	private List<UserContactEntity.MasterBean> master;
	private List<UserContactEntity.PrenticeBean> prentice;
	
	private IphoneTreeView mIphoneTreeView;
	
	/**
	 * initView must run before initData, because initData hands mIphoneTreeView to the adapter and
	 * the field is still null before initView. handlerResult fills the lists that initData
	 * creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_list);
		ButterKnife.bind(this);
		initListData();
		initView();
		initData();
	}
	
	private void initListData() {
		getListData();
	}
	
	/**
	 * On each start with a non-empty tree, group 2 (prentices) is expanded and its header status
	 * is set to 1.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		if(mIphoneTreeView.getChildCount() != 0){
			mIphoneTreeView.expandGroup(2);
			mIphoneTreeView.getmAdapter().onHeadViewClick(2, 1);
		}
	}

	private void initData() {
		listGroup = new ArrayList<GroupBean>();
		GroupBean group = new GroupBean();
		listChild = new ArrayList<ChildBean>();
		listChild2 = new ArrayList<ChildBean>();
		listChild3 = new ArrayList<ChildBean>();
		group.setGroupName("我的好友");
		group.setChildList(listChild);
		listGroup.add(group);
		GroupBean group1 = new GroupBean();
		group1.setGroupName("我的师傅");
		group1.setChildList(listChild2);
		listGroup.add(group1);
		GroupBean group2 = new GroupBean();
		group2.setGroupName("我的徒弟");
		group2.setChildList(listChild3);
		listGroup.add(group2);
		mExpAdapter = new ConstactAdapter(this, listGroup, mIphoneTreeView);
		mIphoneTreeView.setAdapter(mExpAdapter);
	}
	
	/*
	 * 删除关系后重新设置适配器
	 */
	public void reSetAdapter(int groupPosition, int childPosition) {
		System.out.println("mbmb   groupPosition" + groupPosition);
		System.out.println("mbmb   childPosition" + childPosition);
		// childPosition must be a valid index in that group. The row leaves the data before the
		// new adapter is built, so the rebuilt list no longer shows it.
		listGroup.get(groupPosition).getChildList().remove(childPosition);
		mExpAdapter = new ConstactAdapter(this, listGroup, mIphoneTreeView);
		// Expansion and header status go through the tree's current adapter before the new adapter
		// replaces it.
		mIphoneTreeView.expandGroup(groupPosition);
		mIphoneTreeView.getmAdapter().onHeadViewClick(groupPosition, 1);
		mIphoneTreeView.setAdapter(mExpAdapter);
	}

	private void initView() {
		headview.setTxvTitle("通讯录");
		headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		headview.setIbtnExtRes(R.drawable.publish_rumor);
		headview.getIbtnExt().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeActivity(AddFriendActivity.class);
			}
		});
		llSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeActivity(ContactSearchListActivity.class);
			}
		});
		// iphoneTreeView, which ButterKnife binds, uses the same view id; the adapter, onStart and
		// reSetAdapter use this field instead.
		mIphoneTreeView = (IphoneTreeView) findViewById(R.id.iphone_tree_view);
		// configureTreeHeader fills this header layout with the group's name and icon.
		mIphoneTreeView.setHeaderView(LayoutInflater.from(this).inflate(
				R.layout.item_group, mIphoneTreeView, false));
		// The default indicator is hidden because getGroupView draws its own arrow.
		mIphoneTreeView.setGroupIndicator(null);
		// Returning true marks child clicks as handled, so tapping a row does nothing further.
		mIphoneTreeView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent, View v,
							int groupPosition, int childPosition, long id) {
						return true;
					}

				});
	}
	
	
	public void getListData() {
		BaseRequest baseRequest = new BaseRequest();
		// Request code 10 is the code that the case 10 branch of handlerResult handles.
		CallNetUtil.connNewNet(this, baseRequest, "userContact",PersonUserService.class, 10, this);
	}

	@Override
	public void handlerResult(BaseResponse entity, int request) {
		switch (request) {
		case 10:
			if (entity.getStatus() == 1) {
				// The data is serialized back to JSON and parsed into UserContactEntity. A payload
				// that serializes to "[]" means no contacts: it only shows a toast and leaves the
				// lists untouched.
				String jsonString = mGson.toJson(entity.getData());
				System.out.println("mbmb" + jsonString);
				if (jsonString.equals("[]")) {
					Toast.makeText(this, "数据为空", Toast.LENGTH_SHORT).show();
				}else{
					UserContactEntity contactEntity = GsonUtils.parseJson(jsonString, UserContactEntity.class);
					friend = contactEntity.getFriend();
					master = contactEntity.getMaster();
					prentice = contactEntity.getPrentice();
					//清空list的数据，避免重复出现问题
					listChild.clear();
					// Clearing first keeps repeated responses from duplicating rows.
					listChild2.clear();
					listChild3.clear();
					//添加师傅数据
					if (master != null && master.size() != 0) {
						// Masters go to listChild2, group 1, with relation type 2, which
						// deleRelation later sends as the type. Every row's online status is set
						// to "1", so all loaded contacts draw at full opacity.
						for (int i = 0; i < master.size(); i++) {
							ChildBean mChildBean = new ChildBean();
							mChildBean.setUsername(master.get(i).getName());
							mChildBean.setHeadphoto(master.get(i).getAtourl());
							mChildBean.setCompany(master.get(i).getCompany_name());
							mChildBean.setPostionName(master.get(i).getOccupation_name());
							mChildBean.setUid(master.get(i).getUid());
							mChildBean.setOnline_status("1");
							mChildBean.setLevel(master.get(i).getLevel());
							mChildBean.setVerstate(master.get(i).getVerstatus());
							mChildBean.setRelation_type(2);
							listChild2.add(mChildBean);
						}
					}
					//添加好友数据
					if (friend != null && friend.size() != 0) {
						// Friends go to listChild, group 0, with relation type 1.
						for (int i = 0; i < friend.size(); i++) {
							ChildBean mChildBean = new ChildBean();
							mChildBean.setUsername(friend.get(i).getName());
							mChildBean.setHeadphoto(friend.get(i).getAtourl());
							mChildBean.setCompany(friend.get(i).getCompany_name());
							mChildBean.setPostionName(friend.get(i).getOccupation_name());
							mChildBean.setUid(friend.get(i).getUid());
							mChildBean.setOnline_status("1");
							mChildBean.setLevel(friend.get(i).getLevel());
							mChildBean.setVerstate(friend.get(i).getVerstatus());
							mChildBean.setRelation_type(1);
							listChild.add(mChildBean);
						}
					}
					//添加徒弟数据
					if(prentice != null && prentice.size() != 0){
						// Prentices go to listChild3, group 2, with relation type 3.
						for (int i = 0; i < prentice.size(); i++) {
							ChildBean mChildBean = new ChildBean();
							mChildBean.setUsername(prentice.get(i).getName());
							mChildBean.setHeadphoto(prentice.get(i).getAtourl());
							mChildBean.setCompany(prentice.get(i).getCompany_name());
							mChildBean.setPostionName(prentice.get(i).getOccupation_name());
							mChildBean.setUid(prentice.get(i).getUid());
							mChildBean.setOnline_status("1");
							mChildBean.setLevel(prentice.get(i).getLevel());
							mChildBean.setVerstate(prentice.get(i).getVerstatus());
							mChildBean.setRelation_type(3);
							listChild3.add(mChildBean);
						}
					}
					// Redraws the tree with the refilled rows.
					mExpAdapter.notifyDataSetChanged();
				}
			}else {
				// Any status other than 1 shows the server's message and leaves the lists
				// unchanged.
				Toast.makeText(this, entity.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	
}
