/*
 * Declares the form-encoded POST endpoints that Retrofit turns into HTTP requests for accounts,
 * contacts, posts, resumes, jobs, companies, courses and albums. At runtime Retrofit generates the
 * implementation: each method sends every entry of its map as an application/x-www-form-urlencoded
 * body field, to a path resolved against the client's base URL. Each method returns a Call that
 * has not started; no request leaves until execute() or enqueue() runs it, and every reply is
 * converted to the same BaseResponse type. The methods share no state and impose no call order on
 * each other; any sequence a flow needs is left to the callers.
 */
package app.velnezo.com.person.personapiservice;

import app.velnezo.com.entity.BaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @des 账户相关的网络请求
 */
public interface PersonUserService {
    /**
     * Retrofit builds the form body from the map's entries in the map's iteration order. A HashMap
     * therefore gives no fixed field order, while a LinkedHashMap keeps insertion order. Keys and
     * values are percent-encoded because the map is not marked encoded. For example, {"k":"a&b"}
     * becomes the body k=a%26b, so the server still sees one field.
     */
    @FormUrlEncoded
    @POST("api-user/circle-all-friend")//获取我的好友圈列表（分组显示）
    Call<BaseResponse> circleAllFriend(@FieldMap Map<String, String> map);

    /**
     * A null key or null value in the map makes Retrofit reject the request with
     * IllegalArgumentException. It is thrown from execute(), or passed to onFailure when enqueue()
     * is used. Absent values must be removed or replaced before the map is handed over.
     */
    @FormUrlEncoded
    @POST("api-user/circle-contacts")//通讯录或者热门人脉界面查询人脉列表
    Call<BaseResponse> circleContacts(@FieldMap Map<String, String> map);

    /**
     * The returned Call can run only once. A second execute() or enqueue() on the same object
     * throws IllegalStateException, so a retry of this relation request needs call.clone().
     */
    @FormUrlEncoded
    @POST("api-user/circle-add-relation")//添加人脉关系
    Call<BaseResponse> circleAddRelation(@FieldMap Map<String, String> map);

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path. With a
     * base path of /v1/, the request goes to /v1/api-user/circle-phone. Retrofit requires a base
     * URL with a path to end in '/', and building the client fails otherwise.
     */
    @FormUrlEncoded
    @POST("api-user/circle-phone")//手机通讯录人脉
    Call<BaseResponse> circlePhone(@FieldMap Map<String, String> map);

    /**
     * The map is typed Map<String, String>, so every value must already be a string. A list of
     * phone contacts has to be serialised into string values by the caller before it goes into the
     * map.
     */
    @FormUrlEncoded
    @POST("api-user/import-phone-contacts")//导入手机通讯录
    Call<BaseResponse> importPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/invite-join")//邀请加入
    Call<BaseResponse> inviteJoin(@FieldMap Map<String, String> map);

