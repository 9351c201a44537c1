/*
 * Holds app-wide constants: timing values, image and layout size bases, request and result codes,
 * web address templates, validation patterns, power-of-ten strings and HTML snippets. Most
 * templates begin with %s and are filled with String.format. Several fields are non-final statics,
 * so any code can reassign them at runtime, and every reader then sees the new value.
 */
package app.velnezo.com.share;

public class ReqConstant {
    /**
     * 参数配置和地址配置
     */

    public static final int handlerTime = 5000; // sendmessegedelay延迟时间
    public static final int delayMillis = 500;//下拉刷新延迟
    /**
     * 1024*1024*4 is 4,194,304. The product is computed in int, where it fits, and is then widened
     * to long.
     */
    public static final long INT_PAGE_CUT_CIZE=1024*1024*4;// 上传图片压缩标准压缩到4M内
    public static final float designHeight = 717f;
    /**
     * 667 is half of 1334, the height of the 750 by 1334 guide image below.
     */
    public static final float designHeight1 = 667f;//750*1334的尺寸高度
    public static final int INT_GUIDEPAGE_WIDTH=750;//引导页图片尺寸宽度
    public static final int INT_GUIDEPAGE_HEIGHT=1334;//引导页图片尺寸高度

    /***************** Shared 引导页第一次进入保存共享变量*********************/
    public static final String STRING_GUIDPAGE2SHOW_NAME = "GuidPage2show";
    public static final String URL_WNZX_LOGO="http://img.example/ic_launcher.png";//应用logo
    public static final int CURRENT_PAGE_TAG_NUM = 3;

    /************   页面交互标记   ****************************/
    public static final int INT_REQUESTCODE_R = 1001;
    /**
     * This field is final and null, so the name always yields null.
     */
    public static final String resumeEndTime = null;
    /**
     * 编辑个人主页使用
     */
    public static final int INT_JOURNAL_ADD_CODE = 200;//个人主页 动态头像跳转标记
    public static final int INT_JOURNAL_DETAIL_CODE = 201;//简历 详情 一键投递标记

    /**
     * 二维码扫描
     */
    public static final int INT_SCAN_CODE = 101;
    public static final int INT_RESULT_CODE = 102;
    public static final int INT_REQUEST_LOGIN_CODE = 103;

    public static final int INT_REQUESTCODE = 10;// h5拍照跳转请求code值
    /**
     * Not final, so any code can reassign it; the value lasts only as long as the process.
     */
    public static String globalWalletName = "";// 当前钱包名称
    public static final String JAVASCRIPT_FIL_TAG = "heFiles"; // 获取到 简历TAG
    /* app/index 相关h5地址，首个 %s 为 h5 基础地址 */
    public static final String H5_P_FILE = "%sindex/taarchives?indentity=p&applyid=0&type=0&uid=%s&mid=%s&authToken=%s&browser=false&hr=%s&phone=%s";
    /**
     * Takes nine arguments: base, indentity, applyid, type, uid, mid, authToken, hr and phone.
     */
    public static final String H5_P_FILE_BROWSER = "%sindex/taarchives?indentity=%s&applyid=%s&type=%s&uid=%s&mid=%s&authToken=%s&browser=true&hr=%s&phone=%s";
    public static final String H5_BGCHECK_DETAIL = "%sbgcheck/detail?telNumber=%s&reportVersion=%s&authToken=%s&browser=false";
    public static final String H5_BGCHECK_DISCLAIMER = "%sbgcheck/disclaimer?authToken=%s&browser=false";
    /**
     * Unlike most templates, this one has a fixed host, so its two arguments are position and
     * name.
     */
    public static final String H5_MAP_BASE_URL = "http://uri.amap.com/marker?position=%s&name=%s&src=mypage&coordinate=gaode&callnative=1";
    public static final String H5_GO_DIAMOND = "%sdiamond/index.html?token=%s";
    /**
     * Puts a slash after the base address, while the other templates append their path directly.
     */
    public static final String H5_GO_DROP = "%s/wallet/#/walletaccount?sessionId=%s&title=app";
    /*
     * 职位管理
     */
    public static final String H5_JOB_MANAGER = "%sindex/positionmanaget?authToken=%s&browser=false";
    /*
     *报名管理
     */
    public static final String H5_OFFER_RECORD = "%sindex/applyrecord?authToken=%s&browser=false";
    /*
     *报名管理下拉列表
     */
    public static final String H5_JOB_MANAGER_LIST = "%sindex/applicant?job_id=%s&authToken=%s&browser=false";
    /*
     * 关注的职位
     */
    public static final String H5_FOCUS_ON_JOB = "%sindex/focusposition?authToken=%s&browser=false";


