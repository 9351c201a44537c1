/*
 * Wraps two GET requests made through NewCallNetUtil and turns each JSON reply into a
 * HandlerInterface callback carrying a status code. Both requests are tagged with id 1001, and a
 * reply is ignored unless its id matches and it is a String. A reply is acted on as a result only
 * when its top-level code is 0. The nested data.code then picks the status passed on, and unknown
 * values map to -1.
 */
package app.velnezo.com.util;

import android.content.Context;

import app.velnezo.com.R;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonApiUtil {

    /**
     * 资金发布权限检查
     *
     * @param fundTypeCode
     * @param handlerInterface
     */
    public static void preCheckPublishFund(BaseActivity context, String fundTypeCode, final HandlerInterface handlerInterface) {
        // fundTypeCode is added as a request parameter. The lambda receives the raw response and
        // the request id it was tagged with.
        NewCallNetUtil.apiResponse(context, BaseOkHttpClient.newBuilder().addParam("fundTypeCode", fundTypeCode).get().url(ApiName.getPreCheckPublishFund), 1001, (response, requestId) -> {
            if (1001 == requestId) {
                if (response instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (0 == (jsonObject.getInt("code"))) {
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            int isCanPublic = jsonObjectData.getInt("code");
                            // Codes 0, 1 and 2 are forwarded unchanged with a null message. Any
                            // other value, for example data.code 5, becomes -1.
                            if (0 == isCanPublic) {
                                handlerInterface.callBack(null, 0);
                            } else if (1 == isCanPublic) {
                                handlerInterface.callBack(null, 1);
                            } else if (2 == isCanPublic) {
                                handlerInterface.callBack(null, 2);
                            } else {
                                handlerInterface.callBack(null, -1);
                            }
                        } else {
                            // A non-zero top-level code shows the server's msg as a toast and
                            // fires no callback, so the caller gets no status in this case.
                            context.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON or a missing field also ends without a callback; only a
                        // generic error toast from string resources is shown.
                        context.showToast(context.getResources().getString(R.string.data_exception_msg));
                    }
                }
            }
        });
    }


    /**
     * 校验实名认证状态
     *
     * @param context
     * @param handlerInterface
     */
    public static void checkCertification(Context context, final HandlerInterface handlerInterface) {
        // Takes a plain Context and never shows a toast. Every outcome of a parsed reply goes to
        // the callback instead.
        NewCallNetUtil.apiResponse(context, BaseOkHttpClient.newBuilder().get().url(ApiName.getCheckIdentity), 1001, (response, requestId) -> {
            if (1001 == requestId) {
                if (response instanceof String) {
                    try {
                        JSONObject obj = new JSONObject(response.toString());
                        if (0 == obj.getInt("code")) {
                            JSONObject subObj = obj.getJSONObject("data");
                            // data.code 0, 1 or 2 passes data.msg along with that same code. Any
                            // other value sends a fixed text with -1.
                            if (0 == subObj.getInt("code")) {
                                handlerInterface.callBack(subObj.getString("msg"), 0);
                            } else if (1 == subObj.getInt("code")) {
                                handlerInterface.callBack(subObj.getString("msg"), 1);
                            } else if (2 == subObj.getInt("code")) {
                                handlerInterface.callBack(subObj.getString("msg"), 2);
                            } else {
                                handlerInterface.callBack("未实名认证", -1);
                            }
                        } else {
                            // A failed top-level code also reports -1, with the server's msg, so
                            // the status alone does not separate it from an unknown data.code.
                            handlerInterface.callBack(obj.getString("msg"), -1);
                        }
                    } catch (JSONException e) {
                        // JSON errors are only logged: no callback fires and nothing is shown.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
