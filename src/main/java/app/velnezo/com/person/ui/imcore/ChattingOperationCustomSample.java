/*
 * Customizes the IM SDK chat page through an AOP pointcut: it opens tapped URLs in an outside
 * viewer, adjusts reply-bar items, handles taps and long presses on messages, and draws and routes
 * job-position custom messages. Two static fields carry state across callbacks. mConversation is
 * captured each time the reply bar is built and is later used by sendP2PCustomMessage.
 * mUserInCallMode is flipped from the long-press dialog and read back by useInCallMode.
 * getCustomMessageView returns its layout at once and fills it only after JSON parsing finishes on
 * a background thread.
 */
package app.velnezo.com.person.ui.imcore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.person.ui.company.PostDetailActivity2;
import app.velnezo.com.share.Constant;
import app.velnezo.com.ui.PermissionsActivity;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.wxlib.util.IWxCallback;
import com.alibaba.wxlib.util.RequestPermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用AOP来定制化聊天页面的功能
 */
public class ChattingOperationCustomSample extends IMChattingPageOperateion {
    /**
     * Log tag shared by the WxLog and Log calls in onMessageClick and getCustomMessageView.
     */
    private final static String TAG = "ChattingOperationCustomSample";

    private static final int CAMERA_WITH_DATA = 60001;
    private static final int PHOTO_PICKED_WITH_DATA = 60002;
    public static final int IMAGE_CAMERA_WITH_DATA = 60003;
    private static final int IMAGE_PHOTO_PICKED_WITH_DATA = 60004;

    /**
     * Static, so it holds the conversation whose reply bar was built most recently, across all
     * instances. It stays null until getCustomReplyBarItemList first runs, and until then
     * sendP2PCustomMessage sends nothing.
     */
    private static YWConversation mConversation;

    public static int count = 1;

