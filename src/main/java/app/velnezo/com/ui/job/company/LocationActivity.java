/*
 * Activity that sets its layout, binds a list, its empty placeholder, a text field and two text
 * buttons, then runs the inherited titleBarJudge; no listeners or data are attached here.
 */
package app.velnezo.com.ui.job.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LocationActivity extends BaseActivity {

	@Bind(R.id.near_list_empty_ll)
	LinearLayout near_list_empty_ll;

	@Bind(R.id.near_address_list)
	ListView near_address_list;

	@Bind(R.id.search_et)
	EditText search_et;

	@Bind(R.id.ok_btn)
	TextView okBtn;
	
	@Bind(R.id.cancel_btn)
	TextView okCancel;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_location);
		// Binding must come after setContentView, since the required views are looked up in the
		// content just set.
		ButterKnife.bind(this);
		titleBarJudge();
	}

}
