package app.velnezo.com.util;

import android.content.Context;

import app.velnezo.com.share.Constant;
import app.velnezo.com.util.net.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;

/**
 * Connections to the Ethereum JSON-RPC node (Constant.sWeb3jAddress by default).
 */
public class Web3jUtils {

    /**
     * The HTTP client web3j's HttpService uses: the app's timeouts and request log.
     */
    public static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(Constant.REQUEST_TIME_OUT_MINUTES, TimeUnit.MINUTES)
                .readTimeout(Constant.REQUEST_TIME_OUT_MINUTES * 2, TimeUnit.MINUTES)
                .writeTimeout(Constant.REQUEST_TIME_OUT_MINUTES * 2, TimeUnit.MINUTES)
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    /**
     * A web3j for the node at nodeAddress, or at Constant.sWeb3jAddress when it is empty.
     */
    public static Web3j initWeb3j(Context context, String nodeAddress) {
        String address = nodeAddress == null || nodeAddress.trim().isEmpty() ? Constant.sWeb3jAddress : nodeAddress.trim();
        return Web3jFactory.build(new HttpService(address, createOkHttpClient(), false));
    }
}
