/*
 * Customizes the IM kit's chat page. The kit calls these overrides to choose bubble backgrounds,
 * build the title bar, shape avatars and images, set up the reply bar and offer a long-press menu.
 * Most of them return fixed values. Some state is kept across calls: onInitFinished stores the
 * chat service, onStart records the my-computer flag from the launching intent, and a draw counter
 * in onCustomDrawRecordButton decides when to request permissions.
 */
package app.velnezo.com.person.ui.imcore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.ui.PermissionsActivity;
import app.velnezo.com.util.StatusBarUtil;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingBizService;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.aop.model.YWInputViewPlugin;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.RecordButton;
import com.alibaba.mobileim.kit.chat.presenter.ChattingDetailPresenter;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.utility.IMNotificationUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天界面UI的自定义插件
 */
public class ChattingUICustomSample extends IMChattingPageUI {

	/**
	 * Saved from onInitFinished, and null until the kit delivers it.
	 */
	private IMChattingBizService chattingBizService;
	/**
	 * Set in onStart from the launching intent's extraMyComputer extra, false when that extra is
	 * absent; read through isMyComputerConv.
	 */
	private boolean mIsMyComputerConv;

	/**
	 * 构造方法，不要删除。
	 * @param pointcut
	 */
	public ChattingUICustomSample(Pointcut pointcut) {
		super(pointcut);
	}


	/**
	 * Picks a bubble drawable by message subtype. Subtypes 0, 1, 2, 3 and 8 get the right or left
	 * bubble by sender, 66 and 17 are parsed as custom JSON, and every other subtype returns -1.
	 */
	@Override
	public int getMsgBackgroundResId(YWConversation theConversation, YWMessage yWMessage, boolean isMySend){
		//返回对话框背景
		int chattingBackground = R.drawable.aliwx_comment_r_bg;
		int subType = yWMessage.getSubType();
		switch (subType){
			case 0:
			case 1:
			case 2:
			case 3:
			case 8:
				if(isMySend){
					chattingBackground = R.drawable.aliwx_comment_r_bg;
				}else{
					chattingBackground = R.drawable.aliwx_comment_l_bg;
				}
				break;
			case 66:
			case 17:
				//自定义消息：位置消息使用单独的背景
				YWCustomMessageBody body;
				try {
					body = (YWCustomMessageBody) yWMessage.getMessageBody();
					JSONObject jsonObject = new JSONObject(body.getContent());
					if(jsonObject != null){
						String type = "";
						// getString throws JSONException when the key is missing, which goes to
						// the catch and then to the superclass background, so type stays empty
						// only when the key is present with an empty value.
						if(TextUtils.isEmpty(jsonObject.getString("YWCustomizeMessageType"))){
						}else{
							type = jsonObject.getString("YWCustomizeMessageType");
						}
						if(type.equals("YWCustomPositionMessage")){
							return isMySend ? R.drawable.my_aliwx_comment_r_white : R.drawable.aliwx_comment_l_bg;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached for custom messages that are not position messages and after a parse
				// failure, so the kit's default background applies.
				return super.getMsgBackgroundResId(theConversation, yWMessage, isMySend);
			default:
				if(isMySend){
					return -1;
				}else{
					return -1;
				}
		}
		// Only the subtypes listed first reach this line, carrying the left or right bubble chosen
		// by isMySend.
		return chattingBackground;
	}
	/**
	 * Counts record-button draws for onCustomDrawRecordButton; it is instance state starting at 0.
	 */
	int imagecount = 0;
	@Override
	public boolean needRoundChattingImage(){
		//自定义创建聊天图片是否需要圆角
		return true;
	}

	@Override
	public float getRoundRadiusDps(){
		return 0;
	}

	@Override
	public int getChattingBackgroundResId(){
		//自定义的聊天背景，0为不设置
		return 0;
	}

	@Override
	public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
		//是否隐藏聊天界面顶部标题条
		return false;
	}

	/**
	 * Inflates layout_head2 as the title bar, tints the status bar, fills the title by
	 * conversation type and makes the back icon finish the hosting activity.
	 */
	@Override
	public View getCustomTitleView(final Fragment fragment, Context context,
                                   LayoutInflater inflater, YWConversation conversation) {
		//设置自定义的标题条
		StatusBarUtil.setStatusBarColor(fragment.getActivity(),R.color.blue_select);
		// The temporary RelativeLayout only supplies layout params for inflation; attachToRoot is
		// false, so the view is not added to it.
		View head1 = inflater.inflate(R.layout.layout_head2, new RelativeLayout(context), false);

		TextView txvTitle = (TextView) head1.findViewById(R.id.txv_title);
		// Stays null for conversation types not matched below, and TextView then shows empty text.
		String title = null;

		if(conversation.getConversationType() == YWConversationType.P2P){
			//优先使用显示名，没有时使用用户ID
			YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();
			if(!TextUtils.isEmpty(conversationBody.getContact().getShowName())) {
				title = conversationBody.getContact().getShowName();
			}else{
				// Falls back to the kit's contact profile, which relies on MainActivity.mIMKit
				// being set before the chat opens.
				YWIMKit kit = MainActivity.mIMKit;
				IYWContact contact = kit.getContactService().getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
				if(contact != null && !TextUtils.isEmpty(contact.getShowName())){
					title = contact.getShowName();
				}
			}
			// Last resort is the raw user id, so a P2P title is empty only if that id is.
			if(TextUtils.isEmpty(title)){
				title = conversationBody.getContact().getUserId();
			}
		}else if(conversation.getConversationBody() instanceof YWTribeConversationBody){
			//如果是群聊，使用群名称作为标题
			YWTribeConversationBody yWTribeConversationBody = (YWTribeConversationBody) conversation.getConversationBody();
			title = yWTribeConversationBody.getTribe().getTribeName();
			// An empty group name falls back to a fixed placeholder title.
			if(TextUtils.isEmpty(title)){
				title = "自定义的群标题";
			}
		}else if(conversation.getConversationType() == YWConversationType.SHOP){
			// Shop conversations show the short form of the conversation id.
			title = AccountUtils.getShortUserID(conversation.getConversationId());
		}
		txvTitle.setText(title);
		txvTitle.setTextSize(15);

		ImageView backView = (ImageView) head1.findViewById(R.id.ibtn_back);

		// The back icon closes the hosting activity, which ends the chat page.
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.getActivity().finish();
			}
		});

