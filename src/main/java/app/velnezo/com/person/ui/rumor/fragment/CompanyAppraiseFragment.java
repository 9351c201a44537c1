/*
 * Shows the current user's company evaluations in a pull-to-refresh list and lets one be deleted
 * from a popup menu. onCreateView binds the views, sets the user id on the shared request, puts
 * the adapter over rumorList, wires refresh and load-more, builds the popup and sends the first
 * list request. Every network reply comes back through handlerResult, which tells the kind apart
 * by request code: 10 for the list and 1001 for a delete. changeItemPopupWindowState records the
 * row and position that the delete menu later acts on.
 */
package app.velnezo.com.person.ui.rumor.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import app.velnezo.com.person.personentity.P2CompanyEvaluateListEntity;
import app.velnezo.com.person.personrequest.DeleteEvaluateReq;
import app.velnezo.com.person.personrequest.EvaluateListReq;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.CompanyAppriseFragmentViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司评价
 */

public class CompanyAppraiseFragment extends Basefragment implements CallNetUtil.NewHandlerResult,View.OnClickListener, View.OnKeyListener{


    @Bind(R.id.apprise_recycle)
    XRecyclerView appriseRecycle;

    /**
     * The adapter reads this list directly, so any change shows only after notifyDataSetChanged.
     */
    private List<P2CompanyEvaluateListEntity.EvaluateDataBean> rumorList = new ArrayList<>();
    private BaseModelRecyclerAdapter mAdapter;
    private static final int PERPAGE = 20;
    /**
     * Set back to 1 on refresh and raised by one on load-more. A failed list reply lowers it by
     * one when it is above 1.
     */
    private int  page = 1;
    /**
     * One request object is reused for every list call, and only the user id is set on it.
     */
    private EvaluateListReq mReq = new EvaluateListReq();
    private boolean isFresh = true;
    private MyAppraiseActivity activity;
    @Bind(R.id.iv_404)
    ImageView iv404;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    private PopupWindow mItemPopupWindow;
    private TextView mDeleteMenu;
    /**
     * The popup drops down from this view. While it is null, changeItemPopupWindowState never
     * shows the popup.
     */
    public View itemViewMore;
    /**
     * This is the row chosen when the popup was last toggled. The delete request uses its id.
     */
    private P2CompanyEvaluateListEntity.EvaluateDataBean mClickedDynamic;