    /**
     * The reply type is the same BaseResponse as every other method here. The interface gives no
     * typed answer to this yes/no query; the code that consumes the Call has to interpret it.
     */
    @FormUrlEncoded
    @POST("api-user/has-save-user")//是否已保存用户
    Call<BaseResponse> hasSave(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/related-delete")//删除关系
    Call<BaseResponse> relatedDelete(@FieldMap Map<String, String> map);

    /**
     * Only this method and savePersonInfor use the bd/main prefix. Both resolve against the same
     * base URL as every other path, so all routes here move together when the client's base URL
     * changes.
     */
    @FormUrlEncoded
    @POST("bd/main/getBackGroundList")//背景墙
    Call<BaseResponse> getBackGroundList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bd/main/savePersonInfor")//保存个人信息
    Call<BaseResponse> savePersonInfor(@FieldMap Map<String, String> map);

    /**
     * login2 and login1 post to separate api-extend paths. The password login and the quick phone
     * login are therefore distinct server routes, even though both take the same untyped map.
     */
    @FormUrlEncoded
    @POST("api-extend/login2")//账号密码登录
    Call<BaseResponse> login2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-extend/login1")//手机号快速登录
    Call<BaseResponse> login1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-extend/phone-regd")//手机号注册
    Call<BaseResponse> phoneRegd(@FieldMap Map<String, String> map);

    /**
     * registerCode and registerCode1 have identical signatures but post to different paths. The
     * compiler cannot tell which one a flow needs, so picking the wrong one still compiles and
     * only the server reply shows it.
     */
    @FormUrlEncoded
    @POST("api-extend/register-code")//获取验证码
    Call<BaseResponse> registerCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-extend/register-code1")//获取验证码
    Call<BaseResponse> registerCode1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-extend/change-password")//修改密码
    Call<BaseResponse> changePassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-extend/change-identity")//切换身份
    Call<BaseResponse> changeIdentity(@FieldMap Map<String, String> map);

    /**
     * This wn/UserInfo route pairs with getAdvantage under the same prefix. savePhpAdvantage and
     * getPhpAdvantage use api-user/save-advantage and api-user/get-advantage instead, so a save
     * and a read reach the same routes group only when taken from the same pair.
     */
    @FormUrlEncoded
    @POST("wn/UserInfo/saveAdvantage")//保存更新自己的个人特长
    Call<BaseResponse> saveAdvantage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/UserInfo/getAdvantage")//个人特长
    Call<BaseResponse> getAdvantage(@FieldMap Map<String, String> map);

    /**
     * Project experience has two parallel sets of routes. One is under wn/UserInfo: this method,
     * getProExpList, getProExpDetail and deleteProExp. The other is under resume/:
     * phpSaveOrUpdateProExp, getPhpProExpList, getPhpProExpDetail and deletePhpProExp. Mixing
     * methods from the two sets sends related requests to different routes.
     */
    @FormUrlEncoded
    @POST("wn/UserInfo/saveProExp")//新增或者修改项目经验
    Call<BaseResponse> saveOrUpdateProExp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/UserInfo/getProExp")//获取项目经验列表
    Call<BaseResponse> getProExpList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/UserInfo/getProExpDetail")//获取项目经验详情
    Call<BaseResponse> getProExpDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/UserInfo/deleteProExp")//删除项目经验
    Call<BaseResponse> deleteProExp(@FieldMap Map<String, String> map);

    /**
     * The view, post and delete calls for skill tags all live under user/. Enqueued Calls run
     * concurrently and can finish in any order. A delete followed by a view must therefore start
     * the view from the delete's callback for the view to see the result.
     */
    @FormUrlEncoded
    @POST("user/skill-tag-view")//技能标签展示
    Call<BaseResponse> skillTagView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/skill-tag-post")//技能标签编辑
    Call<BaseResponse> skillTagPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/skill-tag-delete")//技能标签删除
    Call<BaseResponse> skillTagDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-idcard-view")//身份证信息展示
    Call<BaseResponse> userIdcardView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("bd/IdCardPhoto/add")//上传身份证照片
    Call<BaseResponse> upIDCard(@FieldMap Map<String, String> map);

    /**
     * Retrofit sends the path exactly as written. Here and in update the segment is lowercase
     * openimUsers, while getUser uses OpenimUsers. Any edit must keep each spelling that the
     * server routes on.
     */
    @FormUrlEncoded
    @POST("wn/openimUsers/add")//添加conversation
    Call<BaseResponse> add(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/openimUsers/update")//修改conversation
    Call<BaseResponse> update(@FieldMap Map<String, String> map);

    /**
     * The log/ family (addLog, logList, logDel, logEvaluateList, addLogEvaluateNew) is separate
     * from the api-user dynamic family that starts at createDynamic, even though the two have
     * matching inline descriptions.
     */
    @FormUrlEncoded
    @POST("log/add-log")//发布动态
    Call<BaseResponse> addLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("log/log-list")//动态列表
    Call<BaseResponse> logList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("log/log-del")//删除动态
    Call<BaseResponse> logDel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("log/log-evaluate-list")//动态评论列表
    Call<BaseResponse> logEvaluateList(@FieldMap Map<String, String> map);

    /**
     * This is not the same route as addLogEvaluate, which posts to nhh/Evaluate/addLogEvaluate.
     * The New suffix exists only in the Java name; the path here is log/add-log-evaluate.
     */
    @FormUrlEncoded
    @POST("log/add-log-evaluate")//动态评论
    Call<BaseResponse> addLogEvaluateNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/create-dynamic")//发布动态
    Call<BaseResponse> createDynamic(@FieldMap Map<String, String> map);

    /**
     * dynamic-list and dynamicListNew's dynamic-list-new are separate routes with identical
     * signatures. Switching a screen between the two methods changes only the path string sent.
     */
    @FormUrlEncoded
    @POST("api-user/dynamic-list")//动态列表
    Call<BaseResponse> dynamicList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/dynamic-list-new")//动态列表
    Call<BaseResponse> dynamicListNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/dynamic-detail")//动态详情
    Call<BaseResponse> dynamicDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/dynamic-delete")//删除动态
    Call<BaseResponse> dynamicDelete(@FieldMap Map<String, String> map);

    /**
     * Every enqueue of this Call sends its own POST. The interface does no debouncing or
     * de-duplication, so repeated taps reach the server as repeated requests.
     */
    @FormUrlEncoded
    @POST("api-user/dynamic-add-good")//动态点赞
    Call<BaseResponse> dynamicAddGood(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/dynamic-denounce")//举报动态
    Call<BaseResponse> dynamicDenounce(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/dynamic-filter")//动态筛选
    Call<BaseResponse> dynamicFilter(@FieldMap Map<String, String> map);

    /**
     * Forwarding, commenting and viewing comments use the bare api-user/forward, api-user/evaluate
     * and api-user/show-evaluate paths. These are not the dynamic-* routes above, although all
     * three act on the same kind of post.
     */
    @FormUrlEncoded
    @POST("api-user/forward")//转发
    Call<BaseResponse> forwardRumor(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/evaluate")//评论
    Call<BaseResponse> evaluateRumor(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/show-evaluate")//查看评论
    Call<BaseResponse> showEvaluateRumor(@FieldMap Map<String, String> map);

    /**
     * Company authentication has two route pairs. One is company/add-company-auth with
     * getPhpCompanyAuthentication's company/get-company-auth. The other is
     * wn/Company/addCompanyAuthentication with getCompanyAuthentication further down. Each add
     * lines up with the get that shares its prefix.
     */
    @FormUrlEncoded
    @POST("company/add-company-auth")//添加公司认证接口
    Call<BaseResponse> addPhpCompanyAuthentication(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/get-company-auth")//获取公司认证接口
    Call<BaseResponse> getPhpCompanyAuthentication(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/get-resume-project")//获取项目经验列表
    Call<BaseResponse> getPhpProExpList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/new-resume-project")//新增或者修改项目经验
    Call<BaseResponse> phpSaveOrUpdateProExp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/get-one-resume")//获取项目经验详情
    Call<BaseResponse> getPhpProExpDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/del-project")//删除项目经验列表
    Call<BaseResponse> deletePhpProExp(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/save-advantage")//保存个人特长
    Call<BaseResponse> savePhpAdvantage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/get-advantage")//获取个人特长
    Call<BaseResponse> getPhpAdvantage(@FieldMap Map<String, String> map);

    /**
     * Despite the get prefix in the name, this method posts a course-creation form. Every method
     * here is a POST, so a name does not show whether a call reads or writes.
     */
    @FormUrlEncoded
    @POST("nhh/Curriculum/addCurriculum")//创建课程
    Call<BaseResponse> getAddCurriculum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Curriculum/StudentList")//学员列表
    Call<BaseResponse> getStudentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Curriculum/getCurriculumDetail")//课程详情
    Call<BaseResponse> getCurriculumDetail(@FieldMap Map<String, String> map);

    /**
     * getCurriculumQrcode here and CurriculumQrcode (nhh/user/getCurriculumQrcode) end in the same
     * segment but sit under different prefixes. They are two handlers, not one.
     */
    @FormUrlEncoded
    @POST("nhh/Curriculum/getCurriculumQrcode")//获取课程的二维码分享链接
    Call<BaseResponse> getCurriculumQrcode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Curriculum/addQrcode")//添加二维码关联关系
    Call<BaseResponse> getAddQrcode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Curriculum/PublishCourses")//我开设的课程列表
    Call<BaseResponse> getPublishCourses(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Curriculum/MyCourses")//我加入的课程
    Call<BaseResponse> getMyCourses(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Curriculum/getChapter")//获取视频
    Call<BaseResponse> getChapter(@FieldMap Map<String, String> map);

    /**
     * This path uses lowercase nhh/curriculum, unlike the nhh/Curriculum prefix of the other
     * course methods. The string is sent unchanged, so it reaches the server spelled this way.
     */
    @FormUrlEncoded
    @POST("nhh/curriculum/getCourses")//课程列表
    Call<BaseResponse> collegeGetCourses(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/visitor")//查看我的来访人记录
    Call<BaseResponse> browsView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("interesting/talent-list")//人才列表
    Call<BaseResponse> talentList(@FieldMap Map<String, String> map);

    /**
     * getHotMan belongs to the interesting/ group, but circleContacts is also described as serving
     * the hot-contacts screen. The two are independent routes that return through the same
     * BaseResponse type.
     */
    @FormUrlEncoded
    @POST("interesting/get-hot-man")//热门人脉
    Call<BaseResponse> getHotMan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("interesting/position-list")//热聊大咖
    Call<BaseResponse> positionList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("interesting/position-user-list")//热聊大咖列表
    Call<BaseResponse> positionUserList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/rsu-edu-completed")//查看简历完整度
    Call<BaseResponse> eduCompleted(@FieldMap Map<String, String> map);

    /**
     * Album creation goes through three routes: saveMyAlbum and addAlbum under nhh/myFiles, and
     * addPhotoAlbum under wn/PhotoManager. Each one creates through its own route.
     */
    @FormUrlEncoded
    @POST("nhh/myFiles/saveMyAlbum")//发现-》创建一个相册
    Call<BaseResponse> saveMyAlbum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/AlbumList")//发现-》我的相册列表
    Call<BaseResponse> getAlbumList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/albumNmaeList")//发现-》相册名称列表
    Call<BaseResponse> getAlbumNmaeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/albumDetail")//发现-》相册详情
    Call<BaseResponse> getAlbumDetail(@FieldMap Map<String, String> map);

    /**
     * getNewAlbums posts to nhh/myFiles/getAlbums. It is not the same route as getAlbums, which
     * calls wn/PhotoManager/getAlbum in the singular.
     */
    @FormUrlEncoded
    @POST("nhh/myFiles/getAlbums")//发现-》获取相册
    Call<BaseResponse> getNewAlbums(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/addAlbum")//发现-》创建新相册
    Call<BaseResponse> addAlbum(@FieldMap Map<String, String> map);

    /**
     * The image travels as a form string. Form encoding turns each reserved character into three
     * bytes, so '/' becomes %2F. A value dense with such characters grows the body by up to three
     * times.
     */
    @FormUrlEncoded
    @POST("nhh/myFiles/addImg")//发现-》图片上传
    Call<BaseResponse> addNewImg(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/saveFootprint")//发现-》新增足迹
    Call<BaseResponse> saveFootprint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/getFootprint")//发现-》足迹详情
    Call<BaseResponse> getFootprintDetail(@FieldMap Map<String, String> map);

    /**
     * This prefix is nhh/MyFiles with a capital M, while the neighbouring footprint and album
     * calls use nhh/myFiles. Retrofit sends it exactly as written.
     */
    @FormUrlEncoded
    @POST("nhh/MyFiles/footprintList")//发现-》足迹列表
    Call<BaseResponse> footprintList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/myFiles/deleteFootprint")//发现-》删除足迹
    Call<BaseResponse> deleteFootprint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/getAlbum")//发现-》相册和相册的照片列表
    Call<BaseResponse> getAlbums(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/selectAlbums")//发现-》查询一个人的相册和照片
    Call<BaseResponse> selectAlbums(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/getTalkList")//发现-》查询足迹
    Call<BaseResponse> getTalkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/addPhotoAlbum")//发现-》企业相册新增相册
    Call<BaseResponse> addPhotoAlbum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/getAlbumPhotos")//发现-》企业相册相册图片列表
    Call<BaseResponse> getAlbumPhotos(@FieldMap Map<String, String> map);

    /**
     * Both upLoadPhoto and talkPhoto send photos as plain form fields under wn/PhotoManager. One
     * serves the company album and the other publishes a footprint, and neither attaches file
     * parts.
     */
    @FormUrlEncoded
    @POST("wn/PhotoManager/upLoadPhoto")//发现-》企业相册上传图片
    Call<BaseResponse> upLoadPhoto(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/addCompanyPhoto")//发现-》企业相册上传足迹
    Call<BaseResponse> addCompanyPhoto(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/getCompanyPhoto")//发现-》公司主页企业相册
    Call<BaseResponse> getCompanyPhoto(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/getCompanyProduct")//发现-》公司主页企业相册详情
    Call<BaseResponse> getCompanyProduct(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/getCompanyTeam")//发现-》公司主页团队风采
    Call<BaseResponse> getCompanyTeam(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/addCompanyProduct")//发现-》公司主页添加公司产品
    Call<BaseResponse> addCompanyProduct(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/editCompanyProduct")//发现-》公司主页编辑公司产品
    Call<BaseResponse> editCompanyProduct(@FieldMap Map<String, String> map);

    /**
     * The method name and the path both read addCompantTeam, and the same holds for
     * editCompantTeam. Renaming the Java method changes nothing on the wire, but any change to the
     * path string changes which route is called.
     */
    @FormUrlEncoded
    @POST("wn/PhotoManager/addCompantTeam")//发现-》公司主页添加团队风采
    Call<BaseResponse> addCompantTeam(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/editCompantTeam")//发现-》公司主页编辑团队风采
    Call<BaseResponse> editCompantTeam(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/addLogReport")//发现-》举报帖子
    Call<BaseResponse> addLogReport(@FieldMap Map<String, String> map);

    /**
     * Three different like routes exist: zan and addLogLike under wn/PhotoManager, and
     * dynamicAddGood under api-user. The one a screen uses decides where the like is recorded.
     */
    @FormUrlEncoded
    @POST("wn/PhotoManager/zan")//发现-》帖子点赞
    Call<BaseResponse> zan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/addLogLike")//发现-》跟踪点赞
    Call<BaseResponse> addLogLike(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/shareLog")//发现-》分享帖子
    Call<BaseResponse> shareLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/PhotoManager/talkPhoto")//发现-》发布足迹图片
    Call<BaseResponse> talkPhoto(@FieldMap Map<String, String> map);

    /**
     * These upgrade queries are POSTs, and OkHttp's cache stores only GET responses. Each
     * invocation of this method or of getAndroidUpgradeUrl therefore reaches the server.
     */
    @FormUrlEncoded
    @POST("nhh/Jpush/androidUpgrade")//获取apk信息
    Call<BaseResponse> getAndroidUpgrade(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/resume-completed")//企业信息完整度
    Call<BaseResponse> getCompanyInfoComplete(@FieldMap Map<String, String> map);

    /**
     * The banner list comes from api-user/banner, which is separate from getScrollMessage's
     * api-user/scrolling-message even though both feed content shown on screens.
     */
    @FormUrlEncoded
    @POST("api-user/banner")//获得banner接口
    Call<BaseResponse> getBannerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Jpush/androidUpgradeUrl")//获取apk的url
    Call<BaseResponse> getAndroidUpgradeUrl(@FieldMap Map<String, String> map);

    /**
     * This route sends only form fields to nhh/iflytek/ossUpload. Nothing here adds a multipart
     * part, so any payload must already be a string in the map.
     */
    @FormUrlEncoded
    @POST("nhh/iflytek/ossUpload")//oss上传
    Call<BaseResponse> ossUpload(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/CV/getCompanyPerson")//职场达人，查看TA的主页
    Call<BaseResponse> getCompanyPerson(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/CV/findFriends")//查找好友
    Call<BaseResponse> findFriends(@FieldMap Map<String, String> map);

    /**
     * This posts to cv/Evaluate/addEvaluate, while addEvaluate posts to nhh/Evaluate/addEvaluates
     * (plural). The 32 in the method name is part of the Java name only, not of the route.
     */
    @FormUrlEncoded
    @POST("cv/Evaluate/addEvaluate")//新增评论
    Call<BaseResponse> addEvaluate32(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/Company/addCompanyAuthentication")//新增用户认证信息
    Call<BaseResponse> addCompanyAuthentication(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/Company/getCompanyAuthentication")//获取用户认证信息
    Call<BaseResponse> getCompanyAuthentication(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/company-detail")//公司详情
    Call<BaseResponse> companyDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/add-company")//添加公司
    Call<BaseResponse> addCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/create-company")//创建公司
    Call<BaseResponse> createCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/company-evaluate")//评价公司
    Call<BaseResponse> addCompanyEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/evaluate-classify")//公司评价分类
    Call<BaseResponse> companyClassify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/company-push")//公司推送
    Call<BaseResponse> getCompanyPush(@FieldMap Map<String, String> map);

    /**
     * getEvaluateReleation and getClassify share the same description but call
     * nhh/user/getEvaluateClassify and nhh/Evaluate/getClassify respectively. They are two
     * different routes.
     */
    @FormUrlEncoded
    @POST("nhh/user/getEvaluateClassify")//获取评价关系
    Call<BaseResponse> getEvaluateReleation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Evaluate/getClassify")//获取评价关系
    Call<BaseResponse> getClassify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Evaluate/addEvaluates")//新增评价
    Call<BaseResponse> addEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Evaluate/deleteEvaluate")//删除评价
    Call<BaseResponse> deleteEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Evaluate/evaluateList")//评价列表
    Call<BaseResponse> getEvaluateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/Evaluate/addLogEvaluate")//帖子评论
    Call<BaseResponse> addLogEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Evaluate/addEvaluateForPerson")//我评价好友
    Call<BaseResponse> addEvaluateForPerson(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Evaluate/getEvaluateForPersonList")//好友评价我列表
    Call<BaseResponse> getEvaluateForPersonList(@FieldMap Map<String, String> map);

    /**
     * deleteP2CompanyEvaluate calls cv/Evaluate/deleteCompanyEvaluate. The method actually named
     * deleteCompanyEvaluate posts to api-user/del-evaluate, so method names and path names do not
     * line up here.
     */
    @FormUrlEncoded
    @POST("cv/Evaluate/deleteCompanyEvaluate")//删除好友评价
    Call<BaseResponse> deleteP2CompanyEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Evaluate/getPersonToEvaluateList")//获取待评价列表
    Call<BaseResponse> getPersonToEvaluateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Evaluate/getCvInfor")//获取用户简历信息
    Call<BaseResponse> getCvInfor(@FieldMap Map<String, String> map);

    /**
     * The cv/Comapny prefix is used by exactly three methods: this one, getCompanyCource and
     * addCompanyCource. It is sent exactly as spelled, so all three must keep that spelling to
     * reach their routes.
     */
    @FormUrlEncoded
    @POST("cv/Comapny/getCompanyDvalue")
    Call<BaseResponse> getCompanyDvalue(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Comapny/getCompanyCource")//获取公司历程
    Call<BaseResponse> getCompanyCource(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Comapny/addCompanyCource")//添加公司历程
    Call<BaseResponse> addCompanyCource(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("cv/Evaluate/getCompanyTag")//获取公司标签
    Call<BaseResponse> getCompanyTag(@FieldMap Map<String, String> map);

    /**
     * Despite its description, this method posts to wn/OpenimUsers/getUser, with a capital O. That
     * differs from the lowercase wn/openimUsers used by add and update.
     */
    @FormUrlEncoded
    @POST("wn/OpenimUsers/getUser")//添加、修改会话连接的接口
    Call<BaseResponse> getUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wn/friendGroupManager/changeFriendGroup")//修改好友的分类接口
    Call<BaseResponse> changeFriendGroup(@FieldMap Map<String, String> map);

    /**
     * The reply to user/central is not stored anywhere by this interface. Each screen that needs
     * the home data must either keep the converted result or issue a new Call.
     */
    @FormUrlEncoded
    @POST("user/central")//首页初始化
    Call<BaseResponse> userData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/KnifeValue/getUserKnifeValue")//获取分享的人的荣誉值明细
    Call<BaseResponse> getUserKnifeValue(@FieldMap Map<String, String> map);

    /**
     * userEducationUpdate and updateEducation share a description but post to two different
     * nhh/KnifeValue paths. Choosing between them changes the route, not the request shape.
     */
    @FormUrlEncoded
    @POST("nhh/KnifeValue/userEducationUpdate")//更新教育信息
    Call<BaseResponse> userEducationUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/KnifeValue/updateEducation")//更新教育信息
    Call<BaseResponse> updateEducation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/KnifeValue/userDefaultUpdate")//更新个人信息
    Call<BaseResponse> userDefaultUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/user/getCurriculumQrcode")//课程二维码数据校验
    Call<BaseResponse> CurriculumQrcode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/user/getLabel")//获取标签
    Call<BaseResponse> getLabel(@FieldMap Map<String, String> map);

    /**
     * getUidDetail and getUserDetail both fetch user details through separate nhh/user routes.
     * getSelUser (user/sel-user) and getBasicInfo (api-user/get-info-by-resume-id) are further
     * independent routes for user data.
     */
    @FormUrlEncoded
    @POST("nhh/user/getUidDetail")//获取用户详情
    Call<BaseResponse> getUidDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("nhh/user/getUserDetail")//获取用户详情
    Call<BaseResponse> getUserDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/job-to-evaluated")//获取待评价的公司
    Call<BaseResponse> getCompanyEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/evaluation")//公司评价列表
    Call<BaseResponse> getCompanyEvaluateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/evaluate-out")//个人评价列表
    Call<BaseResponse> getPersonalEvaluateList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/hr-evaout")//HR评价列表
    Call<BaseResponse> getHREvaluateList(@FieldMap Map<String, String> map);

    /**
     * The api-user/del-evaluate route pairs with the api-user evaluation lists above it:
     * getCompanyEvaluateList, getPersonalEvaluateList and getHREvaluateList. The nhh and cv
     * evaluation routes have their own delete methods.
     */
    @FormUrlEncoded
    @POST("api-user/del-evaluate")//删除评价
    Call<BaseResponse> deleteCompanyEvaluate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/company-job-list")//公司正在招聘的职位列表
    Call<BaseResponse> companyJobList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-detail")//职位详情
    Call<BaseResponse> jobDetail(@FieldMap Map<String, String> map);

    /**
     * Collection is a plain POST with no idempotency handling on this side. Sending it twice
     * reaches the server twice, and the outcome is decided entirely by the server route.
     */
    @FormUrlEncoded
    @POST("job/job-coller")//职位收藏
    Call<BaseResponse> jobColler(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/get-hotcompany")//热门公司
    Call<BaseResponse> getHotCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/get-hotposition")//热门职位
    Call<BaseResponse> getHotPosition(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/get-info-by-resume-id")//获取基本详情
    Call<BaseResponse> getBasicInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/basic-info")//基本信息
    Call<BaseResponse> basicInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/person-info")//个人信息
    Call<BaseResponse> personInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/education")//教育经历
    Call<BaseResponse> education(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/recent-work")//最近工作
    Call<BaseResponse> recentWork(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/check-phone")//手机号校验
    Call<BaseResponse> getCheckPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api-user/scrolling-message")//查询滚动的消息
    Call<BaseResponse> getScrollMessage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/float-warning")//查询简历中间的浮动消息
    Call<BaseResponse> getWarning(@FieldMap Map<String, String> map);

    /**
     * checkResume and the delivery calls are independent Calls. If delivery must wait for this
     * check, the caller has to start jobApply or deliver from this Call's callback; otherwise the
     * two run concurrently.
     */
    @FormUrlEncoded
    @POST("api-user/check-resume")//跳转投递页面的时候进行一个基本校验
    Call<BaseResponse> checkResume(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/get-message")//获取公司主页中的公司消息
    Call<BaseResponse> companyData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/check-company-name")//公司名称校验
    Call<BaseResponse> checkCompanyNmae(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/check-job-type")//职位类型校验
    Call<BaseResponse> jobCheckJobType(@FieldMap Map<String, String> map);

    /**
     * jobApply (job/job-apply) and deliver (user/deliver) carry the same description but are
     * separate routes. jobApplied queries job/job-applied to learn whether a delivery already
     * exists.
     */
    @FormUrlEncoded
    @POST("job/job-apply")//投递
    Call<BaseResponse> jobApply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/deliver")//投递
    Call<BaseResponse> deliver(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/fresh-job")//刷新
    Call<BaseResponse> freshJob(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/company-rest-num")//公司剩余点数
    Call<BaseResponse> companyRestNum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/my-job-list")//我的职位招聘列表
    Call<BaseResponse> getMyJoblist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/check-position")//职位校验
    Call<BaseResponse> jobCheckPosition(@FieldMap Map<String, String> map);

    /**
     * Job publishing exists under two prefixes: job/add-job here, and user/job-issue-post through
     * jobIssuePost. Each has its own delete route, job/del-job and user/job-issue-delete.
     */
    @FormUrlEncoded
    @POST("job/add-job")//发布职位
    Call<BaseResponse> addJob(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/del-job")//删除职位
    Call<BaseResponse> deleteJob(@FieldMap Map<String, String> map);

    /**
     * Pinning a job goes through the company/ prefix, not job/, so it resolves to
     * company/set-top-job under the base URL.
     */
    @FormUrlEncoded
    @POST("company/set-top-job")//职位置顶
    Call<BaseResponse> setTopJob(@FieldMap Map<String, String> map);

    /**
     * applyUserList1 and applyUserList share a description but post to job/apply-user-list1 and
     * job/apply-user-list. The digit belongs to the path itself, so it cannot be dropped from
     * either.
     */
    @FormUrlEncoded
    @POST("job/apply-user-list1")//查询投递简历
    Call<BaseResponse> applyUserList1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/apply-user-list")//查询投递简历
    Call<BaseResponse> applyUserList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("time-axis/index")//公司时间轴
    Call<BaseResponse> timeAxisIndex(@FieldMap Map<String, String> map);

    /**
     * getJobList and getJobList1 differ only by the trailing 1 in both the Java name and the path.
     * They remain two distinct server routes.
     */
    @FormUrlEncoded
    @POST("job/job-list")//职位列表
    Call<BaseResponse> getJobList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-list1")//职位列表
    Call<BaseResponse> getJobList1(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("company/company-add-detail")//公司建立
    Call<BaseResponse> companyAddDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-apply-list")//我投递的职位列表
    Call<BaseResponse> jobApplyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-coller-list")//收藏职位列表
    Call<BaseResponse> jobCollerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-post-detail")//修改职位的时候获取职位详情
    Call<BaseResponse> jobPostDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-applied")//判断用户是否投递了这个职位
    Call<BaseResponse> jobApplied(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/resume-center")//获取用户中心基本信息
    Call<BaseResponse> resumeCenter(@FieldMap Map<String, String> map);

    /**
     * resumeCheckResume posts to resume/check-resume, while checkResume posts to
     * api-user/check-resume. Identical final segments under different prefixes reach different
     * handlers.
     */
    @FormUrlEncoded
    @POST("resume/check-resume")//检查用用户的简历信息是否合法
    Call<BaseResponse> resumeCheckResume(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-target")//目标职位
    Call<BaseResponse> jobtarget(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("job/job-target-detail")//目标职位详情
    Call<BaseResponse> jobTargetDetail(@FieldMap Map<String, String> map);

    /**
     * confirm_job and confirm_view use underscores only in their Java names. Their paths use
     * hyphens (resume/confirm-job, resume/confirm-view), and only the path reaches the server.
     */
    @FormUrlEncoded
    @POST("resume/confirm-job")//职位信息保存的接口
    Call<BaseResponse> confirm_job(@FieldMap Map<String, String> map);

    /**
     * The four out-edu routes here and the four out-work routes below follow one list, detail,
     * post, del pattern under resume/. The user/user-edu-* and user/user-exp-* methods further
     * down are a separate set of routes for education and work entries.
     */
    @FormUrlEncoded
    @POST("resume/out-edu-list")//获取校外教育经历
    Call<BaseResponse> outEduList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-edu-detail")//获取校外教育经历详情
    Call<BaseResponse> getOutEduDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-edu-post")//保存校外教育经历
    Call<BaseResponse> outEduPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-edu-del")//删除校外教育经历
    Call<BaseResponse> outEduDel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-work-list")//获取工作经历
    Call<BaseResponse> OutWorkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-work-detail")//获取工作经历详情
    Call<BaseResponse> OutWorkDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-work-post")//保存工作经历
    Call<BaseResponse> outWorkPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/out-work-del")//删除工作经历
    Call<BaseResponse> outWorkDel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resume/confirm-view")//简历信息基本查看的接口
    Call<BaseResponse> confirm_view(@FieldMap Map<String, String> map);

    /**
     * User records are saved, deleted and viewed through user/user-record-post,
     * user/user-record-delete and user/user-record-view. Validation of a record has its own pair,
     * userRecordValidView and recordValidPost.
     */
    @FormUrlEncoded
    @POST("user/user-record-post")//用户经历保存
    Call<BaseResponse> userRecordPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-record-delete")//用户经历删除
    Call<BaseResponse> userRecordDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-advantage-post")//用户的个人优势
    Call<BaseResponse> userAdvantagePost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-advantage-view")//展示用户优势和优势标签
    Call<BaseResponse> userAdvantageView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-record-view")//展示用户经历和经历标签
    Call<BaseResponse> userRecordView(@FieldMap Map<String, String> map);

    /**
     * intensionView and intensionPost read and save intended jobs under user/. jobtarget and
     * jobTargetDetail reach similar data under job/, which is a different route group.
     */
    @FormUrlEncoded
    @POST("user/job-intension-view")//展示用户意向职位和标签
    Call<BaseResponse> intensionView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/job-intension-post")//保存用户意向职位和标签
    Call<BaseResponse> intensionPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/job-issue-delete")//删除发布的职位
    Call<BaseResponse> issueDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/job-issue-view")//查看发布的职位
    Call<BaseResponse> issueView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/job-issue-list")//发布的职位列表
    Call<BaseResponse> issueList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/job-issue-post")//保存发布的职位
    Call<BaseResponse> jobIssuePost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-edu-delete")//教育经历删除
    Call<BaseResponse> userEduDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-edu-list")//教育经历列表
    Call<BaseResponse> userEduList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-record-valid-view")//查看经历验证
    Call<BaseResponse> userRecordValidView(@FieldMap Map<String, String> map);

    /**
     * getAddressList calls user/address-list, and newAddressList calls user/new-address-list. Both
     * are independent of the api-user circle-contacts and circle-phone routes at the top.
     */
    @FormUrlEncoded
    @POST("user/address-list")//通讯录
    Call<BaseResponse> getAddressList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/visit-mask")//屏蔽某人查看简历
    Call<BaseResponse> visiMask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-record-valid-post")//保存经历验证
    Call<BaseResponse> recordValidPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/sel-user")//查询用户信息
    Call<BaseResponse> getSelUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/add-user-tag")//自定义标签添加
    Call<BaseResponse> getAddUserTag(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-contact")//用户联系方式
    Call<BaseResponse> userContact(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-exp-post")//工作经历保存
    Call<BaseResponse> userExpPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-exp-view")//工作经历查看
    Call<BaseResponse> userExpView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-exp-delete")//工作经历删除
    Call<BaseResponse> userExpDelete(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-exp-list")//工作经历列表
    Call<BaseResponse> userExpList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-idcard-post")//用户身份证保存
    Call<BaseResponse> userIdcardPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-edu-post")//教育经历
    Call<BaseResponse> userEduPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-edu-view")//教育经历
    Call<BaseResponse> userEduView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/evaluate-post")//保存我的认证信息
    Call<BaseResponse> evaluatePost(@FieldMap Map<String, String> map);

    /**
     * Adding, listing and deleting blocked companies use three differently spelled paths:
     * add-forbidden-company, forbbiden-company-list and delete-ban-company. Each string must match
     * the server route exactly as written.
     */
    @FormUrlEncoded
    @POST("user/add-forbidden-company")//添加屏蔽的公司
    Call<BaseResponse> addForBiddenCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/auth-set")//认证设置
    Call<BaseResponse> getAuthSet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/forbbiden-company-list")//屏蔽公司列表
    Call<BaseResponse> forbbidenCompanyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/delete-ban-company")//删除屏蔽公司
    Call<BaseResponse> deleteBanCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/interested-user-deleted")//删除对我感兴趣的人
    Call<BaseResponse> deleteInterestedUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/interested-user")//对我感兴趣的人
    Call<BaseResponse> getInterestedUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/new-address-list")//拓展通讯录列表，增加职场达人
    Call<BaseResponse> newAddressList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/check-nickname")//nickname校验
    Call<BaseResponse> userCheckNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-medal-list")//用户勋章列表
    Call<BaseResponse> userMedalList(@FieldMap Map<String, String> map);

    /**
     * userRelationPost and userRelationView handle relations under user/. circleAddRelation and
     * relatedDelete use api-user paths, so a relation written through one group is not read back
     * through the other by this interface.
     */
    @FormUrlEncoded
    @POST("user/user-relation-post")//保存用户关系
    Call<BaseResponse> userRelationPost(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-relation-view")//查看用户关系
    Call<BaseResponse> userRelationView(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/user-search-list")//用户搜索列表
    Call<BaseResponse> userSearchList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/vishr-jobs")//查询某人的招聘列表
    Call<BaseResponse> vishrJobs(@FieldMap Map<String, String> map);

    /**
     * This is the only method under the api/ prefix. Because the path contains slashes, it
     * resolves to api/user/register below the base URL's path, separate from phoneRegd's
     * api-extend/phone-regd.
     */
    @FormUrlEncoded
    @POST("api/user/register")//用户注册
    Call<BaseResponse> checkRegister(@FieldMap Map<String, String> map);

    /**
     * Setting the background posts to user/up-background, while getBackGroundList reads from
     * bd/main/getBackGroundList. Both prefixes resolve under the same base URL, like every other
     * route here.
     */
    @FormUrlEncoded
    @POST("user/up-background")//设置背景墙
    Call<BaseResponse> upBackground(@FieldMap Map<String, String> map);

}
