/*
 * Static helpers that send app requests and file uploads, then hand each result back to a
 * caller-supplied callback tagged with the caller's request code. Most helpers follow the same
 * sequence: check connectivity through CacheServerResponse, optionally show a progress dialog, and
 * build a parameter map with EncryAndDecip.convertRequest. They then find the Retrofit service
 * method named by m through reflection, invoke it, and enqueue the returned call. On a response,
 * the body is round-tripped through the shared Gson into a BaseResponse, and status 3 sends the
 * user to login through kickOut. The Retrofit instance taken from OkHttpInstance differs per
 * helper, while uploads go through AsyncHttpClient multipart posts instead.
 */
package app.velnezo.com.util.net;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.GetUniversal;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.EncryAndDecip;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallNetUtil {

    /**
     * One Gson instance shared by every helper and callback in this class, used both to serialize
     * response bodies for logging and to parse them back or parse upload replies; Gson instances
     * are thread-safe, so concurrent callbacks may use it.
     */
    static private Gson gson = new Gson();
    /**
     * Read only by connNet, which searches the decrypted response text for it as a plain
     * substring. Because each backslash is doubled in the literal, the field holds the backslash-u
     * sequences as ordinary characters; Java does not turn them into other characters.
     */
    static private String tokenLose="\\u767b\\u5f55\\u5df2\\u5931\\u6548\\uff0c\\u8bf7\\u91cd\\u65b0\\u767b\\u5f55";
    /**
     * Sends a Map-based request through the getRetrofit2 instance. A null activity skips the
     * connectivity check, the method-name check and the dialog, but the request is still sent. The
     * callback fires only when a response body exists; an HTTP failure or network error ends with
     * the dialog dismissed and nothing delivered.
     */
    public static <S> void connCollegeNet(@Nullable final BaseActivity activity, BaseRequest req, String m, Class<S> sClass, final int request,
                                          NewHandlerResult handlerResult) {
        // Offline or empty-name cases return before any dialog is shown, so there is nothing to
        // dismiss on those paths.
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(m)) {
                Log.e(activity.getClass().getSimpleName(), "方法名不能为空");
                return;
            }
            activity.showProgressDialog();
        }
        // A new service proxy is created on every call; the request map is built even when
        // activity is null, so convertRequest receives null in that case.
        S service = OkHttpInstance.getInstance().getRetrofit2().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(activity, req);
        try {
            // getMethod matches parameter types exactly, so the service interface must declare a
            // public method named m with a single parameter of type Map. A missing method, a null
            // m or a return value that is not a Call all throw inside this try, and nothing is
            // delivered.
            Method method = sClass.getMethod(m, Map.class);
            Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
            // The surrounding try only covers building and enqueuing the call; anything thrown
            // later inside these callbacks, such as a Gson parse error, is not caught here.
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }
                    // Retrofit leaves body() null for non-2xx responses and for an empty body, so
                    // those responses end silently for the caller.
                    if (response.body() != null) {
                        // The body is serialized to JSON for the log and parsed back; the entity
                        // passed on is a new object holding only the fields Gson serializes.
                        String info_data = gson.toJson(response.body());
                        Log.e("info_data1", info_data);
                        BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                        // Status 3 clears the stored login and opens the login screen, yet in this
                        // overload the handler below still receives the entity.
                        if (entity.getStatus() == 3) {
                            if (activity != null) {
                                kickOut(activity);
                            }
                        }
                        handlerResult.handlerResult(entity, request);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as the overload above, plus an optional XRecyclerView whose load-more and refresh
     * indicators are ended on the offline, response and failure paths. They are not ended when the
     * method name is empty or when reflection throws.
     */
    public static <S> void connCollegeNet(@Nullable final BaseActivity activity,
                                          @Nullable final XRecyclerView recyclerView,
                                          BaseRequest req, String m, Class<S> sClass, final int request,
                                          NewHandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                // Ends both pull states even when no request is sent, so the list does not stay in
                // a loading state.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                return;
            }
            if (TextUtils.isEmpty(m)) {
                Log.e(activity.getClass().getSimpleName(), "方法名不能为空");
                return;
            }
            activity.showProgressDialog();
        }
        S service = OkHttpInstance.getInstance().getRetrofit2().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(activity, req);
        try {
            Method method = sClass.getMethod(m, Map.class);
            Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }

                    if (response.body() != null) {
                        String info_data = gson.toJson(response.body());
                        Log.e("info_data1", info_data);
                        BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                        if (entity.getStatus() == 3) {
                            if (activity != null) {
                                kickOut(activity);
                            }
                        }
                        handlerResult.handlerResult(entity, request);
                    }
                    // Runs after the handler and also when the body is null, so the list
                    // indicators stop for every HTTP response.
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (activity != null) {
                        if (!Constant.isJobListDialog) {
                        }
                        activity.removeProgressDialog();
                    }
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the file as multipart field "talentfile" to a fixed upload address with no progress
     * dialog. A non-empty reply is parsed as BaseResponse and passed on with requestcode; an empty
     * reply reaches no one. When offline, the user only sees a toast saying the network is
     * unavailable.
     */
    public static void uploadFile1(final Context context, final File file, final int requestcode,      final   NewHandlerResult handlerResult) {


        if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {

            AsyncHttpClient client = new AsyncHttpClient();
        // Timeout is in milliseconds: 120000 ms is 120 seconds.
        client.setTimeout(120000);
        RequestParams params = new RequestParams();
            try {
                // If the file cannot be opened, the exception is only printed and the post still
                // goes out without the file part.
                params.put("talentfile", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        client.post("http://files.example:8080/api/iflytek/ossUpload", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    BaseResponse entity = gson.fromJson(s, BaseResponse.class);
                    handlerResult.handlerResult(entity, requestcode);
                    super.onSuccess(s);

                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                // The failure toast, "upload failed" followed by the reply text, appears only when
                // the context is a BaseActivity; other contexts get no feedback.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showToast("上传失败" + s);
                }
                super.onFailure(throwable, s);
            }
        });
        }
    }


    /**
     * Uploads the file as field "file" to ApiName.postUpload and passes the raw reply string, not
     * a parsed entity, to the NewCallNetUtil.HandlerResult callback. It shares the timeout,
     * empty-reply and failure-toast behaviour of uploadFile1.
     */
    public static void newUploadFile(final Context context, final File file, final int requestcode,      final NewCallNetUtil.HandlerResult handlerResult) {


        if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiName.postUpload;
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(120000);
            RequestParams params = new RequestParams();
            try {
                params.put("file", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        handlerResult.handlerResult(s, requestcode);
                        super.onSuccess(s);

                    }

                }

                @Override
                public void onFailure(Throwable throwable, String s) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("上传失败" + s);
                    }
                    super.onFailure(throwable, s);
                }
            });
        }
    }


    /**
     * Identical to newUploadFile except that the target address comes from ApiName.postUpload1.
     */
    public static void newUploadFile2foot(final Context context, final File file, final int requestcode,      final NewCallNetUtil.HandlerResult handlerResult) {


        if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiName.postUpload1;
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(120000);
            RequestParams params = new RequestParams();
            try {
                params.put("file", file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        handlerResult.handlerResult(s, requestcode);
                        super.onSuccess(s);

                    }

                }

                @Override
                public void onFailure(Throwable throwable, String s) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("上传失败" + s);
                    }
                    super.onFailure(throwable, s);
                }
            });
        }
    }

    /**
     * Uploads a file together with a job id to ApiName.getContract, adding a sessionId header. The
     * header value comes from GlobalUtil.getSessionId, looked up with the user phone stored for
     * the application instance rather than with the passed context.
     */
    public static void newUploadFile(final Context context, final File file,final int jobId, final int requestcode,      final NewCallNetUtil.HandlerResult handlerResult) {


        if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiName.getContract;
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(120000);
            client.addHeader("sessionId", GlobalUtil.getSessionId(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance())));
            RequestParams params = new RequestParams();
            try {
                params.put("file", file);
                // jobId is sent as its decimal text, so 42 becomes "42". Because it sits in the
                // same try as the file, a FileNotFoundException skips this line too and the post
                // carries neither part.
                params.put("jobId", Integer.toString(jobId));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            client.post(url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        handlerResult.handlerResult(s, requestcode);
                        super.onSuccess(s);

                    }

                }

                @Override
                public void onFailure(Throwable throwable, String s) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast("上传失败" + s);
                    }
                    super.onFailure(throwable, s);
                }
            });
        }
    }

    /**
     * Same upload target and field as uploadFile1, but it shows GlobalUtil's "uploading" dialog
     * first and starts the post from a new background thread. Only the failure callback here calls
     * GlobalUtil.removeProgressDialog. A null context skips the connectivity check and the dialog,
     * and the failure toast is skipped too, because instanceof is false for null.
     */
    public static void uploadFile(final Context context, final File file, final int requestcode,      final NewHandlerResult handlerResult) {

        if (context != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
                Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }

            GlobalUtil.showProgressDialog(context, "正在上传");
        }

        // The client, parameters and handler are all created inside the new thread, so nothing
        // from this method is shared with the calling thread except the final arguments.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                AsyncHttpClient client = new AsyncHttpClient();
                client.setTimeout(120000);
                RequestParams params = new RequestParams();
                try {
                    params.put("talentfile", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                client.post("http://files.example:8080/api/iflytek/ossUpload", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            BaseResponse entity = gson.fromJson(s, BaseResponse.class);
                            handlerResult.handlerResult(entity, requestcode);
                            super.onSuccess(s);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        GlobalUtil.removeProgressDialog();
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).showToast("上传失败" + s);
                        }
                        super.onFailure(throwable, s);
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * Context-based variant on getRetrofit2 that logs the request map. The dialog is shown only
     * for a BaseActivity and only while Constant.isShowDialog is false. On status 3 with a
     * non-null context, the helper kicks out and returns without calling the handler. Unlike
     * connCollegeNet, its catch block also dismisses the dialog.
     */
    public static  <S> void connNewDetailNet(final Context context, BaseRequest req, String m, Class<S> sClass, final int request,


                                             final NewHandlerResult handlerResult) {

        if (context != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
                Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(m)) {
                Log.e(context.getClass().getSimpleName(), "方法名不能为空");
                return;
            }

            // When Constant.isShowDialog is true, no dialog is shown here, but
            // removeProgressDialog is still called on every completion path below.
            if (context instanceof BaseActivity&&!Constant.isShowDialog) {

                ((BaseActivity) context).showProgressDialog();

            }
        }
        S service = OkHttpInstance.getInstance().getRetrofit2().create(sClass);


        Map<String, String> reqMap = EncryAndDecip.convertRequest(context, req);
        Log.e("请求的json:", gson.toJson(reqMap));
        // With a non-null context this branch is unreachable, since the earlier check has already
        // returned; it keeps an empty name away from getMethod.
        if (TextUtils.isEmpty(m)) {
            Log.e(context.getClass().getSimpleName(), "方法名不能为空");
        } else {
            try {
                Method method = sClass.getMethod(m, Map.class);
                Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            String info_data = gson.toJson(response.body());
                            Log.e("info_data1", info_data);
                            BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);

                            // The return also skips the dialog removal further down this method,
                            // so on the kick-out path the dialog is left to the activity change.
                            if (entity.getStatus() == 3 && context != null) {
                                kickOut(context);
                                return;
                            }

                            handlerResult.handlerResult(entity, request);

                        }


                        // Reached after the handler runs, or directly when the body is null, so
                        // the dialog is dismissed for every response except a kick-out.
                        if (context != null) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).removeProgressDialog();
                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        System.out.println(t.getCause());

                        if (context != null) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).removeProgressDialog();
                            }
                        }

                    }
                });
            } catch (Exception e) {
                System.out.println(e.getCause());

                if (context != null) {
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).removeProgressDialog();
                    }
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as connNewDetailNet but uses the getIDCard Retrofit instance, shows the dialog for
     * any BaseActivity regardless of Constant.isShowDialog, and does not log the request map.
     */
    public static  <S> void connIDCardNet(final Context context, BaseRequest req, String m, Class<S> sClass, final int request,


                                          final NewHandlerResult handlerResult) {

        if (context != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
                Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(m)) {
                Log.e(context.getClass().getSimpleName(), "方法名不能为空");
                return;
            }

            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog();
            }
        }
        S service = OkHttpInstance.getInstance().getIDCard().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(context, req);

        if (TextUtils.isEmpty(m)) {
            Log.e(context.getClass().getSimpleName(), "方法名不能为空");
        } else {
            try {
                Method method = sClass.getMethod(m, Map.class);
                Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            String info_data = gson.toJson(response.body());
                            Log.e("info_data1", info_data);
                            BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                            if (entity.getStatus() == 3 && context != null) {
                                kickOut(context);
                                return;
                            }

                            handlerResult.handlerResult(entity, request);
                        }


                        // A null context fails instanceof, so no null check is needed before
                        // dismissing.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).removeProgressDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        System.out.println(t.getCause());

                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).removeProgressDialog();
                        }

                    }
                });
            } catch (Exception e) {
                System.out.println(e.getCause());

                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).removeProgressDialog();
                }
                e.printStackTrace();
            }
        }


    }

    /**
     * Identical to connIDCardNet except that the service comes from the getIDCard1 Retrofit
     * instance.
     */
    public static  <S> void connIDCardNet1(final Context context, BaseRequest req, String m, Class<S> sClass, final int request,


                                          final NewHandlerResult handlerResult) {

        if (context != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(context)) {
                Toast.makeText(context, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(m)) {
                Log.e(context.getClass().getSimpleName(), "方法名不能为空");
                return;
            }

            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog();
            }
        }
        S service = OkHttpInstance.getInstance().getIDCard1().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(context, req);

        if (TextUtils.isEmpty(m)) {
            Log.e(context.getClass().getSimpleName(), "方法名不能为空");
        } else {
            try {
                Method method = sClass.getMethod(m, Map.class);
                Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            String info_data = gson.toJson(response.body());
                            Log.e("info_data1", info_data);
                            BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                            if (entity.getStatus() == 3 && context != null) {
                                kickOut(context);
                                return;
                            }

                            handlerResult.handlerResult(entity, request);
                        }


                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).removeProgressDialog();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        System.out.println(t.getCause());

                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).removeProgressDialog();
                        }

                    }
                });
            } catch (Exception e) {
                System.out.println(e.getCause());

                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).removeProgressDialog();
                }
                e.printStackTrace();
            }
        }


    }


    /**
     * Map-based request on the getRetrofit1 instance that shows no dialog of its own. It dismisses
     * through two different routes: GlobalUtil.removeProgressDialog on a response and
     * activity.removeProgressDialog on failure. It is the only Map-based helper that tolerates a
     * null handlerResult. Passing a BaseActivity-typed value or a null literal selects this
     * overload over the Context one below, since BaseActivity is the more specific parameter type.
     */
    public static  <S> void connNewNet(@Nullable final BaseActivity activity,
                                       BaseRequest req, String m, Class<S> sClass, final int request,
                                       NewHandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(m)) {
                Log.e(activity.getClass().getSimpleName(), "方法名不能为空");
                return;
            }
        }
        S service = OkHttpInstance.getInstance().getRetrofit1().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(activity, req);
        try {
            Method method = sClass.getMethod(m, Map.class);
            Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
            call.enqueue(new Callback<BaseResponse>() {
	
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Calls the static GlobalUtil dismissal, not the activity's, and runs before
                    // the body check, so it happens for every HTTP response.
                    GlobalUtil.removeProgressDialog();
                    if (response.body() != null) {
                        String info_data = gson.toJson(response.body());
                        Log.e("info_data1", info_data);
                        BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                        if (entity.getStatus() == 3) {
                            if (activity != null) {
                                kickOut(activity);
                            }
                        }
                        // A null handler is allowed here, making this helper usable for requests
                        // whose result is ignored; the status-3 kick-out still happens.
                        if (handlerResult != null) {
                            handlerResult.handlerResult(entity, request);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公共请求，传递Map类型参数
     */
    public static <S> void connNewNet(@Nullable final BaseActivity activity,
                                      @Nullable final XRecyclerView recyclerView,
                                      BaseRequest req, String m, Class<S> sClass, final int request,
                                      NewHandlerResult handlerResult) {
        // Mirrors the XRecyclerView overload of connCollegeNet step for step, differing only in
        // taking its service from the getRetrofit1 instance.
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                return;
            }
            if (TextUtils.isEmpty(m)) {
                Log.e(activity.getClass().getSimpleName(), "方法名不能为空");
                return;
            }
            activity.showProgressDialog();
        }
        S service = OkHttpInstance.getInstance().getRetrofit1().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(activity, req);
        try {
            Method method = sClass.getMethod(m, Map.class);
            Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }

                    if (response.body() != null) {
                        String info_data = gson.toJson(response.body());
                        Log.e("info_data1", info_data);
                        BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                        if (entity.getStatus() == 3) {
                            if (activity != null) {
                                kickOut(activity);
                            }
                        }
                        handlerResult.handlerResult(entity, request);
                    }
                    // As in the other list helpers, the indicators stop after the handler has run,
                    // and also when the body is null.
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }

                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Ends the local session: it clears the four stored values through GlobalUtil.clearSP and
     * starts LoginActivity with the KICKOUT status code under the "StatusCode" extra.
     * FLAG_ACTIVITY_NEW_TASK is required because callers may pass a non-Activity context, and
     * Android refuses to start an activity from such a context without it. The current screen is
     * not finished here.
     */
    protected static void kickOut(Context context) {
        GlobalUtil.clearSP(context, "authToken");
        GlobalUtil.clearSP(context, "time");
        GlobalUtil.clearSP(context, "company");
        GlobalUtil.clearSP(context, "city");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("StatusCode", LoginActivity.KICKOUT);
        context.startActivity(intent);
    }
    /**
     * Encrypted variant: the request object is turned into one string by
     * EncryAndDecip.EncryptTransform and sent through the getRetrofit instance to a service method
     * taking a single String. The GetUniversal reply's responseData is decrypted and parsed into
     * rClass. Expiry is detected by searching the decrypted text for tokenLose rather than by a
     * status code.
     */
    public static <T, S, E> void connNet(@Nullable final BaseActivity activity,
                                         @Nullable final XRecyclerView recyclerView,
                                         T req, String m, Class<S> sClass, final Class<E> rClass, final int request,

                                         HandlerResult handlerResult) {

        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                return;
            }
            if (TextUtils.isEmpty(m)) {
                Log.e(activity.getClass().getSimpleName(), "方法名不能为空");
                return;
            }
            activity.showProgressDialog();
        }
        S service = OkHttpInstance.getInstance().getRetrofit().create(sClass);

        try {
            // Encryption runs inside the try, so a failure here is only printed, and no request or
            // callback follows; the dialog shown above stays up.
            String requestInfo = EncryAndDecip.EncryptTransform(req);


            System.out.println("testEntity" + requestInfo);

            // The service method must take exactly one String parameter, unlike the Map-based
            // helpers.
            Method method = sClass.getMethod(m, String.class);
            Call<GetUniversal> call = (Call<GetUniversal>) method.invoke(service, requestInfo);

            call.enqueue(new Callback<GetUniversal>() {
                @Override
                public void onResponse(Call<GetUniversal> call, Response<GetUniversal> response) {

                    if (activity != null) {
                        activity.removeProgressDialog();
                    }
                    System.out.println("testEntity" + response.body());
                    if (response.body() != null) {
                        // Decrypts only the responseData field; other GetUniversal fields are not
                        // looked at.
                        String info_data = EncryAndDecip.DecrypTransform(response.body().getResponseData());


                        // Kick-out needs a non-null activity, and even when it happens the
                        // decrypted text is still parsed and delivered below.
                        if (activity != null) {
                            if (info_data.contains(tokenLose)){
                                kickOut(activity);
                            }
                        }
                        Log.e("info_data1", info_data);

                        // The target type is chosen by the caller through rClass, so a reply
                        // shaped differently from E yields an object with unset fields or a Gson
                        // exception thrown inside this callback.
                        E entity = gson.fromJson(info_data, rClass);
                        handlerResult.handlerResult(entity, request);
                    }
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }

                @Override
                public void onFailure(Call<GetUniversal> call, Throwable t) {
                    if (activity != null) {
                        activity.removeProgressDialog();
                    }
                    if (recyclerView != null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback used by connNet. Because the method itself is generic, implementations must also
     * declare it generic, and the entity is usable only through casts to the rClass type the
     * caller chose.
     */
    public interface HandlerResult {
        <E> void handlerResult(E entity, int code);
    }

    /**
     * Callback for the Map-based helpers and uploadFile1 and uploadFile; code echoes the request
     * value given to the helper, so one handler can tell apart several requests it started.
     */
    public interface NewHandlerResult {
        void handlerResult(BaseResponse entity, int code);
    }


    /**
     * Context-based getRetrofit1 request with no connectivity check; a dialog is shown only for a
     * BaseActivity. On status 3 with a non-null context, it dismisses the dialog, kicks out and
     * returns without calling the handler. With a null context, a status-3 entity reaches the
     * handler. Callers whose argument is statically typed BaseActivity reach the overload above
     * instead.
     */
    public static  <S> void connNewNet(final Context context, BaseRequest req, String m, Class<S> sClass, final int request,
                                        NewHandlerResult handlerResult) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog();
        }
        S service = OkHttpInstance.getInstance().getRetrofit1().create(sClass);
        Map<String, String> reqMap = EncryAndDecip.convertRequest(context, req);
        Log.e("请求的json:",gson.toJson(reqMap));
        // The dialog was already shown before this check, and this branch does not dismiss it.
        if (TextUtils.isEmpty(m)) {
            Log.e(context.getClass().getSimpleName(), "方法名不能为空");
        } else {
            try {
                Method method = sClass.getMethod(m, Map.class);

                Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqMap);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            String info_data = gson.toJson(response.body());
                            Log.e("info_data1", info_data);
                            BaseResponse entity = gson.fromJson(info_data, BaseResponse.class);
                            // Dismisses before kickOut so the dialog is not left attached while
                            // the login screen starts.
                            if (entity.getStatus() == 3) {
                                if (context != null){
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).removeProgressDialog();
                                    }
                                    kickOut(context);
                                    return;
                                }

                            }
                            handlerResult.handlerResult(entity, request);
                        }
                        // Runs after the handler, and also when the body is null, for every
                        // non-kick-out response.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).removeProgressDialog();;
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        System.out.println(t.getCause());
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).removeProgressDialog();;
                        }
                    }
                });
            } catch (Exception e) {
                System.out.println(e.getCause());
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).removeProgressDialog();;
                }
                e.printStackTrace();
            }
        }
    }
}
