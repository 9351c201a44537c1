/*
 * Shows a paged list of background check records for one status, and lets the user email a
 * record's report. initDatas or a pull-to-refresh resets the offset and clears the list, and load
 * more advances the offset by one page. Every request goes through CallNetUtil with the inner
 * handler as callback, and a numeric request code tells the handler which entity type the reply
 * holds. Replies are appended to waitList, the same list the adapter holds, so rows appear only
 * after notifyDataSetChanged. setStutas must be called before data loads, because every fetch
 * sends mStutas.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.AllBackCheckAdapter;
import app.velnezo.com.enterprise.newapiservice.NewBackCheckService;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.enterprise.newrequest.GetMyBackCheckReq;
import app.velnezo.com.enterprise.newrequest.SendBackCheckFileReq;
import app.velnezo.com.entity.BaseEntity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.CustomDialog;
import app.velnezo.com.share.NewEditDialog;
import app.velnezo.com.usedinterface.EditDialogInterface;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class BeiDiaoListFragment extends Basefragment {
    @Bind(R.id.all_recycle)
    XRecyclerView allRecycle;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * The adapter wraps this exact list, so any clear or addAll must be followed by
     * notifyDataSetChanged.
     */
    ArrayList<GetMyBackCheckEntity.ResponseDataBean> waitList = new ArrayList<>();
    private MainActivity activity;
    private AllBackCheckAdapter adapter;
    /**
     * Status filter sent with every fetch; it stays 0 unless setStutas is called.
     */
    private int mStutas;
    /**
     * Offset of the next page: 0 after a reset, then 10, 20 and so on with each load more.
     */
    private int startIndex = 0;
    /**
     * Used only to advance startIndex; getMyBeiDiao sends its own page size of 10.
     */
    private int requestSize = 10;

    public void setStutas(int stutas) {
        this.mStutas = stutas;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not MainActivity.
        this.activity = (MainActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_bd, null);
        // Binding has to come before initview and initListener, because both use allRecycle.
        ButterKnife.bind(this, view);
        initview();
        initListener();
        return view;
    }

    private void initListener() {
        allRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter notified before the fetch, so old rows
                // disappear; the new first page is then appended by handler case 10.
                startIndex = 0;
                waitList.clear();
                adapter.notifyDataSetChanged();
                getMyBeiDiao(mStutas, startIndex);
            }

            @Override
            public void onLoadMore() {
                // The offset moves before the request goes out, for example from 10 to 20, and the
                // page that comes back is appended to the existing rows.
                startIndex = startIndex + requestSize;
                getMyBeiDiao(mStutas, startIndex);
            }
        });
    }

    @Override
    public void initDatas() {
        waitList.clear();
        // The adapter is created only in onCreateView, so it can still be null if initDatas runs
        // earlier.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        startIndex = 0;
        getMyBeiDiao(mStutas, startIndex);
    }

    private void initview() {
        adapter = new AllBackCheckAdapter(this, activity, waitList, R.layout.all_bd_item);
        allRecycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a late reply checks them for null before touching visibility.
        ButterKnife.unbind(this);
    }

    public void getMyBeiDiao(int status, int startIndex) {
        GetMyBackCheckReq backCheckReq = new GetMyBackCheckReq();
        backCheckReq.setAuthToken(Constant.authToken);
        backCheckReq.setDevice(Constant.PHONESKUNUM);
        backCheckReq.setStartIndex(startIndex);
        backCheckReq.setStatus(status);
        backCheckReq.setRequestSize(10);
        // Request code 10 sends the reply to handler case 10, where it is cast to
        // GetMyBackCheckEntity.
        CallNetUtil.connNet(activity, allRecycle, backCheckReq, "getBackChecks", NewBackCheckService.class, GetMyBackCheckEntity.class, 10, new handler());
    }

    /**
     * The dialog is pre-filled with the stored email, and the trimmed text the user confirms goes
     * to sendBackCheckFile.
     */
    public void showSendMailDialog(final int bcId) {
        NewEditDialog.Builder builder = new NewEditDialog.Builder(activity);
        String hrEmail = GlobalUtil.getUserEmail(activity);
        builder.setTitle("请填写接收邮箱").setMessage(hrEmail).setPositiveButton("保存邮箱并发送报告", new EditDialogInterface() {
            @Override
            public void onClick(EditText editText, DialogInterface dialog, int which) {
                dialog.dismiss();
                sendBackCheckFile(bcId, editText.getText().toString().trim());
            }
        }).create().show();
    }

    private void sendBackCheckFile(int bcId, String message) {
        SendBackCheckFileReq req = new SendBackCheckFileReq();
        // An empty or malformed address only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(message) || (!CheckTextFormatUtil.checkEmail(message))) {
            activity.showToast("请输入合法的邮箱");
        } else {
            // The address is stored before sending, so it stays stored even if the send fails, and
            // showSuccessedDialog reads it back from here.
            GlobalUtil.setUserEmail(activity, message);
            req.setEmail(message);
            req.setAuthToken(GlobalUtil.getToken(activity));
            req.setBcId(bcId);
            req.setDevice(GlobalUtil.getDevice(activity));
            // parseInt throws NumberFormatException if the stored user id is not a number.
            req.setUid(Integer.parseInt(GlobalUtil.getUserId(activity)));
            // Request code 20 sends the reply to handler case 20.
            CallNetUtil.connNet(activity, null, req, "sendBackCheckFile", NewBackCheckService.class, BaseEntity.class, 20, new handler());
        }
    }

    private void showSuccessedDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle("提示").setMessage("报告已发送至您的" + GlobalUtil.getUserEmail(activity) + "邮箱，请注意查收！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * The single callback for both requests; the request code decides which cast is made.
     */
    public class handler implements CallNetUtil.HandlerResult {
        @Override
        public <E> void handlerResult(E entity, int request) {
            switch (request) {
                case 10:
                    GetMyBackCheckEntity myEntity = (GetMyBackCheckEntity) entity;
                    if (myEntity.isSuccess()) {
                        // A reply can arrive after unbind has nulled the views, so visibility
                        // changes only when both views still exist.
                        if (llNoMessage != null && allRecycle != null) {
                            llNoMessage.setVisibility(View.GONE);
                            allRecycle.setVisibility(View.VISIBLE);
                        }
                        waitList.addAll(myEntity.getResponseData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // The empty state appears only when the server sent a message and no rows
                        // are shown; a failed later page leaves the existing rows visible.
                        if ((!TextUtils.isEmpty(myEntity.getMessage())) && (waitList.size() == 0 && llNoMessage != null && allRecycle != null)) {
                            llNoMessage.setVisibility(View.VISIBLE);
                            allRecycle.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
                case 20:
                    BaseEntity baseEntity = (BaseEntity) entity;
                    // Success shows the confirmation dialog, and failure toasts the server
                    // message.
                    if (baseEntity.isIsSuccess()) {
                        showSuccessedDialog();
                    } else {
                        activity.showToast(baseEntity.getMessage());
                    }
                    break;
            }

        }

    }

}
