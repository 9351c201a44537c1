/*
 * Shows an employer's job posts in two tabs, published and taken offline, each an XRecyclerView
 * with its own list, adapter and paging offset. onResume, pull-to-refresh, load-more and the job
 * actions all go through callNetwork. callNetwork fetches a page of ten, caches a successful reply
 * and hands it to getAndShowData, which appends it to the matching list and toggles the
 * empty-state view. showLeftView and showRightView switch tabs, and the empty view's tag records
 * which tab is active. The floating button decides whether a new post may be created from the HR
 * status and company flag that getHRStatus fetches.
 */
package app.velnezo.com.enterprise.ui.company;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyPostRecycleAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.newapiservice.PostService;
import app.velnezo.com.enterprise.newapiservice.UserService;
import app.velnezo.com.enterprise.newentity.GetPublishJobsEntity;
import app.velnezo.com.enterprise.newentity.OperateJobEntity;
import app.velnezo.com.enterprise.newrequest.GetPublishJobsReq;
import app.velnezo.com.enterprise.newrequest.GetUserDetailReq;
import app.velnezo.com.enterprise.newrequest.OperateJobReq;
import app.velnezo.com.enterprise.ui.setting.HRsDocActivity2;
import app.velnezo.com.entity.UserInfoEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CacheServerResponse;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends Basefragment implements View.OnClickListener {
    /**
     * Action codes passed to operateJob. Each code is one more than the index of its method name
     * in methodNames and its message in reminds, so both arrays must stay in this order.
     */
    public final static int operate_closeJob = 1;
    public final static int operate_refreshJob = 2;
    public final static int operate_republishJob = 3;
    public final static int operate_deleteJob = 4;
    // onHiddenChanged事件发生的源：  0   1    2
    public int source;

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.left_tv)
    TagWithLine mLeftTv;
    @Bind(R.id.right_tv)
    TagWithLine mRightTv;
    @Bind(R.id.left_recycle)
    XRecyclerView mLeftRecycle;
    @Bind(R.id.right_recycle)
    XRecyclerView mRightRecycle;
    @Bind(R.id.fab)
    ImageButton mFab;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout mLlNoMessage;
    private MyPostRecycleAdapter mLeftAdapter;
    private MyPostRecycleAdapter mRightAdapter;
    private BaseActivity activity;
    /**
     * Backing lists shared with the adapters built in initData. They are only cleared and refilled
     * in place, never reassigned, so the adapters keep seeing the same list objects.
     */
    private List<GetPublishJobsEntity.ResponseDataEnt.DataEnt> pulishedList = new ArrayList<>();
    private List<GetPublishJobsEntity.ResponseDataEnt.DataEnt> unshelveList = new ArrayList<>();
    /**
     * Holds the latest getPublishJobs reply for either tab. getAndShowData reads it right after it
     * is assigned, so it describes whichever request answered last.
     */
    private GetPublishJobsEntity publishedEntity;


    /**
     * Set as view tags on the two tab titles so that changeView can tell which one was tapped.
     */
    private final String leftTag = "left";
    private final String rightTag = "right";
    /**
     * Status values sent to the server and passed to each adapter. They are also stored as the
     * empty view's tag to mark the active tab.
     */
    private final int postStatus_publish = 1;
    private final int postStatus_unshelve = 2;
    /**
     * Paging offsets advance by size on each load-more (0, 10, 20, ...). They are reset to 0
     * whenever a list is reloaded from scratch.
     */
    private int publish_startIndex = 0;
    private int publish_requestSize = 10;
    private int unshelve_startIndex = 0;
    private int unshelve_requestSize = 10;

    private int size = 10;
    /**
     * Cache file name prefixes. Most callers append the user id, so each user's reply is stored
     * under its own name.
     */
    private String publishPostcache = "publsihedPost";
    private String unshelvePostcache = "unshelvePost";
    private String[] methodNames = new String[]{"closeJob", "refreshJob", "republishJob", "deleteJob"};
    private String[] reminds = new String[]{"下线成功", "刷新成功", "重发布成功", "删除成功"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseActivity; its showToast is used throughout for
        // server messages.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, null);
        // Binding must come before initView and initListener, which dereference the bound views.
        // initData creates the adapters that onResume and the listeners later notify.
        ButterKnife.bind(this, view);
        DataUtils.getSalaryData();
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding resets source so a stale value cannot switch tabs later. Showing the fragment
        // with source 1 selects the published tab, and source 2 selects the offline tab.
        if (hidden) {
            source = 0;
        } else {
            if (source == 1) {
                showLeftView();
            } else if (source == 2) {
                showRightView();
            }
        }
    }

    private void initListener() {
        mFab.setOnClickListener(this);
        mLeftRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from offset 0, empties the list and resets the
                // published count in the tab title to 0 before the new first page arrives.
                publish_startIndex = 0;
                pulishedList.clear();
                mLeftTv.setTagTitle(GlobalUtil.getDynamicString(activity, app.velnezo.com.R.string.published, pulishedList.size()));
                mLeftAdapter.notifyDataSetChanged();
                callNetwork(postStatus_publish, publishPostcache, publish_startIndex);
            }

            @Override
            public void onLoadMore() {
                // Load-more moves the offset one page forward, for example from 0 to 10, and
                // getAndShowData appends the reply to the list.
                publish_startIndex += size;
                callNetwork(postStatus_publish, publishPostcache, publish_startIndex);
            }
        });
        mRightRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                unshelve_startIndex = 0;
                unshelveList.clear();
                mRightAdapter.notifyDataSetChanged();
                callNetwork(postStatus_unshelve, unshelvePostcache + GlobalUtil.getUserId(activity), unshelve_startIndex);
            }

            @Override
            public void onLoadMore() {
                unshelve_startIndex += size;
                callNetwork(postStatus_unshelve, unshelvePostcache + GlobalUtil.getUserId(activity), unshelve_startIndex);
            }
        });
    }

    private void initData() {
        // Each adapter wraps the fragment's list directly and receives this fragment. Changing a
        // list and then calling notifyDataSetChanged is enough to show the change.
        mLeftAdapter = new MyPostRecycleAdapter(this, getActivity(), pulishedList, R.layout.item_post_layout, postStatus_publish);
        mRightAdapter = new MyPostRecycleAdapter(this, getActivity(), unshelveList, R.layout.item_post_layout, postStatus_unshelve);
        mLeftRecycle.setAdapter(mLeftAdapter);
        mRightRecycle.setAdapter(mRightAdapter);
    }

    /**
     * Filled by getHRStatus. Until its reply arrives, hrStatus stays 0 and companyInfo stays
     * false, so the add button behaves as it does for an unverified HR.
     */
    private boolean companyInfo;
    private int hrStatus;

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment drops both lists and refetches the first page of each. It
        // then refreshes the HR status that the add button depends on.
        pulishedList.clear();
        unshelveList.clear();
        mLeftAdapter.notifyDataSetChanged();
        mRightAdapter.notifyDataSetChanged();
        publish_startIndex = 0;
        unshelve_startIndex = 0;
        callNetwork(postStatus_publish, publishPostcache + GlobalUtil.getUserId(activity), publish_startIndex);
        callNetwork(postStatus_unshelve, unshelvePostcache + GlobalUtil.getUserId(activity), unshelve_startIndex);
        getHRStatus();
    }

    /**
     * Requests one page of jobs with the given status, starting at startIndex, and caches a
     * successful reply under filename. With no network it only shows a toast and the lists keep
     * what they had. The request size is fixed at 10, matching size.
     */
    private void callNetwork(final int status, String filename, int startIndex) {
        final GetPublishJobsReq req = new GetPublishJobsReq();
        if (!CacheServerResponse.getInstance().checkNetworkAvailable(activity)) {
            Toast.makeText(activity, "网络连接不可用，请稍后尝试", Toast.LENGTH_SHORT).show();
        } else {
            final String finalFilename = filename;
            req.setAuthToken(GlobalUtil.getToken(getActivity()));
            req.setDevice(Constant.PHONESKUNUM);
            req.setStatus(status);
            req.setStartIndex(startIndex);
            req.setRequestSize(10);
            XRecyclerView recyclerView;
            // The recycler view that matches the status is handed to connNet along with the
            // request.
            if (status == postStatus_publish) {
                recyclerView = mLeftRecycle;
            } else {
                recyclerView = mRightRecycle;
            }
            CallNetUtil.connNet(activity, recyclerView, req, "getPublishJobs", PostService.class, GetPublishJobsEntity.class, 10, new CallNetUtil.HandlerResult() {
                @Override
                public <E> void handlerResult(E entity, int request) {
                    publishedEntity = (GetPublishJobsEntity) entity;
                    // A successful reply is cached and a failed one shows the server message.
                    // Either way getAndShowData runs, so a failed reply with no data clears that
                    // tab's list.
                    if (publishedEntity.isIsSuccess()) {
                        if (CacheServerResponse.getInstance().saveObject(activity, finalFilename, publishedEntity)) {
                            Log.d("publishedEntity", "缓存成功");
                        } else {
                            Log.d("publishedEntity", "缓存失败");
                        }
                    } else {
                        activity.showToast(publishedEntity.getMessage());
                    }
                    getAndShowData(status);
                }
            });
        }
    }

    public void operateJob(int jobId, final int operteCode) {
        // Maps codes 1..4 to array positions; for example, operate_deleteJob (4) gives index 3,
        // "deleteJob" and its message. A code outside 1..4 throws ArrayIndexOutOfBoundsException
        // while connNet's arguments are built, before any request is sent.
        final int index = operteCode - 1;
        OperateJobReq operateJobReq = new OperateJobReq();
        operateJobReq.setDevice(Constant.PHONESKUNUM);
        operateJobReq.setAuthToken(GlobalUtil.getToken(activity));
        operateJobReq.setJobId(jobId);

        CallNetUtil.connNet(activity, null, operateJobReq, methodNames[index], PostService.class, OperateJobEntity.class, 11, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                OperateJobEntity operateJobEntity = (OperateJobEntity) entity;
                // A job action can move a post between tabs, so on success both lists are emptied
                // and both are refetched from offset 0.
                if (operateJobEntity.isIsSuccess()) {
                    activity.showToast(reminds[index]);
                    pulishedList.clear();
                    unshelveList.clear();
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();
                    publish_startIndex = 0;
                    callNetwork(postStatus_publish, publishPostcache + GlobalUtil.getUserId(activity), publish_startIndex);
                    unshelve_startIndex = 0;
                    callNetwork(postStatus_unshelve, unshelvePostcache + GlobalUtil.getUserId(activity), unshelve_startIndex);
                } else {
                    activity.showToast(operateJobEntity.getMessage());
                }
            }
        });
    }

    /**
     * Appends the page held in publishedEntity to the list for status, or clears that list when
     * the reply carries no data. Only the published title shows the server's total num. The empty
     * view changes only when its tag says this tab is active; for example, an empty offline list
     * leaves it alone while the published tab is showing.
     */
    private void getAndShowData(int status) {
        if (status == postStatus_publish) {
            if (publishedEntity.getResponseData() != null) {
                pulishedList.addAll(publishedEntity.getResponseData().getData());
                mLeftTv.setTagTitle(GlobalUtil.getDynamicString(activity, app.velnezo.com.R.string.published, publishedEntity.getResponseData().getNum()));
            } else {
                pulishedList.clear();
            }
            // The cast works because the tag is always an int set by initView, showLeftView or
            // showRightView, and initView runs before any reply arrives.
            if ((Integer) mLlNoMessage.getTag() == 1) {
                mLlNoMessage.setVisibility(pulishedList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            }
            mLeftAdapter.notifyDataSetChanged();
        } else {
            if (publishedEntity.getResponseData() != null) {
                unshelveList.addAll(publishedEntity.getResponseData().getData());
            } else {
                unshelveList.clear();
            }
            if ((Integer) mLlNoMessage.getTag() == 2) {
                mLlNoMessage.setVisibility(unshelveList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
            }
            mRightAdapter.notifyDataSetChanged();
        }
    }


    private void initView() {
        // Starts on the published tab, with the empty view shown and tagged as published until
        // data arrives. A pending source of 1 or 2 then switches tabs once, and source is reset.
        pulishedList.clear();
        unshelveList.clear();
        mHeadView.setTxvTitle(R.string.post);
        mHeadView.getIbtReturn().setVisibility(View.GONE);
        mLeftTv.setTagTitle(GlobalUtil.getDynamicString(activity, R.string.published, pulishedList.size()));
        mRightTv.setTagTitle(R.string.unshelve);
        mLeftTv.getTagView().setTag(leftTag);
        mRightTv.getTagView().setTag(rightTag);
        mLeftTv.getTagView().setOnClickListener(this);
        mRightTv.getTagView().setOnClickListener(this);
        mLeftTv.getTagView().setTextColor(getResources().getColor(R.color.text_tag_blue));
        mLeftTv.getLine().setSelected(true);
        mLeftRecycle.setVisibility(View.VISIBLE);
        mRightRecycle.setVisibility(View.INVISIBLE);
        mReminderTv.setText("目前还没有发布职位");
        mLlNoMessage.setVisibility(View.VISIBLE);
        mLlNoMessage.setTag(postStatus_publish);
        if (source == 1) {
            showLeftView();
        } else if (source == 2) {
            showRightView();
        }
        source = 0;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both tab title views share the id R.id.tag and are told apart by their tags.
            case R.id.tag:
                changeView(v);
                break;
            case R.id.fab:
                // hrStatus 0 or 2 offers verification but still allows one post. Status 1 allows
                // creating a post only when neither list has any posts. Status 3 opens the editor
                // only if companyInfo is set, and otherwise asks the user to complete the company
                // info.
                switch (hrStatus) {
                    case 0:
                        showNoVerifyDialog();
                        break;
                    case 1:
                        if (pulishedList.size() + unshelveList.size() == 0) {
                            startActivity(new Intent(activity, EditPostActivity.class));
                        } else {
                            showVerifingDialog();
                        }
                        break;
                    case 2:
                        showNoVerifyDialog();
                        break;
                    case 3:  //已经认证
                        if (companyInfo) {
                            startActivity(new Intent(activity, EditPostActivity.class));
                        } else {
                            showAlterDialog();
                        }
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Any click, tab taps included, closes an open swipe item in both lists.
        mLeftAdapter.closeOpenedSwipeItemLayoutWithAnim();
        mRightAdapter.closeOpenedSwipeItemLayoutWithAnim();
    }

    private void showVerifingDialog() {
        new CustomDialog.Builder(activity).setTitle("HR认证正在审核")
                .setMessage("发布多个职位，需要你的HR信息\n你的HR信息正在审核，请耐心等待")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    protected void showNoVerifyDialog() {
        new CustomDialog.Builder(activity).setTitle("HR")
                .setMessage("你的HR信息未认证，只能发布一个职位")
                .setNegativeButton("暂不认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining verification still permits a first post, through
                        // judgePulishedNum.
                        judgePulishedNum();
                    }
                }).setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(activity, HRsDocActivity2.class));

            }
        }).create().show();
    }

    protected void judgePulishedNum() {
        // Counts posts in both tabs, so an offline post also blocks a new one; for example, 0
        // published and 1 offline shows the toast.
        if (pulishedList.size() + unshelveList.size() == 0) {
            startActivity(new Intent(activity, EditPostActivity.class));
        } else {
            activity.showToast("只能发布一个职位");
        }
    }

    private void showAlterDialog() {
        new CustomDialog.Builder(activity).setTitle("企业信息填写不完整")
                .setMessage("你的企业信息填写不完整，会影响招聘信用度，是否需要完成信息填写")
                .setNegativeButton("暂不填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        judgePulishedNum();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(activity, EditCompanyHomeActivity.class));
            }
        }).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 reloads only the published list from offset 0 and leaves the offline
        // list as it is.
        if (resultCode == 200) {
            publish_startIndex = 0;
            pulishedList.clear();
            mLeftAdapter.notifyDataSetChanged();
            callNetwork(postStatus_publish, publishPostcache + GlobalUtil.getUserId(activity), publish_startIndex);
        }
    }

    private void getHRStatus() {
        GetUserDetailReq dateilReq = new GetUserDetailReq();
        dateilReq.setAuthToken(GlobalUtil.getToken(activity));
        dateilReq.setDevice(GlobalUtil.getDevice(activity));
        CallNetUtil.connNet(activity, null, dateilReq, "getUserDetail", UserService.class, UserInfoEntity.class, 20, new CallNetUtil.HandlerResult() {

            @Override
            public <E> void handlerResult(E entity, int request) {
                UserInfoEntity detailEntity = (UserInfoEntity) entity;
                // Only a successful reply updates the two fields; on failure the previous values
                // stay.
                if (detailEntity.isIsSuccess()) {
                    companyInfo = detailEntity.getResponseData().isCompanyInfo();
                    hrStatus = detailEntity.getResponseData().getHrStatus();
                }
            }
        });
    }

    private void changeView(View v) {
        if (v.getTag().equals(leftTag)) {
            showLeftView();
        } else {
            showRightView();
        }
    }

    /**
     * Switches to the offline tab: highlights its title and hides the add button. It retags the
     * empty view as offline, then sets its visibility from unshelveList.
     */
    public void showRightView() {
        mRightTv.getTagView().setTextColor(getResources().getColor(R.color.text_tag_blue));
        mRightTv.getLine().setSelected(true);
        mLeftTv.getTagView().setTextColor(getResources().getColor(R.color.text_tag_gray));
        mLeftTv.getLine().setSelected(false);
        mRightRecycle.setVisibility(View.VISIBLE);
        mLeftRecycle.setVisibility(View.INVISIBLE);
        mFab.setVisibility(View.GONE);
        mReminderTv.setText("目前还没有下线职位");
        mLlNoMessage.setTag(postStatus_unshelve);
        if ((Integer) mLlNoMessage.getTag() == 2) {
            mLlNoMessage.setVisibility(unshelveList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Mirrors showRightView for the published tab, which also brings back the add button.
     */
    public void showLeftView() {
        mLeftTv.getTagView().setTextColor(getResources().getColor(R.color.text_tag_blue));
        mLeftTv.getLine().setSelected(true);
        mRightTv.getTagView().setTextColor(getResources().getColor(R.color.text_tag_gray));
        mRightTv.getLine().setSelected(false);
        mLlNoMessage.setTag(postStatus_publish);
        mLeftRecycle.setVisibility(View.VISIBLE);
        mRightRecycle.setVisibility(View.INVISIBLE);
        mFab.setVisibility(View.VISIBLE);
        mReminderTv.setText("目前还没有发布职位");
        if ((Integer) mLlNoMessage.getTag() == 1) {
            mLlNoMessage.setVisibility(pulishedList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Follows the same flow as operateJob with operate_republishJob, but uses its own request code
     * 12 and a fixed message. On success both lists are reloaded from offset 0.
     */
    public void republishJob(final int jobId) {
        OperateJobReq operateJobReq = new OperateJobReq();
        operateJobReq.setAuthToken(GlobalUtil.getToken(activity));
        operateJobReq.setJobId(jobId);
        operateJobReq.setDevice(Constant.PHONESKUNUM);
        CallNetUtil.connNet(activity, null, operateJobReq, "republishJob", PostService.class, OperateJobEntity.class, 12, new CallNetUtil.HandlerResult() {
            @Override
            public <E> void handlerResult(E entity, int request) {
                OperateJobEntity republishJobEnt = (OperateJobEntity) entity;
                if (republishJobEnt.isIsSuccess()) {
                    activity.showToast("重发布成功");
                    pulishedList.clear();
                    unshelveList.clear();
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();
                    publish_startIndex = 0;
                    callNetwork(postStatus_publish, publishPostcache + GlobalUtil.getUserId(activity), publish_startIndex);
                    unshelve_startIndex = 0;
                    callNetwork(postStatus_unshelve, unshelvePostcache + GlobalUtil.getUserId(activity), unshelve_startIndex);
                } else {
                    activity.showToast(republishJobEnt.getMessage());
                }
            }
        });
    }
}
