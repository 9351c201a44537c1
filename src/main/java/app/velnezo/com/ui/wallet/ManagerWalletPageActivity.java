/*
 * Shows one wallet picked from a list passed in by the caller, and lets the user rename it, copy
 * its address, change its password, export its private key or keystore, or delete it. The list and
 * selected index come from the launching Intent and are copied into items, which every action then
 * reads and changes by currentIndex. Save and delete write the whole list back through
 * ListDataSave, then post a MessageEvent and close after a short delay. Export decrypts the wallet
 * off the main thread before handing the result on. A password change made on the next screen
 * comes back through onActivityResult and is written into the same list.
 */
package app.velnezo.com.ui.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.ItemView;
import app.velnezo.com.newentity.MessageEvent;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.newui.interfacepk.UpdateWalletPwdActivity;
import app.velnezo.com.person.perInterface.HandlerInterface;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.DialogUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.WnWalletUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The layout is bound by xUtils annotations, so the fields marked with ViewInject are only usable
 * after the base class has injected them.
 */
@ContentView(R.layout.activity_managerwallet_page)
public class ManagerWalletPageActivity extends BaseActivity {
    /**
     * Set to the running page in onCreate so other code can reach it; it is never cleared here.
     */
    public static ManagerWalletPageActivity instance;
    @ViewInject(R.id.headView)
    private HeadView2 headView;
    @ViewInject(R.id.fl_head)
    private FrameLayout fl_head;
    @ViewInject(R.id.item_update_pwd)
    private ItemView item_update_pwd;
    @ViewInject(R.id.item_out_keystore)
    private ItemView item_out_keystore;
    @ViewInject(R.id.item_out_privatekey)
    private ItemView item_out_privatekey;
    @ViewInject(R.id.et_walletName)
    private EditText et_walletName;
    @ViewInject(R.id.wallet_address)
    private TextView wallet_address;
    @ViewInject(R.id.copy_address)
    private TextView copy_address;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.user_head_im)
    private ImageView user_head_im;
    @ViewInject(R.id.tv_delete)
    private TextView tv_delete;
    /**
     * Index of the shown wallet in items; -1 means no index was passed.
     */
    private int currentIndex=-1;
    /**
     * Becomes true only when a list arrived and currentIndex lies inside it; every click handler
     * refuses to act while it is false.
     */
    private boolean isValue=false;
    private final int max_num=10;//钱包名称最大数量

    /**
     * Working copy of the wallet list; every edit, deletion and password update goes into it
     * before it is saved.
     */
    private List<WalletManagerEntity> items = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initView();
    }

    /**
     * Fills the header and rows, then shows the selected wallet and wires the name field, but only
     * when the Intent carried a list and a valid index.
     */
    private void initView() {
        headView.getTxvExt().setText("保存");
        headView.getTxvExt().setVisibility(View.VISIBLE);

        currentIndex=getIntent().getIntExtra("currentIndex",-1);
        // May be null when the caller passed no list, which leaves items empty and isValue false.
        List<WalletManagerEntity> list = getIntent().getParcelableArrayListExtra("items");

        headView.getIbtReturn().setOnClickListener(v -> finish());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_head.getLayoutParams();
        // Header height is a fixed share of the screen plus the status bar; for example a 1920 px
        // screen gives 420 px plus the status bar height.
        params.height = (int) (0.21889055f * DensityUtil.getScreenHeight()) + GlobalUtil.getStatusBarHeight(activity);
        fl_head.setLayoutParams(params);

        item_update_pwd.getTv_left().setText("修改密码");
        item_out_keystore.getTv_left().setText("导出Keystore");
        item_out_privatekey.getTv_left().setText("导出私钥");

        if (list != null) {
            items.addAll(list);
            // For example, currentIndex 3 with five items passes; 5 with five items, or the
            // default -1, leaves the page in its invalid state.
            if(currentIndex!=-1 && items.size()>currentIndex){
                isValue=true;
                headView.setTxvTitle(items.get(currentIndex).getWalletName());
                et_walletName.setText(items.get(currentIndex).getWalletName());
                wallet_address.setText(items.get(currentIndex).getWalletAddr());
                wallet_address.setLines(1);
                wallet_address.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                String tag = items.get(currentIndex).getTag();
                // A tag ending in "1" marks the default wallet.
                name.setText(tag.endsWith("1") ? "已设为默认" : "设为默认");
                // The icon is picked by currentIndex % 10, so wallet 13 uses icon 3 and icons
                // repeat every ten wallets.
                ImageUtils.LoadNetImage(activity, String.format("http://images.example/credit/moreWallet/wallet_icon_%d.png", currentIndex % 10), user_head_im);
                et_walletName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                       // start + count is where the cursor lands after the edit. Typing one
                       // character at position 10 gives 11, which is over the limit and only shows
                       // a toast.
                       int size=start+count;
                       if(size>max_num){
                           activity.showToast(String.format("钱包名称已超过%d",max_num));
                       }else{
                           // The listener is detached while setText runs so the reset does not
                           // call onTextChanged again and loop. It is attached again afterwards,
                           // and the cursor is put back at the edit point.
                           et_walletName.removeTextChangedListener(this);
                           et_walletName.setText(sequence.toString());
                           et_walletName.setSelection(size);
                           et_walletName.addTextChangedListener(this);
                       }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Keeps the page title in step with the name as it is typed.
                        headView.setTxvTitle(editable.toString());
                    }
                });
            }
        }

    }

    /**
     * One handler for all six clickable views. The copy, password and save actions run at once;
     * export and delete first ask for a password in a dialog.
     */
    @Event({R.id.copy_address, R.id.item_update_pwd, R.id.txv_ext, R.id.item_out_keystore, R.id.item_out_privatekey, R.id.tv_delete})
    private void viewInjectOnClick(View view) {
        // Guards every action that reads items.get(currentIndex), which is only safe once initView
        // found a valid index.
        if(!isValue) {
            activity.showToast("无效的钱包");
            return;
        }
        GlobalUtil.hideSoftKeyboard(activity);
        // The address is read back from the view filled in initView rather than from items.
        String wallet = wallet_address.getText().toString().trim();
        if(TextUtils.isEmpty(wallet)){
            activity.showToast("无效的钱包地址");
            return;
        }

        switch (view.getId()) {
            case R.id.copy_address:
                //获取ClipboardManager对象
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                //创建一个ClipData对象
                ClipData clipData = ClipData.newPlainText("Label", wallet);
                //添加ClipData对象到ClipboardManager中
                cm.setPrimaryClip(clipData);
                activity.showToast("复制成功");
                break;
            case R.id.item_update_pwd:
                Intent intent=new Intent(activity,UpdateWalletPwdActivity.class);
                intent.putExtra("currentIndex",currentIndex);
                // Passes the whole list and index on, so the password screen can find the same
                // wallet.
                intent.putParcelableArrayListExtra("items", (ArrayList<? extends Parcelable>) items);
                // Request code 1100 is the one onActivityResult checks to pick up the new password
                // and keystore.
                activity.changeActivity(intent,1100);
                break;
            case R.id.item_out_privatekey://导出私钥
                // The dialog returns the typed password as current and the dialog itself as
                // object. Tag 0 asks handlerExportText for the private key.
                DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请妥善保管私钥</font>"), "请输入密码", "确认", 2, new HandlerInterface() {
                    @Override
                    public void callBack(Object current, Object object) {
                        String strPwd = (String) current;
                        // The Object from the dialog is handed on unchanged to
                        // handlerPrivateKey2Copy.
                        handlerExportText(strPwd,object,0);
                    }
                });
                break;
            case R.id.item_out_keystore:
                DialogUtil.schedulTipsAlert(activity, String.format("<font color='#ff824b'>温馨提示：请妥善保管keystore</font>"), "请输入密码", "确认", 2, new HandlerInterface() {
                    @Override
                    public void callBack(Object current, Object object) {
                        String strPwd = (String) current;
                        handlerExportText(strPwd,object,1);
                    }
                });
                break;
            case R.id.tv_delete://删除钱包
                DialogUtil.schedulTipsAlert(activity, "", "请输入密码", "确认", 2, new HandlerInterface() {
                    @Override
                    public void callBack(Object current,Object object) {
                        String strPwd=(String) current;
                        // An empty password closes nothing and shows no error.
                        if (TextUtils.isEmpty(strPwd)) return;//密码为空
                        boolean result=true;
                        try {
                            String temPwd=items.get(currentIndex).getWalletPwd();
                            // The password is compared with the stored one in plain form. A
                            // mismatch, or any exception such as a null stored password, ends with
                            // the wrong-password toast in finally.
                            if(temPwd.equals(strPwd)){
                                result=false;
                                // The deletion only happens when the dialog object can be
                                // dismissed; otherwise result stays false and nothing at all
                                // happens.
                                if(object instanceof DialogInterface){
                                    ((DialogInterface) object).dismiss();
                                    items.remove(currentIndex);
                                    int count=items.size();
                                    boolean isTag=false;
                                    // Looks for a wallet still tagged exactly "1" after the
                                    // removal.
                                    for(int i=0;i<count;i++){
                                        String tag=items.get(i).getTag();
                                        if(tag.equals("1")) {
                                            isTag=true;
                                            break;
                                        }
                                    }
                                    // When the default wallet was deleted and others remain, the
                                    // first one becomes the default. Its password, address,
                                    // keystore and private key are stored under the user's phone
                                    // number through GlobalUtil.
                                    if(isTag==false && items.size()>0){//没有设置默认值
                                        items.get(0).setTag("1");
                                        GlobalUtil.setUserPhoneWalletPwd(activity, GlobalUtil.getUserPhone(activity), items.get(0).getWalletPwd());
                                        GlobalUtil.setUserPhoneWalletAddr(activity, GlobalUtil.getUserPhone(activity), items.get(0).getWalletAddr());
                                        GlobalUtil.setUserPhoneKeystore(activity, GlobalUtil.getUserPhone(activity), items.get(0).getKeyStore());
                                        GlobalUtil.setUserPhonePrivateKey(activity, GlobalUtil.getUserPhone(activity), items.get(0).getPrivateKey());
                                    }
                                    //保存数据
                                    ListDataSave.getInstance(LieTouApplication.getInstance(), "management_wallet_tag").setDataList("management_wallet_list", items, true);
                                    // The 500 ms delay lets the list be saved before the event
                                    // asks listeners to refresh, and the page then closes.
                                    new Handler().postDelayed(() -> {
                                        EventBus.getDefault().post(new MessageEvent());
                                        finish();
                                    }, 500);
                                }
                            }else{
                                result=true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            result=true;
                        }finally {
                            // result is only false on a password match, so both a mismatch and an
                            // exception end up here.
                            if(result==true)
                                activity.showToast("密码错误");
                        }

                    }
                });
                break;
            case R.id.txv_ext:
                String strwalletName=et_walletName.getText().toString().trim();
                // Checks the trimmed name, so spaces typed at either end don't count toward the
                // limit of 10.
                if(strwalletName.length()>max_num){
                    activity.showToast(String.format("钱包名称已超过%d",max_num));
                }else {
                    items.get(currentIndex).setWalletName(strwalletName);
                    // Renaming the default wallet also updates the globally shown wallet name.
                    if (items.get(currentIndex).getTag().equals("1")) {
                        ReqConstant.globalWalletName = strwalletName;
                    }
                    //保存数据
                    ListDataSave.getInstance(LieTouApplication.getInstance(), "management_wallet_tag").setDataList("management_wallet_list", items, true);
                    // Same delayed refresh-and-close as after a deletion.
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(new MessageEvent());
                        finish();
                    }, 500);
                }
                break;
        }
    }

    //处理导出keystore和私钥
    private void handlerExportText(String strPwd,Object obj,int tag){
        // Decrypts the selected wallet for export; tag 0 means private key and tag 1 means
        // keystore, and it is passed on unchanged.
        if (TextUtils.isEmpty(strPwd)) return;//密码为空
        String keystore = items.get(currentIndex).getKeyStore();
        // With a keystore, the typed password is checked by decrypting it. Without one, the
        // password is compared with the stored one before the wallet is rebuilt from the private
        // key.
        if (!TextUtils.isEmpty(keystore)) {//有 keystore
            new AsyncTask<String, String, WnWallet>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    GlobalUtil.showProgressDialog(activity, "正在导出...");
                }

                @Override
                protected WnWallet doInBackground(String... params) {
                    WnWallet wallet = null;
                    try {
                        // The argument order is password first, then keystore, matching
                        // execute(strPwd, keystore). A failed decryption leaves wallet null, and
                        // that null is passed on.
                        wallet = WnWalletUtils.loadByKeyStore(params[0], params[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return wallet;
                }

                @Override
                protected void onPostExecute(WnWallet mWallet) {
                    super.onPostExecute(mWallet);
                    // Runs on the main thread with the decrypted wallet, or null; the progress
                    // dialog opened above is not closed in this method.
                    handlerPrivateKey2Copy(mWallet,obj,tag);

                }
            }.execute(strPwd, keystore);
        } else {//没 keystore
            String mPrivateKey = items.get(currentIndex).getPrivateKey();
            String temPwd=items.get(currentIndex).getWalletPwd();
            // A wrong password stops here and shows the error without starting a background task.
            if(temPwd.equals(strPwd)){
                new AsyncTask<String, String, WnWallet>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        GlobalUtil.showProgressDialog(activity, "正在导出...");
                    }

                    @Override
                    protected WnWallet doInBackground(String... params) {
                        WnWallet wallet = null;
                        try {
                            // The argument order is private key first, then password, matching
                            // execute(mPrivateKey, strPwd).
                            wallet = WnWalletUtils.generateBip44WalletByPrivateKey(params[0],params[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return wallet;
                    }

                    @Override
                    protected void onPostExecute(WnWallet mWallet) {
                        super.onPostExecute(mWallet);
                        handlerPrivateKey2Copy(mWallet,obj,tag);
                    }
                }.execute(mPrivateKey, strPwd);
            }else{
                // Reached only on a password mismatch on the branch without a keystore.
                activity.showToast("导出私钥失败或密码错误");
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Only results from the password screen (code 1100) with data are used. The new
                // password and keystore go into items in memory and reach storage when a later
                // save or delete writes the list.
                if(requestCode==1100 && data!=null){
                   items.get(currentIndex).setWalletPwd(data.getStringExtra("newpwd"));
                   items.get(currentIndex).setKeyStore(data.getStringExtra("keystore"));
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Closes the page on Back, and then also lets the base class handle the key.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
