package app.velnezo.com.older5;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.R;
import app.velnezo.com.definedview.spinnerwheel.custom.DateTimePickerDialog;
import app.velnezo.com.older.Older;
import app.velnezo.com.ui.reward.OfferRewardActivity;
import app.velnezo.com.ui.reward.RewardManagerActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reward offered on the old offer screen, then managed by its publisher. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RewardTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void offeredRewardIsListedForItsPublisher() throws Exception {
        Older.login("13900005101", "Publisher");
        StubServer.credit("13900005101", "money", 2500, "recharge");
        OfferRewardActivity offer = Robolectric.buildActivity(OfferRewardActivity.class, new Intent()).setup().get();

        // nothing typed: the first check speaks
        Older.click(offer, R.id.reward_job_btn);
        assertEquals("悬赏名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) offer.findViewById(R.id.hair_reward_name_ed)).setText("Need a Java reviewer");
        // the city picker reads assets/city.json, which the tree lacks: the city is put as the picker would
        ((TextView) offer.findViewById(R.id.reward_company_address_tv)).setText("北京");
        Older.click(offer, R.id.reward_time_rl);
        DateTimePickerDialog date = null;
        for (Fragment f : offer.getSupportFragmentManager().getFragments()) {
            if (f instanceof DateTimePickerDialog) {
                date = (DateTimePickerDialog) f;
            }
        }
        Older.click(date.getDialog().findViewById(R.id.txv_sure));
        ((EditText) offer.findViewById(R.id.reward_number_ed)).setText("500");
        Older.click(offer, R.id.reward_job_btn);
        assertEquals("请输入大于1000的赏金金额", ShadowToast.getTextOfLatestToast());

        ((EditText) offer.findViewById(R.id.reward_number_ed)).setText("2000");
        ((EditText) offer.findViewById(R.id.reward_contact_way_ed)).setText("13900005101");
        ((EditText) offer.findViewById(R.id.reward_request_ed)).setText("two code reviews a week");
        Older.click(offer, R.id.reward_job_btn);
        Older.waitFor(offer::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.records("reward"));
        // the reward is paid from the publisher's points
        OfferRewardActivity again = Robolectric.buildActivity(OfferRewardActivity.class, new Intent()).setup().get();
        Older.waitFor(() -> "500".equals(((TextView) again.findViewById(R.id.hair_reward_my_integral_tv)).getText().toString()));

        // the publisher manages it: listed with the bidders count (the pushed list and the detail screen
        // name the city from a database copied to the device path /data/data, which is not here)
        RewardManagerActivity manage = Robolectric.buildActivity(RewardManagerActivity.class, new Intent())
                .setup().get();
        Older.waitFor(() -> Older.shows(manage, "Need a Java reviewer"));
        assertTrue(Older.shows(manage, "截止日期："));
    }

    @Test
    public void rewardExpiringAfter2038IsListedWithItsDate() throws Exception {
        Older.login("13900005102", "Publisher");
        StubServer.credit("13900005102", "money", 2000, "recharge");
        Map<String, Object> reward = new HashMap<>();
        reward.put("rewardTitle", "Long term mentor");
        reward.put("rewardFee", 2000);
        reward.put("rewardType", 1);
        reward.put("rewardStatus", 1);
        // 2040-07-01, as the offer screen's date picker (years up to 2100) sends it, in seconds
        reward.put("expireDate", 2224713600L);
        JsonObject published = Older.board("rewards/publishReward", reward);
        assertTrue(published.toString(), published.get("isSuccess").getAsBoolean());

        RewardManagerActivity manage = Robolectric.buildActivity(RewardManagerActivity.class, new Intent())
                .setup().get();
        Older.waitFor(() -> Older.shows(manage, "Long term mentor"));
        assertTrue(Older.shows(manage, "截止日期：2040-"));
    }
}
