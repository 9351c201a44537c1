/*
 * Screen for submitting real-name verification: the user types an ID number and picks or shoots an
 * ID photo, which is uploaded as soon as it comes back, and the submit button sends the number
 * together with the uploaded image URL. Photo choice goes through a bottom dialog, a
 * PermissionManager check and PhotoShot, whose results return in onActivityResult; that stores the
 * file in id_card_file, clears renameUrl and calls PostFile. PostFile's callback fills renameUrl,
 * and finallyStep refuses to submit until both the file and that URL are present.
 * realnameVerification encrypts the request, decrypts the reply and closes the screen on success.
 */
package app.velnezo.com.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import app.velnezo.com.R;
import app.velnezo.com.definedview.TitleBar;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.entity.PhotoBackUrl;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.request.LoginRegisterJson;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.net.JsonObjectCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

/**
 * Serves as the click listener for both the photo button and the submit button, choosing the
 * action by view id in onClick.
 */
public class RealNameActivity extends BaseActivity implements OnClickListener{
	@Bind(R.id.real_name_title_bar)
	TitleBar real_name_title_bar;// 标题栏
	@Bind(R.id.real_name_id_card_edit)
	EditText real_name_id_card_edit;
	@Bind(R.id.send_id_card_photo_im)
	ImageButton send_id_card_photo_im;
	@Bind(R.id.real_name_btn)
	Button real_name_btn;
	/**
	 * Most recently chosen ID photo; the upload callback compares against it by identity, so only
	 * its own upload sets renameUrl.
	 */
	File id_card_file;
	/**
	 * Server URL of the uploaded ID photo; it is null while an upload is pending, which blocks
	 * submission.
	 */
	private String renameUrl;
	private Dialog dialog;
	/**
	 * Replaced on each album or camera tap, and receives the permission results forwarded from
	 * onRequestPermissionsResult.
	 */
	private PermissionManager permissionManager;
	PhotoBackUrl mPhotoBackUrl;
	/**
	 * Storage and camera permissions, requested together for both the album path and the camera
	 * path.
	 */
	static final String[] PERMISSIONS = new String[]{
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.CAMERA,
		Manifest.permission.READ_EXTERNAL_STORAGE
};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_name);
		// Binding must run before initView and the listener calls, because they use the bound
		// fields.
		ButterKnife.bind(this);
		initView();
		send_id_card_photo_im.setOnClickListener(this);
		real_name_btn.setOnClickListener(this);
	}
	public void initView() {
		real_name_title_bar.setImmersive(true);
		real_name_title_bar.setTitle(getResources()
				.getString(R.string.really_name));
		real_name_title_bar.setTitleSize(18);
		real_name_title_bar.setTitleColor(0xffffffff);
		real_name_title_bar.setLeftImageResource(R.mipmap.return_icon);
		real_name_title_bar.setLeftTextColor(0xffffffff);
		real_name_title_bar.setLeftClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RealNameActivity.this.finish();
			}
		});
		// Caps entry at 18 characters; the format itself is checked only on submit, by
		// personIdValidation.
		real_name_id_card_edit.setFilters(
				new InputFilter[]{new InputFilter.LengthFilter(18)});

	}

	public void checkIsComplete(){
		SharedPreferences mSharedPreferences = getSharedPreferences("authToken", Context.MODE_PRIVATE);
		String name = mSharedPreferences.getString("name", "");
		boolean experience = mSharedPreferences.getBoolean("experience", false);
		boolean education = mSharedPreferences.getBoolean("education", false);
		boolean tags = mSharedPreferences.getBoolean("tag", false);
		// The dialog appears when the stored name is empty or any of the three flags is true;
		// either button finishes this activity, and the positive one first opens UserInfoActivity.
		if ( TextUtils.isEmpty(name) || experience || education|| tags) {
			new CustomDialog.Builder(this)
					.setMessage("你的基本资料未达到平台的标准，请完善基本资料")
					.setTitle("请完善你的基本资料")
					.setNegativeButton("返回",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {
									RealNameActivity.this.finish();
								}
							})
					.setPositiveButton("完善资料", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(RealNameActivity.this,
									UserInfoActivity.class);
							startActivity(intent);
							RealNameActivity.this.finish();
						}

					})
					.create().show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.real_name_btn:
				String id_card_num = real_name_id_card_edit.getText().toString();
				finallyStep(id_card_num);
				break;
			case R.id.send_id_card_photo_im:
				showDialog();
				break;
		}
	}

	/**
	 * Checks run in order: non-empty, valid format, then a finished upload. The first failure
	 * shows a toast and stops, and only when all pass is the request sent; exceptions thrown by
	 * realnameVerification are printed and swallowed.
	 */
	public void finallyStep(String id_card_num){
		try {
			if(TextUtils.isEmpty(id_card_num)){
				showToast("请输入证件号");
			}else{
				boolean personId = CheckTextFormatUtil.personIdValidation(id_card_num);
				if(personId){
					if(id_card_file==null||TextUtils.isEmpty(renameUrl)){
						showToast("请上传证件照");
					}else{
						realnameVerification(id_card_num, renameUrl);
					}
				}else{
					showToast("请输入有效的证件号");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void PostFile(final File file) {
		// The background step only returns true; the upload itself is started from onPostExecute.
		new AsyncTask<String, Integer, Boolean>() {

			@Override
			protected Boolean doInBackground(String... params) {
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// 1024 is the request code passed to uploadFile1 and matched again in
				// handlerResult, so results with any other code are ignored.
				CallNetUtil.uploadFile1(activity, file, 1024,
						new CallNetUtil.NewHandlerResult() {

							@Override
							public void handlerResult(BaseResponse entity,
													  int request) {
								switch (request) {
									case 1024:
										// On status 1 the data is serialised back to JSON and
										// parsed as CallBackImageEntity to read the big-picture
										// URL.
										if (entity.getStatus() == 1) {
											String readValue = activity.mGson
													.toJson(entity.getData());
											CallBackImageEntity bean = GsonUtils.parseJson(readValue, CallBackImageEntity.class);
											String imageUrl = bean.getBigPic();
											try {
												if (!TextUtils.isEmpty(imageUrl)) {
													try {
														// This identity check matters when a newer photo is
														// chosen while this upload runs: id_card_file then
														// points elsewhere, so the stale URL is not stored.
														if (file == id_card_file) {
															renameUrl = imageUrl;
														}
														// After a successful upload the local file is
														// deleted, and a media scan of its path is queued
														// only when the delete succeeds.
														if (file != null&&file.delete()){
															ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												} else {
													// An empty URL re-uploads the same file, which
													// repeats until the server returns a URL or a failed
													// status.
													PostFile(file);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										} else {
											// A failed status shows the server message and deletes
											// the local file. renameUrl stays null, so submission
											// stays blocked until another photo uploads.
											showToast(entity.getMsg());
											if (file != null&&file.delete()){
												ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());
											}
										}
										break;

									default:
										break;
								}
							}

						});
			}

		}.execute(new String[0]);
	}



	public void showDialog() {
		View mView = getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom,
				null);
		dialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(mView, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the display height pushes the dialog to the bottom edge, and the width
		// below makes it span the screen.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;

		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Button cancel_photo = (Button) mView.findViewById(R.id.cancel_photo);
		Button map_storage = (Button) mView.findViewById(R.id.map_storage);
		Button take_picture = (Button) mView.findViewById(R.id.take_picture);
		cancel_photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		map_storage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new PermissionManager; the album opens only from onAccept, and
				// a refusal does nothing.
				permissionManager = new PermissionManager(RealNameActivity.this, PERMISSIONS, new PermissionManager.OnPermissionListener() {
					@Override
					public void onAccept() {
						PhotoShot.startLocalPhoto(RealNameActivity.this);
					}

					@Override
					public void refuese() {

					}
				});

			}
		});
		take_picture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 自定义动态权限申请
				permissionManager = new PermissionManager(RealNameActivity.this, PERMISSIONS, new PermissionManager.OnPermissionListener() {
					@Override
					public void onAccept() {
						PhotoShot.startShotPhoto(RealNameActivity.this);
					}

					@Override
					public void refuese() {

					}
				});


			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results go to the manager created by the latest album or camera tap.
		permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// 提交实名认证
	public void realnameVerification(String id_card_num, String url_id_card) throws Exception {
		// The progress dialog shown here is removed first in both onResponse and onError.
		showProgressDialog();
		LoginRegisterJson mLoginRegisterJson = new LoginRegisterJson();
		mLoginRegisterJson.setAuthToken(GlobalUtil.getToken(this));
		mLoginRegisterJson.setDevice(Constant.PHONESKUNUM);
		mLoginRegisterJson.setCertificateCardImageUrl(url_id_card);
		mLoginRegisterJson.setCertificateCardNumber(id_card_num);
		// Certificate type is sent as 1 on every call of this method.
		mLoginRegisterJson.setCertificateCardType(1);
		OkHttpUtils
				.post()
				.url("https://board.example//apis/users/realnameVerification")
				.addParams("requestInfo",
						EncryAndDecip.EncryptTransform(mLoginRegisterJson))
				.build().execute(new JsonObjectCallback() {

			@Override
			public void onResponse(String response, int id) {
				removeProgressDialog();
				Gson gson = new Gson();
				try {
					GetUniversal universal = gson.fromJson(response,
							GetUniversal.class);
					// The reply wraps encrypted responseData, which is decrypted and then parsed
					// as UserInfoEntity.
					String info_json = EncryAndDecip.DecrypTransform(universal
							.getResponseData());
					UserInfoEntity info = gson.fromJson(info_json,
							UserInfoEntity.class);
					// On success a toast is shown and the screen closes. Otherwise the server
					// message is shown, or a generic retry text when it is null or empty. A parse
					// or decrypt exception only prints a stack trace, so no toast appears.
					if (info.isIsSuccess()) {
						showToast("实名认证请求成功，请等待客服审核");
						finish();
					} else {
						if (info.getMessage() != null
								&& !info.getMessage().equals("")) {
							showToast(info.getMessage());
						} else {
							showToast("申请失败,请稍后重试");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.onResponse(response, id);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				removeProgressDialog();
				Log.e("token_error", String.valueOf(e.getMessage()));
				super.onError(call, e, id);
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		// Any result other than RESULT_OK, such as a cancelled picker, leaves the photo state and
		// the dialog unchanged.
		if (resultCode == RESULT_OK) {
			if (dialog != null) {
				dialog.dismiss();
			}
			switch (requestCode) {
				// Codes 111 and 112 are passed on with their code to startCutPhoto2, while 113 is
				// read as the final image file.
				case 111:
				case 112:
					PhotoShot.startCutPhoto2(RealNameActivity.this, requestCode, paramIntent);
					break;
				case 113:
					id_card_file = PhotoShot.getPhotoFile(RealNameActivity.this,requestCode, paramIntent);
					if (id_card_file != null&&id_card_file.exists()) {
						send_id_card_photo_im.setImageURI(FileUtils.getFileUri(id_card_file));
						// Clearing the URL before the new upload keeps finallyStep from submitting
						// the previous photo's URL while this one is still uploading.
						renameUrl = null;
						PostFile(id_card_file);
					}
					break;
				default:
					break;
			}
		}
	}
}