    /**
     * Hands the pointcut to the SDK base class, which uses it to route the chat-page callbacks
     * below to this object.
     */
    public ChattingOperationCustomSample(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean onUrlClick(Fragment fragment, YWMessage message, String url, YWConversation conversation) {
        // The URL is shown in a toast before any rewriting, so the user sees it exactly as it was
        // tapped.
        IMNotificationUtils.getInstance().showToast(fragment.getActivity(), "用户点击了url:" + url);
        // 接入方可自行决策是否进行拦截，如果允许本次点击事件走默认打开流程，可返回false，如果点击事件被拦截，无需打开等操作，请返回true。
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        fragment.startActivity(intent);
        // Returning true tells the SDK the click is consumed, so its own opening flow does not run
        // as well.
        return true;
    }

    @Override
    public boolean showDefaultBarItems(YWConversation conversation) {
        // 在开发者添加自定义bar按钮的同时，显示默认的bar按钮
        return true;
    }

    /**
     * Per-instance call counter for getCustomReplyBarItemList that cycles 0, 1, 2 and back to 0;
     * the permission screen opens only on the call that finds it at 1.
     */
    int barItemCount = 0;

    @Override
    public List<ReplyBarItem> getCustomReplyBarItemList(Fragment fragment, YWConversation conversation, List<ReplyBarItem> replyBarItemList) {
        // Every incoming item is copied into a new list in the same order; items with ids other
        // than the three checked below pass through unchanged.
        List<ReplyBarItem> resultList = new ArrayList<ReplyBarItem>();

        // This is the only place mConversation is set, so sendP2PCustomMessage can reach a
        // conversation only after a chat page has built its reply bar.
        mConversation = conversation;

        for (ReplyBarItem item : replyBarItemList) {

            // Items 6001 and 6002 are forced visible and their click listener is replaced with
            // null.
            if (item.getItemId() == 6001) {

                item.setNeedHide(false);

                item.setOnClicklistener(null);
            } else if (item.getItemId() == 6002) {

                item.setNeedHide(false);

                item.setOnClicklistener(null);
            } else if (item.getItemId() == 6003) {
                // Item 6003 is hidden when the video-recording class can't be loaded; when it
                // loads, only Tribe conversations force it visible, and every other type keeps the
                // hide flag it arrived with.
                if(!haveShortVideoLibrary()){
                    // 录制小视频的组件库不存在，那么隐藏录制小视频按钮
                    item.setNeedHide(true);
                }else{
                    if(conversation.getConversationType() == YWConversationType.Tribe){
                        // 对于群组窗口，可以发送小视频，那么显示录制小视频按钮
                        item.setNeedHide(false);
                    }
                }
            }
            resultList.add(item);
        }

        // Trace: first call, count 0, increments to 1; second call, count 1, opens the permission
        // screen, increments to 2; third call, count 2, resets to 0. The request therefore fires
        // on the second call of each group of three.
        if (barItemCount > 1) {
            barItemCount = 0;
        } else {
            if (barItemCount == 1) {
                // Asks for external-storage write and camera permissions together through
                // PermissionsActivity.
                PermissionsActivity.jumpPermissionAction(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
            }
            barItemCount++;
        }

        return resultList;
    }

    /**
     * 向当前会话发送名片自定义消息
     */
    public static void sendP2PCustomMessage(String ids) {
        // 获取 YWCustomMessageBody 对象
        YWCustomMessageBody customMessageBody = new YWCustomMessageBody();
        // 设置自定义消息所要展示的内容
        JSONObject customMessageContent = new JSONObject();
        // A JSONException from put is swallowed, and the content then holds only the keys added
        // before the failure.
        try {
            customMessageContent.put("customizeMessageType", "CallingCard");
            customMessageContent.put("personId", ids);
        } catch (JSONException e) {
        }
        customMessageBody.setContent(customMessageContent.toString());
        // 设置push推送时候通知栏显示的提示
        customMessageBody.setSummary("[名片]");
        YWMessage customMessage = YWMessageChannel.createCustomMessage(customMessageBody);
        // conversation 是获取到的当前会话。将消息发送出去
        if (mConversation != null)
            mConversation.getMessageSender().sendMessage(customMessage, 120L, null);
    }

    @Override
    public boolean onMessageClick(Fragment fragment, final YWMessage message) {
        // Returning false hands the click to the SDK's default handling; subtype 0 and any subtype
        // other than 8, 66 and 17 take that path.
        if (message.getSubType() == 0) {
            return false;
        }
        if (message.getSubType() == 8) {
            IMNotificationUtils.getInstance().showToast(fragment.getActivity(), "你点击了地理位置消息");
            return true;
        }
        if (message.getSubType() == 66 || message.getSubType() == 17) {
            String content = "";
            JSONObject jb = null;
            String msgType = null;

            // If the content is not valid JSON or lacks the key, msgType stays null, the image
            // branch is skipped, and the else branch below tries its own parse.
            try {
                content = message.getMessageBody().getContent();
                jb = new JSONObject(content);
                msgType = jb.getString("customizeMessageType");
            } catch (Exception e) {
            }

            WxLog.d(TAG, "msgType = " + msgType);
            // Matches CustomMessageType.IMAGE, whose value is "PrivateImage".
            if (!TextUtils.isEmpty(msgType) && msgType.equals(CustomMessageType.IMAGE)) {
                YWCustomMessageBody messageBody = (YWCustomMessageBody) message.getMessageBody();
                Object read = messageBody.getExtraData();
                // Extra data equal to Integer 1 shows the already-destroyed toast and consumes the
                // click; null or any other value falls through to the permission request.
                if (read instanceof Integer) {
                    if ((Integer) read == 1) {
                        IMNotificationUtils.getInstance().showToast(R.string.aliwx_message_already_destroy, fragment.getActivity());
                        return true;
                    }
                }

                // Only asks for SD-card read permission; each callback method is empty, so no
                // outcome leads to further action.
                RequestPermissionUtil.requestReadSdCardPermission(fragment, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                    }

                    @Override
                    public void onError(int errCode, String description) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                });
            }


// 您可以从message.getMessageBody()中获取整个自定义消息对象的内容。
// 这个内容是在发送端调用YWMessageChannel.createCustomMessage的时候设置的。
            else
                try {
                    // getString throws JSONException when a key is missing, and the job id is read
                    // first, so any message without "YWAutoSendPositionMessageJobID" ends in the
                    // catch block whatever its type.
                    YWCustomMessageBody body = (YWCustomMessageBody) message
                            .getMessageBody();
                    JSONObject jsonObject = new JSONObject(body.getContent());
                    if (jsonObject != null) {

                        String YWAutoSendPositionMessageJobID = TextUtils.isEmpty(jsonObject
                                .getString("YWAutoSendPositionMessageJobID")) ? "" : jsonObject
                                .getString("YWAutoSendPositionMessageJobID");
                        String YWAutoSendPositionMessageType = TextUtils
                                .isEmpty(jsonObject.getString("YWCustomizeMessageType")) ?
                                "" : jsonObject.getString("YWCustomizeMessageType");

                        Log.d(TAG, "你点击了自定义消息 == " + YWAutoSendPositionMessageType);

                        // A position message opens the job detail screen with the id converted to
                        // int, e.g. "42" gives 42; a non-numeric id raises NumberFormatException,
                        // which is caught, and nothing opens.
                        if (YWAutoSendPositionMessageType.equals("YWCustomPositionMessage")) {

                            Intent intent = new Intent(fragment.getActivity(), PostDetailActivity2.class);
                            intent.putExtra("job_id", Integer.parseInt(YWAutoSendPositionMessageJobID)); // read with getIntExtra
                            fragment.getActivity().startActivity(intent);

                        }

                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            // Every subtype 66 or 17 message is reported as handled, whether or not any screen
            // opened.
            return true;

        }

        return false;
    }

    @Override
    public boolean onMessageLongClick(final Fragment fragment, final YWMessage message) {
        // Builds a dialog of options that depend on the subtype: delete is always offered, copy
        // only for subtype 0, and the speaker/earpiece toggle only for subtype 2.
        final Activity context = fragment.getActivity();

        if (message != null) {
            List<String> items = new ArrayList<>();

            if (message.getSubType() != 0 && message.getSubType() == 8) {
            }
            items.add(context.getString(R.string.delete));

            if (message.getSubType() == 0) {
                items.add(context.getString(R.string.copy));
            }

            if (message.getSubType() == 1 || message.getSubType() == 4 || message.getSubType() == 3) {
                String message_x = message.getMessageBody().getContent();
                if (!TextUtils.isEmpty(message_x) && message_x.startsWith("http")) {
                }
            }

            // 自定义消息的转发
            if (message.getSubType() != 66 && message.getSubType() != 17 || message.getMessageBody() == null
                    || message.getMessageBody().getSummary() == null
                    || message.getMessageBody().getSummary().equals("阅后即焚")) {
            }


            if (message.getSubType() == 2) {
                String str;
                // The label names the mode the user would switch to: in call mode it offers the
                // speaker, otherwise the earpiece.
                if (mUserInCallMode) {
                    str = "使用扬声器模式";
                } else {
                    str = "使用听筒模式";
                }
                items.add(str);
            }

            // A fixed array is made so the final listener can look up the tapped label by its
            // index.
            final String[] strs = new String[items.size()];
            items.toArray(strs);

            // The conversation is looked up by id from MainActivity.mIMKit; a null result is
            // handled only in the delete branch, which shows a failure toast.
            final YWConversation conversation = MainActivity.mIMKit.getConversationService().getConversationByConversationId(
                    message.getConversationId());

            // getShowName supplies the dialog title, and it returns an empty string when the
            // conversation lookup failed.
            WxAlertDialog.Builder builder = new WxAlertDialog.Builder(context).setTitle(getShowName(conversation));
            builder.setItems(strs, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Options are matched by label text rather than position, because which
                    // options exist, and so their order, changes with the subtype.
                    if (which < strs.length) {
                        //长按删除了消息 逻辑
                        if (context.getString(R.string.forward).equals(strs[which])) {

                        } else if (context.getResources().getString(R.string.delete).equals(strs[which])) {

                            if (conversation != null) {
                                conversation.getMessageLoader().deleteMessage(message);
                            } else {
                                IMNotificationUtils.getInstance().showToast(context, "删除失败，请稍后重试");
                            }
                        }

                        //复制消息
                        else if (context.getResources().getString(R.string.copy).equals(strs[which])) {
                            // Copies the raw body content; empty or null text is skipped, and
                            // NullPointerException or IllegalStateException from the clipboard is
                            // caught and printed.
                            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            String text = message.getMessageBody().getContent();

                            if (!TextUtils.isEmpty(text)) {
                                try {
                                    clip.setText(text);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if ("使用扬声器模式".equals(strs[which]) || "使用听筒模式".equals(strs[which])) {
                            // Flips the static mode, and useInCallMode reports the new value for
                            // every later message in every instance.
                            if (mUserInCallMode) {
                                mUserInCallMode = false;
                            } else {
                                mUserInCallMode = true;
                            }

                        }
                    }
                }
            }).setNegativeButton(context.getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancel only dismisses the dialog and changes nothing.
                                    dialog.cancel();
                                }
                            });
            builder.create().show();

            //return true则不会在弹出删除 复制的二级ActionBar 否则默认会添加
        }

        // Subtype 8 also shows a toast after the dialog has been shown.
        if (message.getSubType() == 8) {
            IMNotificationUtils.getInstance().showToast(context, "你长按了地理位置消息");
            return true;
        }
        // Per the comment above, returning true stops the SDK from adding its own delete/copy
        // action bar; here that is done for subtypes 0, 1, 2, 3, 4, 66 and 17, and 8 is handled
        // above.
        return message.getSubType() == 0 || message.getSubType() == 4 || message.getSubType() == 1
                || message.getSubType() == 3 || message.getSubType() == 2
                || message.getSubType() == 66 || message.getSubType() == 17;
    }

    /**
     * 获取展示的名字
     */
    public String getShowName(YWConversation conversation) {
        //默认以nick为主；nick为空则显示id
        String showName = "";
        // Order of lookup for a non-Tribe conversation: the user id is the default; a non-empty
        // show name from a profile callback wins and is returned at once; otherwise the WX IM
        // contact's show name is tried.
        if (conversation == null) {
            showName = "";
        } else if (conversation.getConversationType() == YWConversationType.Tribe) {
            // Tribe conversations use the tribe name with no fallback.
            showName = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeName();
        } else {
            IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
            String showId = contact.getUserId();
            String appkey = contact.getAppKey();
            showName = showId;
            // When a cross-app callback is registered it is the only profile callback asked, using
            // user id plus appkey; the plain callback is tried only when no cross-app callback
            // exists.
            IYWCrossContactProfileCallback profileCallback = MainActivity.mIMKit.getCrossProfileCallback();
            if (profileCallback != null) {
                IYWContact userProfile = profileCallback.onFetchContactInfo(showId, appkey);
                if (userProfile != null && !TextUtils.isEmpty(userProfile.getShowName())) {
                    showName = userProfile.getShowName();
                    return showName;
                }
            } else {
                IYWContactProfileCallback callback = MainActivity.mIMKit.getProfileCallback();
                if (callback != null) {
                    IYWContact userProfile = callback.onFetchContactInfo(showId);
                    if (userProfile != null && !TextUtils.isEmpty(userProfile.getShowName())) {
                        showName = userProfile.getShowName();
                        return showName;
                    }
                }
            }
            //若是昵称的结果返回为空，那么还是显示原始昵称
            IYWContact wxContact = MainActivity.mIMKit.getIMCore().getContactManager().getWXIMContact(showId);
            if (wxContact != null && !TextUtils.isEmpty(wxContact.getShowName())) {
                showName = wxContact.getShowName();
            }
        }
        return showName;
    }

    @Override
    public String getCustomTimeString(Fragment fragment, YWConversation conversation, String time) {
        // Returns an empty string for every time value passed in.
        return "";
    }

    @Override
    public String getSystemMessageContent(Fragment fragment, YWConversation conversation, String systemContent) {
        // Returns an empty string for every system message.
        return "";
    }

    @Override
    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        // Both type branches are empty, so the method returns null for every conversation type.
        int mCvsType = conversation.getConversationType().getValue();

        if (mCvsType == YWConversationType.P2P.getValue()) {
            //单聊会话
        } else if (mCvsType == YWConversationType.SHOP.getValue()) {
            //自定义
        }

        return null;
    }

