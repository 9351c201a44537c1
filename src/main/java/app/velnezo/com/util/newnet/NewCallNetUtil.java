/*
 * Sends asynchronous HTTP requests and routes their results back to the caller, either by queuing
 * a call built from a BaseOkHttpClient.Builder or by posting multipart RequestParams through
 * xutils. When a non-null Context is given, network availability is checked first, and the call
 * stops with a toast if the network is down; otherwise a progress dialog may be shown and the
 * request goes out. On success, a String body is parsed as JSON. Code -99 triggers loginOut, which
 * clears stored keys and opens the login screen, while other nonzero codes toast the server's msg;
 * some overloads also stay silent for 408 and -1. The raw result is then handed, with the caller's
 * request id, to HandlerResult inside zzir.runOnUiThread. The static isShow flag is read by only
 * one overload.
 */
package app.velnezo.com.util.newnet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.ui.login.LoginActivity;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;

import com.google.android.gms.internal.zzir;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds only static members. Error, failure and cancel callbacks never reach HandlerResult, so a
 * caller hears nothing back from a request that did not succeed.
 */
public class NewCallNetUtil {

    /**
     * Read only by the XRecyclerView overload without a show parameter. A caller can set it false
     * to skip the dialog, and that overload sets it back to true only when a String result
     * arrives, so it stays false after an offline return, an error, a failure or a non-String
     * result.
     */
    public static boolean isShow = true;

    /**
     * Variant for list screens. Every exit path, including the offline return, calls
     * loadMoreComplete and refreshComplete when an XRecyclerView is given, so its refresh and
     * load-more indicators stop; show decides whether a dialog appears.
     */
    public static void apiResponse(final XRecyclerView xRecyclerView, boolean show, final BaseActivity activity, BaseOkHttpClient.Builder builder, final int request, final HandlerResult handlerResult) {
        if (activity != null) {
            // The check runs only for a non-null activity; with null, the request is queued
            // without any check and without a dialog.
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                return;
            }
            if (show) {
                activity.showProgressDialog();
            }
        }
        builder.build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(final Object result) {
                // A non-String result skips the JSON checks and goes straight to the handler.
                if (result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // getInt throws JSONException when code is absent or not numeric, and
                        // getString does the same when msg is absent; both are caught and printed,
                        // and the handler below is still called.
                        int code = jsonObject.getInt("code");
                        // Example: a body {"code":-99} logs the user out, {"code":5,"msg":"x"}
                        // toasts x, and {"code":0} shows nothing.
                        if (code == -99) {
                            loginOut(activity);
                        } else if (code != 0 && activity != null) {
                            String msg = jsonObject.getString("msg");
                            activity.showToast(TextUtils.isEmpty(msg) ? "" : msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every result, whatever its code, including -99 and error bodies; the
                // handler gets the unparsed result, not the JSONObject.
                zzir.runOnUiThread(new Runnable() {// 切换主线程
                    @Override
                    public void run() {
                        handlerResult.handlerResult(result, request);
                        if (activity != null) {
                            activity.removeProgressDialog();
                        }
                    }
                });
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }

            @Override
            public void onError(int responseCode) {
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                // Transport failure, where no usable response arrived: a generic server-error
                // toast, then the same cleanup as onError.
                if (activity != null) {
                    activity.showToast("服务器异常~");
                }
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }
        });
    }

