/*
 * Test screen with three buttons: two open the wallet creation and import screens, and the third
 * builds a Web3j client from the address typed into the text field and keeps it in mWeb3j. The
 * views and the click handler are bound by xUtils annotations, so onCreate only runs the base
 * setup.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.Web3jUtils;

import org.web3j.protocol.Web3j;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_wallet_test)
public class WalletActivityTest extends BaseActivity {

    @ViewInject(R.id.btn_CreateWallet)
    Button btn_CreateWallet;
    @ViewInject(R.id.btn_importWallet)
    Button btn_importWallet;
    @ViewInject(R.id.btn_init_web3j)
    Button btn_init_web3j;
    @ViewInject(R.id.et_web3j_addr)
    EditText et_web3j_addr;
    /**
     * Stays null until the init button is pressed, and is replaced on each later press.
     */
    Web3j mWeb3j;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Event({R.id.btn_CreateWallet,R.id.btn_importWallet,R.id.btn_init_web3j})
    private void onViewInjectClick(View v){
        switch (v.getId()){
            case R.id.btn_CreateWallet:
                Intent i=new Intent(this, CreateWalletActivityTest.class);
                startActivity(i);
                break;
            case R.id.btn_importWallet:
                Intent i1=new Intent(this, ImportWalletActivity.class);
                startActivity(i1);
                break;
            case R.id.btn_init_web3j:
                // The field text is passed exactly as typed, empty text included. What an empty or
                // malformed address leads to depends on Web3jUtils.initWeb3j.
                mWeb3j= Web3jUtils.initWeb3j(this,et_web3j_addr.getText().toString());
                break;
        }
    }




}