    /**
     * On a successful delete reply, the rumorList entry at this index is removed.
     */
    private int mClickedPosition;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast fails unless MyAppraiseActivity hosts the fragment. Its mGson, showToast and
        // excuteDelayed are used later on.
        activity = (MyAppraiseActivity) getActivity();
        StatusBarUtil.myStatusBar(getActivity());
        // Passing a null parent means the layout params of the layout's root element are not
        // applied.
        View view = inflater.inflate(R.layout.personal_appraise_fragment, null);
        // This must run before initIntentData, because the adapter setup there touches iv404,
        // llNoMessage and appriseRecycle.
        ButterKnife.bind(this, view);
        initIntentData();
        initlistener();
        initItemPopupWindow();
        getEvaluateList();
        return view;
    }

    private void getEvaluateList() {
        // The reply arrives in handlerResult under request code 10.
        CallNetUtil.connIDCardNet(activity, mReq, "getPersonToEvaluateList", PersonUserService.class, 10, this);
    }

    private void initIntentData() {
        mReq.setUser_id(GlobalUtil.getUserId(activity));
        initRumorAdapter();
    }



    /**
     * The empty placeholder is shown from the start and stays until a list reply holds at least
     * one entry. The view holder class gets this fragment through a static setter before the
     * adapter is built.
     */
    private void initRumorAdapter() {
        iv404.setImageResource(R.drawable.no_evaluation_icon);
        llNoMessage.setVisibility(View.VISIBLE);
        CompanyAppriseFragmentViewHolder.setFragment(this);
        mAdapter = new BaseModelRecyclerAdapter<>(CompanyAppriseFragmentViewHolder.class, rumorList);
        appriseRecycle.setAdapter(mAdapter);
    }

    private void initItemPopupWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popview, null);
        mDeleteMenu = (TextView) popupView.findViewById(R.id.menu_delete);
        mDeleteMenu.setText("删除评价");
        mDeleteMenu.setOnClickListener(this);

        popupView.setFocusableInTouchMode(true);
        popupView.setOnKeyListener(this);
        // The final true makes the popup focusable, so key events reach onKey. onKey returns
        // false, which leaves them unhandled.
        mItemPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        // This undoes the 0.5 dimming applied when the popup opened, however the popup gets
        // closed.
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Toggles the popup. The row and position are always stored first. If the popup is closed, it
     * opens under itemViewMore with the window dimmed. If it is open, it closes.
     */
    public void changeItemPopupWindowState(P2CompanyEvaluateListEntity.EvaluateDataBean dataEntity, int position) {
        this.mClickedDynamic = dataEntity;
        this.mClickedPosition = position;
        if (mItemPopupWindow.isShowing()) {
            mItemPopupWindow.dismiss();
        } else {
            if (null != itemViewMore) {
                backgroundAlpha(0.5F);
                mItemPopupWindow.showAsDropDown(itemViewMore);
            }
        }
    }

    /**
     * Sets the alpha of the whole activity window. 0.5 dims it while the popup is open, and 1
     * restores it.
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void initlistener() {
        appriseRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isFresh = true;
                // Clearing before the request removes old rows at once, even if the reply fails.
                rumorList.clear();
                mAdapter.notifyDataSetChanged();
                getEvaluateList();
            }

            @Override
            public void onLoadMore() {
                page++;
                isFresh = false;
                getEvaluateList();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int requestCode) {

        // Replies are routed by the code each request was sent with.
        switch (requestCode) {
            case 1001:
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    // Removing by the stored index keeps the list and the adapter in step. The
                    // placeholder check below runs whatever the status.
                    rumorList.remove(mClickedPosition);
                    mAdapter.notifyDataSetChanged();
                }
                llNoMessage.setVisibility(rumorList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                break;

            case 10:
                if (entity.getStatus() == 1) {
                    // The untyped data is turned into JSON and parsed again to get a typed entity.
                    // The same is then done for its evaluate_data array.
                    String result = activity.mGson.toJson(entity.getData());
                    P2CompanyEvaluateListEntity pageEntity = activity.mGson.fromJson(result, P2CompanyEvaluateListEntity.class);
                    String pagedata = activity.mGson.toJson(pageEntity.getEvaluate_data());
                    // Each successful reply replaces the whole list with the returned entries.
                    rumorList.clear();
                    List<P2CompanyEvaluateListEntity.EvaluateDataBean> models = GsonUtils.parseJsonArray(pagedata, P2CompanyEvaluateListEntity.EvaluateDataBean.class);
                    rumorList.addAll(models);
                    mAdapter.notifyDataSetChanged();
                    activity.excuteDelayed(appriseRecycle, 300);
                    llNoMessage.setVisibility(rumorList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                } else {
                    // For example, a failed load-more after page went from 2 to 3 sets it back to
                    // 2, so the next load-more asks for 3 again.
                    if (page > 1) page--;
                    activity.showToast(entity.getMsg());
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // When Utils.isFastClick1 returns true, the click is ignored.
        if (Utils.isFastClick1()) {
            return;
        }
        switch (v.getId()) {
            case R.id.menu_delete:
                if (null != mClickedDynamic) {
                    // The popup is open when its menu is clicked, so this call closes it, and the
                    // dismiss listener restores the alpha.
                    changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                    DeleteEvaluateReq req1 = new DeleteEvaluateReq();
                    req1.setId(""+mClickedDynamic.getId());
                    // The id is sent as a string, and the reply is handled under request code
                    // 1001.
                    CallNetUtil.connIDCardNet(activity, req1, "deleteP2CompanyEvaluate", PersonUserService.class, 1001, this);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Returns false, so no key is consumed by the popup view.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