    /**
     * Same flow as the overload above, except that the dialog is controlled by the static isShow
     * instead of a parameter.
     */
    public static void apiResponse(final XRecyclerView xRecyclerView, final BaseActivity activity, BaseOkHttpClient.Builder builder, final int request, final HandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                return;
            }
            if (isShow) {
                activity.showProgressDialog();
            }
        }
        builder.build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(final Object result) {
                if (result instanceof String) {
                    try {
                        // The reset comes before parsing, so it takes effect even when the body is
                        // not valid JSON.
                        isShow = true;
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.getInt("code");
                        if (code == -99) {
                            loginOut(activity);
                        } else if (code != 0 && activity != null) {
                            String msg = jsonObject.getString("msg");
                            activity.showToast(TextUtils.isEmpty(msg) ? "" : msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                zzir.runOnUiThread(new Runnable() {// 切换主线程
                    @Override
                    public void run() {
                        handlerResult.handlerResult(result, request);
                        if (activity != null) {
                            activity.removeProgressDialog();
                        }
                    }
                });
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }

            @Override
            public void onError(int responseCode) {
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (activity != null) {
                    activity.showToast("服务器异常~");
                }
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }
        });
    }

    /**
     * Posts params as a multipart request through xutils. For a non-null activity the dialog is
     * always shown, and it is cleared by onCancelled, onError and onFinished as well as by the
     * success runnable.
     */
    public static void xutilApiResponse(final BaseActivity activity, RequestParams params, final int request, final HandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.showProgressDialog(false);
        }
        params.setMultipart(true);
        // The session id is looked up from the activity and from the phone number stored in the
        // application instance.
        params.setHeader("sessionId", GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(LieTouApplication.getInstance())));
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (activity != null) {
                            activity.removeProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (activity != null) {
                            activity.removeProgressDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (activity != null) {
                            activity.removeProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(final String result) {
                        // The parameter is already typed String, so this test passes for every
                        // non-null result.
                        if (result instanceof String) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.toString());
                                int code = jsonObject.getInt("code");
                                if (code == -99) {
                                    loginOut(activity);
                                } else if (code != 0) {
                                    String msg = jsonObject.getString("msg");
                                    activity.showToast(TextUtils.isEmpty(msg) ? "" : msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        zzir.runOnUiThread(new Runnable() {// 切换主线程
                            @Override
                            public void run() {
                                handlerResult.handlerResult(result, request);
                                if (activity != null) {
                                    activity.removeProgressDialog();
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Variant with no list view. The dialog is shown with showProgressDialog(false), and codes 408
     * and -1, besides 0, produce no toast.
     */
    public static void apiResponse(final BaseActivity activity, BaseOkHttpClient.Builder builder, final int request, final HandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.showProgressDialog(false);
        }
        builder.build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(final Object result) {
                if (result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.getInt("code");
                        if (code == -99) {
                            loginOut(activity);
                        } else if (code != 408 && code != 0 && code != -1 && activity != null) {
                            String msg = jsonObject.getString("msg");
                            activity.showToast(TextUtils.isEmpty(msg) ? "" : msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                zzir.runOnUiThread(new Runnable() {// 切换主线程
                    @Override
                    public void run() {
                        handlerResult.handlerResult(result, request);
                        if (activity != null) {
                            activity.removeProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void onError(int responseCode) {
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (activity != null) {
                    activity.showToast("服务器异常~");
                }
                if (activity != null) {
                    activity.removeProgressDialog();
                }
            }
        });
    }

    /**
     * Accepts any Context. The dialog appears only when show is true and the Context is a
     * BaseActivity, and messages use a long Toast, since a plain Context offers no showToast.
     */
    public static void apiResponse(final Context activity, boolean show, BaseOkHttpClient.Builder builder, final int request, final HandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
            if (show && activity != null && activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.showProgressDialog(false);
            }
        }
        builder.build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(final Object result) {
                if (result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.getInt("code");
                        if (code == -99) {
                            loginOut(activity);
                        } else if (code != 408 && code != 0 && code != -1 && activity != null) {
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(activity, TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                zzir.runOnUiThread(new Runnable() {// 切换主线程
                    @Override
                    public void run() {
                        handlerResult.handlerResult(result, request);
                        // Uses the same condition as the show step, so the dialog is removed only
                        // where it could have been shown.
                        if (show && activity != null && activity instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) activity;
                            baseActivity.removeProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void onError(int responseCode) {
                if (show && activity != null && activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.removeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                if (activity != null) {
                    Toast.makeText(activity, "服务器异常~", Toast.LENGTH_LONG).show();
                }
                if (show && activity != null && activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.removeProgressDialog();
                }
            }
        });
    }

    /**
     * Background variant: no dialog, and HTTP errors and transport failures are ignored, so the
     * handler runs only on success.
     */
    public static void apiResponse(final Context activity, BaseOkHttpClient.Builder builder, final int request, final HandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        builder.build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(final Object result) {
                if (result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.getInt("code");
                        if (code == -99) {
                            loginOut(activity);
                        } else if (code != 408 && code != 0 && code != -1 && activity != null) {
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(activity, TextUtils.isEmpty(msg) ? "" : msg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                zzir.runOnUiThread(new Runnable() {// 切换主线程
                    @Override
                    public void run() {
                        handlerResult.handlerResult(result, request);
                    }
                });
            }

            @Override
            public void onError(int responseCode) {

            }

            @Override
            public void onFailure(Call call, IOException exception) {

            }
        });
    }

    /**
     * Like the overload above but without a request id: the handler always receives 0, and nonzero
     * codes other than -99 show nothing.
     */
    public static void apiResponse(final Context activity, BaseOkHttpClient.Builder builder, final HandlerResult handlerResult) {
        if (activity != null) {
            if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
                Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        builder.build().enqueue(new BaseCallBack() {

            @Override
            public void onSuccess(final Object result) {
                if (result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.getInt("code");
                        if (code == -99) {
                            loginOut(activity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                zzir.runOnUiThread(new Runnable() {// 切换主线程
                    @Override
                    public void run() {
                        handlerResult.handlerResult(result, 0);
                    }
                });
            }

            @Override
            public void onError(int responseCode) {

            }

            @Override
            public void onFailure(Call call, IOException exception) {

            }
        });
    }

    /**
     * Clears the stored authToken, time, company and city values, then starts LoginActivity with
     * LoginActivity.KICKOUT under the StatusCode extra.
     */
    protected static void loginOut(Context activity) {
        if (activity == null) {
            // Lets logout proceed when a callback was given a null Context.
            activity = LieTouApplication.getInstance();
        }
        GlobalUtil.clearSP(activity, "authToken");
        GlobalUtil.clearSP(activity, "time");
        GlobalUtil.clearSP(activity, "company");
        GlobalUtil.clearSP(activity, "city");
        Intent reLogin = new Intent(activity, LoginActivity.class);
        // Starting an activity from a non-Activity Context, such as the application instance,
        // requires FLAG_ACTIVITY_NEW_TASK.
        reLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reLogin.putExtra("StatusCode", LoginActivity.KICKOUT);
        activity.startActivity(reLogin);
    }

    /**
     * Success callback: o is the raw response object, and request is the caller's id echoed back,
     * so one handler can tell several requests apart.
     */
    public interface HandlerResult {
        void handlerResult(Object o, int request);
    }

}
