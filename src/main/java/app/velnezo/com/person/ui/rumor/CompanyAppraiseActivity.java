/*
 * Shows the current user's published evaluations in a paged list with pull-to-refresh and lets the
 * user delete one through a popup menu. onCreate fills the request and adapter, wires the
 * listeners, builds the popup and then fetches page 1. Refresh and load-more change page and
 * isFresh before calling getEvaluateList. handlerResult is the one callback for both the list
 * request (code 10) and the delete request (code 1001), and it replaces or extends rumorList and
 * refreshes the adapter. The popup stores the tapped item and its position, and the delete click
 * later reads them back.
 */
package app.velnezo.com.person.ui.rumor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.PageEntity;
import app.velnezo.com.person.personentity.PersonalEvaluateListEntity;
import app.velnezo.com.person.personrequest.DeleteEvaluateReq;
import app.velnezo.com.person.personrequest.EvaluateListReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.CompanyAppraiseActivityViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyAppraiseActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener, View.OnKeyListener {

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.apprise_recycle)
    XRecyclerView appriseRecycle;
    @Bind(R.id.iv_404)
    ImageView iv404;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    /**
     * One-based page number sent with every list request; a failed reply lowers it again, so the
     * same page is requested on the next load-more.
     */
    private int page=1;
    private static final int PERPAGE = 20;
    /**
     * Backing list of the adapter. It is changed in place and followed by notifyDataSetChanged,
     * because assigning a new list here would not reach the adapter.
     */
    private List<PersonalEvaluateListEntity> rumorList = new ArrayList<>();
    private BaseModelRecyclerAdapter mAdapter;
    //请求参数
    private EvaluateListReq mReq = new EvaluateListReq();
    private PopupWindow mItemPopupWindow;
    //弹框中menu
    private TextView mDeleteMenu;
    /**
     * Anchor under which the popup drops down; changeItemPopupWindowState shows nothing while it
     * is null.
     */
    public View itemViewMore;

    //点击的item动态实体和位置
    private PersonalEvaluateListEntity mClickedDynamic;
    private int mClickedPosition;
    /**
     * Tells handlerResult whether an arriving page replaces the list (true for the first load and
     * for refresh) or is appended to it (false for load-more).
     */
    private boolean isFresh=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.color_29A1F7);
        setContentView(R.layout.activity_company_appraise);
        // Binding must come first because every init step below touches bound views.
        ButterKnife.bind(this);

        initView();
        initIntentData();
        initlistener();
        initItemPopupWindow();
        // Runs last so the request already carries the uid and per_page set in initIntentData.
        getEvaluateList();
    }

    private void initView() {
        headView.setTxvTitle("发布的评价");
    }



    /**
     * Request code 10 routes the reply to the list branch of handlerResult.
     */
    private void getEvaluateList() {
        mReq.setPage(page);
        CallNetUtil.connNewNet(activity, mReq, "getHREvaluateList", PersonUserService.class, 10, this);
    }

    /**
     * 初始化页面数据
     */
    private void initIntentData() {
        // Throws NumberFormatException if the stored user id is not numeric.
        mReq.setUid(Integer.parseInt(GlobalUtil.getUserId(activity)));
        mReq.setPage(page);
        mReq.setPer_page(PERPAGE);
        initRumorAdapter();
    }

    private void initRumorAdapter() {
        // The empty-state view starts visible and stays so until a successful reply holds at least
        // one item.
        iv404.setImageResource(R.drawable.no_evaluation_icon);
        llNoMessage.setVisibility(View.VISIBLE);
        mAdapter = new BaseModelRecyclerAdapter<PersonalEvaluateListEntity>(CompanyAppraiseActivityViewHolder.class, rumorList);
        appriseRecycle.setAdapter(mAdapter);
    }

    /**
     * 初始化弹框布局
     */
    private void initItemPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_popview, null);
        mDeleteMenu = (TextView) view.findViewById(R.id.menu_delete);
        mDeleteMenu.setText("删除评价");
        mDeleteMenu.setOnClickListener(this);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(this);
        // The last argument makes the popup focusable, so it takes the delete tap and key events.
        mItemPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);

        //弹框消失时屏幕变亮
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the 0.5 dimming from changeItemPopupWindowState, however the popup was
                // closed.
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 点击三个点，弹框状态改变
     *
     * @param data
     */
    public void changeItemPopupWindowState(PersonalEvaluateListEntity data, int position) {
        // Stores the item even on the dismissing path, so onClick can close the popup through this
        // call and still read the same item and position.
        mClickedDynamic = data;
        mClickedPosition = position;
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            if (itemViewMore != null) {
                backgroundAlpha(0.5f);
                mItemPopupWindow.showAsDropDown(itemViewMore);
            }
        }
    }

    /**
     * 背景色
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it while the popup is open, and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void initlistener() {
        headView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appriseRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared at once and page reset to 1; isFresh also clears it again
                // when the reply lands.
                page=1;
                isFresh = true;
                rumorList.clear();
                mAdapter.notifyDataSetChanged();
                getEvaluateList();
            }

            @Override
            public void onLoadMore() {
                // For example, with pages 1 and 2 loaded, page becomes 3; if that reply fails,
                // handlerResult sets it back to 2.
                page++;
                isFresh = false;
                getEvaluateList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why handlerResult checks llNoMessage for null
        // before using it.
        ButterKnife.unbind(this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                if (entity.getStatus() == 1) {
                    // The untyped data is converted to JSON and parsed as a PageEntity, and then
                    // its inner data is converted again and parsed as a list of
                    // PersonalEvaluateListEntity.
                    String data = activity.mGson.toJson(entity.getData());
                    PageEntity pageEntity = activity.mGson.fromJson(data, PageEntity.class);
                    String pagedata = activity.mGson.toJson(pageEntity.getData());
                    if (isFresh) {
                        rumorList.clear();
                    }
                    List<PersonalEvaluateListEntity> datalist;
                    datalist = new ArrayList<>();
                    datalist = GsonUtils.parseJsonArray(pagedata, PersonalEvaluateListEntity.class);
                    rumorList.addAll(datalist);
                    mAdapter.notifyDataSetChanged();
                    activity.excuteDelayed(appriseRecycle,300);
                    if (llNoMessage != null) {
                        // For example, a refresh that returns an empty page leaves size 0 and
                        // shows the empty view; INVISIBLE keeps its layout space.
                        llNoMessage.setVisibility(rumorList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                } else {
                    // Page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    activity.excuteDelayed(appriseRecycle,300);
                    activity.showToast(entity.getMsg());
                }
                break;
            // The delete reply removes the stored position only on status 1, but the empty-view
            // check runs whatever the status.
            case 1001:
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    rumorList.remove(mClickedPosition);
                    mAdapter.notifyDataSetChanged();
                }
                if (llNoMessage != null) {
                    llNoMessage.setVisibility(rumorList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //删除我的评价
            case R.id.menu_delete:
                // Called first to close the open popup, which also brings the window back to full
                // brightness through the dismiss listener.
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                DeleteEvaluateReq reqNews = new DeleteEvaluateReq();
                // Id and uid are sent as strings by concatenation with an empty string.
                reqNews.setId(mClickedDynamic.getId()+"");
                reqNews.setUid(GlobalUtil.getUserId(activity)+"");
                CallNetUtil.connNewDetailNet(activity, reqNews, "deleteEvaluate", PersonUserService.class, 1001, this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event on the popup view to default handling.
        return false;
    }
}
