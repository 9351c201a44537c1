/*
 * Collects a name, ID-card number and phone number for a new background check and passes them on
 * to the item-selection screen. onCreateView binds the views, sets up the header and the
 * underlined agreement link, and makes this fragment the click handler for the link and the next
 * button. onClick opens the agreement screen or starts BeiDiaoItemActivity with the three inputs
 * as extras.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class BeiDiaoFragment extends Basefragment implements View.OnClickListener {

    private BaseActivity activity;
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_bodyNum)
    EditText edBodyNum;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.bt_next)
    Button btNext;
    private String moblie;
    private String bodyNumber;



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_beidiao_fragment, null);
        ButterKnife.bind(this,view);

        // The cast requires the host to extend BaseActivity.
        this.activity = (BaseActivity) getActivity();
        initview();
        initdata();

        return view;
    }




    private void initdata() {

    }

    private Handler handler = new Handler();


    private void initview() {
        headView.setTxvTitle("发起背调");
        headView.getIbtReturn().setVisibility(View.GONE);
        // setFlags replaces all paint flags with underline only, and the next line turns
        // anti-aliasing back on.
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvXieyi.getPaint().setAntiAlias(true);

        tvXieyi.setOnClickListener(this);
        btNext.setOnClickListener(this);
        // This captures only the text present when the view is built. onClick reads the fields
        // again, so later edits still reach the next screen.
        moblie = edPhone.getText().toString();
        bodyNumber = edBodyNum.getText().toString();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, because the fragment can outlive its layout.
        ButterKnife.unbind(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_xieyi:
                startActivity(new Intent(getActivity(),BeiDiaoXieYiActivity.class));
                break;
            case R.id.bt_next:
                Intent intent = new Intent(getActivity(),BeiDiaoItemActivity.class);
                // These extra keys, spelled as shown, must match the keys BeiDiaoItemActivity
                // reads in initview.
                intent.putExtra("moblie", edPhone.getText().toString());
                intent.putExtra("bodNumber", edBodyNum.getText().toString());
                intent.putExtra("name", edName.getText().toString());
                startActivity(intent);
                break;
        }

    }


}