    @Override
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation, boolean isConversationFirstCreated) {
        // 从职位详情进入聊天时，发送应聘职位的自定义消息
        YWCustomMessageBody messageBody = new YWCustomMessageBody();
        // The body is built on every call from ImConstant.POSITION_IM, but it is sent only when
        // Constant.isFromPositionDetailIm is set.
        messageBody.setSummary("[应聘职位消息]");
        messageBody.setContent(ImConstant.POSITION_IM);
        YWMessage customMessage = YWMessageChannel.createCustomMessage(messageBody);
        // Both the flag and the content are cleared right after sending, so reopening the chat
        // does not send the position message again.
        if (Constant.isFromPositionDetailIm) {
            conversation.getMessageSender().sendMessage(customMessage, 120L, null);
            //发送后重置，不然会一直发
            Constant.isFromPositionDetailIm = false;
            ImConstant.POSITION_IM = "";
        }

        // Returns null in all cases; the message, when sent, goes out directly through the message
        // sender.
        return null;
    }

    @Override
    public int getFastReplyResId(YWConversation conversation) {

        // Drawable used for the fast-reply entry in every conversation.
        return R.drawable.aliwx_reply_bar_face_bg;
    }

    @Override
    public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) {
        // 根据需要，自定义快捷回复容器的点击事件处理
        return false;
    }


    @Override
    public int getRecordResId(YWConversation conversation) {
        // Returns 0 for every conversation.
        return 0;
    }

    @Override
    public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) {
        //根据需要，自定义语音按钮的点击事件处理
        return false;
    }


    /**
     * Static and false at start; only the long-press toggle changes it, and the setting is shared
     * by all chat pages in the process.
     */
    private static boolean mUserInCallMode = false;

    @Override
    public boolean useInCallMode(Fragment fragment, YWMessage message) {
        // Reports the mode chosen most recently in the long-press dialog, for every message.
        return mUserInCallMode;
    }

    //是否编译有短视频库
    private static boolean compiledShortVideoLibrary = false;
    //是否已经检查过短视频的库
    private static boolean haveCheckedShortVideoLibrary = false;

    /***
     * 检测是否有短视频库
     */
    private boolean haveShortVideoLibrary(){
        // The class lookup runs once per process; both branches set the checked flag, so a missing
        // class is not probed again and later calls return the cached result.
        if(!haveCheckedShortVideoLibrary){
            try{
                Class.forName("com.im.IMRecordVideoActivity");
                compiledShortVideoLibrary = true;
                haveCheckedShortVideoLibrary = true;
            }catch(ClassNotFoundException exception){
                compiledShortVideoLibrary = false;
                haveCheckedShortVideoLibrary = true;
                exception.printStackTrace();
            }
        }
        return compiledShortVideoLibrary;
    }

    /**
     * 这里是一个例子，说明如何解析一个自定义消息。自定义消息使用JSON格式来定义。
     * 我们使用getCustomMessageView，来获得对应的自定义消息的view视图。
     */
    @Override
    public View getCustomMessageView(Fragment fragment, YWMessage msg) {

        // One-element final arrays let the anonymous AsyncTask write values that the enclosing
        // method can't reassign as plain captured locals.
        String data = "";
        final String[] YWAutoSendPositionKnifeValue = {""};
        final String[] YWAutoSendPositionExperience = {""};
        final String[] YWAutoSendPositionSalary = {""};
        final String[] YWAutoSendPositionEducation = {""};
        final String[] YWAutoSendAboubtPositionMessageTitle = {""};

        final RelativeLayout[] layout = {null};
        final TextView[] msg_title = {null};
        final TextView[] tv_dao_value = {null};
        final TextView[] tv_exp = {null};
        final TextView[] tv_edu = {null};
        final TextView[] tv_wage = {null};

        // On the first call for a message the extra data is null, so the content is parsed
        // directly and copied into the extra data. Later calls for the same message read the
        // copied content.
        if (msg.getMessageBody().getExtraData() != null) {
            data = (String) msg.getMessageBody().getExtraData();
        } else {
            data = msg.getMessageBody().getContent();
            msg.getMessageBody().setExtraData(data);
        }

        final String finalData = data;
        // The layout is inflated now and returned at once, so its text views stay at their layout
        // defaults until onPostExecute runs.
        layout[0] = (RelativeLayout) View.inflate(fragment.getActivity(), R.layout.demo_custom_tribe_msg_layout, null);

        // onPreExecute finds the views on the UI thread, doInBackground only parses the JSON, and
        // onPostExecute writes the text back on the UI thread.
        new AsyncTask<Object, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                msg_title[0] = (TextView) layout[0].findViewById(R.id.msg_title);
                tv_dao_value[0] = (TextView) layout[0].findViewById(R.id.tv_dao_value);
                tv_exp[0] = (TextView) layout[0].findViewById(R.id.tv_exp);
                tv_edu[0] = (TextView) layout[0].findViewById(R.id.tv_edu);
                tv_wage[0] = (TextView) layout[0].findViewById(R.id.tv_wage);
            }

            @Override
            protected Void doInBackground(Object... params) {

                try {
                    // Fields are read in order: knife value, experience, salary, education, title.
                    // A missing key throws at that point, so if salary is absent then salary,
                    // education and title all stay "".
                    JSONObject jsonObject = new JSONObject(finalData);
                    if (jsonObject != null) {

                        YWAutoSendPositionKnifeValue[0] = jsonObject.getString("YWAutoSendPositionKnifeValue");
                        YWAutoSendPositionExperience[0] = jsonObject.getString("YWAutoSendPositionExperience");
                        YWAutoSendPositionSalary[0] = jsonObject.getString("YWAutoSendPositionSalary");
                        YWAutoSendPositionEducation[0] = jsonObject.getString("YWAutoSendPositionEducation");
                        YWAutoSendAboubtPositionMessageTitle[0] = jsonObject.getString("YWAutoSendAboubtPositionMessageTitle");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Empty strings are set for any field that failed to parse, so no view is left at
                // its layout default.
                msg_title[0].setText(YWAutoSendAboubtPositionMessageTitle[0]);
                tv_dao_value[0].setText(YWAutoSendPositionKnifeValue[0]);
                tv_exp[0].setText(YWAutoSendPositionExperience[0]);
                tv_edu[0].setText(YWAutoSendPositionEducation[0]);
                tv_wage[0].setText(YWAutoSendPositionSalary[0]);
            }
        }.execute();

        // Returned before the background task completes; the text is filled in later on this same
        // view.
        return layout[0];
    }

    /**
     * 自定消息类型
     * 用于点击消息时,辨别点击的何种消息
     *
     */
    public class CustomMessageType {
        //打招呼
        private static final String GREETING = "Greeting";
        //名片
        private static final String CARD = "CallingCard";
        //已读的阅后即烧图片消息
        public static final String READ_STATUS = "PrivateImageRecvRead";
        // 阅后即烧图片
        private static final String IMAGE = "PrivateImage";
    }

    @Override
    public boolean enableDoubleClickEnlargeMessageText(Fragment fragment) {
        // 是否打开双击文本消息，跳转到全屏展示文本消息的功能
        return true;
    }

    /**
     * 发消息显示位置
     */
    @Override
    public int getMessageShowAtLeftOrRight(Fragment fragment,YWMessage message, YWConversation conversation, String messageAuthor){
        // The only value ever returned is 0; for position messages it also builds a custom view by
        // calling getCustomMessageView and does not use the result.
        try {
            YWCustomMessageBody body = (YWCustomMessageBody) message
                    .getMessageBody();
            // Bodies that are not YWCustomMessageBody raise ClassCastException, and missing keys
            // raise JSONException; both are caught, and 0 is returned.
            JSONObject jsonObject = new JSONObject(body.getContent());
            if (jsonObject != null) {

                String YWAutoSendPositionMessageType = TextUtils
                        .isEmpty(jsonObject.getString("YWCustomizeMessageType")) ?
                        "" : jsonObject.getString("YWCustomizeMessageType");

                if (YWAutoSendPositionMessageType.equals("YWCustomPositionMessage")) {
                    getCustomMessageView(fragment, message);
                    Log.d("getMessageShowAtLeftOrRight", "getMessageShowAtLeftOrRight");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean onSendButtonClick(Fragment fragment,
                                     YWConversation conversation, String content) {
        // Casts the chatting UI to ChattingUICustomSample; the send click is consumed (true) only
        // when isMyComputerConv reports true, and otherwise the SDK sends as usual.
        ChattingUICustomSample chattingUICustomSample = (ChattingUICustomSample) getIMChattingUI();
        if (chattingUICustomSample.isMyComputerConv()) {
            return true;
        }
        return false;
    }
}
