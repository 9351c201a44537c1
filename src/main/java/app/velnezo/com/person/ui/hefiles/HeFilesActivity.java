/*
 * Shows another user's profile page in a WebView and lets the page's script drive native screens
 * through a bridge object named heFiles. onCreate reads the launch extras and sets the title and
 * share button. initData then builds the page URL, or uses the first extra string instead,
 * registers the bridge and prepares the share content. Bridge calls either open other activities
 * or start network requests, whose replies come back through the two handlerResult overloads keyed
 * by request code. Some replies call back into the page by running its JavaScript functions, and
 * evaluation screens return through onActivityResult, which reloads the page.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.definedview.UIAlertDialog4Auth;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newentity.DropJobApplyEntity;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.enterprise.newrequest.DropJobApplyReq;
import app.velnezo.com.enterprise.ui.company.EvaluateCandidateActivity;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.js.JSToApp;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.WebBaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.session.NimCheckState;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Serves as the click listener for the header and bottom buttons, and as the network callback used
 * by addRelationship.
 */
public class HeFilesActivity extends WebBaseActivity implements View.OnClickListener, CallNetUtil.NewHandlerResult {
	

	@Bind(R.id.head_view)
	HeadView mHeadView;
	@Bind(R.id.left_btn)
	Button mLeftBtn;
	@Bind(R.id.right_btn)
	Button mRightBtn;
	@Bind(R.id.wb_he_files)
	WebView mWbHeFiles;
	/**
	 * Extra keys shared by startActivity and getIntentData; the postName and ss keys are written
	 * inline in both places.
	 */
	private static String NAME = "name";
	private static String UID = "uid";
	private static String APPLYID = "applyId";
	private static String TYPE = "type";
	private String name;
	private int applyId;
	private int type;

	public int getType() {
		return type;
	}


	public String getPostName() {
		return mPostName;
	}


	private String mPostName;
	private String mIdentity;
	private ShareUtil mShareUtil;
	private String mTitle;
	private String mMid;
	/**
	 * Optional page addresses passed as the varargs tail of startActivity; initData uses only the
	 * first element.
	 */
	private String[] mSss;
	/**
	 * Created eagerly so that both bridge callbacks and initData can fill it; the share button
	 * shows whatever it holds at click time.
	 */
	private ShareContentEntity mShareContent = new ShareContentEntity();
	private int mUid;

	public String getIdentity() {
		return mIdentity;
	}

	public int getApplyId() {
		return applyId;
	}

	public String getName() {
		return name;
	}

