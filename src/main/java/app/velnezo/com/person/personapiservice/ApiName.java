/*
 * Holds the app's endpoint URLs as string constants, each formed once, when the class initialises,
 * by appending a relative path to a base URL constant from Constant. Of the 148 fields, 138 append
 * to API_URL, one to API_ETH_URL and the last nine to API_MYCOIN_URL. No path starts with a slash,
 * so each base must end in one or the joined URL runs the two parts together. If the bases are
 * compile-time constants, the joined strings are too and get inlined into the classes that read
 * them, so changing a base means recompiling those classes.
 */
package app.velnezo.com.person.personapiservice;

import app.velnezo.com.share.Constant;

/**
 * Holds no instances or methods, only public static final fields; the get and post prefixes in
 * field names are just part of each identifier and pick no HTTP method, which is left to whatever
 * code sends the request.
 */
public class ApiName {

    /**
     * sendVerfyCode and login share the credit/app/v1 prefix; the crowd-fund verification code URL
     * further down is a separate field with a different path.
     */
    public static final String sendVerfyCode = Constant.API_URL + "credit/app/v1/sendVerifyCode";
    public static final String login = Constant.API_URL + "credit/app/v1/login";
    /**
     * Job URLs sit under credit/app/job, with the favourite list and existence check one level
     * deeper as favorite/jobList and favorite/exist.
     */
    public static final String getJobListByType = Constant.API_URL + "credit/app/job/getJobListByType";
    /**
     * Although named for jobs and companies, this URL is served from the credit/app/dict group,
     * not credit/app/job.
     */
    public static final String getHotJobAndCompany = Constant.API_URL + "credit/app/dict/getHotJobAndCompany";
    public static final String getCountJobStatus = Constant.API_URL + "credit/app/job/countJobStatus";
    public static final String getFavoriteJobList = Constant.API_URL + "credit/app/job/favorite/jobList";
    public static final String getJobDetail = Constant.API_URL + "credit/app/job/queryJobDetail";
    /**
     * Company detail and company job list are the only two fields under credit/app/company.
     */
    public static final String getCompanyDetail = Constant.API_URL + "credit/app/company/queryCompanyDetail";
    public static final String getCompanyJobList = Constant.API_URL + "credit/app/company/getCompanyJobList";
    public static final String getHotJobList = Constant.API_URL + "credit/app/job/getHotJobList";
    public static final String getFavoriteExist = Constant.API_URL + "credit/app/job/favorite/exist";
    /**
     * Adding is credit/app/job/favorite and removing is credit/app/job/unFavorite, a sibling path
     * rather than a sub-path of favorite.
     */
    public static final String getFavorite = Constant.API_URL + "credit/app/job/favorite";//添加收藏
    public static final String getUnFavorite = Constant.API_URL + "credit/app/job/unFavorite";//取消收藏
    public static final String postSendResume = Constant.API_URL + "credit/app/job/sendResume";//投放简历
    public static final String getSendResumeStatus = Constant.API_URL + "credit/app/job/getSendResumeStatus";//查询投递状态
    /**
     * Logout uses credit/login/loginout, outside the credit/app tree.
     */
    public static final String getLoginOut = Constant.API_URL + "credit/login/loginout";//退出
    public static final String getPreRecharge = Constant.API_URL + "credit/app/recharge/preRecharge";//充值
    /**
     * getDict is the general dictionary path; each of the thirteen fields after it names one list
     * under the same credit/app/dict prefix.
     */
    public static final String getDict = Constant.API_URL + "credit/app/dict/getDict";//字典
    public static final String getWorkStartList = Constant.API_URL + "credit/app/dict/getWorkStartList";//字典
    public static final String getTeamsizeList = Constant.API_URL + "credit/app/dict/getTeamsizeList";//字典
    public static final String getTargetcurrList = Constant.API_URL + "credit/app/dict/getTargetcurrList";//字典
    public static final String getScaleList = Constant.API_URL + "credit/app/dict/getScaleList";//字典
    public static final String getSalaryList = Constant.API_URL + "credit/app/dict/getSalaryList";//字典
    public static final String getPositionList = Constant.API_URL + "credit/app/dict/getPositionList";//字典
    public static final String getNatureList = Constant.API_URL + "credit/app/dict/getNatureList";//字典
    public static final String getIndustryList = Constant.API_URL + "credit/app/dict/getIndustryList";//字典
    public static final String getFinancleList = Constant.API_URL + "credit/app/dict/getFinancleList";//字典
    public static final String getExperienceList = Constant.API_URL + "credit/app/dict/getExperienceList";//字典
    public static final String getEduList = Constant.API_URL + "credit/app/dict/getEduList";//字典
    public static final String getAttractionlist = Constant.API_URL + "credit/app/dict/getAttractionlist";//字典
    public static final String getAreaList = Constant.API_URL + "credit/app/dict/getAreaList";//字典
    /**
     * Resume read and update use credit/app/resume/get and credit/app/resume/update; queryRecords,
     * getCvDegree and getResumeRewardStatus further down share the same prefix.
     */
    public static final String getResumeDetail = Constant.API_URL + "credit/app/resume/get";//简历详情
    public static final String postResumeupdate = Constant.API_URL + "credit/app/resume/update";//简历修改
    /**
     * Crowd-fund URLs begin here and continue further down among the wallet fields; each one is
     * under credit/app/crowdFund.
     */
    public static final String postAuditFundIssue = Constant.API_URL + "credit/app/crowdFund/auditFundIssue";//项目审核通过
    public static final String postAddFundMemberList = Constant.API_URL + "credit/app/crowdFund/addFundMemberList";//添加成员
    public static final String postSaveFundMemberList = Constant.API_URL + "credit/app/crowdFund/saveFundMemberList";//保存成员
    /**
     * Feedback lives under credit/user, the same parent as the evaluation URLs further down, not
     * under credit/app.
     */
    public static final String postFeedback = Constant.API_URL + "credit/user/feedback";//意见反馈
    /**
     * Two upload URLs exist, credit/common/upload and credit/image/v1/upload on the next line;
     * which one is hit depends only on the field a caller picks.
     */
    public static final String postUpload = Constant.API_URL + "credit/common/upload";//图片上传
    public static final String postUpload1 = Constant.API_URL + "credit/image/v1/upload";//新的 图片上传
    /**
     * User info read and update sit under credit/app/user/v1, while later user fields such as
     * getFriendList drop the v1 segment, so the version segment is not uniform within one group.
     */
    public static final String getUserInfo = Constant.API_URL + "credit/app/user/v1/userInfo";//用户信息显示
    public static final String postUpdateUserInfo = Constant.API_URL + "credit/app/user/v1/updateUserInfo";//用户信息编辑
    /**
     * The interviewed list uses the hyphenated segment jobList-interviewed, which has to be copied
     * exactly as written.
     */
    public static final String getJobListByStatus = Constant.API_URL + "credit/app/job/getJobListByStatus";
    public static final String getJobListInterviewed = Constant.API_URL + "credit/app/job/jobList-interviewed";//刷新和开聊获取投递列表
    public static final String postQueryRecords = Constant.API_URL + "credit/app/resume/queryRecords";//查询记录
    public static final String getCvDegree = Constant.API_URL + "credit/app/resume/getCvDegree";//查询简历完整度
    /**
     * Invite and recommendation URLs use credit/app/invite_recommend/v1 with hyphenated,
     * mixed-case last segments such as Recommend-Job-list; regist-money and invite-money/id
     * further down belong to the same group.
     */
    public static final String getRecommendJoblist = Constant.API_URL + "credit/app/invite_recommend/v1/Recommend-Job-list";//查询推荐 职位列表
    public static final String getRecommendJobUserList = Constant.API_URL + "credit/app/invite_recommend/v1/Recommend-Job-user-list";//查询推荐 中 职位中的 人员
    public static final String getInviteList = Constant.API_URL + "credit/app/invite_recommend/v1/invite-list";//查询邀请人列表
    public static final String getSum = Constant.API_URL + "credit/app/invite_recommend/v1/sum";//查询邀请返利汇总
    /**
     * Account totals and income records by type sit under credit/app/userAccount.
     */
    public static final String getAccountInfo = Constant.API_URL + "credit/app/userAccount/getAccountInfo";//我的资产关注  我的收益总额
    public static final String getAccountRecordListByType = Constant.API_URL + "credit/app/userAccount/getAccountRecordListByType";//按类型查询收益记录
    public static final String getRegistMoney = Constant.API_URL + "credit/app/invite_recommend/v1/regist-money";//注册提成查询
    public static final String getInviteMoneyId = Constant.API_URL + "credit/app/invite_recommend/v1/invite-money/id";//项目提成查询
    public static final String getResumeRewardStatus = Constant.API_URL + "credit/app/resume/getResumeRewardStatus";//获取简历附件打赏状态
    /**
     * The only field on the credit/wx/v1 prefix.
     */
    public static final String getShareUrl = Constant.API_URL + "credit/wx/v1/shareUrl";//获取推广分享二维码图片
    /**
     * Contract path and contract URLs share credit/app/contract/v1 and differ only in the last
     * segment.
     */
    public static final String getContractpath = Constant.API_URL + "credit/app/contract/v1/contractpath";//获取合同地址
    public static final String getContract = Constant.API_URL + "credit/app/contract/v1/contract";
    /**
     * The only field on the credit/diamond/v1 prefix.
     */
    public static final String getIndex = Constant.API_URL + "credit/diamond/v1/index";
    /**
     * The field name says Symbol but the path ends in getTokenLogoFilePath, so match server routes
     * by the path string, not the field name.
     */
    public static final String getSymbolLogoFilePath = Constant.API_URL + "credit/app/res_config/getTokenLogoFilePath";
    /**
     * Track URLs for add, list, friend/list, index, detail and del, all under credit/track/v1.
     */
    public static final String postTrackAdd = Constant.API_URL + "credit/track/v1/add";//发布动态
    public static final String getTrackList = Constant.API_URL + "credit/track/v1/list";//动态列表
    public static final String getTrackFriendList = Constant.API_URL + "credit/track/v1/friend/list";//动态列表
    public static final String getTrackIndex = Constant.API_URL + "credit/track/v1/index";//动态详情点赞功能
    public static final String getTrackDetail = Constant.API_URL + "credit/track/v1/detail";//动态详情
    public static final String getTrackDel = Constant.API_URL + "credit/track/v1/del";//删除动态
    /**
     * The only URL on credit/app/score.
     */
    public static final String getTotal = Constant.API_URL + "credit/app/score/getTotal";
    /**
     * Friend list and its count share credit/app/user; the three relation URLs after them use
     * credit/app/userRelation/v1.
     */
    public static final String getFriendList = Constant.API_URL + "credit/app/user/getFriendList";//空间动态  好友列表
    public static final String getFriendListCount = Constant.API_URL + "credit/app/user/getFriendListCount";//空间动态  好友列表  统计人数
    public static final String getDeleteUserRelation = Constant.API_URL + "credit/app/userRelation/v1/deleteUserRelation";
    public static final String getAddUserRelation = Constant.API_URL + "credit/app/userRelation/v1/addUserRelation";
    public static final String getUserRelation = Constant.API_URL + "credit/app/userRelation/v1/getUserRelation";
    /**
     * Evaluation URLs, all under credit/user/evaluation/v1, where field names and path names
     * differ, e.g. getCheckEvaluateTag points at countEvaluateTag and getEvaluteRelations at
     * queryAllEvaluteRelations.
     */
    public static final String getCheckEvaluateTag = Constant.API_URL + "credit/user/evaluation/v1/countEvaluateTag";
    public static final String getCheckEvaluateText = Constant.API_URL + "credit/user/evaluation/v1/countEvaluateText";
    public static final String getStatEvaluateTag = Constant.API_URL + "credit/user/evaluation/v1/statEvaluateTag";//空间动态  统计点赞
    public static final String getEvaluationList = Constant.API_URL + "credit/user/evaluation/v1/list";//空间动态  评论
    public static final String getQueryEvaluteTagList = Constant.API_URL + "credit/user/evaluation/v1/queryEvaluteTagList";//查询点赞标准
    public static final String postEvaluationAdd = Constant.API_URL + "credit/user/evaluation/v1/add";//空间动态评论
    public static final String getEvaluteRelations = Constant.API_URL + "credit/user/evaluation/v1/queryAllEvaluteRelations";//获取评论关系
    public static final String getEvaluationDel = Constant.API_URL + "credit/user/evaluation/v1/del";//删除评论
    /**
     * Own list, friend list and delete sit under credit/image/v1, as does save further down; album
     * URLs use the deeper credit/image/album/v1 prefix.
     */
    public static final String getMyImageList = Constant.API_URL + "credit/image/v1/list";//图片列表
    public static final String getFriendImageList = Constant.API_URL + "credit/image/v1/friend/list";//好友图片列表
    public static final String postImgDelete = Constant.API_URL + "credit/image/v1/delete";//删除图片
    public static final String getAlbumDelete = Constant.API_URL + "credit/image/album/v1/delete";//删除相册
    public static final String getAlbumUpdate = Constant.API_URL + "credit/image/album/v1/update";//相册编辑
    public static final String getAlbumInfo = Constant.API_URL + "credit/image/album/v1/get";//相册信息
    /**
     * The special-character check sits under credit/common, beside the first upload URL, even
     * though it is placed among the album fields.
     */
    public static final String getCheckSpecialChar = Constant.API_URL + "credit/common/checkSpecialChar";//检查特殊字符
    public static final String getAlbumList = Constant.API_URL + "credit/image/album/v1/list";//相册列表
    public static final String getFriendAlbumList = Constant.API_URL + "credit/image/album/v1/friend/list";//相册列表
    public static final String postAlbumCreate = Constant.API_URL + "credit/image/album/v1/create";//创建相册
    public static final String postImageSave = Constant.API_URL + "credit/image/v1/save";//保存图片
    /**
     * Space cover edit and get share credit/spaceCover/cover/v1.
     */
    public static final String postSpaceImageEdit = Constant.API_URL + "credit/spaceCover/cover/v1/edit";//空间背景图片编辑
    public static final String getSpaceImage = Constant.API_URL + "credit/spaceCover/cover/v1/get";//背景图片
    /**
     * Article list, delete, save and detail share credit/article/v1.
     */
    public static final String getArticleList = Constant.API_URL + "credit/article/v1/list";//文章列表
    public static final String getArticleDelete = Constant.API_URL + "credit/article/v1/delete";//删除文章
    public static final String postArticleSave = Constant.API_URL + "credit/article/v1/save";//保存文章
    public static final String getArticleDetail = Constant.API_URL + "credit/article/v1/detail";//文章详情
    /**
     * Bank card and withdrawal URLs, eight in all, share credit/app/bindBankCard.
     */
    public static final String getPutForward = Constant.API_URL + "credit/app/bindBankCard/putForward";//提现
    public static final String getHasBind = Constant.API_URL + "credit/app/bindBankCard/hasBind";//判断是否显示银行卡
    public static final String getPutForwardInfo = Constant.API_URL + "credit/app/bindBankCard/getPutForwardInfo";//获取提现参数
    public static final String getBindBankCardList = Constant.API_URL + "credit/app/bindBankCard/getBindBankCardList";//银行卡管理 列表
    public static final String getBankCardType = Constant.API_URL + "credit/app/bindBankCard/getBankCardType";//查询银行卡归属
    public static final String getDelBankCard = Constant.API_URL + "credit/app/bindBankCard/delBankCard";//删除银行卡
    public static final String getCheckPutForward = Constant.API_URL + "credit/app/bindBankCard/checkPutForward";//校验提现
    public static final String postBindBankCard = Constant.API_URL + "credit/app/bindBankCard/bindBankCard";//绑定银行卡
    public static final String getWalletImgBannerList = Constant.API_URL + "credit/app/walletImgBanner/getList";//我的钱包顶部图片列表
    public static final String getCanAuditFund = Constant.API_URL + "credit/app/user/canAuditFund";//项目积分判断
    /**
     * The field name says Addr while the path says getWalletAddressList.
     */
    public static final String getWalletAddrList = Constant.API_URL + "credit/app/user/getWalletAddressList";//查询钱包列表
    /**
     * The crowd-fund group resumes here and runs through preCheckPublishFund; publishFundProj and
     * publishFundIndiv are separate paths despite sharing the same trailing comment.
     */
    public static final String postDeleteFundMemberList = Constant.API_URL + "credit/app/crowdFund/deleteFundMemberList";//删除团队成员
    public static final String getQueryFundInfoDisclosureList = Constant.API_URL + "credit/app/crowdFund/queryFundInfoDisclosureList";//查询信息披露列表
    public static final String getQueryFirstFundInfoDisclosureDetail = Constant.API_URL + "credit/app/crowdFund/queryFirstFundInfoDisclosureDetail";//信息披露最后一条数据
    public static final String postAddFundInfoDisclosure = Constant.API_URL + "credit/app/crowdFund/addFundInfoDisclosure";//发布信息披露
    public static final String getQueryFundMemberList = Constant.API_URL + "credit/app/crowdFund/queryFundMemberList";//查询成员列表
    public static final String getQueryFundIssueList = Constant.API_URL + "credit/app/crowdFund/queryFundIssueList";//查询项目列表
    public static final String getQueryFundIssueDetail = Constant.API_URL + "credit/app/crowdFund/queryFundIssueDetail";//查询项目详情
    public static final String queryFundIssueListIPublished = Constant.API_URL + "credit/app/crowdFund/queryFundIssueListIPublished";//查询我发布的项目
    public static final String queryFundIssueListIInvested = Constant.API_URL + "credit/app/crowdFund/queryFundIssueListIInvested";//查询我投资的项目
    public static final String queryFundInvestList = Constant.API_URL + "credit/app/crowdFund/queryFundInvestList";//查询投资列表
    public static final String postPublishFundProj = Constant.API_URL + "credit/app/crowdFund/publishFundProj";//发布项目
    public static final String postPublishFundIndiv = Constant.API_URL + "credit/app/crowdFund/publishFundIndiv";//发布项目
    public static final String postInvestFund = Constant.API_URL + "credit/app/crowdFund/investFund";//众筹项目
    /**
     * Separate URL from sendVerfyCode at the top, though the last path segment is spelled
     * sendVerifyCode in both.
     */
    public static final String getSendVerifyCode = Constant.API_URL + "credit/app/crowdFund/sendVerifyCode";//众筹支付验证码
    public static final String getPreCheckPublishFund = Constant.API_URL + "credit/app/crowdFund/preCheckPublishFund";//看看资方键是否满足发布条件
    /**
     * Identity checks, user search and visit records return to credit/app/user; the two comment
     * URLs after them use credit/app/comment.
     */
    public static final String postAuthIdentityFile = Constant.API_URL + "credit/app/user/authIdentityFile";//发布项目图片认证
    public static final String getCheckIdentity = Constant.API_URL + "credit/app/user/checkIdentity";//查询是否认证
    public static final String getQueryUserListByKeyword = Constant.API_URL + "credit/app/user/queryUserListByKeyword";//用户查询
    public static final String getNewVisitList = Constant.API_URL + "credit/app/user/getNewVisitList";//访客记录
    public static final String postAddComment = Constant.API_URL + "credit/app/comment/addComment";//项目评论
    public static final String getQueryCommentList = Constant.API_URL + "credit/app/comment/queryCommentList";//查询评论列表
    /**
     * Wallet creation is a chain/ path on API_URL, so chain and credit routes share one base; of
     * the chain/wallet URLs that follow, only accountInfo keeps the v1 segment.
     */
    public static final String getCreatePwd = Constant.API_URL + "chain/wallet/v1/create";//创建钱包
    public static final String postUpsertWallet = Constant.API_URL + "credit/app/user/upsertWallet";//钱包地址存储
    public static final String postAuthBizLicenseFile = Constant.API_URL + "credit/app/thirdpartyAuth/authBizLicenseFile";//企业认证
    public static final String getWalletAccountInfo = Constant.API_URL + "chain/wallet/v1/accountInfo";//我的钱包信息
    /**
     * Each index URL is its action path plus /index, as with exchange and trans, and trans/info
     * extends the trans path.
     */
    public static final String getRecord = Constant.API_URL + "chain/wallet/record";//交易记录
    public static final String getExchangeIndex = Constant.API_URL + "chain/wallet/exchange/index";//兑换首页
    public static final String postExchange = Constant.API_URL + "chain/wallet/exchange";//兑换接口
    public static final String getTransIndex = Constant.API_URL + "chain/wallet/trans/index";//转账首页
    public static final String postTrans = Constant.API_URL + "chain/wallet/trans";//转账
    public static final String postTransInfo = Constant.API_URL + "chain/wallet/trans/info";//转账信息
    /**
     * The only field on API_ETH_URL; it is that base plus "api/" and nothing more.
     */
    public static final String getEthRecord = Constant.API_ETH_URL + "api/";//获取交易记录
    /**
     * Token URLs on API_MYCOIN_URL, all under token/: list, add with signature, existence check,
     * transaction list, nonce, transfer, lock, unlock and lock list.
     */
    public static final String getCoinList = Constant.API_MYCOIN_URL + "token/getCoinList";//钱包列表
    public static final String postAddTokenWithSign = Constant.API_MYCOIN_URL + "token/addTokenWithSign";//添加代币
    public static final String getIsTokenExisted = Constant.API_MYCOIN_URL + "token/isTokenExisted";//是否存在代币
    public static final String getTokenTransList = Constant.API_MYCOIN_URL + "token/getTokenTransList";//代币交易记录
    public static final String getNonce = Constant.API_MYCOIN_URL + "token/getNonce";//获取nonce
    public static final String postTransfer = Constant.API_MYCOIN_URL + "token/transfer";//代币转账
    public static final String postLockTokenAccount = Constant.API_MYCOIN_URL + "token/lockTokenAccount";//锁仓
    public static final String postUnLockAccount = Constant.API_MYCOIN_URL + "token/unLockTokenAccount";//解锁
    public static final String getTokenLockList = Constant.API_MYCOIN_URL + "token/getTokenLockList";//锁仓列表

}
