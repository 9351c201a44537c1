/*
 * Lists the articles returned by the logList call in a pull-to-refresh list, and lets the user
 * open the article composer, go back, or delete an article by id. getTalk sends a request under
 * code 10 and deleteTalk sends one under code 20. Both replies arrive in handlerResult, which
 * refills the shared list and switches between the list and the empty-state layout; after a
 * successful delete it fetches the list again. The list is requested on every onResume, so it
 * loads on first show and again whenever the user comes back to this screen.
 */
package app.velnezo.com.person.ui.hefiles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyTalkAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.JobIssueListEntity;
import app.velnezo.com.person.personrequest.JobIssueDeleteReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyTalkActivity extends BaseActivity implements CallNetUtil.NewHandlerResult ,View.OnClickListener{
    @Bind(R.id.headview)
    HeadView2 headView;
    @Bind(R.id.photos_recycle)
    XRecyclerView  talkRecyclerview;
    @Bind(R.id.iv_404)
    ImageView iv_404;
    @Bind(R.id.new_album)
    Button new_album;
    private  MyTalkAdapter talkAdapter;
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout llNoMessage;
    /**
     * Rows shown by talkAdapter; each change to this list is followed by notifyDataSetChanged so
     * the view matches.
     */
    private List<JobIssueListEntity> list=new ArrayList<>();
     /**
      * Set to 1 at creation and on pull-to-refresh, raised by load-more; in handlerResult it only
      * picks which toast text is shown when the reply status is 2.
      */
     private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photos);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initview() {
        headView.setTxvTitle("文章");
        headView.setTxvExt("创建文章");
        headView.getTxvExt().setVisibility(View.VISIBLE);
        new_album.setText("创建文章");

        // The casts assume the header's extra text sits in a RelativeLayout and the list sits in a
        // FrameLayout; any other parent type throws ClassCastException here or where the list's
        // params are cast below.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headView.getTxvExt().getLayoutParams();
        // Right margin is 15dp and top and bottom are 9dp; where dip2px maps 1dp to 2px, these
        // become 30px and 18px.
        int value = DensityUtil.dip2px(this, 15);
        int value2 = DensityUtil.dip2px(this, 9);
        params.setMargins(0, value2, value, value2);
        headView.getTxvExt().setLayoutParams(params);
        headView.getTxvExt().setBackground(getResources().getDrawable(R.drawable.bg_border_corner_white2));
        headView.getTxvExt().setTextSize(12);
        headView.getIbtReturn().setOnClickListener(this);
        iv_404.setImageResource(R.drawable.no_log_icon);
        headView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        headView.getTxvExt().setOnClickListener(this);
        new_album.setOnClickListener(this);
        // The list is stretched to fill its parent and its padding is removed.
        FrameLayout.LayoutParams params1= (FrameLayout.LayoutParams) talkRecyclerview.getLayoutParams();
        params1.height=FrameLayout.LayoutParams.MATCH_PARENT;
        params1.width=FrameLayout.LayoutParams.MATCH_PARENT;
        talkRecyclerview.setPadding(0,0,0,0);
        talkRecyclerview.setLayoutParams(params1);
    }
    private void initdata() {
        // The empty-state layout starts visible so the screen is not blank before the first reply
        // arrives.
        llNoMessage.setVisibility(View.VISIBLE);
       talkAdapter=new MyTalkAdapter(this,list,R.layout.talk_item);
       talkRecyclerview.setAdapter(talkAdapter);
       talkRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
           @Override
           public void onRefresh() {
             // Refresh resets paging and empties the list before fetching, so old rows disappear
             // at once instead of when the reply comes.
             page=1;
             list.clear();
             talkAdapter.notifyDataSetChanged();
             getTalk();
           }

           @Override
           public void onLoadMore() {
             // Starting from page 1 the increment gives 2, so load-more completes at once and sets
             // the footer to state 2 without sending a request.
             page++;
               if(page>=2){
                   talkRecyclerview.refreshComplete();
                   talkRecyclerview.mNoMoreFootView.setState(2);
               }else {
                   getTalk();
               }
           }
       });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch happens here and not in onCreate, the list also reloads after
        // returning from StartTalkActivity or any other screen.
        getTalk();
        talkAdapter.notifyDataSetChanged();
    }

    public void getTalk(){
        BaseRequest baseRequest=new BaseRequest();
        CallNetUtil.connNewNet(this,talkRecyclerview, baseRequest,"logList", PersonUserService.class, 10, this);
     }


    public void deleteTalk(int id){
        JobIssueDeleteReq req=new JobIssueDeleteReq();
        req.setId(id);
        // Code 20 sends the reply to the delete branch of handlerResult.
        CallNetUtil.connNewNet(this,req,"logDel", PersonUserService.class, 20, this);

}

    @Override
    public void handlerResult(BaseResponse entity, int request) {

        switch (request){
            case 10:
                if (entity.getStatus() == 1) {
                    // entity.getData() is turned back into JSON text so it can be compared with
                    // "[]" and parsed into JobIssueListEntity rows; an empty array clears the list
                    // instead of parsing.
                    String data = mGson.toJson(entity.getData());
                    if (data.equals("[]")) {
                        list.clear();
                        talkAdapter.notifyDataSetChanged();
                    } else {
                        ArrayList<JobIssueListEntity> mDataList = GsonUtils.parseJsonArray(data, JobIssueListEntity.class);
                        list.clear();
                        list.addAll(mDataList);
                        talkAdapter.notifyDataSetChanged();
                    }

                } else if (entity.getStatus() == 2) {
                  // Status 2 leaves the list as it was; page only decides the wording, with 1
                  // meaning nothing has been posted yet.
                  if(page==1){
                      showToast("还没有发表文章");
                  }else {
                      showToast("没有更多文章了");
                  }

                }
                // Runs for every status, so an empty list shows the empty-state layout; INVISIBLE
                // keeps the layout space of both views.
                llNoMessage.setVisibility(list.size()==0?View.VISIBLE:View.INVISIBLE);
                talkRecyclerview.setVisibility(list.size()==0?View.INVISIBLE:View.VISIBLE);
                break;
            case 20:
                if(entity.getStatus()==1){
                    if(!TextUtils.isEmpty(entity.getMsg())){
                        activity.showToast(entity.getMsg());
                    }
                    // A successful delete fetches the whole list again rather than removing the
                    // row locally; any other status does nothing.
                    getTalk();
                    talkAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while Utils.isFastClick1 reports a rapid repeat.
        if (!Utils.isFastClick1()) {

            switch (v.getId()) {
                // The new_album button and a view with id txv_ext both open the article composer.
                case R.id.new_album:
                case R.id.txv_ext:
                    changeActivity(StartTalkActivity.class);
                    break;
                case R.id.ibtn_back:
                    finish();
                    break;
                default:
                    break;

            }
        }
    }

}
