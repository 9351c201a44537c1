/*
 * Feeds the two-level contact list: the groups come from a list of GroupBean given by the
 * activity, and each group's child list supplies the rows. getChildView fills each contact row
 * with the avatar, the verification badge, the level icon and the texts, and dims the avatar when
 * the contact is not online. It also wires a swipe-revealed delete button that sends a relation
 * delete request and asks ContactListActivity to drop the row. IphoneTreeView calls the header
 * methods to draw its pinned group header, and groupStatusMap keeps each group's header click
 * status. mOpenedSil tracks open swipe rows so that opening one closes the others.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.indexrecycleview.widget.SwipeItemLayout;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.RelatedDeleteReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ConstactAdapter extends BaseExpandableListAdapter implements IphoneTreeView.IphoneTreeHeaderAdapter {
    private List<GroupBean> groupList;
    private Context mContext;
    /**
     * Header click status per group position, written by onHeadViewClick and read by
     * getHeadViewClickStatus; a group with no recorded status reads as 0.
     */
    private HashMap<Integer, Integer> groupStatusMap;
    private IphoneTreeView mIphoneTreeView;
    private FinalBitmap finalImageLoader;
    private RelatedDeleteReq req;
    /**
     * One group icon per group, indexed by group position, so getGroupView and configureTreeHeader
     * only accept group positions 0 to 2.
     */
    private int[] imageId = new int[]{R.drawable.contact_friend_icon,R.drawable.contact_master_icon, R.drawable.contact_st_icon};
    /**
     * Swipe rows that are currently open; filled by the open callback and emptied by
     * closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList();

    @SuppressLint("UseSparseArrays")
	public ConstactAdapter(Context context, List<GroupBean> list, IphoneTreeView iphoneTreeView) {
        this.mContext = context;
        this.groupList = list;
        this.mIphoneTreeView = iphoneTreeView;
        this.groupStatusMap = new HashMap();
		finalImageLoader = FinalBitmap.create(mContext);
		finalImageLoader.configLoadingImage(R.mipmap.user_info_head);
		finalImageLoader.configLoadfailImage(R.mipmap.user_info_head);
    }

    public ChildBean getChild(int groupPosition, int childPosition) {
        return (ChildBean) this.groupList.get(groupPosition).getChildList().get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public int getChildrenCount(int groupPosition) {
        return this.groupList.get(groupPosition).getChildList().size();
    }
    
	/**
	 * 显示在线人数
	 */
	public int getChildrenOnlineCount(int groupPosition){
		// Counts the children whose online status is exactly "1"; an empty or null status counts
		// as offline. For statuses "1", "0" and "" the result is 1.
		int count = 0;
		List<ChildBean> mChildList =this.groupList.get(groupPosition).getChildList();
		for (int i = 0; i < mChildList.size(); i++) {
			ChildBean bean = mChildList.get(i);
			if(!(TextUtils.isEmpty(bean.getOnline_status())) && bean.getOnline_status().equals("1")){
				count++;
			}
		}
		return count;
	}

    public Object getGroup(int groupPosition) {
        return this.groupList.get(groupPosition);
    }

    public int getGroupCount() {
        return this.groupList.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean hasStableIds() {
        return true;
    }

    /**
     * Rows are recycled: a new row is inflated and its views are cached in a ChildHolder stored as
     * the tag, otherwise the holder is read back from convertView. Each value set below therefore
     * overwrites whatever the previous contact shown in this row left behind.
     */
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view=null;
        ChildHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_contacts_list_child, null);
            holder = new ChildHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.companyView = (TextView) view.findViewById(R.id.tv_company_name);
            holder.iconView = (CustomImageView) view.findViewById(R.id.iv_group);
            holder.postView = (TextView) view.findViewById(R.id.tv_post_name);
            holder.silLayout = (SwipeItemLayout) view.findViewById(R.id.sil_layout_1);
            holder.deleteRelation = (FrameLayout) view.findViewById(R.id.fl_delete_relation);
			holder.ivLevel = (ImageView) view.findViewById(R.id.iv_level_pic);
			holder.iv_user_approve=(ImageView) view.findViewById(R.id.iv_user_approve);
            view.setTag(holder);
        } else {
        	view = convertView;
            holder = (ChildHolder) convertView.getTag();
        }
        final ChildBean child = this.getChild(groupPosition, childPosition);
       
        finalImageLoader.display(holder.iconView,child.getHeadphoto());
        //按在线状态设置头像透明度
        if(!(TextUtils.isEmpty(child.getOnline_status())) && child.getOnline_status().equals("1")){
        	// Online contacts get full opacity (255); any other status draws the avatar at 100 out
        	// of 255.
        	holder.iconView.setAlpha(255);
         }else{
        	holder.iconView.setAlpha(100);
         }

		//显示实名认证
		if(child.getVerstate()==2){
			// Only verstate 2 shows the verification badge; resource 0 clears the background for
			// every other state.
			holder.iv_user_approve.setBackgroundResource(R.drawable.p_renzhen);
		}else{
			holder.iv_user_approve.setBackgroundResource(0);
		}
		//显示用户等级图标
		switch (child.getLevel()) {
		// Levels 1 to 10 map to their own icons; any other value sets no level icon here.
		case 1:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv1);
			break;
		case 2:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv2);
			break;
		case 3:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv3);
			break;
		case 4:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv4);
			break;
		case 5:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv5);
			break;
		case 6:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv6);
			break;
		case 7:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv7);
			break;
		case 8:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv8);
			break;
		case 9:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv9);
			break;
		case 10:
			holder.ivLevel.setBackgroundResource(R.drawable.p_lv10);
			break;
		default:
			break;
		}
		holder.nameView.setText(child.getUsername());
		holder.companyView.setText(child.getCompany());
		holder.postView.setText(child.getPostionName());
		holder.iconView.openHeFiles(child.getUsername(), child.getUid()+"");
		// The req field is rebuilt for this row, but deleRelation builds its own request from the
		// child when the button is clicked.
		req = new RelatedDeleteReq();
		req.setWith_uid(child.getUid()+"");
		req.setType(child.getRelation_type()+"");
		//删除关系
		holder.deleteRelation.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Clicks that Utils.isFastClick1 flags are ignored. Otherwise the group is
				// collapsed and expanded again, the delete request is sent, and the activity
				// removes the child and rebuilds the adapter. The cast requires mContext to be a
				// ContactListActivity.
				if (Utils.isFastClick1()) {
				}else{
				    mIphoneTreeView.collapseGroup(groupPosition);
					mIphoneTreeView.expandGroup(groupPosition);
					deleRelation(groupPosition, childPosition);
					((ContactListActivity)mContext).reSetAdapter(groupPosition, childPosition);
				}
			}
		});
		
		
        //侧滑布局
		holder.silLayout.close();
		// close() resets a recycled row that was left swiped open for an earlier contact before
		// the new delegate is attached.
		holder.silLayout.setSwipeAble(true);
		// Opening a row first closes every row tracked as open and then records the new one, so at
		// most one row stays open; starting a swipe also closes the others.
		holder.silLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
			@Override
			public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
				closeOpenedSwipeItemLayoutWithAnim();
				mOpenedSil.add(swipeItemLayout);
			}

			@Override
			public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
				mOpenedSil.remove(swipeItemLayout);
			}

			@Override
			public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
				closeOpenedSwipeItemLayoutWithAnim();
			}
		});
        return view;
    }

    /**
     * Uses the same holder pattern as getChildView. The arrow image switches with isExpanded, and
     * imageId[groupPosition] limits the list to three groups.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_contacts_group_f, null);
            groupHolder = new GroupHolder();
            groupHolder.nameView = (TextView) view.findViewById(R.id.tv_group);
            groupHolder.iconView = (ImageView) view.findViewById(R.id.arrow);
            groupHolder.iv_group = (ImageView) view.findViewById(R.id.iv_group);
            view.setTag(groupHolder);
        } else {
        	view = convertView;
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.nameView.setText(this.groupList.get(groupPosition).getGroupName());
        groupHolder.iv_group.setImageResource(imageId[groupPosition]);
        if (isExpanded) {
            groupHolder.iconView.setImageResource(R.drawable.arrow_down);
        } else {
            groupHolder.iconView.setImageResource(R.mipmap.arrows_icon);
        }
        return view;
    }

    /**
     * Tells IphoneTreeView how to draw the pinned header: 2 when childPosition is the group's last
     * child, 0 when childPosition is -1 and the group is collapsed, otherwise 1. With 3 children,
     * childPosition 2 gives 2 and childPosition 0 gives 1. For an empty group the last index is
     * -1, so childPosition -1 gives 2 even when the group is collapsed.
     */
    public int getTreeHeaderState(int groupPosition, int childPosition) {
        int childrenCount = getChildrenCount(groupPosition);
        if (childPosition == childrenCount - 1) {
            return 2;
        }
        if (childPosition == -1 && !this.mIphoneTreeView.isGroupExpanded(groupPosition)) {
            return 0;
        }
        return 1;
    }

    /**
     * Fills the header view set in ContactListActivity.initView with the group's name and icon;
     * childPosition and alpha are not used.
     */
    public void configureTreeHeader(View header, int groupPosition, int childPosition, int alpha) {
        ((TextView) header.findViewById(R.id.tv_group)).setText(this.groupList.get(groupPosition).getGroupName());
        ((ImageView) header.findViewById(R.id.iv_group)).setImageResource(imageId[groupPosition]);
    }

    public void onHeadViewClick(int groupPosition, int status) {
        this.groupStatusMap.put(groupPosition, status);
    }

    public int getHeadViewClickStatus(int groupPosition) {
        if (this.groupStatusMap.containsKey(groupPosition)) {
            return this.groupStatusMap.get(groupPosition).intValue();
        }
        return 0;
    }

    /**
     * Animates each tracked row closed, then empties the list so the next open starts from none.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : this.mOpenedSil) {
            sil.closeWithAnim();
        }
        this.mOpenedSil.clear();
    }

    class ChildHolder {
        TextView companyView;
        FrameLayout deleteRelation;
        CustomImageView iconView;
        TextView nameView;
		ImageView ivLevel;
		ImageView iv_user_approve;
        TextView postView;
        SwipeItemLayout silLayout;

        ChildHolder() {
        }
    }

    class GroupHolder {
        ImageView iconView;
        ImageView iv_group;
        TextView nameView;
        TextView onLineView;
        GroupHolder() {
        }
    }

    /**
     * 删除联系人关系
     */
    private void deleRelation(final int groupPosition,final int childPosition) {
    	// Rebuilds the request from the current child at click time. with_uid is the contact's
    	// uid, and type is its relation type: 1, 2 or 3, as ContactListActivity sets them for
    	// friends, masters and prentices.
    	ChildBean child = getChild(groupPosition, childPosition);
    	req = new RelatedDeleteReq();
    	req.setWith_uid(child.getUid()+"");
    	req.setType(child.getRelation_type()+"");
    	// Sent under the method name relatedDelete with request code 10. The response is ignored;
    	// the click handler removes the row through reSetAdapter whatever the outcome.
    	CallNetUtil.connNewNet(mContext, req, "relatedDelete",
    			PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
    		@Override
    		public void handlerResult(BaseResponse entity, int request) {
    		}
    	});
    }
}
