/*
 * Starts the app's background setup each time the service is started: it makes sure a web3j client
 * exists, restores or creates the user's wallet, fetches the chain logo path and loads the data
 * dictionary. onStartCommand calls initWeb3j, which calls reqNetAddress and getSymbolLogoPath
 * before building the client, and then calls commonApi. Nothing is returned to a caller; each
 * network callback writes into shared state such as TransactionKit.web3j,
 * Constant.SYMBOL_PATH_LOGO, GlobalDictInstance and the saved wallet list. The fields pwd and
 * privatekey carry the server's wallet credentials from the wallet-list callback to the task that
 * builds the wallet.
 */
package app.velnezo.com.appupdate;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import app.velnezo.com.newentity.DictEntity;
import app.velnezo.com.newentity.WalletManagerEntity;
import app.velnezo.com.newentity.WnWallet;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.GlobalDictInstance;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import app.velnezo.com.util.Web3jUtils;
import app.velnezo.com.util.WnWalletUtils;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.wallet.TransactionKit;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.web3j.crypto.CipherException;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.methods.response.NetVersion;
import org.web3j.protocol.core.methods.response.Web3ClientVersion;
import org.web3j.protocol.http.HttpService;

public class DirectService extends Service {

    public DirectService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so this service is driven only through
        // onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * This runs on every start, so each start repeats the wallet, logo and dictionary requests;
     * only building the web3j client is skipped once TransactionKit.web3j is set.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //初始化检查客户端版本
        initWeb3j();
        //数据字典加载
        commonApi(ApiName.getDict);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The wallet and logo requests are started first, and the web3j build runs on its own thread,
     * so none of these steps waits for the others.
     */
    private void initWeb3j() {
        reqNetAddress();

        //初始化获取链logo文件存储路径
        getSymbolLogoPath();
        //加载新web3j
        if (TransactionKit.web3j == null) {
            // A plain thread is used because both version queries block on get(). web3j is
            // assigned before the try, so it stays set even if the node cannot be reached and the
            // queries fail.
            new Thread(() -> {
                // The false argument asks HttpService not to keep raw responses; the node address
                // comes from Constant.sWeb3jAddress.
                TransactionKit.web3j = Web3jFactory.build(
                        new HttpService(Constant.sWeb3jAddress, Web3jUtils.createOkHttpClient(), false));
                try {
                    // 从钱包的Client端查询当前版本号
                    final Web3ClientVersion web3ClientVersion = TransactionKit.web3j.web3ClientVersion().sendAsync().get();
                    String clientVersion = web3ClientVersion.getWeb3ClientVersion();
                    Log.i("TAG", "onClickTransfer: clientVersion = " + clientVersion);

                    // 查询当前的网络的版本
                    final NetVersion nv = TransactionKit.web3j.netVersion().sendAsync().get();
                    Log.i("TAG", "onClickTransfer: 网络的版本 nv.getNetVersion() = " + nv.getNetVersion());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

        }
    }

    /**
     * Written by the wallet-list callback in reqNetAddress and read in its finally block to decide
     * whether to build a wallet; they are reset to empty when the server reports a failure or an
     * empty list.
     */
    String pwd = "";
    String privatekey = "";

    /**
     * 生成币钱包地址
     */
    private void reqNetAddress() {

        //判断是否本地登录用户钱包已经存在
        String savePrivate = GlobalUtil.getUserPhonePrivateKey(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance()));
        // If a private key is already stored for the current phone number, the wallet is rebuilt
        // locally and the method returns early, so the server request below runs only when no key
        // is saved.
        if (!TextUtils.isEmpty(savePrivate)) {
            // This local pwd is used only for the local rebuild; the field pwd keeps whatever
            // value it had.
            String pwd = GlobalUtil.getUserPhoneWalletPwd(LieTouApplication.getInstance(), GlobalUtil.getUserPhone(LieTouApplication.getInstance()));
            AsyncTask<String, String, WnWallet> task = new AsyncTask<String, String, WnWallet>() {
                @Override
                protected WnWallet doInBackground(String... parms) {
                    WnWallet wnWallet = null;
                    try {
                        // parms[0] is the private key and parms[1] the password, in the order they
                        // are passed to execute.
                        wnWallet = WnWalletUtils.generateBip44WalletByPrivateKey(parms[0], parms[1]);
                        if (wnWallet == null) {
                            return wnWallet;
                        }
                        // Basefragment.setWallet is called with false only after a wallet is
                        // produced; a null wallet or a caught exception skips it.
                        Basefragment.setWallet(LieTouApplication.getInstance(), false);
                        return wnWallet;
                    } catch (CipherException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return wnWallet;
                }
            };
            // An empty stored password falls back to a fixed default string, so generation always
            // receives a non-empty password.
            task.execute(savePrivate, TextUtils.isEmpty(pwd) ? "123456" : pwd);

            return;
        }

        //重新生成钱包
        BaseOkHttpClient.Builder builder1 = BaseOkHttpClient.newBuilder();
        builder1.get()
                .url(ApiName.getWalletAddrList);
        // Request code 10990 tags this call; the callback ignores any other code, and only String
        // results are parsed.
        NewCallNetUtil.apiResponse(LieTouApplication.getInstance(), builder1, 10990, (result, request) -> {
            if (request == 10990) {
                if (result instanceof String) {
                    try {
                        JSONObject object = new JSONObject(result.toString());
                        // A response counts as a success only when code is 0; the first element of
                        // data supplies the password and private key, and any later elements are
                        // ignored.
                        if (object.getInt("code") == 0) {
                            JSONArray array = object.getJSONArray("data");
                            if (array != null && array.length() > 0) {
                                JSONObject obj = new JSONObject(array.get(0).toString());
                                this.pwd = obj.getString("password");
                                this.privatekey = obj.getString("privateKey");
                            } else {
                                this.pwd = "";
                                this.privatekey = "";
                            }
                        } else {
                            // Clearing both fields here makes the finally block skip wallet
                            // creation for a non-zero code.
                            this.pwd = "";
                            this.privatekey = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // finally runs even after a parse error, so it acts on whatever privatekey
                        // holds at that point; an empty key means no wallet is built.
                        if (!TextUtils.isEmpty(this.privatekey)) {
                            AsyncTask<String, String, WnWallet> task = new AsyncTask<String, String, WnWallet>() {
                                @Override
                                protected WnWallet doInBackground(String... parms) {
                                    WnWallet wnWallet = null;
                                    try {
                                        wnWallet = WnWalletUtils.generateBip44WalletByPrivateKey(parms[0], parms[1]);
                                        if (wnWallet == null) {
                                            return wnWallet;
                                        }
                                        // The built wallet is saved as a one-element list tagged
                                        // "1" under management_wallet_list, holding the password,
                                        // private key, keystore JSON and address.
                                        WalletManagerEntity entity = new WalletManagerEntity();
                                        entity.setWalletPwd(parms[1]);
                                        entity.setPrivateKey(parms[0]);
                                        entity.setKeyStore(wnWallet.getKeyStoreJsonString());
                                        entity.setWalletAddr(wnWallet.getWalletFile().getAddress());
                                        entity.setTag("1");
                                        List<WalletManagerEntity> list = new ArrayList<>();
                                        list.add(entity);
                                        ListDataSave.getInstance(LieTouApplication.getInstance(), "management_wallet_tag")
                                                .setDataList("management_wallet_list", list, true);

                                        return wnWallet;
                                    } catch (CipherException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    return wnWallet;
                                }
                            };
                            // As in the local path, an empty server password falls back to the
                            // fixed default.
                            task.execute(this.privatekey, TextUtils.isEmpty(this.pwd) ? "123456" : this.pwd);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the base path for chain logo files. On code 0 the data string replaces
     * Constant.SYMBOL_PATH_LOGO; a non-zero code or a parse error, including a missing data key,
     * leaves the previous value in place.
     */
    private void getSymbolLogoPath() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.get().url(ApiName.getSymbolLogoFilePath);
        NewCallNetUtil.apiResponse(LieTouApplication.getInstance(), builder, 10990, ((result, request) -> {
            if (request == 10990) {
                if (result instanceof String) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            String str = jsonObject.getString("data");
                            if (TextUtils.isEmpty(str))
                                str = "";
                            Constant.SYMBOL_PATH_LOGO = str;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * Loads the dictionary with request code 1 and, when Gson parses a response whose code is 0,
     * copies each of the fourteen lists in its data into the GlobalDictInstance singleton. A null
     * response or a non-zero code leaves the singleton unchanged.
     */
    private void commonApi(String url) {
        BaseOkHttpClient.Builder builder1 = BaseOkHttpClient.newBuilder();
        builder1.get()
                .url(url);
        NewCallNetUtil.apiResponse(this, builder1, 1, ((result, request) -> {
            if (result instanceof String) {
                Gson gson = new Gson();
                if (request == 1) {
                    // Gson maps the whole JSON body onto DictEntity, so a field missing from the
                    // JSON leaves the matching list as Gson's default.
                    DictEntity response = gson.fromJson(result.toString(), DictEntity.class);
                    if (response != null) {
                        if (response.getCode() == 0) {
                            // Each list is replaced by its own setter call, one after another, all
                            // taken from the same parsed response.
                            GlobalDictInstance.getInstance().setEduList(response.getData().getEduList());
                            GlobalDictInstance.getInstance().setExperienceList(response.getData().getExperienceList());
                            GlobalDictInstance.getInstance().setSalaryList(response.getData().getSalaryList());
                            GlobalDictInstance.getInstance().setTeamsizeList(response.getData().getTeamsizeList());
                            GlobalDictInstance.getInstance().setNatureList(response.getData().getNatureList());
                            GlobalDictInstance.getInstance().setScaleList(response.getData().getScaleList());
                            GlobalDictInstance.getInstance().setWorkStartList(response.getData().getWorkStartList());
                            GlobalDictInstance.getInstance().setTargetcurrList(response.getData().getTargetcurrList());
                            GlobalDictInstance.getInstance().setFinancleList(response.getData().getFinancleList());
                            GlobalDictInstance.getInstance().setAttractionList(response.getData().getAttractionList());
                            GlobalDictInstance.getInstance().setPositionList(response.getData().getPositionList());
                            GlobalDictInstance.getInstance().setAreaList(response.getData().getAreaList());
                            GlobalDictInstance.getInstance().setIndustryList(response.getData().getIndustryList());
                            GlobalDictInstance.getInstance().setSocialPropList(response.getData().getSocialPropList());
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Only the superclass runs here; TransactionKit.web3j stays set after the service is
        // destroyed, so a later start skips rebuilding the client.
        super.onDestroy();
    }

}
