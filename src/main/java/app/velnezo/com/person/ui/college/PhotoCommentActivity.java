/*
 * Lists the comments on one photo in a pull-to-refresh list. initView reads the photo id from the
 * intent, attaches an adapter backed by the shared list, and hooks refresh to initData. initData
 * asks the server for the comments through CallNetUtil; on a reply it replaces the list contents
 * and shows the reminder text when nothing is left. initView has to run first, because the reply
 * handler uses mAdapter and imgId.
 */
package app.velnezo.com.person.ui.college;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PhotoCommentAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.PhotoCommentEntity;
import app.velnezo.com.person.personrequest.UpLoadPhotoReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PhotoCommentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_close)
    TextView tv_close;
    @Bind(R.id.reminder_tv)
    TextView reminder_tv;
    @Bind(R.id.commit_recycle)
    XRecyclerView commit_recycle;

    /**
     * Shared with mAdapter, so it is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    private List<PhotoCommentEntity> list = new ArrayList<>();
    private PhotoCommentAdapter mAdapter;
    /**
     * Overwritten in initView with the intent's imgId, which becomes 0 when that extra is absent.
     */
    private int imgId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_comment);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    //评论相片
    private void initData() {
        // doInBackground only returns true, so the request is built and sent from onPostExecute on
        // the main thread after one background hop.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                UpLoadPhotoReq req = new UpLoadPhotoReq();
                req.setImgId(imgId);
                req.setUid(GlobalUtil.getUserId(activity));
                // Request code 1001 is echoed back to the handler; replies carrying any other code
                // skip the list update and only get the final refresh and reminder steps.
                CallNetUtil.connIDCardNet(activity, req, "getTalkList",
                        PersonUserService.class, 1001,
                        new CallNetUtil.NewHandlerResult() {
                            @Override
                            public void handlerResult(BaseResponse entity, int request) {
                                if (request == 1001) {
                                    if (entity.getStatus() == 1) {
                                        // The data is turned back into JSON to test for an empty
                                        // array: "[]" leaves the list cleared, and anything else
                                        // is parsed as PhotoCommentEntity items.
                                        String reginsterResult = activity.mGson.toJson(entity.getData());
                                        if (TextUtils.isEmpty(reginsterResult))
                                            reginsterResult = "";
                                        list.clear();
                                        if (reginsterResult.equals("[]")) {
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            list.addAll(GsonUtils.parseJsonArray(reginsterResult, PhotoCommentEntity.class));
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // On a failed status the list is left as it was and the
                                        // server's message is shown.
                                        activity.showToast(entity.getMsg());
                                    }
                                }
                                // Runs for every reply so the refresh spinner stops, and the
                                // reminder then shows only when the list is empty.
                                commit_recycle.refreshComplete();
                                reminder_tv.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                            }
                        });
            }
        }.execute();
    }

    private void initView() {
        reminder_tv.setVisibility(View.GONE);
        imgId = getIntent().getIntExtra("imgId", 0);
        mAdapter = new PhotoCommentAdapter(this, list, R.layout.photo_comment_item);
        commit_recycle.setAdapter(mAdapter);
        // Only pull-to-refresh is offered, so onLoadMore below never needs to load anything.
        commit_recycle.setLoadingMoreEnabled(false);
        commit_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the shown comments before the request, so if it then fails the list stays
                // empty and the reminder appears.
                list.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, and the event still passes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