		return head1;
	}

	@Override
	public int getDefaultHeadImageResId(){
		return R.mipmap.ic_launcher;
	}

	@Override
	public boolean isNeedRoundRectHead(){
		//返回是否需要处理圆角头像
		return true;
	}

	@Override
	public int getRoundRectRadius(){
		//获取圆角半径
		return 48;
	}

	//设置右边layout后的UI操作
	@Override
	public void modifyRightItemParentViewAfterSetValue(YWMessage yWMessage, RelativeLayout partentView, Fragment fragment, YWConversation theConversation) {

	}
	//设置左边layout后的UI操作
	@Override
	public void modifyLeftItemParentViewAfterSetValue(YWMessage yWMessage, RelativeLayout partentView, Fragment fragment, YWConversation theConversation) {

	}

	//聊天界面底部reply bar是否需要隐藏
	@Override
	public boolean needHideChattingReplyBar() {
		return false;
	}

	@Override
	public boolean needHideChattingReplyBar(YWConversation conversation){
		return false;
	}

	@Override
	//设置是否隐藏表情控件
	public boolean needHideFaceView(){
		return false;
	}

	@Override
	//设置是否隐藏语音控件
	public boolean needHideVoiceView(){
		return false;
	}

	@Override
	public int getCustomChattingReplyBarHeight() {
		//返回自定义的reply bar高度，不需要时返回0
		return 0;
	}

	@Override
	public int getCustomChattingInputEditTextHeight() {
		//返回自定义的输入框高度，不需要时返回0
		return 0;
	}


	@Override
	public int getFaceViewBgResId(){
		return 0;
	}

	@Override
	public int getExpandViewCheckedBgResId(){
		return 0;
	}

	@Override
	public int getExpandViewUnCheckedBgResId(){
		return 0;
	}

	@Override
	public int getSendButtonBgId(){
		return 0;
	}

	@Override
	public int getVoiceViewBgResId() {
		return 0;
	}

	@Override
	public int getKeyboardViewBgResId() {
		return 0;
	}


	@Override
	public boolean onlySupportAudio(){
		return false;
	}


	/**
	 * Cycles through three draws. The first moves the count from 0 to 1. The second finds 1,
	 * requests storage and audio permission, and moves it to 2. The third finds 2 and resets it to
	 * 0. So the request fires on draws 2, 5, 8 and so on.
	 */
	@Override
	public void onCustomDrawRecordButton(Canvas canvas, RecordButton recordButton) {
		//绘制录音按钮时计数，第二次绘制时申请存储和录音权限

		if(imagecount > 1){
			imagecount = 0;
		}else {
			if (imagecount == 1) {
				// The request is made only when the button's context is the kit's chat activity;
				// otherwise the count still advances with no request.
				if (recordButton.getContext() instanceof WxChattingActvity){
					WxChattingActvity chattingActivity = (WxChattingActvity) recordButton.getContext();
					PermissionsActivity.jumpPermissionAction(chattingActivity,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.RECORD_AUDIO);
				}
			}
			imagecount++;
		}
	}

	@Override
	public void onSetAudioContentImage(ImageView view, int from, int playingState) {
		//重新设置语音消息的布局
	}

	@Override
	public List<YWInputViewPlugin> adjustCustomInputViewPlugins(Fragment fragment, YWConversation conversation, List<YWInputViewPlugin> systemViewPlugins) {
		//输入插件不做调整，原样返回
		return systemViewPlugins;
	}


	@Override
	public void onInitFinished(IMChattingBizService chattingBizService) {
		//初始化完成的回调
		this.chattingBizService = chattingBizService;
	}

	@Override
	public int getCustomTextColor(YWConversation conversation,boolean isMySend, int color_type) {
		//自定义聊天中文字颜色
		return super.getCustomTextColor(conversation,isMySend, color_type);
	}

	/**
	 * Every path returns true, so names are shown for any conversation type and either value of
	 * needShowMyName.
	 */
	@Override
	public boolean needShowName(YWConversation conversation, boolean needShowMyName) {
		if (!needShowMyName){
			YWConversationType type = conversation.getConversationType();
			if (type ==YWConversationType.SHOP){
				return true;
			}else if (type ==YWConversationType.Tribe){
				return true;
			}else {
				return true;
			}
		}
		return true;
	}

	@Override
	public boolean needAlignReplyBar() {
		//是否需要聊天界面底部reply bar靠右
		return true;
	}

	/**
	 * Calls the superclass first, then reads the flag; a later onStart overwrites it with the new
	 * intent's value.
	 */
	@Override
	public void onStart(Fragment fragment, Intent intent, ChattingDetailPresenter chattingDetailPresenter) {
		super.onStart(fragment, intent, chattingDetailPresenter);
		mIsMyComputerConv = intent.getBooleanExtra("extraMyComputer", false);
	}

	//是否为"我的电脑"会话，取自启动Intent的extraMyComputer参数
	public boolean isMyComputerConv(){
		return mIsMyComputerConv;
	}

	/**
	 * Builds a fresh one-item list on each call, so the long-press menu offers that single entry
	 * for every message.
	 */
	@Override
	public List<String> getMenuList(IYWContact contact, YWMessage message) {
		List<String> list = new ArrayList<String>();
		list.add("保存到淘云盘");
		return list;
	}

	@Override
	public void onItemClick(IYWContact contact, YWMessage message, Bitmap bitmap, String title) {
		// Clicking a menu item shows its title as a toast, using the application context from
		// YWChannel.
		IMNotificationUtils.getInstance().showToast(title,YWChannel.getApplication());
	}
}
