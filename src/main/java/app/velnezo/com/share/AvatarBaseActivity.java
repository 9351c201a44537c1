/*
 * Lets a user pick or shoot a photo, crop it, and upload it, keeping the URLs the server returns.
 * showDialog opens a bottom sheet whose buttons ask for permissions and then start PhotoShot.
 * onActivityResult sends request codes 111 and 112 to cropping and sends the cropped result (113)
 * to PostFile. Each of the three upload methods runs an AsyncTask whose background step does no
 * work, so the upload starts from onPostExecute on the main thread. On success they store the URL
 * in imageUrl and netimagelist, delete the local file and dismiss progressDialog; the editor
 * variants also insert the local image into a PictureAndTextEditorView.
 */
package app.velnezo.com.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.PictureAndTextEditorView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.newentity.IconFileEntity;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatarBaseActivity extends BaseActivity {

	/**
	 * Cropped photo resolved for request 113; it is the file handed to PostFile.
	 */
	private File imageFile;
	private ImageView avatarView;
	/**
	 * Server URLs, one appended per successful upload by any of the three methods; nothing here
	 * clears it, so the list keeps growing for the activity's lifetime.
	 */
	private List<String> netimagelist = new ArrayList<>();
	private String imageUrl;
	/**
	 * Local image paths appended only by PostFileNew and PostFileOld, right after the image is
	 * inserted into the editor.
	 */
	public List<String> imagelist = new ArrayList<>();
/**
 * This class never creates this dialog; every dismiss is null-checked, so uploads still finish
 * when no dialog was set.
 */
public  ProgressDialog progressDialog;



	public String getImageUrl() {
		return imageUrl;
	}

	public List<String> getNetimagelist() {
		return netimagelist;
	}

	public void setAvatarView(ImageView avatarView) {
		this.avatarView = avatarView;
	}

	/**
	 * Both gallery and camera request these same three permissions.
	 */
	static final String[] PERMISSIONS = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE
	};



	@Override
	public void showDialog(final BaseActivity context) {
		GlobalUtil.hideSoftKeyboard(context);
		View view = context.getLayoutInflater().inflate(R.layout.photo_popwindow_topbottom,
				null);
		final Dialog dialog = new Dialog(context,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the full display height, with the layout at match-parent width, places the
		// sheet along the bottom edge.
		wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Button cancel_photo = (Button) view.findViewById(R.id.cancel_photo);
		Button map_storage = (Button) view.findViewById(R.id.map_storage);
		Button take_picture = (Button) view.findViewById(R.id.take_picture);
		cancel_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		map_storage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Each click replaces the inherited permissionManager; onAccept launches the
				// gallery, and refuese is empty, so a denial just leaves the dialog closed.
				permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager
						.OnPermissionListener() {

					@Override
					public void onAccept() {
						PhotoShot.startLocalPhoto(context);

					}

					@Override
					public void refuese() {

					}
				});
			}
		});
		take_picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				permissionManager = new PermissionManager(context, PERMISSIONS, new PermissionManager
						.OnPermissionListener() {

					@Override
					public void onAccept() {
						PhotoShot.startShotPhoto(context);


					}

					@Override
					public void refuese() {

					}
				});
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancel, is ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// 111 and 112 both go to cropping, with the incoming request code passed along.
				case 111:
				case 112:
					// 图片裁剪
					PhotoShot.startCutPhoto2(this, requestCode, data);
					break;
				case 113:// 裁剪图片后返回

					imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
					// A missing crop file shows a toast and returns before any upload starts.
					if (imageFile == null || !imageFile.exists()) {
						Toast.makeText(this,
								"上传头像失败", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					// The preview appears only after setAvatarView has been called, but the upload
					// below runs either way.
					if (avatarView != null) {
						avatarView.setImageURI(FileUtils.getFileUri(imageFile));
						System.out.println(imageFile);
					}

					// 上传头像
					PostFile(imageFile);

					break;
			}
		}
	}

	/**
	 * Uploads the file and, on success, inserts nativeImageUrl into PTEdit; this path reads a raw
	 * string response with a numeric code field.
	 */
	public void PostFileNew(final File file, final PictureAndTextEditorView PTEdit, final String nativeImageUrl) {
		AsyncTask<String, Integer, Boolean> downloadFileAsyncTask = new AsyncTask<String, Integer, Boolean>() {


			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Boolean doInBackground(String... params) {
				// No background work is done, so onPostExecute runs right away on the main thread
				// and starts the upload there.
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {



				// 1024 is passed as the request tag, and the callback here does not check it.
				CallNetUtil.newUploadFile(activity, file,
						1024, new NewCallNetUtil.HandlerResult() {

							@Override
							public void handlerResult(Object obj, int request) {
								JSONObject jsonObject;
								try {
									// Only String responses are handled; any other object falls
									// through with no toast.
									if (obj instanceof String) {
										jsonObject = new JSONObject(obj.toString());
										// The same body is parsed twice: once as a JSONObject to
										// read "code" and once into IconFileEntity to read url and
										// msg.
										IconFileEntity bean = GsonUtils.parseJson(obj.toString(), IconFileEntity.class);
										if (bean == null) {
											showToast(
													"上传失败");
										} else {
											// getInt throws JSONException when "code" is absent;
											// the outer catch only logs it.
											int code = jsonObject.getInt("code");
											// Code 0 means success; any other code shows the
											// server's msg and deletes the local file.
											if (code == 0) {
												String image = bean.getUrl();

												try {
													if (!TextUtils.isEmpty(image)) {
														try {
															imageUrl = image;
															netimagelist.add(imageUrl);
															// The editor gets the local path, not the server
															// URL, and the server URL is already in netimagelist
															// before this insert runs.
															PTEdit.insertBitmap(nativeImageUrl);
															imagelist.add(nativeImageUrl);
															if (file != null) {
																// scanFileAsync runs only when delete returned true.
																if (file.delete())
																	ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());

															}
															if (progressDialog != null) {

																progressDialog.dismiss();
															}
														} catch (Exception e) {
															ThrowableExtension.printStackTrace(e);
														}

													} else {
														showToast("上传失败");
														if (progressDialog != null) {
															progressDialog.dismiss();
														}
													}
												} catch (Exception e) {
													ThrowableExtension.printStackTrace(e);
												}

											} else {
												showToast(bean.getMsg());
												if (progressDialog != null) {
													progressDialog.dismiss();
												}
												if (file != null) {

													if (file.delete())
														ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());

												}
											}
										}
									}
								} catch (JSONException e) {
									ThrowableExtension.printStackTrace(e);
								}


							}

						});

			}
		};
		downloadFileAsyncTask.execute();

	}


	/**
	 * Same flow as PostFileNew, but the response arrives as a BaseResponse, where success is
	 * status 1 and the URL is bigPic.
	 */
	public void PostFileOld(final File file, final PictureAndTextEditorView PTEdit, final String nativeImageUrl) {
		AsyncTask<String, Integer, Boolean> downloadFileAsyncTask = new AsyncTask<String, Integer, Boolean>() {


			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Boolean doInBackground(String... params) {
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {


				CallNetUtil.uploadFile1(activity, file,
						1024, new CallNetUtil.NewHandlerResult() {

							@Override
							public void handlerResult(BaseResponse entity, int request) {
								// Only tag 1024 is acted on, matching the tag passed to
								// uploadFile1; any other tag does nothing.
								switch (request) {

									case 1024:
										if (entity.getStatus() == 1) {
											// The response data is turned back into JSON to read
											// it as a typed bean.
											String json = activity.mGson.toJson(entity.getData());
											CallBackImageEntity bean = GsonUtils.parseJson(json, CallBackImageEntity.class);
											// bigPic is what goes into imageUrl and netimagelist.
											String image = bean.getBigPic();

											try {
												if (!TextUtils.isEmpty(image)) {
													try {
														imageUrl = image;
														netimagelist.add(imageUrl);
														PTEdit.insertBitmap(nativeImageUrl);
														imagelist.add(nativeImageUrl);
														if (file != null) {
															if (file.delete())
																ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());

														}
														if (progressDialog != null) {

															progressDialog.dismiss();
														}
													} catch (Exception e) {
														ThrowableExtension.printStackTrace(e);
													}

												} else {
													// An empty URL with status 1 counts as a failure,
													// but the local file is kept, unlike the non-success
													// branch.
													showToast("上传失败");
													if (progressDialog != null) {
														progressDialog.dismiss();
													}
												}
											} catch (Exception e) {
												ThrowableExtension.printStackTrace(e);
											}

										} else {
											showToast(entity.getMsg());
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											// When the server reports failure, the temporary file
											// is deleted so the next attempt starts from a fresh
											// crop.
											if (file != null) {

												if (file.delete())
													ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());

											}
										}

										break;
								}

							}

						});

			}
		};
		downloadFileAsyncTask.execute();

	}



	/**
	 * The avatar upload used by onActivityResult: the PostFileOld response handling without any
	 * editor insert or imagelist update.
	 */
	public void PostFile(final File file) {
		AsyncTask<String, Integer, Boolean> downloadFileAsyncTask = new AsyncTask<String, Integer, Boolean>() {


			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Boolean doInBackground(String... params) {
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {


				CallNetUtil.uploadFile1(activity, file,
						1024, new CallNetUtil.NewHandlerResult() {

							@Override
							public void handlerResult(BaseResponse entity, int request) {
								switch (request) {

									case 1024:
										if (entity.getStatus() == 1) {
											// Data is turned back into JSON and reparsed, as in
											// PostFileOld, to read bigPic.
											String json = activity.mGson.toJson(entity.getData());
											CallBackImageEntity bean = GsonUtils.parseJson(json, CallBackImageEntity.class);
											String image = bean.getBigPic();

											try {
												if (!TextUtils.isEmpty(image)) {
													try {
														imageUrl = image;
														// After an avatar upload, imageUrl holds the newest
														// URL and netimagelist gains one entry; for example,
														// two uploads in a row leave two entries.
														netimagelist.add(imageUrl);
														if (file != null) {
															if (file.delete())
																ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());

														}
														if (progressDialog != null) {

															progressDialog.dismiss();
														}
													} catch (Exception e) {
														ThrowableExtension.printStackTrace(e);
													}

												} else {
													showToast("上传失败");
													if (progressDialog != null) {
														progressDialog.dismiss();
													}
												}
											} catch (Exception e) {
												ThrowableExtension.printStackTrace(e);
											}

										} else {
											// The server's msg is shown as is; the preview set in
											// onActivityResult is not reverted.
											showToast(entity.getMsg());
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											if (file != null) {

												if (file.delete())
													ShangChuanImage.scanFileAsync(activity, file.getAbsolutePath());

											}
										}

										break;
								}

							}

						});

			}
		};
		downloadFileAsyncTask.execute();

	}


}
