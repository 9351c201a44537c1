// Stand-in for com.alibaba.wxlib.util.IWxCallback (Alibaba OpenIM SDK, not on Maven Central): the
// result of an asynchronous IM call.
package com.alibaba.wxlib.util;

public interface IWxCallback {

    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
