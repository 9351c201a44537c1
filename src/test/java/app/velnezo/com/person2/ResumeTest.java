package app.velnezo.com.person2;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.velnezo.com.my.Me;
import app.velnezo.com.friend.Friends;
import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.enterprise.ui.NewEditTextActivity;
import app.velnezo.com.enterprise.ui.setting.SkillsActivity;
import app.velnezo.com.definedview.TextRecycleView1;
import app.velnezo.com.definedview.TextRecycleView2;
import app.velnezo.com.newui.ResumeBasicInfoActivity;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.personentity.UserRecordEntity;
import app.velnezo.com.person.ui.resume.EditMyAdvantageActivity;
import app.velnezo.com.person.ui.resume.EditMyEduActivity;
import app.velnezo.com.person.ui.resume.EditMyProjectActivity;
import app.velnezo.com.person.ui.resume.EditResumeActivity2;
import app.velnezo.com.person.ui.resume.EditWorkRecordActivity;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.person.ui.workrecord.WorkRecordActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The resume's 我的优势 and a work-history entry are edited and saved to the server. With work history
 * missing, the red packet bar only points to the missing section (the claim itself: person3/RedPacketTest).
 */
@RunWith(AppTestRunner.class)
public class ResumeTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void editMyAdvantage() {
        String me = People.logIn("13800006041");
        EditResumeActivity2 act = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        View tips = act.findViewById(R.id.top_tips_ll);
        Friends.waitFor(() -> tips.getVisibility() == View.VISIBLE);
        Me.click(tips);
        assertEquals("请完善工作履历", ShadowToast.getTextOfLatestToast());

