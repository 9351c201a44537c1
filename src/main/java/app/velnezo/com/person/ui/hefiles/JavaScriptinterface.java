/*
 * Lets JavaScript in a WebView drive native screens of the hosting BaseActivity. Page script
 * invokes each @JavascriptInterface method on a WebView worker thread, so most methods post their
 * work to the UI thread with runOnUiThread before starting an activity, showing a toast or share
 * popup, or sending a network request. Many launches set the static ReqConstant.H5_REFRESH_TAG
 * first ("1" resume records, "2" footprints, "3" albums, "4" talk detail). The static
 * ReqConstant.INT_UID, written by touchToarchives, is read later by share, albumView, addFriend
 * and addMaster, so that shared state links calls made from different pages.
 */
package app.velnezo.com.person.ui.hefiles;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.newentity.ShareContentEntity;
import app.velnezo.com.newentity.ShareEntity;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.cloud.CloudProjectActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.NoteReq;
import app.velnezo.com.person.ui.college.CreateQrcodeActivity;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.friend.AddEvaluateActivity;
import app.velnezo.com.person.ui.idcard.UpLoadIDCardActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.person.ui.resume.EditMyEduActivity;
import app.velnezo.com.person.ui.resume.EditMyProjectActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.resume.SkillTagsActivity;
import app.velnezo.com.person.ui.rumor.MyRumorActivity;
import app.velnezo.com.person.ui.rumor.PublishRumorActivity;
import app.velnezo.com.person.ui.userinfo.UserBasicInfoActivity;
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShareUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class JavaScriptinterface {
    private final String TAG = JavaScriptinterface.class.getSimpleName();
    /**
     * Host for every callback: it supplies the context for intents and toasts, the UI thread, the
     * shared Gson, the progress dialog and the target of startActivityForResult.
     */
    BaseActivity activity;

    public JavaScriptinterface(BaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void footBack() {
        // Posts to the UI thread like the other callbacks; back and backWallet do the same thing.
        activity.runOnUiThread(() -> {
            activity.finish();
        });
    }

    /**
     * 功能：  app页面分享
     */
    @JavascriptInterface
    public void share(String pic, String name, String postName) {
        // Built on the calling thread before posting. With identity "c", INT_UID "42" and user id
        // "7" the query becomes
        // indentity=c&applyid=0&type=0&uid=42&mid=7&authToken=&browser=true&hr=true&phone=, so hr
        // is true only for identity "c" and the token and phone stay empty.
        String mUrl = String.format("%sindex/taarchives?indentity=%s&applyid=%s&type=%s&uid=%s&mid=%s&authToken=%s&browser=%s&hr=%s&phone=%s", "http://h5.app.example/", GlobalUtil.getUserIdentity(activity), 0, 0, ReqConstant.INT_UID, GlobalUtil.getUserId(activity), "", true, GlobalUtil.getUserIdentity(activity).equals("c"), "");
        activity.runOnUiThread(() -> {
            ShareContentEntity mShareContent = new ShareContentEntity();
            // postName and name are formatted into string resources for the body and the title,
            // while pic is used unchanged as the image URL.
            String shareContent = GlobalUtil.getDynamicString(activity, R.string.share_file_content, postName);
            String mTitle = GlobalUtil.getDynamicString(activity, R.string.person_files_name, name);
            mShareContent.setContent(shareContent);
            mShareContent.setImageUrl(pic);
            mShareContent.setUrl(mUrl);
            mShareContent.setTitle(mTitle);
            // The archive link is used both as the share target and as the title link.
            mShareContent.setTitleUrl(mUrl);
            ShareUtil mShareUtil = new ShareUtil(activity);
            mShareUtil.showPopShare(mShareContent);
        });
    }

    /**
     * 功能:足迹分享
     */
    @JavascriptInterface
    public void footShare() {
        activity.runOnUiThread(() -> {
            // Only shows a toast; no share popup opens here.
            activity.showToast("足迹分享~");
        });
    }

    /**
     * 跳转到完善简历
     */
    @JavascriptInterface
    public void perfectFesume() {
        activity.runOnUiThread(() -> {
            // Starts by class alone, with no extras.
            activity.changeActivity(EditResumeActivity2.class);
        });
    }

    /**
     * 点击基金介绍跳转页面
     */
    @JavascriptInterface
    public void fundIndiv() {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, CloudProjectActivity.class);
            // projectType 1 is the only difference from fundProj, which sends 0.
            intent.putExtra("projectType", 1);
            activity.changeActivity(intent);
        });
    }

    @JavascriptInterface
    public void fundProj() {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, CloudProjectActivity.class);
            intent.putExtra("projectType", 0);
            activity.changeActivity(intent);

        });
    }

    /**
     * 功能：邀请好友，获取分享内容后弹出分享框
     */
    @JavascriptInterface
    public void inviteFriends() {
        activity.runOnUiThread(() -> {
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
            // A plain GET to the share-content endpoint, with no parameters.
            builder.get().url(ApiName.getShareUrl);
            // Request code 16 is echoed back to the callback, and the check below ignores any
            // other code.
            NewCallNetUtil.apiResponse(activity, builder, 16, (o, request) -> {
                if (request == 16) {
                    // Parsed with the activity's shared Gson. A null result or a nonzero code
                    // shows nothing, not even an error toast.
                    ShareEntity entity = activity.mGson.fromJson(o.toString(), ShareEntity.class);
                    if (entity != null && entity.getCode() == 0) {
                        // Posts again, so the popup is built on the UI thread whichever thread
                        // delivers the response.
                        activity.runOnUiThread(() -> {
                            ShareContentEntity mShareContent = new ShareContentEntity();
                            mShareContent.setContent(entity.getData().getDesc());
                            // The image is a fixed URL and titleUrl is empty; only the
                            // description, link and title come from the server.
                            mShareContent.setImageUrl("http://images.example/woniuicon.png");
                            mShareContent.setUrl(entity.getData().getUrl());
                            mShareContent.setTitle(entity.getData().getTitle());
                            mShareContent.setTitleUrl("");
                            ShareUtil mShareUtil = new ShareUtil(activity);
                            mShareUtil.showPopShare(mShareContent);
                        });
                    }
                }
            });
        });
    }

    @JavascriptInterface
    public void value() {
        // Posts an empty task, so a script calling it sees no effect.
        activity.runOnUiThread(() -> {
        });
    }

    /**
     * 功能：关注求职
     */
    @JavascriptInterface
    public void touchFocusJob(String id) {
        activity.runOnUiThread(() -> {
            // touchFocusJob, touchApplyRecord and touchPositionmanaget behave the same: the id
            // string goes unchanged as job_id to the job detail screen.
            Intent intent = new Intent(activity, PostDetailActivity2.class);
            intent.putExtra("job_id", id);
            activity.changeActivity(intent);
        });
    }

    /**
     * 功能：申请记录
     */
    @JavascriptInterface
    public void touchApplyRecord(String id) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, PostDetailActivity2.class);
            intent.putExtra("job_id", id);
            activity.changeActivity(intent);
        });
    }

    /**
     * 功能：职位管理，跳转职位详情
     */
    @JavascriptInterface
    public void touchPositionmanaget(String id) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, PostDetailActivity2.class);
            intent.putExtra("job_id", id);
            activity.changeActivity(intent);
        });
    }

    /**
     * 查看简历
     */
    @JavascriptInterface
    public void touchApplyUser(String id) {
        activity.runOnUiThread(() -> {
            // Lists applicants for job id with the current token and browser=false, opened through
            // the H5 screen with flag true.
            String urlPath = String.format("%sindex/applicant?job_id=%s&authToken=%s&browser=%s", "http://h5.app.example/", id, GlobalUtil.getToken(activity), false);
            GlobalUtil.jumpH5Activity(activity, urlPath, true);
        });
    }

    /**
     * 点击他的档案
     */
    @JavascriptInterface
    public void touchToarchives(String result) {
        // Goes on only when Utils.isFastClick returns true; otherwise it logs and returns without
        // posting anything.
        if (!Utils.isFastClick()) {
            Log.d("JavaScriptinterface", "   touchToarchives   result == " + (!Utils.isFastClick()));
            return;
        } else {
            activity.runOnUiThread(() -> {
                // Expects "id,type". Null or empty input becomes "", which splits into one empty
                // element, so id and type both stay "".
                String[] arr = (TextUtils.isEmpty(result) ? "" : result).split(",");
                String id = "";
                String type = "";
                // Exactly two fields are needed: "15,2" gives id "15" and type "2", while "15" or
                // "15,2,x" leaves both empty and falls into the archive branch with an empty uid.
                if (arr.length == 2)
                    for (int i = 0; i < arr.length; i++) {
                        if (i == 0) {
                            id = arr[0];
                        } else if (i == 1) {
                            type = arr[1];
                        }
                    }
                // Type "2" sends a friend request at once; any other type, including "", opens the
                // person's archive page.
                if (type.equals("2")) {//类型为2时直接添加好友
                    CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
                    // related_type 1 matches addFriend; addMaster sends 2.
                    circleAddRelationReq.setWith_uid(Integer.parseInt(id));
                    circleAddRelationReq.setRelated_type(1);
                    // The dialog is removed only when the callback's case 10 runs.
                    activity.showProgressDialog("正在添加好友...");//显示等待框
                    CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation",
                            PersonUserService.class, 10, (entity, request) -> {
                                switch (request) {
                                    case 10:
                                        activity.removeProgressDialog();//消除等待框
                                        activity.showToast(entity.getMsg());
                                        break;
                                }
                            });
                } else {
                    // Stored statically so later share, albumView, addFriend and addMaster calls
                    // target this person.
                    ReqConstant.INT_UID = id;
                    // Identity is fixed to "p" and applyer=true is appended; token and login phone
                    // are included, and hr is true only when the user's own identity is "c".
                    String urlPath = String.format("%sindex/taarchives?indentity=%s&applyid=%s&type=%s&uid=%s&mid=%s&authToken=%s&browser=%s&hr=%s&phone=%s&applyer=true", "http://h5.app.example/", "p", 0, 0, id, GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity), false, GlobalUtil.getUserIdentity(activity).equals("c"), GlobalUtil.getUserLoginPhone(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, false);
                }
            });
        }
    }

    /**
     * 给他打电话
     */
    @JavascriptInterface
    public void Call(String result) {
        // Goes on only when Utils.isFastClick1 returns false, the opposite sense from the
        // isFastClick gates in touchToarchives, albumAdd and fullScreen. This method does not post
        // to the UI thread.
        if (!Utils.isFastClick1()) {
            if (TextUtils.isEmpty(result))
                result = "";
            String id = "";
            if (!TextUtils.isEmpty(result)) {
                // The number is the second comma field: "7,100" gives id "100". With fewer than
                // two fields id stays "".
                String[] arr = result.split(",");
                if (arr.length > 1) {
                    id = arr[1];
                }
            }
            // The space after "tel:" is kept in the URI, so "7,100" yields "tel: 100". ACTION_DIAL
            // opens the dialer pre-filled without placing the call.
            Uri uri = Uri.parse("tel: " + id);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 查看缩略图
     */
    @JavascriptInterface
    public void thumbnail(String imgUrl) {
        // Wraps the single URL in a one-item list, so the viewer opens at index 0.
        List<String> urlList = new ArrayList<>();
        urlList.add(imgUrl);
        activity.runOnUiThread(() -> {
            ImageUtils.showBigImageByDialog(activity, urlList, 0, null);
        });
    }

    /**
     * 添加足迹
     */
    @JavascriptInterface
    public void addFoot() {
        activity.runOnUiThread(() -> {
            // addFoot and footEdit differ only in journalId: empty for a new entry, the given id
            // when editing. Both use request code 10.
            ReqConstant.H5_REFRESH_TAG = "2";
            Intent intent = new Intent(activity, PublishRumorActivity.class);
            intent.putExtra("isAddJournal", true);
            intent.putExtra("journalId", "");
            activity.startActivityForResult(intent, 10);
        });
    }

    /**
     * 编辑某一篇足迹
     */
    @JavascriptInterface
    public void footEdit(String id) {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "2";
            Intent intent = new Intent(activity, PublishRumorActivity.class);
            intent.putExtra("isAddJournal", true);
            intent.putExtra("journalId", id);
            activity.startActivityForResult(intent, 10);
        });
    }

    @JavascriptInterface
    public void back() {
        activity.runOnUiThread(() -> {
            activity.finish();
        });
    }

    @JavascriptInterface
    public void ewCode() {
        activity.runOnUiThread(() -> {
            // Requests the QR link for the signed-in user's own uid, not INT_UID.
            NoteReq req = new NoteReq();
            req.setUid(GlobalUtil.getUserId(activity));
            CallNetUtil.connNewDetailNet(activity, req, "CurriculumQrcode",
                    PersonUserService.class, 1001, (entity, request) -> {
                        // Status 1 means data holds the QR link as a String. Any other status
                        // shows the server's message instead.
                        if (entity.getStatus() == 1) {
                            String url = (String) entity.getData();
                            Intent intent = new Intent(activity, CreateQrcodeActivity.class);
                            intent.putExtra("url", url);
                            activity.startActivity(intent);
                        } else Toast.makeText(activity, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    });
        });
    }

    @JavascriptInterface
    public void scan() {
        activity.runOnUiThread(() -> {
            // Opens the barcode scanner with request code 101. The launch goes through a
            // JournalDetailActivity cast, so the host must be that type or a ClassCastException is
            // thrown.
            Intent intent = new Intent(activity, CaptureActivity.class);
            ((JournalDetailActivity) activity).startActivityForResult(intent, 101);
        });
    }

    @JavascriptInterface
    public void comment(String uid) {
        activity.runOnUiThread(() -> {

            Intent intent = new Intent(activity, AddEvaluateActivity.class);
            // A non-numeric uid makes parseInt throw, the catch shows a fixed long toast, and
            // nothing starts.
            try {
                int touid = Integer.parseInt(uid);
                intent.putExtra("touid", touid);
                intent.putExtra("EvaluateType", 1);
                // EvaluateIdendity is 0 for identity "p" and 1 for every other identity.
                if (GlobalUtil.getUserIdentity(activity).equals("p")) {
                    intent.putExtra("EvaluateIdendity", 0);//评论身份 0 | 1
                } else {
                    intent.putExtra("EvaluateIdendity", 1);//评论身份 0 | 1
                }
                activity.startActivityForResult(intent, 101);
            } catch (Exception e) {
                Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 过背调
     */
    @JavascriptInterface
    public void bgCheck(String checkInfo) {
        activity.runOnUiThread(() -> {
            String uid = "";
            String mobile = "";
            try {
                // Expects "uid,mobile". Errors from splitting are swallowed and keep what was
                // already set: "9" gives uid "9" with mobile "", because reading arr[1] throws
                // only after uid is assigned.
                String[] arr = checkInfo.split(",");
                uid = arr[0];
                mobile = arr[1];
            } catch (Exception e) {
            }

            Intent intent = new Intent(activity, UpLoadIDCardActivity.class);
            int touid = Integer.parseInt(uid);
            intent.putExtra("touid", touid);
            intent.putExtra("mobile", mobile);
            activity.changeActivity(intent);

        });
    }

    /**
     * 跳转页面时隐藏键盘
     */
    @JavascriptInterface
    public void touchLog() {
        activity.runOnUiThread(() -> {
            // Called before the page navigates, so the keyboard doesn't stay over the next screen.
            GlobalUtil.hideSoftKeyboard(activity);
        });
    }

    /**
     * 增加相册
     */
    @JavascriptInterface
    public void albumAdd() {
        // Same isFastClick gate as touchToarchives: it goes on only on true.
        if (!Utils.isFastClick()) {
            Log.d("JavaScriptinterface", "   albumAdd   result == " + (!Utils.isFastClick()));
            return;
        } else {
            activity.runOnUiThread(() -> {
                ReqConstant.H5_REFRESH_TAG = "3";
                Intent intent = new Intent(activity, RepeatCreatePhotoActivity.class);
                // Uses request code 101, shared with albumView and logAdd.
                activity.changeActivity(intent, 101);
            });
        }
    }

    /**
     * 查看某一个相册
     *
     * @param id
     */
    @JavascriptInterface
    public void albumView(String id) {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "3";
            Intent intent = new Intent(activity, BrowsePhotosActivity.class);
            intent.putExtra("albumId", id);
            // Passes INT_UID, the last person opened through touchToarchives, not the signed-in
            // user.
            intent.putExtra("uid", ReqConstant.INT_UID);
            activity.changeActivity(intent, 101);
        });

    }

    /**
     * 增加圈子
     */
    @JavascriptInterface
    public void logAdd() {
        activity.runOnUiThread(() -> {
            // Opens the post screen with request code 101 and sets no refresh tag.
            activity.changeActivity(StartTalkActivity.class, 101);
        });
    }

    /**
     * 查查看某一个圈子的评论
     */
    @JavascriptInterface
    public void logList(String id, String title) {
        activity.runOnUiThread(() -> {
            // The id goes into the URL as text and is parsed to int for the talk-detail screen, so
            // it must be numeric. talkDetail does the same with an empty title.
            String urlPath = String.format("%sindex/saydetail?id=%s&authToken=%s&browser=%s", "http://h5.app.example/", id, GlobalUtil.getToken(activity), false);
            ReqConstant.H5_REFRESH_TAG = "4";
            GlobalUtil.jumpH5TalkdetailActivity(activity, urlPath, Integer.parseInt(id), title, true);
        });
    }

    @JavascriptInterface
    public void hisRecord(String recordId) {
        activity.runOnUiThread(() -> {
            // Opens the work record screen with the given recordId and request code 10.
            Intent intent = new Intent(activity, WorkRecordActivity.class);
            intent.putExtra("recordId", recordId);
            ReqConstant.H5_REFRESH_TAG = "1";
            activity.startActivityForResult(intent, 10);
        });
    }

    /**
     * 功能:编辑工作记录
     */
    @JavascriptInterface
    public void workEdit(String id) {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            // Opens the skill tags screen with SOURCE 2 and request 30. eduEdit uses 3 and 40,
            // proEdit uses 4 and 50, and each pair's request code matches its add method.
            Intent intent = new Intent(activity, SkillTagsActivity.class);
            intent.putExtra(EditResumeActivity.SOURCE, 2);
            activity.startActivityForResult(intent, 30);
        });
    }

    /**
     * 功能:添加工作记录
     */
    @JavascriptInterface
    public void workAdd() {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            // Shares request code 30 with workEdit, so the host handles both results the same way.
            Intent intent = new Intent(activity, WorkRecordActivity.class);
            activity.startActivityForResult(intent, 30);
        });
    }

    /**
     * 功能:编辑教育经历
     */
    @JavascriptInterface
    public void eduEdit(String id) {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            Intent intent = new Intent(activity, SkillTagsActivity.class);
            intent.putExtra(EditResumeActivity.SOURCE, 3);
            activity.startActivityForResult(intent, 40);
        });
    }

    /**
     * 点击编辑我的简历跳转个人中心
     */
    @JavascriptInterface
    public void editInfo(String checkInfo) {
        // Same isFastClick1 gate as Call: it goes on only when that returns false.
        if (!Utils.isFastClick1()) {
            activity.runOnUiThread(() -> {
                Intent intent2 = new Intent(activity, UserBasicInfoActivity.class);
                // Opens the basic info screen with tag 2 and an empty title, using request code
                // 10.
                intent2.putExtra("tag", 2);
                intent2.putExtra("title", "");
                activity.startActivityForResult(intent2, 10);
            });
        }
    }

    /**
     * 功能:添加教育经历
     */
    @JavascriptInterface
    public void eduAdd() {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            // Request code 40 matches eduEdit.
            Intent intent = new Intent(activity, EditMyEduActivity.class);
            activity.startActivityForResult(intent, 40);
        });
    }

    /**
     * 编辑项目经历
     */
    @JavascriptInterface
    public void proEdit(String id) {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            Intent intent = new Intent(activity, SkillTagsActivity.class);
            intent.putExtra(EditResumeActivity.SOURCE, 4);
            activity.startActivityForResult(intent, 50);
        });
    }

    /**
     * 增加项目经历
     */
    @JavascriptInterface
    public void projectAdd() {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            // Request code 50 matches proEdit.
            Intent intent = new Intent(activity, EditMyProjectActivity.class);
            activity.startActivityForResult(intent, 50);
        });
    }

    /**
     * 增加优势
     */
    @JavascriptInterface
    public void saveAdvantage(String info) {
        activity.runOnUiThread(() -> {
            ReqConstant.H5_REFRESH_TAG = "1";
            Intent intent = new Intent(activity, EditMyAdvantageActivity.class);
            // The script's text is handed over as mMyAdvantage to pre-fill the editor. Request
            // code 20 is used only here.
            intent.putExtra("mMyAdvantage", info);
            activity.startActivityForResult(intent, 20);
        });
    }

    /**
     * 点击跳转到谣言列表
     */
    @JavascriptInterface
    public void browseRumor() {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, MyRumorActivity.class);
            // Uses the signed-in user's own id, not INT_UID.
            intent.putExtra("uId", GlobalUtil.getUserId(activity));
            activity.startActivityForResult(intent, 10);
        });
    }

    /**
     * 添加徒弟
     */
    @JavascriptInterface
    public void addFriend() {
        activity.runOnUiThread(() -> {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            // Targets INT_UID, or -1 when it is empty. Unlike touchToarchives, no progress dialog
            // is shown; only the server message is toasted.
            circleAddRelationReq.setWith_uid(TextUtils.isEmpty(ReqConstant.INT_UID) ? -1 : Integer.parseInt(ReqConstant.INT_UID));
            circleAddRelationReq.setRelated_type(1);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation",
                    PersonUserService.class, 10, (entity, request) -> {
                        switch (request) {
                            case 10:
                                activity.showToast(entity.getMsg());
                                break;
                        }
                    });
        });


    }

    /**
     * 添加师傅
     */
    @JavascriptInterface
    public void addMaster() {
        activity.runOnUiThread(() -> {
            CircleAddRelationReq circleAddRelationReq = new CircleAddRelationReq();
            circleAddRelationReq.setWith_uid(TextUtils.isEmpty(ReqConstant.INT_UID) ? -1 : Integer.parseInt(ReqConstant.INT_UID));
            // related_type 2 is the only difference from addFriend, which sends 1.
            circleAddRelationReq.setRelated_type(2);
            CallNetUtil.connNewNet(activity, circleAddRelationReq, "circleAddRelation",
                    PersonUserService.class, 10, (entity, request) -> {
                        switch (request) {
                            case 10:
                                activity.showToast(entity.getMsg());
                                break;
                        }
                    });
        });


    }

    /**
     * 点击发表点评
     */
    @JavascriptInterface
    public void publishEvaluate() {
        activity.runOnUiThread(() -> {
            // Opens the evaluation screen with no extras and request code 10.
            Intent intent = new Intent(activity, EvaluateFriendActivity.class);
            activity.startActivityForResult(intent, 10);
        });

    }

    /**
     * 跳转到说详情
     *
     * @param id
     */
    @JavascriptInterface
    public void talkDetail(String id) {
        activity.runOnUiThread(() -> {
            String urlPath = String.format("%sindex/saydetail?id=%s&authToken=%s&browser=%s", "http://h5.app.example/", id, GlobalUtil.getToken(activity), false);
            ReqConstant.H5_REFRESH_TAG = "4";
            GlobalUtil.jumpH5TalkdetailActivity(activity, urlPath, Integer.parseInt(id), "", true);
        });
    }

    /**
     * 跳转到他的师傅
     */
    @JavascriptInterface
    public void hisMasters() {
        activity.runOnUiThread(() -> {
            // Both hisMasters and hisApprentices use the signed-in user's id, not INT_UID, with
            // browser=false.
            String urlPath = String.format("%sindex/tamaster?uid=%s&authToken=%s&browser=%s", "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity), false);
            GlobalUtil.jumpH5Activity(activity, urlPath, true);
        });
    }

    /**
     * 跳转到他的徒弟
     */
    @JavascriptInterface
    public void hisApprentices() {
        activity.runOnUiThread(() -> {
            String urlPath = String.format("%sindex/tastu?uid=%s&authToken=%s&browser=%s", "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity), false);
            GlobalUtil.jumpH5Activity(activity, urlPath, true);
        });


    }

    /**
     * 跳转到朋友的教育经历
     */
    @JavascriptInterface
    public void hisEducations(String eduId) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, EditMyEduActivity.class);
            // Opens the education editor with the given eduId and request code 10.
            intent.putExtra("eduId", eduId);
            ReqConstant.H5_REFRESH_TAG = "1";
            activity.startActivityForResult(intent, 10);
        });
    }

    /**
     * 跳转到他的项目经历
     */
    @JavascriptInterface
    public void hisExperience(String expId) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(activity, EditMyProjectActivity.class);
            // The project id is sent under the key "recordId", not "expId".
            intent.putExtra("recordId", expId);
            ReqConstant.H5_REFRESH_TAG = "1";
            activity.startActivityForResult(intent, 10);
        });

    }

    /**
     * 全屏
     *
     * @param isResult
     */
    @JavascriptInterface
    public void fullScreen(boolean isResult) {
        // Same isFastClick gate as touchToarchives: it goes on only on true.
        if (!Utils.isFastClick()) {
            Log.d("JavaScriptinterface", "   fullScreen   result == " + (!Utils.isFastClick()));
            return;
        } else {
            activity.runOnUiThread(() -> {
                // Opens the relation page only while the connect-clicked flag is true, then clears
                // it, so repeat calls do nothing until the flag is set true again.
                if (GlobalUtil.getConnectClicked(activity)) {
                    String urlPath = String.format("%srelation/index?fromUID=%s&authToken=%s", "http://h5.app.example/", GlobalUtil.getUserId(activity), GlobalUtil.getToken(activity));
                    GlobalUtil.jumpH5Activity(activity, urlPath, true);
                    GlobalUtil.setConnectClicked(activity, false);
                }
            });
        }
    }

    @JavascriptInterface
    public void chitChat(String pn) {
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(pn)) {
                activity.showToast(activity.getResources().getString(R.string.data_exception));
            } else {
                String usernames = pn;
                // The username is the second comma field: "a,alice" gives "alice".
                usernames = usernames.split(",")[1];
                String username;
                if (TextUtils.isEmpty(usernames)) {
                    username = "";
                } else {
                    username = usernames;
                }

                AddQrcodeReq req1 = new AddQrcodeReq();
                req1.setPhone(username);
                // Looks up the user by that value as phone, with request code 1001.
                CallNetUtil.connNewDetailNet(activity, req1, "getUserDetail",
                        PersonUserService.class, 1001, (entity1, request1) -> {
                            if (entity1.getStatus() == 1) {
                                Gson mGson = new Gson();
                                // getData is untyped here, so it is written back to JSON and
                                // parsed into UidDetailEntity. A null parse result opens nothing.
                                String data = mGson.toJson(entity1.getData());
                                UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);
                                if (bean != null) {
                                    // The avatar and nickname are cached under the username and
                                    // pushed to the IM layer before the chat opens, so the chat
                                    // screen can show them.
                                    GlobalUtil.setContactAvatal(activity, username, bean.getAtourl());
                                    GlobalUtil.setContactNick(activity, username, bean.getName());
                                    activity.imUpdate(username, bean.getName(), bean.getAtourl());
                                    // The chat intent comes from the static IM kit held by
                                    // MainActivity, keyed by username and the app key.
                                    Intent intent = MainActivity.mIMKit.getChattingActivityIntent(username, Constant.APP_KEY);
                                    activity.startActivity(intent);
                                }
                            } else activity.showToast(entity1.getMsg());
                        });
            }
        });
    }


    @JavascriptInterface
    public void goDiamond(String url) {
        activity.runOnUiThread(() -> {
            // goDiamond, goVCC, goWallet and goRecord are identical: each opens the script's URL
            // in CommonAgentActivity with flag true.
            CommonAgentActivity.getInstance(activity, url,true);
        });
    }

    @JavascriptInterface
    public void goVCC(String url) {
        activity.runOnUiThread(() -> {
            CommonAgentActivity.getInstance(activity, url,true);
        });
    }

    @JavascriptInterface
    public void goWallet(String url) {
        activity.runOnUiThread(() -> {
            CommonAgentActivity.getInstance(activity, url,true);
        });
    }

    @JavascriptInterface
    public void goRecord(String url) {
        activity.runOnUiThread(() -> {
            CommonAgentActivity.getInstance(activity, url,true);
        });
    }

    /**
     * 返回首页钱包
     */
    @JavascriptInterface
    public void backWallet() {
        // Only finishes the activity, the same as back and footBack.
        activity.runOnUiThread(() -> {
            activity.finish();
        });

    }

}
