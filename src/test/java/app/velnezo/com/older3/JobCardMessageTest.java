package app.velnezo.com.older3;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.older.Older;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.person.ui.imcore.ChattingOperationCustomSample;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat customisation the app binds at start (LieTouApplication -> ImCustomHelper) draws a
 * job-card message and, tapped, opens that job's detail page loaded from the server.
 */
@RunWith(AppTestRunner.class)
public class JobCardMessageTest {

    private long jobId;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        Older.login("13800003361", "李经理");
        Older.post("http://api.example/company/create-company", "name=蜗牛科技");
        Older.post("http://api.example/job/add-job", "position=Java工程师&descp=写代码&city=北京市");
        JsonObject jobs = Older.post("http://api.example/job/job-list", "page=1");
        jobId = jobs.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("jid").getAsLong();
        Older.login("13800003362", "张三");
        // the job page asks the credit host, which reads the session LoginActivity keeps per phone
        GlobalUtil.setSessionId(RuntimeEnvironment.getApplication(), "13800003362", Constant.authToken);
    }

    private static YWMessage card(String jobId) {
        YWCustomMessageBody body = new YWCustomMessageBody();
        body.setContent("{\"YWCustomizeMessageType\":\"YWCustomPositionMessage\",\"YWAutoSendPositionMessageJobID\":\""
                + jobId + "\",\"YWAutoSendPositionKnifeValue\":\"80\",\"YWAutoSendPositionExperience\":\"3-5年\","
                + "\"YWAutoSendPositionSalary\":\"10k-15k\",\"YWAutoSendPositionEducation\":\"本科\","
                + "\"YWAutoSendAboubtPositionMessageTitle\":\"Java工程师\"}");
        return YWMessageChannel.createCustomMessage(body);
    }

    /** The chat screen's fragment, in a host activity. */
    private static Fragment chatFragment() {
        CheckInTabTest.Host host = Robolectric.buildActivity(CheckInTabTest.Host.class).setup().get();
        Fragment chat = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(chat, "chat").commitNow();
        return chat;
    }

    @Test
    public void jobCardIsDrawnAndOpensTheJob() {
        Object advice = AdviceBinder.createAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, null);
        assertTrue(advice instanceof ChattingOperationCustomSample);
        IMChattingPageOperateion chatting = (IMChattingPageOperateion) advice;
        Fragment chat = chatFragment();
        YWMessage msg = card(Long.toString(jobId));

        chatting.getCustomMessageView(chat, msg); // the SDK asks once before the card is cached
        View view = chatting.getCustomMessageView(chat, msg);
        Older.waitFor(() -> "Java工程师".equals(((TextView) view.findViewById(R.id.msg_title)).getText().toString()));
        assertEquals("10k-15k", ((TextView) view.findViewById(R.id.tv_wage)).getText().toString());
        assertEquals("本科", ((TextView) view.findViewById(R.id.tv_edu)).getText().toString());

        assertTrue(chatting.onMessageClick(chat, msg));
        Intent open = shadowOf(chat.getActivity()).getNextStartedActivity();
        assertEquals(PostDetailActivity2.class.getName(), open.getComponent().getClassName());
        assertEquals(jobId, open.getIntExtra("job_id", 0));
        PostDetailActivity2 detail = Robolectric.buildActivity(PostDetailActivity2.class, open).setup().get();
        Older.waitFor(() -> Older.shows(detail, "Java工程师"));
    }

    @Test
    public void businessCardIsNotTakenForAJob() {
        IMChattingPageOperateion chatting = (IMChattingPageOperateion)
                AdviceBinder.createAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, null);
        Fragment chat = chatFragment();
        YWCustomMessageBody body = new YWCustomMessageBody();
        body.setContent("{\"customizeMessageType\":\"CallingCard\",\"personId\":\"13800003361\"}");
        assertTrue(chatting.onMessageClick(chat, YWMessageChannel.createCustomMessage(body)));
        assertNull(shadowOf(chat.getActivity()).getNextStartedActivity());
    }
}
