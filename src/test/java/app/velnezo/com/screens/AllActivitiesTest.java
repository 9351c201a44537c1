package app.velnezo.com.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.entity.EditViewBean;
import app.velnezo.com.entity.JobDetailEntity;
import app.velnezo.com.entity.PublisherDetailEntity;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.newentity.PhotoFlowEntity;
import app.velnezo.com.newui.SpaceImgPreviewActivity;
import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.CompanyWelfareEntity;
import app.velnezo.com.person.personentity.ThreeTabsEntity;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Every activity of the manifest opens as Android starts it (with the extras its callers always give). */
@RunWith(AppTestRunner.class)
public class AllActivitiesTest {

    /** Screens that cannot open here for a reason outside the app (name -> reason). */
    private static final Map<String, String> EXPECTED = new HashMap<>();

    static {
        EXPECTED.put("MyChatActivity", "Easemob chat SDK: EMClient needs its native client, started on a device");
        EXPECTED.put("ResumeCheckActivity", "GIF view: native library libpl_droidsonroids_gif.so (device ABI only)");
        EXPECTED.put("WebBaseActivity", "base class with no layout of its own: its H5 subclasses hand it their WebView");
        String cityDb = "CityDBManager copies its city database to the device path /data/data/app.velnezo.com";
        EXPECTED.put("JobDetailActivity", cityDb);
        EXPECTED.put("JobPushActivity", cityDb);
        EXPECTED.put("CallListActivity", cityDb);
        // Orphan copies written for an earlier form of a layout that the live screen now uses.
        EXPECTED.put("ChangeIdentityActivity", "activity_select_identity: Buttons here, LinearLayout rows in the live "
                + "SelectIdentityActivity");
        EXPECTED.put("EditResumeActivity1", "activity_edit_resume1: AbPullToRefreshView here, SwipeRefreshLayout in "
                + "the live EditResumeActivity2");
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Session.login("13800000008", "p");
        Context ctx = RuntimeEnvironment.getApplication();
        // The old-generation screens read the numeric id that the HR login stores under user_id,
        // and the device location that the location service keeps.
        ctx.getSharedPreferences("authToken", 0).edit()
                .putString("user_id", String.valueOf(GlobalUtil.getNewUserId(ctx, "13800000008"))).commit();
        ctx.getSharedPreferences("city", 0).edit().putString("city", "深圳").putString("longti", "114.05")
                .putString("lati", "22.54").commit();
    }

