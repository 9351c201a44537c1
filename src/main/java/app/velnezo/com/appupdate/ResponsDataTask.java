package app.velnezo.com.appupdate;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.ui.view.DragBubbleView;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Reloads how many friend requests are waiting (the "newAddressList" list) and shows the count:
 * stored with GlobalUtil.setNewFreendNums, the new-friend dot shown while there are any, and the
 * count in the tab's bubble.
 */
public class ResponsDataTask extends AsyncTask<Void, Void, Void> {
    private static final int REQUEST_NEW_FRIENDS = 13;

    private final BaseActivity activity;
    private TextView tv_num_newfriend;
    private DragBubbleView dragBubbleView;

    public ResponsDataTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void setTv_num_newfriend(TextView tv_num_newfriend) {
        this.tv_num_newfriend = tv_num_newfriend;
    }

    public void setDragBubbleView(DragBubbleView dragBubbleView) {
        this.dragBubbleView = dragBubbleView;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CallNetUtil.connNewNet(activity, new BaseRequest(), "newAddressList", PersonUserService.class,
                REQUEST_NEW_FRIENDS, new CallNetUtil.NewHandlerResult() {
                    @Override
                    public void handlerResult(BaseResponse entity, int request) {
                        if (request != REQUEST_NEW_FRIENDS || entity == null || entity.getStatus() != 1) {
                            return;
                        }
                        JsonElement data = new JsonParser().parse(activity.mGson.toJson(entity.getData()));
                        int count = data.isJsonArray() ? data.getAsJsonArray().size() : 0;
                        GlobalUtil.setNewFreendNums(activity, count);
                        if (tv_num_newfriend != null) {
                            tv_num_newfriend.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
                        }
                        if (dragBubbleView != null) {
                            dragBubbleView.setText(String.valueOf(count));
                            dragBubbleView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }
}
