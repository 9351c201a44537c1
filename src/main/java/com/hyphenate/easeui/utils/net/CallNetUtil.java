/*
 * Sends a request through Retrofit by calling a service-interface method chosen by name at run
 * time, and hands the parsed reply to a callback. connNewDetailNet checks connectivity, builds the
 * service from the shared Retrofit instance, turns the request into a string map, invokes the
 * named method and enqueues the call. A reply with status 3 clears stored login data through
 * kickOut instead of reaching the callback; failures reach the callback with null.
 */
package com.hyphenate.easeui.utils.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：用来请求网络
 */

public class CallNetUtil {
	private static Gson gson = new Gson();;
	private static String tokenLose = "\\u767b\\u5f55\\u5df2\\u5931\\u6548\\uff0c" + "\\u8bf7\\u91cd\\u65b0\\u767b\\u5f55";

	
	public interface HandlerResult {
		public  <E> void handlerResult(E result, int whichRequest);
	}
	public interface NewHandlerResult {
		public void  handlerResult(BaseResponse result, int whichRequest);
	}

	/**
	 * m must name a public method of sClass taking one Map and returning a Call of BaseResponse;
	 * Request is echoed back to Result so one handler can tell several calls apart.
	 */
	public static <S> void connNewDetailNet(final Context context, BaseRequest req, String m, Class<S> sClass, final int Request, final NewHandlerResult Result) {
        // With a null context the network and name checks are skipped.
        if (context != null) {
            if (!CacheServerResponse.checkNetworkAvailable(context)) {
                Toast.makeText(context, "对不起，网络连接异常", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(m)) {
                Log.e(context.getClass().getSimpleName(), "方法名不能为空");
                return;
            }
        }
        S service = OkHttpInstance.getRetrofit2().create(sClass);
        Map<String, String> reqmap = EncryAndDecip.convertRequest(context, req);
        Log.e("请求的json:", gson.toJson(reqmap));
        if(TextUtils.isEmpty(m)){
			Log.e(context.getClass().getSimpleName(), "方法名不能为空");
			return ;
		} else {
        
        try {
                
            // Any failure to find or invoke the method is caught below, and then Result is never
            // called.
            Method method = sClass.getMethod(m, Map.class);
            Call<BaseResponse> call = (Call<BaseResponse>) method.invoke(service, reqmap);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // A reply without a body, such as a non-2xx response, is dropped without
                    // calling Result.
                    if (response.body() != null) {
                    	String info_data = gson.toJson(response.body());
                        Log.e("info_data1", info_data);
                        // Round-trips the body through JSON, so the object passed on is newly
                        // parsed from the serialized reply.
                        BaseResponse baseResponse = gson.fromJson(info_data, BaseResponse.class);
                        if (baseResponse.getStatus() == 3&&context!=null) {
                            kickOut(context);
                        } else {
                            Result.handlerResult(baseResponse, Request);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    Log.e("onFailure", String.valueOf(t));
                    Result.handlerResult(null, Request);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
		}
		}
    }

	//清除登录信息，踢出用户
	protected static void kickOut(Context context) {
		// Removes the four stored keys; Result is not called for this reply.
		GlobalUtil.clearSP(context, "authToken");
		GlobalUtil.clearSP(context, "time");
		GlobalUtil.clearSP(context, "company");
		GlobalUtil.clearSP(context, "city");
	}
}
