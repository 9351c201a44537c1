/*
 * Asks the server whether a newer app version exists and, if so, offers the user a download.
 * doInBackground builds a VerUpdateReq from the installed version code, the push client id and the
 * user id, then calls one of two endpoints chosen by methodName through CallNetUtil with request
 * code 100002. A getAndroidUpgrade reply is parsed into AndroidUpdateEntity, and a non-empty news
 * field leads to a dialog whose confirm button starts DownloadApkService. A getAndroidUpgradeUrl
 * reply with non-empty data leads to a dialog whose confirm button opens a fixed store page. The
 * task's own result is always an empty string.
 */
package app.velnezo.com.appupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.AndroidUpdateEntity;
import app.velnezo.com.person.personrequest.VerUpdateReq;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.UsedUtils;
import app.velnezo.com.util.net.CallNetUtil;

/**
 * 检查最新的版本信息
 */

public class CheckVersionInfoTask extends AsyncTask<Void, Void, String> {
    private static final String TAG = "CheckVersionInfoTask";
    /**
     * Used to read the user and device ids, build dialogs and start the activity or service; the
     * getAndroidUpgrade path only prompts when this is a MainActivity.
     */
    private Context mContext;
    /**
     * Endpoint name sent to the server; only getAndroidUpgrade and getAndroidUpgradeUrl trigger a
     * request, and any other value makes doInBackground just return.
     */
    private String methodName;
    public CheckVersionInfoTask(Context context,String methods) {
        mContext = context;
        this.methodName=methods;
    }
    @Override
    protected String doInBackground(Void... params) {
        String uid = GlobalUtil.getUserId(mContext);
        VerUpdateReq req = new VerUpdateReq();
        req.setVersion(Integer.toString(UsedUtils.getVersionCode(mContext)));
        req.setRegistrationId(GlobalUtil.getClientid(mContext));
        req.setUid(uid);
        // methodName must be non-null, since equals is called on it.
        if(methodName.equals("getAndroidUpgrade")) {
            // The reply comes back through the NewHandlerResult callback; 100002 is passed in and
            // checked again in the callback, so only this request's reply is handled.
            CallNetUtil.connNewDetailNet(mContext, req, methodName, PersonUserService.class, 100002, new CallNetUtil.NewHandlerResult() {
                @Override
                public void handlerResult(BaseResponse entity, int request) {
                    if (request == 100002) {
                        handleAndroidUpdate(entity);
                    }
                }
            });
        }else if(methodName.equals("getAndroidUpgradeUrl")){
            CallNetUtil.connNewDetailNet(mContext, req, methodName, PersonUserService.class, 100002, new CallNetUtil.NewHandlerResult() {
                @Override
                public void handlerResult(BaseResponse entity, int request) {
                    // Status 1 marks success; the data is cast straight to String, and only
                    // whether it is empty decides if the prompt appears.
                    if (request == 100002 && entity.getStatus()==1) {
                        String downloadUrl = (String) entity.getData();
                        //判断更新地址不为null
                        if(!TextUtils.isEmpty(downloadUrl)){
                            showDialog("版本有更新，是否进行下载~");
                        }
                    }
                }
            });
        }
        return "";
    }

    /** 处理版本更新接口的返回结果
     * @param entity */
    private void handleAndroidUpdate(BaseResponse entity) {
        //最新版本号&不为null的
        if(entity.getStatus() == 1 && entity.getData() != null && !TextUtils.isEmpty(entity.getData().toString())){
            // The Gson instance comes from MainActivity, so with any other context the reply is
            // dropped without a prompt.
            MainActivity activity=null;
            if(mContext instanceof MainActivity){
                activity=(MainActivity)mContext;
            }
            if(activity!=null) {
                // The data is serialized back to JSON and parsed again, because the generic
                // response does not hold it as an AndroidUpdateEntity.
                String data=activity.mGson.toJson(entity.getData());
                AndroidUpdateEntity bean= GsonUtils.parseJson(data,AndroidUpdateEntity.class);
                if(bean!=null){
                    AndroidUpdateEntity.ContentBean item=bean.getContent();
                    // The news field is used as the package URL in showLoading; a missing content
                    // block or empty news means no prompt.
                    if(item!=null && !TextUtils.isEmpty(item.getNews())){
                        showLoading(item);//弹出提示框
                    }
                }
            }
        }
    }

    private void showLoading(AndroidUpdateEntity.ContentBean bean) {
        // Any exception while reading the bean or building the dialog is only logged, so a failure
        // means no prompt is shown.
        try {
            String apkUrl = bean.getNews();
            if(!TextUtils.isEmpty(apkUrl)) {
                String updateMessage = bean.getTitle();
                showDialog(updateMessage,apkUrl);
            }
        }
        catch (Exception e){
            Log.e(TAG, "parse json error");
        }
    }
    /**
     * Prompt for the URL-only path: the message gets a leading newline, confirm opens a fixed
     * store page through an ACTION_VIEW intent instead of downloading, and cancel only closes the
     * dialog.
     */
    public void showDialog(String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.dialog_choose_update_title);//设置对话框标题
        builder.setMessage("\n"+content)
                .setPositiveButton(R.string.dialog_btn_confirm_download,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=app.velnezo.com");
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                            }
                        }).setNegativeButton(R.string.dialog_btn_cancel_download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();//生成最终的对话框
        dialog.setCanceledOnTouchOutside(false);//点击屏幕，不能消失
        dialog.show();
    }
    /* 显示对话框 */
    public void showDialog(String content,final String downloadUrl){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.dialog_choose_update_title);//设置对话框标题
        builder.setMessage(content)
                .setPositiveButton(R.string.dialog_btn_confirm_download,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // downloadUrl is final so that this listener can capture it; the
                                // download itself runs in DownloadApkService.
                                goToDownloadApk(downloadUrl);
                            }
                        }).setNegativeButton(R.string.dialog_btn_cancel_download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();//生成最终的对话框
        dialog.setCanceledOnTouchOutside(false);//点击屏幕，不能消失
        dialog.show();
    }
    private void goToDownloadApk(String downloadUrl) {
        // The URL travels as the apkUrl extra, so DownloadApkService has to read it under that
        // key.
        Intent intent = new Intent(mContext, DownloadApkService.class);
        intent.putExtra("apkUrl", downloadUrl);
        mContext.startService(intent);
    }

}
