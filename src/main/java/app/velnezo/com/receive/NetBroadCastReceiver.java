/*
 * Relays connectivity-change broadcasts to a listener as an offline flag.
 */
package app.velnezo.com.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.CacheServerResponse;

// 网络状态
public class NetBroadCastReceiver extends BroadcastReceiver {

	/**
	 * Read from BaseActivity once, when the receiver is built, so later reassignments of that
	 * static field are not seen here.
	 */
	public NetEvevt evevt = BaseActivity.evevt;


	@Override
	public void onReceive(Context context, Intent intent) {
		// A null action becomes an empty string, so the equals check cannot throw.
		String action = TextUtils.isEmpty (intent.getAction ()) ? "" : intent.getAction ();
		if (action.equals (ConnectivityManager.CONNECTIVITY_ACTION)) {
			evevt.onNetChange (!CacheServerResponse.getInstance ().checkNetworkAvailable (context));
		}
	}


	public interface NetEvevt {
		void onNetChange(boolean isOffline);
	}

}