    @Test
    public void everyActivityOpens() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = ctx.getPackageManager()
                .getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(info.name).asSubclass(Activity.class);
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
                continue;
            }
            Intent intent = new Intent(ctx, cls);
            callersExtras(cls.getSimpleName(), intent);
            try {
                Robolectric.buildActivity(cls, intent).setup();
            } catch (Throwable t) {
                if (!EXPECTED.containsKey(cls.getSimpleName())) {
                    failed.add(info.name + ": " + describe(t));
                    t.printStackTrace(System.out);
                }
            }
        }
        assertTrue(failed.size() + " of " + activities.length + " activities do not open:\n"
                + String.join("\n", failed), failed.isEmpty());
    }

    /** The extras the screen's callers always put (the caller named in each case). */
    private static void callersExtras(String screen, Intent i) {
        Bundle datas = new Bundle();
        switch (screen) {
            case "EditTextActivity": // EvaluatePostActivity, EvaluateFriendActivity
            case "NewEditTextActivity": // CompanyInformationActivity
            case "ExtureEditTextActivity": // PublishPositionActivity
                EditViewBean bean = new EditViewBean();
                bean.setEditTitle("公司简介");
                bean.setEditHint("请输入");
                bean.setNumberLimit(500);
                bean.setRequestCode(1);
                i.putExtra(EditTextActivity.EDIT_CONTENT, bean);
                break;
            case "CompanyTagsActivity": // EditCompanyHomeActivity
                i.putIntegerArrayListExtra("mTagIds", new ArrayList<>());
                break;
            case "PostAttractionActivity": // EditPostActivity
                i.putIntegerArrayListExtra("mTagIds", new ArrayList<>());
                i.putExtra("source", 1);
                break;
            case "SpaceImgPreviewActivity": // PgproWatcher2.imageSpaceBrower (never with an empty list)
                i.putExtra(SpaceImgPreviewActivity.EXTRA_IMAGE_INDEX, 0);
                i.putParcelableArrayListExtra("ImgListBean",
                        new ArrayList<>(Collections.singletonList(new PhotoFlowEntity.DataBean.ListBean())));
                break;
            case "TeamAddPerActivity": // TeamNumsActivity
                i.putExtra("fromAdd", true);
                i.putExtra("fundNo", "");
                i.putParcelableArrayListExtra("items", new ArrayList<>());
                break;
            case "CompanyProductActivity1": // CompanyDetailActivity (certification)
                i.putExtra("title", "公司认证");
                i.putExtra("companyId", "");
                i.putExtra("imgUrl", "");
                i.putExtra("infor", "");
                i.putExtra("name", "");
                i.putExtra("certificationStatus", "0");
                break;
            case "CreateQrcodeActivity": // MyAddFriendActivity (nhh/user/getCurriculumQrcode reply)
                i.putExtra("url", "http://api.example/qrcode/text/card-1");
                break;
            case "NewSecondTabsSelecteActivity": // CompanyInformationActivity, FindPostActivity
            case "SecondTabsSelecteActivity": // CompanyInformationActivity
                datas.putSerializable("CompanyWelfare", new ArrayList<CompanyWelfareEntity>());
                datas.putSerializable("mIds", new ArrayList<Integer>());
                i.putExtra("datas", datas);
                break;
            case "NewThreeTabsSelecteActivity": // PublishPositionActivity
            case "ThreeTabsSelecteActivity":
                datas.putSerializable("ThreeTabsEntity", new ArrayList<ThreeTabsEntity>());
                i.putExtra("datas", datas);
                break;
            case "PopSelecteListActivity": // ThreeTabsSelecteActivity
                i.putExtra("title", "职位");
                datas.putSerializable("ThreeTabsEntity.SecondSonBean.ThreeSonBean", new ArrayList<>());
                i.putExtra("datas", datas);
                break;
            case "TabsSelecteActivity": // AddEvaluateActivity
                datas.putSerializable("mIds", new ArrayList<Integer>());
                datas.putSerializable("tabs", new ArrayList<DataBean>());
                i.putExtra("datas", datas);
                break;
            case "BrowsePhotosActivity": // MyPhotoActivity
            case "BrowsePhotosActivity2":
                i.putExtra("albumId", "1");
                i.putExtra("uid", GlobalUtil.getUserId(RuntimeEnvironment.getApplication()));
                break;
            case "HeFilesActivity": // HeFilesActivity.startActivity(..., String... ss)
                i.putExtra("ss", new String[0]);
                break;
            case "NoteActivity": // MailListAdapter
                datas.putParcelable("data", new AddressListEntity.ListBean());
                i.putExtra("noteActivity", datas);
                i.putExtra("currentPage", "1");
                i.putExtra("position", 0);
                break;
            case "JobDetailActivity": // JobPushActivity, HePublishActivity
                i.putExtra("ResponseDataEntity", new JobDetailEntity());
                break;
            case "SetPasswordActivity": // BindPhoneActivity
                i.putExtra("phNumer", "13800000008");
                i.putExtra("phCode", "123456");
                i.putExtra("WxID", "wx-openid");
                i.putExtra("wxName", "wx");
                break;
            case "ResetPasswordActivity": // ForgerPwActivity
                i.putExtra("phone_num", "13800000008");
                i.putExtra("phone_code", "123456");
                break;
            case "HeRewardActivity": // RewardDetailActivity
                i.putExtra("publish_detail", new PublisherDetailEntity());
                break;
            case "SendActivity": // MyWalletFragment (rlSend)
                i.putParcelableArrayListExtra("coinList", new ArrayList<>());
                break;
            default:
                break;
        }
    }

    private static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String where = "";
        for (StackTraceElement e : root.getStackTrace()) {
            if (e.getClassName().startsWith("app.velnezo") || e.getClassName().startsWith("com.hyphenate")) {
                where = " at " + e.getClassName().substring(e.getClassName().lastIndexOf('.') + 1)
                        + "." + e.getMethodName() + ":" + e.getLineNumber();
                break;
            }
        }
        return root.getClass().getSimpleName() + ": " + root.getMessage() + where;
    }
}
