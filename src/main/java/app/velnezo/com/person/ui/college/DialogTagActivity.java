/*
 * Runs a small dialog-style screen with three tap targets. The background layout closes it, the
 * phone text opens the dialer with a fixed number, and the acknowledge text moves to
 * MyCollegeActivity and then closes. Views are bound in onCreate before listeners are attached,
 * since initListener uses them.
 */
package app.velnezo.com.person.ui.college;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

public class DialogTagActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.fl_layout)
	LinearLayout mFlLayout;
	@Bind(R.id.tv_phone)
	TextView tv_phone;
	@Bind(R.id.tv_iknow)
	TextView tv_iknow;

	/**
	 * The phone click places this fixed number into the tel: URI; no code in this class changes
	 * it.
	 */
	private String tellPhone = "4000000000";//联系电话

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag_dialog);
		ButterKnife.bind(this);
		initListener();
	}

	private void initListener() {
		tv_phone.setOnClickListener(this);
		tv_iknow.setOnClickListener(this);
		mFlLayout.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_layout://点击屏幕-关闭当前
				finish();
				break;
			case R.id.tv_phone://拨打电话
				Uri uri = Uri.parse("tel: " + tellPhone);
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
				break;
			case R.id.tv_iknow://跳转我的学院并关闭当前
				// BaseActivity's changeActivity is called first, and only then does this screen
				// close.
				activity.changeActivity(MyCollegeActivity.class);
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen, and the key event is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}


}
