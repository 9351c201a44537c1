/*
 * Shows a company's photo albums in a three-column grid and reloads them from the server. The
 * hosting screen calls setCompanyDetail first, which supplies the company ID and the shared top
 * bar. onCreateView then binds the views, sets up the adapter and sends the request, and
 * handlerResult fills the shared list from the reply. A reload (page reset, isRefesh set, request
 * resent) starts on pull-to-refresh, when the fragment is unhidden, and when the album upload
 * screen returns. A scroll listener shows or hides the shared top bar by scroll direction and by
 * which rows are fully visible.
 */
package app.velnezo.com.person.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.adapter.FragmentCompanyPhotoAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CompanyDetail;
import app.velnezo.com.person.personentity.CompanyPhotoEntity;
import app.velnezo.com.person.personrequest.VisitorReq;
import app.velnezo.com.person.ui.album.CompanyUploadPhotosActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.StatusBarUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyPhotoFragment extends Basefragment implements View.OnClickListener, CallNetUtil.NewHandlerResult {
    @Bind(R.id.photos_recycle)
    XRecyclerView photos_recycle;//专辑
    @Bind(R.id.new_album)
    Button new_album;//新建专辑
    @Bind(R.id.linear_hasnoalbum)
    LinearLayout linear_hasnoalbum;//没有专辑 提示语句
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;//中间的进度条
    /**
     * Held from onAttach; it supplies the context for requests and the Gson used to reserialise
     * response data.
     */
    private BaseActivity activity;
    private FragmentCompanyPhotoAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned, and each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<CompanyPhotoEntity> list = new ArrayList<>();
    private String cid;//公司ID
    private int page = 1, totalPage = 1;//总页数
    /**
     * Set when a reload starts from pull-to-refresh, unhiding or a returned upload; handlerResult
     * uses it once to force the top bar visible, then clears it.
     */
    private boolean isRefesh = false;
    /**
     * Top bar owned by the hosting screen and handed in through setCompanyDetail; it stays null if
     * that call is never made.
     */
    private LinearLayout ll_top;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());//沉浸式状体栏
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_company_photos1, null);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();

        // detail is set only by setCompanyDetail, so the company ID is read here only when that
        // call came before the view was created.
        if (detail != null) {
            cid = detail.getCid();
            // INVISIBLE rather than GONE keeps the button's space in the layout; the button shows
            // only for the company whose ID equals the global company ID.
            new_album.setVisibility(cid.equals(Constant.GLOBAL_COMPANY_ID)?View.VISIBLE:View.INVISIBLE);
            // Emptying the list here makes intidata show the progress bar, since that depends on
            // the list being empty.
            list.clear();
        }
        intidata();
        initListener();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /***
     * 初始化数据
     */
    private void intidata() {
        //取数据
        int cout = list.size();
        linear_hasnoalbum.setVisibility(View.GONE);
        // The empty-album prompt starts hidden and the spinner shows only while no photos are
        // held; handlerResult turns the spinner off.
        mProgressBar.setVisibility(cout > 0 ? View.GONE : View.VISIBLE);
        adapter = new FragmentCompanyPhotoAdapter(this, list, cid, R.layout.image_layout_item1);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(activity, 3);
        fullyGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        photos_recycle.setLayoutManager(fullyGridLayoutManager);
        photos_recycle.setAdapter(adapter);
        // The request goes out only after the adapter is attached, so the adapter exists when
        // handlerResult notifies it.
        getInitData();
    }

    private void getInitData() {
        //取数据
        VisitorReq req = new VisitorReq();
        // An empty or null company ID is sent as an empty string.
        req.setCompany_id(TextUtils.isEmpty(cid) ? "" : cid);
        req.setUid(GlobalUtil.getUserId(activity));
        // Request_0 tags the call so handlerResult can match its reply; this fragment is passed as
        // the result handler.
        CallNetUtil.connCollegeNet(activity, req, "getCompanyPhoto", PersonUserService.class, Request_0, this);

    }

    private void initListener() {
        new_album.setOnClickListener(this);//新建专辑
        // Only pull-to-refresh is used; load-more is switched off, so onLoadMore stays empty.
        photos_recycle.setLoadingMoreEnabled(false);
        photos_recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole set, and isRefesh makes the reply show the top
                // bar again.
                page = 1;
                isRefesh = true;
                getInitData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        photos_recycle.addOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    // Direction of the latest scroll step: dy above zero sets isSlidingToLast, dy
                    // below zero sets isSlidingToFirst, and zero clears both.
                    boolean isSlidingToLast = false;
                    boolean isSlidingToFirst = false;
                    int scrollY = 0;

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if (dy < 0)
                            isSlidingToFirst = true;
                        else
                            isSlidingToFirst = false;
                        if (dy > 0)
                            isSlidingToLast = true;
                        else
                            isSlidingToLast = false;
                        scrollY = Math.abs(dy);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                            // Example with 20 items: rows 17 to 19 fully visible after a downward
                            // step give 19 == 20 - 1, so the bar hides. A first fully visible row
                            // of 1 after an upward step shows it. Otherwise it shows only at row 0
                            // after an upward step.
                            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                            int totalItemCount = manager.getItemCount();
                            int last = manager.findFirstCompletelyVisibleItemPosition();
                            //滑到底部并继续往下滑时隐藏ll_top
                            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast)
                                ll_top.setVisibility(View.GONE);
                                //滑到顶部的时候滑动到第二个,紧接着又往下滑的时候显示ll_top
                            else if (last == 1 && isSlidingToFirst)
                                ll_top.setVisibility(View.VISIBLE);
                                //当条目少的时候，滑到底部的时候是第一条完全可见
                                //但是到底部的时候，向上就会显示ll_top了
                                //还有就是滑到底部的时候，往下滑一下点也会显示ll_top
                            else if (lastVisibleItem == (totalItemCount - 1) && last == 1)
                                ll_top.setVisibility(View.VISIBLE);
                            else
                                ll_top.setVisibility(last == 0 && isSlidingToFirst ? View.VISIBLE : View.GONE);
                        }
                        else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            // While settling after a fling, the bar shows only when row 1 is the
                            // first fully visible row.
                            int last = manager.findFirstCompletelyVisibleItemPosition();
                            ll_top.setVisibility(last == 1 ? View.VISIBLE : View.GONE);
                        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            int last = manager.findFirstCompletelyVisibleItemPosition();
                            // While dragging, the bar shows only when row 1 is first fully visible
                            // and the last step was downward.
                            ll_top.setVisibility(last == 1 && isSlidingToLast ? View.VISIBLE : View.GONE);
                        }
                    }

                }
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //重新显示时刷新数据
        if (!hidden) {
            // Each time the fragment is unhidden, the photos reload and the reply shows the top
            // bar again.
            page = 1;
            isRefesh = true;
            getInitData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four bound view fields, so later replies must check them for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 counts. Request code 10 matches the upload screen started in
        // onClick, and its return reloads the albums so a new album appears.
        if (resultCode == 100) {
            switch (requestCode) {
                case 10://新建相册
                    page = 1;
                    isRefesh = true;
                    getInitData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.new_album://新建专辑
                Intent intent = new Intent(activity, CompanyUploadPhotosActivity.class);
                intent.putExtra("title", "公司照片");
                intent.putExtra("companyId", cid);
                intent.putExtra("companyUid", GlobalUtil.getUserId(activity));
                // Request code 10 routes the upload screen's result back to onActivityResult.
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * Tag for the photo list call; handlerResult ignores any other tag.
     */
    private final int Request_0 = 1001;

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case Request_0:
                try {
                    // The reply may arrive after onDestroyView has nulled the bound views, hence
                    // the null checks.
                    if (mProgressBar != null)
                        mProgressBar.setVisibility(View.GONE);
                    if (photos_recycle != null) {
                        photos_recycle.refreshComplete();
                        //如果是公司主页的图片下拉刷新,让导航栏重置为显示
                        if (isRefesh&&ll_top!=null){
                            // Only a reload started as a refresh forces the top bar visible, and
                            // the flag is cleared so later replies leave the bar alone.
                            if (ll_top.getVisibility()!=View.VISIBLE)
                                ll_top.setVisibility(View.VISIBLE);
                            isRefesh = false;
                        }
                    }
                    if (entity.getStatus() == 1) {
                        // The data is turned back into JSON text with the host's Gson and then
                        // parsed as a CompanyPhotoEntity array; null or empty text becomes an
                        // empty string.
                        String json = activity.mGson.toJson(entity.getData());
                        json = TextUtils.isEmpty(json)?"":json;
                        // An empty array empties list and shows the no album prompt.
                        if (json.equals("[]")) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            if (linear_hasnoalbum != null)
                            linear_hasnoalbum.setVisibility(View.VISIBLE);//没有专辑提示内容
                        } else {
                            try {
                                list.clear();
                                // For the global company, a blank entity is put first, ahead of
                                // the parsed photos; for example, 5 parsed photos give a list of
                                // 6.
                                if (cid.equals(Constant.GLOBAL_COMPANY_ID))
                                    list.add(new CompanyPhotoEntity());
                                List<CompanyPhotoEntity> list0 = GsonUtils.parseJsonArray(json, CompanyPhotoEntity.class);
                                list.addAll(list0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs even if parsing throws, so the views match whatever the
                                // list holds; for the global company, the blank entry keeps the
                                // count at 1 or more and the prompt hidden.
                                int cout = list.size();
                                if (linear_hasnoalbum != null)
                                linear_hasnoalbum.setVisibility(cout < 1 ? View.VISIBLE : View.GONE);
                                if (photos_recycle != null)
                                photos_recycle.setVisibility(cout > 0 ? View.VISIBLE : View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A failed status keeps the previous list and shows the prompt only if
                        // that list is empty.
                        int cout = list.size();
                        if (linear_hasnoalbum != null)
                        linear_hasnoalbum.setVisibility(cout < 1 ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void setCompanyDetail(CompanyDetail data,LinearLayout ll_top) {
        // Must be called before onCreateView for cid and the new album button to be set; ll_top
        // feeds the scroll listener and the refresh reply.
        this.detail = data;
        this.ll_top = ll_top;
    }

    CompanyDetail detail = null;
}