    /* cv_services/page */
    public static final String H5_P_POSITION_BROWSER = "%sindex/jobdetail?jid=%s";//职位浏览
    public static final String H5_P_FOOTPRINT = "%sindex/footprint?uid=%s&authToken=%s&browser=false";//足迹
    public static final String H5_P_SAYDETAIL = "%sindex/saydetail?id=%s&authToken=%s&browser=false";
    public static final String H5_P_VALUE = "%sindex/value?user_id=%s&authToken=%s&browser=false"; // 其他用户身价
    /**
     * Formatted once when the class loads, with Constant.API_WALLET_URL as the format string. The
     * path argument is inserted unchanged, so its own %s remains for a later format call that
     * supplies the token.
     */
    public static final String H5_P_DAOZHISHUOMING = String.format(Constant.API_WALLET_URL, "credit/daoValue-h5.html?token=%s&app=1"); // 倒止说明
    public static final String H5_C_DAOZHISHUOMING = "%sservices/compdao?uid=%s&company_id=%s&company_name=%s&authToken=%s&browser=false"; // 企业用户倒止值说明
    public static final String H5_P_SHAIDAOZHI = "%sservices/showdao?user_id=%s&authToken=%s&browser=false"; // 个人用户晒倒值
    public static final String H5_P_SHAIDAOZHI2 = "%sservices/showdao?user_id=%s&authToken=%s"; // 个人用户晒倒值（服务tab）
    public static final String H5_P_ZHIYITONG = "%sindex/zyt?uid=%s&authToken=%s&browser=false"; // 破冰猎头
    public static final String H5_P_GONGXIANGSHENGHUO = "%sservices/life?uid=%s&authToken=%s&browser=false"; // 共享生活
    public static final String H5_P_ZHIXINDAI = "%sservices/credit?uid=%s&authToken=%s&browser=false"; // 智信贷
    public static final String H5_P_ZUFANG = "%sservices/house?uid=%s&authToken=%s&browser=false"; // 租房
    public static final String H5_P_SNAIL_JOBFAIR = "%sindex/importresume?uid=%s&mid=%s&authToken=%s&applyer=false";//双选会
    public static final String H5_CONNECTION_URL = "%srelation/index?fromUID=%s&authToken=%s"; // 人脉链接
    public static final String H5_P_BAIWANRENCAI = "%sservices/million?uid=%s&authToken=%s&browser=false"; // 百万人才
    public static final String H5_WALLET_BASE_URL = "%swallet/index.html#/walletaccount?token=%s&title=app";
    public static final String H5_WALLET_TIPS_URL = "https://token.im/support/questions/tx-timeout-or-failed?locale=zh-CN";
    // 弹框时，Regex匹配 xxx.xxx 或 xxx、xxx 格式
    public static final String regexNumDot = "\\d{1,}\\.+?|\\d{1,}、+?";
    // 英文大小写 数字
    public static final String regexLettersNumbers = "^[a-zA-Z0-9]+$";
    // 中文、英文大小写 数字、下划线
    public static final String regexCharsNumbers = "^(?!_)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
    // 以任意英文大小写、数字、组合，链接可有多个，且以 - 或 _链接 比如：字母-数字-字母_数字
    public static final String regexTokenShort = "^[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*$";
    // 1 后接 18 个“0”
    public static final String LENGTH_18 = "1000000000000000000";
    // 1 后接 9 个“0”
    public static final String LENGTH_9 = "1000000000";
    // 1 后接 8 个“0”
    public static final String LENGTH_8 = "100000000";
    /**
     * A mutable static shared across the process; it starts as an empty string.
     */
    public static String INT_UID = "";
    /**
     * Also a mutable shared static; it starts as the string "1".
     */
    public static String H5_REFRESH_TAG = "1";

    /**
     * Has two placeholders: a small grey label followed by a larger blue value, written as font
     * markup.
     */
    public static final String symbolTotalStr = "<font color='#909090'><small> %s </small></font><font color='#29A1F7'><big>%s</big></font>";
    public static final String symbolTotalStr1 = "<font color='#29A1F7'><big>%s</big></font>";

    /*
        功能：dialog输入范围 最小值、最大值
        内容：传入 int 类型
     */
    public static int RANGE_NUMS_MAX = 65535;
    /**
     * Both range bounds are mutable statics; the maximum, 65535, is 2^16 − 1.
     */
    public static int RANGE_NUMS_MIN = 1;
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * 10^9, which is below the int maximum of 2,147,483,647. Mutable, like the range bounds.
     */
    public static int MAX_INT_SCALE = 1000000000;

}
