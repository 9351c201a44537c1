package app.velnezo.com.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ListDataSave;
import cn.jpush.android.api.JPushInterface;

/**
 * JPush's custom messages. Each message is JSON {content, time, top_status, second_status}; it is kept in
 * ListDataSave "jpush_data" as {"content": message} (JpushEntity, JobFairJpushEntity, JobWantedJpushEntity)
 * under its reader's tag: top_status 1 (system) and 2 (小蜗助手) under "tag_help", none (job recommendations)
 * under "tag_jobwanted", the HR's (3 applicants, 5 company profile) under "tag_jobfair_2hr". The unread counts
 * the readers clear are raised, and the lists and badges told to redraw.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JsonObject message = new JsonParser().parse(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE)).getAsJsonObject();
        String top = message.has("top_status") ? message.get("top_status").getAsString() : "";
        JsonObject item = new JsonObject();
        item.add("content", message);
        String tag;
        if (top.equals("1") || top.equals("2")) {
            tag = "tag_help";
            GlobalUtil.setSnailHelper(context, GlobalUtil.getSnailHelper(context) + 1);
            GlobalUtil.setSizeTotal(context, GlobalUtil.getSizeTotal(context) + 1);
        } else if (top.isEmpty()) {
            tag = "tag_jobwanted";
            GlobalUtil.setSnailJobWanted(context, GlobalUtil.getSnailJobWanted(context) + 1);
            GlobalUtil.setSizeTotal(context, GlobalUtil.getSizeTotal(context) + 1);
        } else {
            tag = "tag_jobfair_2hr";
            GlobalUtil.setHrReceivedJobFair(context, GlobalUtil.getHrReceivedJobFair(context) + 1);
            GlobalUtil.setHrSizeTotal(context, GlobalUtil.getHrSizeTotal(context) + 1);
        }
        ListDataSave.getInstance(context, "jpush_data").setDataList(tag, Collections.singletonList(item));
        context.sendBroadcast(new Intent("action_refresh_companymessagefragment"));
        context.sendBroadcast(new Intent("action_refresh_unreadnum"));
    }
}
