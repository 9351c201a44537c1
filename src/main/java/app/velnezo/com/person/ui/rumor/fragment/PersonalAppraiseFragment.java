/*
 * Shows the current user's personal evaluations in a paged, pull-to-refresh list and lets one be
 * deleted from a popup menu. onCreateView binds the views, fills the shared request with the user
 * id, page and page size, sets the adapter over rumorList, wires refresh and load-more, builds the
 * popup and sends the first request. Replies return to handlerResult, with code 10 for a page of
 * the list and 1001 for a delete. The page counter and isFresh, set by the loading listener,
 * decide which page is asked for and whether the reply replaces or extends the list.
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
import app.velnezo.com.person.personentity.PageEntity;
import app.velnezo.com.person.personentity.PersonalEvaluateListEntity;
import app.velnezo.com.person.personrequest.DeleteEvaluateReq;
import app.velnezo.com.person.personrequest.EvaluateListReq;
import app.velnezo.com.person.ui.rumor.MyAppraiseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;
import app.velnezo.com.viewholder.PersonalAppriseFragmentViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人评价
 */

public class PersonalAppraiseFragment extends Basefragment implements CallNetUtil.NewHandlerResult,View.OnClickListener, View.OnKeyListener{


    @Bind(R.id.apprise_recycle)
    XRecyclerView appriseRecycle;


    /**
     * The adapter reads this list directly, so changes show only after notifyDataSetChanged.
     */
    private List<PersonalEvaluateListEntity> rumorList = new ArrayList<>();
    private BaseModelRecyclerAdapter mAdapter;
    private static final int PERPAGE = 20;
    /**
     * Sent with each list request. Refresh resets it to 1, load-more adds one, and a failed reply
     * takes one back when it is above 1.
     */
    private int  page = 1;
    private EvaluateListReq mReq = new EvaluateListReq();
    /**
     * True after a refresh, so the next reply replaces the list. False after a load-more, so the
     * next reply is appended.
     */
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
     * The popup drops down from this view. While it is null, the popup is never shown.
     */
    public View itemViewMore;
    /**
     * This is the row chosen when the popup was last toggled. The delete uses its id, and a
     * successful reply removes the entry at mClickedPosition.
     */
    private PersonalEvaluateListEntity mClickedDynamic;

    private int mClickedPosition;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast fails unless MyAppraiseActivity hosts the fragment. Its mGson, showToast and
        // excuteDelayed are used later.
        activity = (MyAppraiseActivity) getActivity();
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.personal_appraise_fragment, null);
        // This must come before initIntentData, whose adapter setup uses the bound views.
        ButterKnife.bind(this, view);
        initIntentData();
        initlistener();
        initItemPopupWindow();
        getEvaluateList();
        return view;
    }

    private void getEvaluateList() {
        // mReq is shared, so the current page is written into it before each call.
        mReq.setPage(page);
        CallNetUtil.connNewNet(activity, mReq, "getPersonalEvaluateList", PersonUserService.class, 10, this);
    }

    private void initIntentData() {
        // Integer.parseInt throws NumberFormatException if the stored user id is not a whole
        // number.
        mReq.setUid(Integer.parseInt(GlobalUtil.getUserId(activity)));
        mReq.setPage(page);
        // Asks for PERPAGE, which is 20 entries per page.
        mReq.setPer_page(PERPAGE);
        initRumorAdapter();
    }



    /**
     * The empty placeholder shows until a reply leaves rumorList non-empty.
     */
    private void initRumorAdapter() {
        iv404.setImageResource(R.drawable.no_evaluation_icon);
        llNoMessage.setVisibility(View.VISIBLE);
        PersonalAppriseFragmentViewHolder.setFragment(this);
        mAdapter = new BaseModelRecyclerAdapter<>(PersonalAppriseFragmentViewHolder.class, rumorList);
        appriseRecycle.setAdapter(mAdapter);
    }

    private void initItemPopupWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popview, null);
        mDeleteMenu = (TextView) popupView.findViewById(R.id.menu_delete);
        mDeleteMenu.setText("删除评价");
        mDeleteMenu.setOnClickListener(this);

        popupView.setFocusableInTouchMode(true);
        popupView.setOnKeyListener(this);
        // The final true makes the popup focusable, so key events go to onKey. onKey returns false
        // and consumes none of them.
        mItemPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItemPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mItemPopupWindow.setAnimationStyle(R.style.MenuAnimationFade);
        // Restores the full window alpha that was dimmed to 0.5 when the popup opened.
        mItemPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Stores the row and position, then toggles the popup. If it is open, it closes. Otherwise it
     * opens under itemViewMore with the window dimmed.
     */
    public void changeItemPopupWindowState(PersonalEvaluateListEntity dataEntity, int position) {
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
     * Changes the alpha of the whole activity window, not just this fragment's view.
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
                // For example, after two load-mores page is 3. Refresh sets it to 1, empties the
                // list and requests page 1 again.
                page = 1;
                isFresh = true;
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

        switch (requestCode) {
            case 1001:
                if (entity.getStatus() == 1) {
                    activity.showToast(entity.getMsg());
                    rumorList.remove(mClickedPosition);
                    mAdapter.notifyDataSetChanged();
                }
                // After onDestroyView, unbind has set this field to null, and the guard keeps a
                // late reply from touching it.
                if (llNoMessage != null) {
                    llNoMessage.setVisibility(rumorList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                }
                break;

            case 10:
                if (entity.getStatus() == 1) {
                    String result = activity.mGson.toJson(entity.getData());
                    PageEntity pageEntity = activity.mGson.fromJson(result, PageEntity.class);
                    String pagedata = activity.mGson.toJson(pageEntity.getData());
                    // A refresh reply replaces the list, while a load-more reply is appended after
                    // the rows already shown.
                    if (isFresh) {
                        rumorList.clear();
                    }
                    List<PersonalEvaluateListEntity> models = GsonUtils.parseJsonArray(pagedata, PersonalEvaluateListEntity.class);
                    rumorList.addAll(models);
                    mAdapter.notifyDataSetChanged();
                    if (llNoMessage != null) {
                        activity.excuteDelayed(appriseRecycle, 300);
                        llNoMessage.setVisibility(rumorList.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                } else {
                    // For example, a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for 3 again.
                    if (page > 1) page--;
                    activity.excuteDelayed(appriseRecycle, 300);
                    activity.showToast(entity.getMsg());
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_delete:
                // The popup is open when its menu is clicked, so this call closes it and restores
                // the window alpha.
                changeItemPopupWindowState(mClickedDynamic, mClickedPosition);
                DeleteEvaluateReq req1 = new DeleteEvaluateReq();
                req1.setId(""+mClickedDynamic.getId());
                // The delete carries both the evaluation id and the user id, and its reply is
                // handled under code 1001.
                req1.setUid(String.valueOf(GlobalUtil.getUserId(activity)));
                CallNetUtil.connNewDetailNet(activity, req1, "deleteEvaluate", PersonUserService.class, 1001, this);
                break;

            default:
                break;
        }

    }

    /**
     * Returns false, so the popup view leaves every key event unhandled.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