        View advantage = act.findViewById(R.id.my_advantage);
        Me.click(advantage.findViewById(R.id.tvAdd));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(EditMyAdvantageActivity.class.getName(), next.getComponent().getClassName());
        EditMyAdvantageActivity edit = Robolectric.buildActivity(EditMyAdvantageActivity.class, next).setup().get();
        Me.click(edit.findViewById(R.id.txv_ext));
        assertEquals("你还没有输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_content)).setText("五年安卓开发，带过小团队");
        Me.click(edit.findViewById(R.id.txv_ext));
        assertEquals(2001, shadowOf(edit).getResultCode());

        shadowOf(act).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Friends.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, People.call(me, "credit/app/resume/getResumeRewardStatus").getAsJsonObject("data")
                .get("myAdvantageSc").getAsInt());
    }

    /** 工作履历 adds a job to the resume, which is saved on the server; a missing company name is refused. */
    @Test
    public void addWorkHistory() {
        String me = People.logIn("13800006042");
        EditResumeActivity2 act = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        View tips = act.findViewById(R.id.top_tips_ll);
        Friends.waitFor(() -> tips.getVisibility() == View.VISIBLE);

        Me.click(act.findViewById(R.id.trv_workNum).findViewById(R.id.tvAdd));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WorkRecordActivity.class.getName(), next.getComponent().getClassName());
        WorkRecordActivity work = Robolectric.buildActivity(WorkRecordActivity.class, next).setup().get();
        ((EditText) work.findViewById(R.id.responsibility_et)).setText("安卓工程师");
        Me.click(work.findViewById(R.id.txv_ext));
        assertEquals("公司名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) work.findViewById(R.id.project_name_et)).setText("星河科技");
        // the date picker's pick, as its listener writes it
        ((TextView) work.findViewById(R.id.start_time)).setText("2019-03-01");
        Me.click(work.findViewById(R.id.txv_ext));
        assertEquals(2001, shadowOf(work).getResultCode());

        shadowOf(act).receiveResult(next, shadowOf(work).getResultCode(), shadowOf(work).getResultIntent());
        Friends.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject job = People.call(me, "credit/app/resume/get").getAsJsonObject("data")
                .getAsJsonArray("workExperiences").get(0).getAsJsonObject();
        assertEquals("星河科技", job.get("company").getAsString());
        assertEquals("安卓工程师", job.get("position").getAsString());
        assertEquals(20, People.call(me, "credit/app/resume/getResumeRewardStatus").getAsJsonObject("data")
                .get("workExperienceSc").getAsInt());
    }

    /** 基本信息 (name typed, gender picked) and 求职意向 (position) are saved and shown on the resume. */
    @Test
    public void editBasicInfoAndIntention() {
        String me = People.logIn("13800006043");
        EditResumeActivity2 act = open();

        Me.click(act.findViewById(R.id.user_head_im));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ResumeBasicInfoActivity.class.getName(), next.getComponent().getClassName());
        ResumeBasicInfoActivity basic = Robolectric.buildActivity(ResumeBasicInfoActivity.class, next).setup().get();
        NewItemSelectedView phone = basic.findViewById(R.id.item_phone_num);
        Friends.waitFor(() -> "13800006043".equals(phone.getTv_value().getText().toString()));
        Me.click(basic.findViewById(R.id.item_realname));
        Intent nameIntent = shadowOf(basic).getNextStartedActivity();
        NewEditTextActivity name = Robolectric.buildActivity(NewEditTextActivity.class, nameIntent).setup().get();
        ((EditText) name.findViewById(R.id.edit_content)).setText("林小北");
        Me.click(name.findViewById(R.id.txv_ext));
        shadowOf(basic).receiveResult(nameIntent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        Older.pick(basic, R.id.item_sex, R.id.tv_value);
        assertEquals("女", ((NewItemSelectedView) basic.findViewById(R.id.item_sex)).getTv_value().getText().toString());
        Me.click(basic.findViewById(R.id.bt_save));
        Friends.waitFor(() -> basic.isFinishing());
        shadowOf(act).receiveResult(next, shadowOf(basic).getResultCode(), shadowOf(basic).getResultIntent());
        TextView shownName = act.findViewById(R.id.user_name_tv);
        Friends.waitFor(() -> "林小北".equals(shownName.getText().toString()));
        assertTrue(((TextView) act.findViewById(R.id.tv_sexOrAge)).getText().toString().startsWith("女"));

        Me.click(((TextRecycleView2) act.findViewById(R.id.tv2_intention)).tvAdd);
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(FindPostActivity.class.getName(), next.getComponent().getClassName());
        FindPostActivity find = Robolectric.buildActivity(FindPostActivity.class, next).setup().get();
        // the resume has arrived once the loading dialog is gone
        Friends.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        NewItemSelectedView position = find.findViewById(R.id.item_position_name);
        position.et_value.setText("安卓工程师");
        Me.click(find.findViewById(R.id.bt_save));
        Friends.waitFor(() -> find.isFinishing());
        assertEquals(2001, shadowOf(find).getResultCode());
        shadowOf(act).receiveResult(next, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        TextView shownPosition = act.findViewById(R.id.position_tv);
        Friends.waitFor(() -> shownPosition.getText().toString().equals("期望职位：安卓工程师"));
        JsonObject resume = People.call(me, "credit/app/resume/get").getAsJsonObject("data");
        assertEquals("林小北", resume.getAsJsonObject("basicInfo").get("name").getAsString());
        assertEquals("女", resume.getAsJsonObject("basicInfo").get("gender").getAsString());
    }

    /** 教育背景 and 项目经验 entries are added (dates as their pickers write them) and saved. */
    @Test
    public void addEducationAndProject() {
        String me = People.logIn("13800006044");
        EditResumeActivity2 act = open();

        Me.click(((TextRecycleView1) act.findViewById(R.id.trv_edu)).getTvAddView());
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(EditMyEduActivity.class.getName(), next.getComponent().getClassName());
        EditMyEduActivity edu = Robolectric.buildActivity(EditMyEduActivity.class, next).setup().get();
        // an emoji typed after text is taken out again with a toast, the text before it stays
        EditText schoolName = edu.findViewById(R.id.school_name_et);
        schoolName.setText("浙江\uD83D\uDE00");
        assertEquals("浙江", schoolName.getText().toString());
        assertEquals("不能输入表情！", ShadowToast.getTextOfLatestToast());
        ((EditText) edu.findViewById(R.id.school_name_et)).setText("浙江大学");
        ((EditText) edu.findViewById(R.id.major_name_et)).setText("软件工程");
        ((TextView) edu.findViewById(R.id.begin_time_tv)).setText("2012-09-01");
        ((TextView) edu.findViewById(R.id.end_time_tv)).setText("2016-07-01");
        Me.click(edu.findViewById(R.id.txv_ext));
        assertEquals(2001, shadowOf(edu).getResultCode());
        shadowOf(act).receiveResult(next, shadowOf(edu).getResultCode(), shadowOf(edu).getResultIntent());
        Friends.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject school = People.call(me, "credit/app/resume/get").getAsJsonObject("data")
                .getAsJsonArray("educationExperiences").get(0).getAsJsonObject();
        assertEquals("浙江大学", school.get("school").getAsString());
        assertEquals("2016-07-01", school.get("educationEnd").getAsString());

        Me.click(((TextRecycleView1) act.findViewById(R.id.trv_proj)).getTvAddView());
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(EditMyProjectActivity.class.getName(), next.getComponent().getClassName());
        EditMyProjectActivity proj = Robolectric.buildActivity(EditMyProjectActivity.class, next).setup().get();
        ((EditText) proj.findViewById(R.id.project_name_et)).setText("电商小程序");
        ((EditText) proj.findViewById(R.id.responsibility_et)).setText("前端负责人");
        ((TextView) proj.findViewById(R.id.start_time)).setText("2018-01-01");
        ((EditText) proj.findViewById(R.id.edit_content)).setText("下单与支付页");
        Me.click(proj.findViewById(R.id.txv_ext));
        assertEquals(2001, shadowOf(proj).getResultCode());
        shadowOf(act).receiveResult(next, shadowOf(proj).getResultCode(), shadowOf(proj).getResultIntent());
        Friends.waitFor(() -> People.call(me, "credit/app/resume/get").getAsJsonObject("data")
                .getAsJsonArray("projectExperiences").size() == 1);
        JsonObject resume = People.call(me, "credit/app/resume/get").getAsJsonObject("data");
        assertEquals("电商小程序", resume.getAsJsonArray("projectExperiences").get(0).getAsJsonObject()
                .get("projectName").getAsString());
        assertEquals(1, resume.getAsJsonArray("educationExperiences").size());
        assertEquals(20, People.call(me, "credit/app/resume/getResumeRewardStatus").getAsJsonObject("data")
                .get("eduSc").getAsInt());
    }

    /** 我的技能 adds skills one by one (an empty one refused) and saves them as the resume's tags. */
    @Test
    public void addSkills() {
        String me = People.logIn("13800006045");
        EditResumeActivity2 act = open();
        TextRecycleView2 skills = act.findViewById(R.id.tv2_skills);

        Me.click(skills.tvAdd);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SkillsActivity.class.getName(), next.getComponent().getClassName());
        SkillsActivity edit = Robolectric.buildActivity(SkillsActivity.class, next).setup().get();
        Me.click(edit.findViewById(R.id.add_tv));
        assertEquals("技能不能为空", ShadowToast.getTextOfLatestToast());
        EditText text = edit.findViewById(R.id.edit_content);
        text.setText("Java");
        Me.click(edit.findViewById(R.id.add_tv));
        Friends.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        text.setText("Kotlin");
        Me.click(edit.findViewById(R.id.txv_ext));
        Friends.waitFor(() -> edit.isFinishing());
        shadowOf(act).receiveResult(next, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Friends.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, skills.fl_label.getChildCount());
        JsonArray saved = People.call(me, "credit/app/resume/get").getAsJsonObject("data").getAsJsonObject("skill")
                .getAsJsonArray("languages");
        assertEquals(2, saved.size());
        assertEquals("Kotlin", saved.get(1).getAsJsonObject().get("languageName").getAsString());
    }

    /** A saved work record ("2015-03-2018-06") opens in its editor with each date in its own field. */
    @Test
    public void workRecordOpensWithItsDates() {
        String me = People.logIn("13800006046");
        JsonObject saved = Me.post("http://api.example/user/user-record-post", me, "company_name", "星河科技",
                "work_city", "浙江省.杭州市", "occupation_type", "技术.开发.安卓工程师", "duration", "2015-03-2018-06")
                .getAsJsonObject("data");
        UserRecordEntity record = new UserRecordEntity();
        record.setId(saved.get("id").getAsInt());
        EditWorkRecordActivity edit = Robolectric.buildActivity(EditWorkRecordActivity.class,
                new Intent().putExtra("DataList", record)).setup().get();
        TextView begin = edit.findViewById(R.id.begin_time_tv);
        Friends.waitFor(() -> begin.getText().length() > 0);
        assertEquals("2015-03", begin.getText().toString());
        assertEquals("2018-06", ((TextView) edit.findViewById(R.id.end_time_tv)).getText().toString());
    }

    /** The resume screen as the wallet tab opens it, once its first load (and the reward status) is in. */
    private static EditResumeActivity2 open() {
        EditResumeActivity2 act = Robolectric.buildActivity(EditResumeActivity2.class).setup().get();
        View tips = act.findViewById(R.id.top_tips_ll);
        Friends.waitFor(() -> tips.getVisibility() == View.VISIBLE);
        return act;
    }
}