	public int getUid() {
		return mUid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_he_files_h5);
		// The order matters: views must be bound before initView and initListener touch them, and
		// intent data must be read before initView builds the title from name and initData builds
		// the URL.
		ButterKnife.bind(this);
		getIntentData();
		initView();
		initListener();
		initData();
	}

	/**
	 * ss is varargs, so a call without it stores an empty array and initData loads the built URL;
	 * passing one string makes that address load instead.
	 */
	public static void startActivity(Context context, String name, int uId, int applyId, int type, @Nullable String postName, String... ss) {
		Intent intent = new Intent(context, HeFilesActivity.class);
		intent.putExtra(NAME, name);
		intent.putExtra(UID, uId);
		intent.putExtra(APPLYID, applyId);
		intent.putExtra("postName", postName);
		intent.putExtra(TYPE, type);
		intent.putExtra("ss", ss);
		context.startActivity(intent);
	}


	private void getIntentData() {
		name = getIntent().getStringExtra(NAME);
		// Missing extras default to -1 for uid and type and to 0 for applyId, and an applyId of 0
		// makes the page's dropJobApply call do nothing.
		mUid = getIntent().getIntExtra(UID, -1);
		applyId = getIntent().getIntExtra(APPLYID, 0);
		mPostName = getIntent().getStringExtra("postName");
		type = getIntent().getIntExtra(TYPE, -1);
		mSss = getIntent().getStringArrayExtra("ss");
	}

	private void initListener() {
		mHeadView.getIbtnExt().setOnClickListener(this);
		mHeadView.getIbtReturn().setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
	}

	private void initView() {
		mTitle = GlobalUtil.getDynamicString(activity, R.string.person_files_name, name);
		mHeadView.setTxvTitle(mTitle);
		mHeadView.setIbtnExtRes(R.drawable.share);
		mShareUtil = new ShareUtil(activity);
	}

	private void initData() {
		mIdentity = GlobalUtil.getUserIdentity(activity);
		mMid = GlobalUtil.getUserId(activity);
		// The query carries the viewer's identity and id, the viewed user's uid, the application
		// id and type, and the session token.
		String url = "http://h5.example/index/taarchives?indentity=" + mIdentity + "&applyid=" + applyId
				+ "&type=" + type + "&uid=" + mUid + "&mid=" + mMid
				+ "&authToken=" + GlobalUtil.getToken(this) + "&browser=false";
		// A non-empty ss array only changes what loads; the built url still becomes the share link
		// below.
		if (mSss.length != 0) {
			initWebView(mWbHeFiles,mSss[0]);
		} else {
			initWebView(mWbHeFiles, url);
		}
		// Methods on this object can be called from the page's JavaScript as heFiles.<method>, and
		// WebView runs them on its own background thread rather than the UI thread.
		mWbHeFiles.addJavascriptInterface(new JSToApp.HeFilesInterface() {
			@JavascriptInterface
			@Override
			public void browseRumor() {
				Intent intent = new Intent(activity, MyRumorActivity.class);
				intent.putExtra("uId", mUid);
				startActivity(intent);
			}

			@JavascriptInterface
			@Override
			public void addFriend() {
				// related_type 1 asks for a friend link; addRelationship turns it into request
				// code 11.
				addRelationship(mUid, 1);
			}

			@JavascriptInterface
			@Override
			public void addMaster() {
				addRelationship(mUid, 2);
			}

			@JavascriptInterface
			@Override
			public void publishEvaluate() {

				// Identity p opens the friend-evaluation screen; any other identity opens the
				// candidate-evaluation screen with the application id and post name. Both use
				// request code 10, which onActivityResult watches.
				if ("p".equals(mIdentity)) {
					Intent intent = new Intent(activity, EvaluateFriendActivity.class);
					intent.putExtra("uId", mUid);
					intent.putExtra("friendName", name);
					startActivityForResult(intent, 10);
				} else {
					Intent intent = new Intent(activity, EvaluateCandidateActivity.class);
					intent.putExtra("candidateName", name);
					intent.putExtra("applyId", applyId);
					intent.putExtra("postName", mPostName);
					startActivityForResult(intent, 10);
				}
			}

			@JavascriptInterface
			@Override
			public void talkDetail(String id) {
				Intent intent = new Intent(activity, TalkdetailActivity.class);
				// id must be a decimal integer string; otherwise Integer.valueOf throws
				// NumberFormatException.
				intent.putExtra("talkId", Integer.valueOf(id));
				startActivity(intent);
			}

			@JavascriptInterface
			@Override
			public void hisMasters() {
				// This and the next four helpers each build a page URL from one id plus the
				// current token and open it in a separate web screen with a fixed title.
				String url = "http://h5.example/index/tamaster?uid=" + mUid + "&authToken=" + GlobalUtil.getToken(activity);
				HeMasterActivity.startActivity(activity, "他的师傅", url);
			}

			@JavascriptInterface
			@Override
			public void hisApprentices() {
				String url = "http://h5.example/index/tastu?uid=" + mUid + "&authToken=" + GlobalUtil.getToken(activity);
				HeMasterActivity.startActivity(activity, "他的徒弟", url);
			}

			@JavascriptInterface
			@Override
			public void hisEducations(String eduId) {
				String url = "http://h5.example/index/viewedu?eduId=" + eduId + "&authToken=" + GlobalUtil.getToken(activity);
				BrowseDetailsActivity.startActivity(activity, "查看学历", url);
			}

			@JavascriptInterface
			@Override
			public void hisExperience(String expId) {
				String url = "http://h5.example/index/viewproject?expId=" + expId + "&authToken=" + GlobalUtil.getToken(activity);
				BrowseDetailsActivity.startActivity(activity, "查看项目", url);
			}

			@JavascriptInterface
			@Override
			public void hisRecord(String recordId) {
				String url = "http://h5.example/index/viewresume?recordId=" + recordId + "&authToken=" + GlobalUtil.getToken(activity);
				BrowseDetailsActivity.startActivity(activity, "履历详情", url);
			}

			@JavascriptInterface
			@Override
			public void dropJobApply() {
				// The dialog must be built on the UI thread, so the call is posted there from the
				// bridge thread.
				if (applyId != 0) runOnUiThread(() -> showDropJobDialog(applyId));
			}

			@JavascriptInterface
			@Override
			public void chitChat() {

			}

			@JavascriptInterface
			@Override
			public void getpostname(String pic, String postName) {
				// Sets the share text from the post name and the image from pic; the title and URL
				// are set separately in initData.
				String shareContent = GlobalUtil.getDynamicString(activity, R.string.share_file_content, postName);
				mShareContent.setContent(shareContent);
				mShareContent.setImageUrl(pic);
				Log.d("HeFilesActivity", pic);
			}

		}, "heFiles");
		// Strips the token parameter from the shared link, e.g. ...&authToken=abc&browser=false
		// becomes ...&browser=false. The match is an exact string, so getToken must return the
		// same value as when url was built.
		String shareUrl = url.replace("&authToken=" + GlobalUtil.getToken(this), "");
		mShareContent.setUrl(shareUrl);
		mShareContent.setTitle(mTitle);
		mShareContent.setTitleUrl(shareUrl);
		NimCheckState.getNimCheckState().checkState(activity);
	}

	@Override
	public void doSomething() {
		// Evaluates the page's global getpostname() function inside the WebView.
		mWbHeFiles.loadUrl("javascript:getpostname()");
	}

	@Override
	public void onClick(View v) {
		// ibtn_back and ibtn_ext are the header's return and extra buttons registered in
		// initListener; the two bottom buttons only show a toast.
		switch (v.getId()) {
			case R.id.ibtn_back:
				finish();
				break;
			case R.id.left_btn:
				showToast("添加好友");
				break;
			case R.id.right_btn:
				showToast("拜他为师");
				break;
			case R.id.ibtn_ext:
				mShareUtil.showPopShare(mShareContent);
				break;
		}
	}

	public void addRelationship(int uid, int related_type) {
		CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
		circleAddRelationReq.setWith_uid(uid);
		circleAddRelationReq.setRelated_type(related_type);
		// The request code is related_type + 10, so friend (1) becomes 11 and master (2) becomes
		// 12, matching the cases in handlerResult(BaseResponse, int).
		CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation", PersonUserService.class, related_type + 10, this);
	}

	@Override
	public void handlerResult(BaseResponse entity, int request) {
		switch (request) {
			case 11:

				if (entity.getStatus() == 1) {
					// A success whose data serialises to an empty JSON array is reported as empty,
					// and the page is not notified.
					if (mGson.toJson(entity.getData()).equals("[]")) {
						showToast("数据为空");
						return;
					}
					showToast(entity.getMsg());
					// Tells the page that the friend request went through by calling its
					// addfreind() function.
					mWbHeFiles.loadUrl("javascript:addfreind()");
				} else {
					showToast(entity.getMsg());
				}
				break;
			case 12:
				if (entity.getStatus() == 1) {
					if (mGson.toJson(entity.getData()).equals("[]")) {
						showToast("数据为空");
						return;
					}
					showToast(entity.getMsg());
					// The page's addmaster() runs only after a success with non-empty data.
					mWbHeFiles.loadUrl("javascript:addmaster()");
				} else {
					showToast(entity.getMsg());
				}
				break;
		}
	}


	/**
	 * Only the positive button sends the drop request; the negative one just closes the dialog.
	 */
	private void showDropJobDialog(final int applyId) {
		UIAlertDialog4Auth dialog = new UIAlertDialog4Auth(this);
		dialog.setTitle("确定不安排此人面试");
		dialog.setMessage("[确定]后，此人从列表中移除");
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				dropJobApply(applyId);
			}
		});
		dialog.setPostiveBtnTextColor(Color.WHITE);
		dialog.show();
	}

	private void dropJobApply(int applyId) {
		DropJobApplyReq dropJobApplyReq = new DropJobApplyReq();
		dropJobApplyReq.setDevice(Constant.PHONESKUNUM);
		dropJobApplyReq.setAuthToken(GlobalUtil.getToken(activity));
		dropJobApplyReq.setApplyId(applyId);
		// Request code 20 routes the reply to the generic handlerResult below.
		connNet(null, dropJobApplyReq, "dropJobApply", PostService.class, DropJobApplyEntity.class, 20);
	}

	/**
	 * 当请求成功执行此处的方法
	 */
	@Override
	public <E> void handlerResult(E entity, int request) {
		// Only code 20 is handled, and the server's message is shown whether the drop succeeded or
		// not.
		switch (request) {
			case 20:
				DropJobApplyEntity dropJobApplyEnt = ((DropJobApplyEntity) entity);
				if (dropJobApplyEnt.isIsSuccess()) {
					showToast(dropJobApplyEnt.getMessage());
				} else {
					showToast(dropJobApplyEnt.getMessage());
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 10:
				// The evaluation screens were started with request code 10; a result code of 200
				// reloads the page from its current URL.
				if (resultCode == 200) {
					mWbHeFiles.reload();
				}
				break;
		}
	}
}
