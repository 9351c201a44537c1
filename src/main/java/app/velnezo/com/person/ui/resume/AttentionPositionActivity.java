/*
 * Shows the positions the user follows in a pull-to-refresh list. onCreate binds the views and
 * calls reqList. reqList hides the empty view, shows the progress bar and sends a GET to
 * ApiName.getFavoriteJobList with request code 13. A reply with code 0 replaces the contents of
 * the shared list that AttentionPositionAdapter1 renders, and showMyproject then updates the
 * adapter and the empty view.
 */
package app.velnezo.com.person.ui.resume;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.adapter.AttentionPositionAdapter1;
import app.velnezo.com.newentity.FavoritePositionEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的职位
 */
public class AttentionPositionActivity extends BaseActivity {
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.ll_no_message)
    LinearLayout ll_no_message;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    /**
     * The adapter is given this same list, so updates clear and refill it rather than replace it.
     */
    private List<FavoritePositionEntity.DataBean> list = new ArrayList<>();
    @Bind(R.id.talkRecyclerview)
    XRecyclerView talkRecyclerview;
    private AttentionPositionAdapter1 adapter;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_talk);
        ButterKnife.bind(this);
        initView();
        reqList();
    }

    private void initView() {
        iv_404.setImageResource(R.drawable.no_position_cion);
        mHeadView.setTxvTitle("关注的职位");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_blue));
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AttentionPositionAdapter1(activity,list);
        talkRecyclerview.setAdapter(adapter);
        // Loading more is off and onLoadMore is empty, so a pull-to-refresh always reloads the
        // whole list.
        talkRecyclerview.setLoadingMoreEnabled(false);
        talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                reqList();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void reqList() {
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                ll_no_message.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean o) {
                super.onPostExecute(o);
                // doInBackground does nothing, so the request is built and sent in onPostExecute
                // on the main thread.
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.get().url(ApiName.getFavoriteJobList);
                NewCallNetUtil.apiResponse(talkRecyclerview, activity, builder, 13, (entity, request) -> {
                    // Only a String reply to request 13 is handled here. It hides the progress bar
                    // and is parsed with Gson. If parsing gives null or a code other than 0, the
                    // list stays as it was and showMyproject is skipped, so the empty view stays
                    // hidden after onPreExecute.
                    if (request == 13 && entity instanceof String) {
                        mProgressBar.setVisibility(View.GONE);
                        FavoritePositionEntity favoritePositionEntity = mGson.fromJson(entity.toString(), FavoritePositionEntity.class);
                        if (favoritePositionEntity != null && favoritePositionEntity.getCode() == 0) {
                            list.clear();
                            list.addAll(favoritePositionEntity.getData());
                            showMyproject();
                        }
                    }
                });
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the result code is 200 and the request code is 10; any other
        // result leaves the list as it is.
        if (resultCode == 200) {
            switch (requestCode) {
                case 10:
                    reqList();
                    break;
            }
        }
    }

    /**
     * The empty view shows exactly when the list is empty. The adapter is notified either way, so
     * rows cleared by an empty reply leave the screen too.
     */
    private void showMyproject() {
        int size = list.size();
        adapter.notifyDataSetChanged();
        ll_no_message.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }
}
