/*
 * Shows a paged list of TeacherListEntity records requested with type 1, with pull-to-refresh and
 * load-more on an XRecyclerView. onCreateView binds the views, then initData creates item1 and
 * sends the page 1 request. Only afterwards does initView build masterListAdapter over that same
 * list, which handlerResult later appends to and notifies. Replies come back through handlerResult
 * under request code 20. The page field is shared by the listeners and getMasterList: refresh sets
 * it back to 1 and empties item1, and load-more raises it by one.
 */
package app.velnezo.com.person.ui.social;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MasterListAdapter;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.SocialService;
import app.velnezo.com.person.personentity.TeacherListEntity;
import app.velnezo.com.person.personrequest.TeacherListReq;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Master4DaoValueFragment extends Basefragment implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * This is the adapter's own data: refresh clears it and handlerResult appends each parsed page
     * to it.
     */
    private List<TeacherListEntity> item1;
    private List<String> item;
    private MasterListAdapter masterListAdapter;
    private int page = 1;
    /**
     * Sent as the request's type, and this fragment only uses 1.
     */
    private int type = 1;


    // Whole-number doubles are written as longs
    Gson mGson = new GsonBuilder().registerTypeAdapter(Double.class,
            new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // The unboxed src is compared with its long value: 12.0 gives 12, which is
                    // equal, so 12 is written; 2.5 gives 2, which is not equal, so 2.5 is written.
                    return src == src.longValue() ? new JsonPrimitive(src.longValue())
                            : new JsonPrimitive(src);
                }
            }).create();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mnl,null);
        butterknife.ButterKnife.bind(this,view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        item1 = new ArrayList<>();
        page = 1;
        type = 1;
        getMasterList(page,type);
    }
    private void initView(){
        // The empty-state text starts visible and is only hidden by handlerResult once a non-empty
        // page arrives.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("没有师徒数据！");
        masterListAdapter = new MasterListAdapter(getActivity(), item1, R.layout.item_master);
        //设置刷新监听
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs 500 ms later, and if the view was unbound meanwhile recyclerview is null,
                // so the work is skipped.
                new Handler().postDelayed(() -> {
                    if (recyclerview == null) return;
                    page = 1;
                    // The list is emptied and redrawn before the request, and refreshComplete
                    // follows at once rather than waiting for the reply.
                    item1.clear();
                    masterListAdapter.notifyDataSetChanged();
                    getMasterList(page, type);
                    recyclerview.refreshComplete();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised before the delay, so after the first page the first pull-up asks for page
                // 2.
                page++;
                new Handler().postDelayed(() -> {
                    if (recyclerview == null) return;
                    //执行刷新操作  网络请求
                    getMasterList(page, type);
                    //notify
                    masterListAdapter.notifyDataSetChanged();
                    recyclerview.loadMoreComplete();
                }, 500);
            }
        });
        recyclerview.setAdapter(masterListAdapter);
        masterListAdapter.setOnItemClickListener(new MyRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {

            }
        });
    }

    private void getMasterList(int page,int i) {
        TeacherListReq req = new TeacherListReq();
        req.setPage("" + page);
        req.setType("" + i);
        // 20 is the request code that handlerResult switches on, and page and type go out as
        // decimal strings.
        CallNetUtil.connNewNet(getActivity(), req, "teacherList", SocialService.class, 20, this);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20://师徒列表
                int status = entity.getStatus();
                if (status == 1) {
                    // The data is re-serialized with mGson so whole-number values are written as
                    // integers before being parsed as a TeacherListEntity array.
                    String s = mGson.toJson(entity.getData());
                    System.out.println("mbmb"+s);
                    // An empty array only shows a toast and returns, leaving item1 and the
                    // empty-state view unchanged.
                    if (s.equals("[]")) {
                        Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (llNoMessage != null) {
                        llNoMessage.setVisibility(View.GONE);
                    }
                    ArrayList<TeacherListEntity> clientEntities = GsonUtils.parseJsonArray(s, TeacherListEntity.class);
                    item1.addAll(clientEntities);
                    masterListAdapter.notifyDataSetChanged();
                } else {
                    // Any status other than 1 shows the response's message instead.
                    Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }
}
