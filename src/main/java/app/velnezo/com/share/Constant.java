package app.velnezo.com.share;

/**
 * App-wide settings and shared state. The base addresses end with "/" because ApiName appends
 * relative paths such as "credit/app/v1/login" to them.
 */
public class Constant {

    /************   服务器地址   ****************************/
    public static final String API_URL = "http://credit.example/";// credit 接口
    public static final String API_MYCOIN_URL = "http://coin.example/";// 代币接口 token/*
    public static final String API_ETH_URL = "http://eth-api.example/";// 交易记录查询 api/
    /**
     * A String.format pattern: its one %s takes the page path, e.g.
     * String.format(API_WALLET_URL, "credit/daoValue-h5.html?token=%s&app=1").
     */
    public static final String API_WALLET_URL = "http://wallet.example/%s";// 钱包 H5 页面
    public static final String DVALUE_URL = "http://wallet.example/";// 刀值 H5 页面的根地址
    public static String sWeb3jAddress = "http://eth.example:8545/";// 以太坊 JSON-RPC 节点
    public static String SYMBOL_PATH_LOGO = "http://img.example/symbol/";// 代币图标目录, DirectService 会更新
    public static String contractAddr = "0x0000000000000000000000000000000000000000";// 代币合约地址

    /************   网络   ****************************/
    public static final int REQUEST_TIME_OUT_MINUTES = 1;// 连接超时(分钟), 读超时为其两倍
    public static final int CACHE_TIME_1 = 60 * 60;// 本地缓存有效期(秒)
    public static boolean isShowDialog = false;// true 时 CallNetUtil 不弹出加载框
    public static boolean isJobListDialog = false;// true 时职位列表请求结束后保留加载框

    /************   第三方   ****************************/
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String WX_APP_SECRET = "00000000000000000000000000000000";
    public static final String APP_KEY = "00000000";// 即时通讯 appKey
    public static final String NOTIFY_CAL = "notify_cal";// 日程提醒事件名

    /************   共享状态   ****************************/
    public static String PHONESKUNUM = "";// 设备号, LieTouApplication 启动时写入
    public static String authToken = "";
    public static String user_info = "user_info";// SharePrefenceObj 保存用户信息的键
    public static String WX_USER_ID = "";
    public static int status = 0;// 1: 微信授权来自注册页
    public static String GLOBAL_COMPANY_ID = "";
    public static String GLOBAL_COMPANY_NAME = "";
    public static int CURENT_PERSONAL_INDEX = 0;// 个人端主页当前标签
    public static int CURENT_COMPANY_INDEX = 0;// 企业端主页当前标签
    public static boolean IS_EDIT_PHONE = false;
    public static boolean IS_RUMOR_SHARE = false;
    public static boolean IS_COURSE_SHARE = false;
    public static boolean IS_LOG_DETAIL_SHARE = false;
    public static boolean isNewFriendAdd = false;
    public static boolean isFromPositionDetailIm = false;
}
