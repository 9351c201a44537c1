/*
 * Lists TeacherListEntity records fetched page by page with type 2, refreshable by pulling down
 * and extendable by pulling up. onCreateView binds views, initData makes the item list and
 * requests page 1, and initView then wraps that same list in masterListAdapter. handlerResult,
 * reached with request code 20, parses each reply and appends it to item before notifying the
 * adapter. Both listeners share page with the request: a refresh resets it to 1 and clears item,
 * and a load-more adds one.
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

public class Master4LevelFragment extends Basefragment implements CallNetUtil.NewHandlerResult{
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    /**
     * Backing list handed to the adapter, cleared on refresh and extended by handlerResult.
     */
    private List<TeacherListEntity> item;
    private MasterListAdapter masterListAdapter;

    private int page = 1;
    /**
     * Request type for this list; initData sets 2 again and nothing changes it afterwards.
     */
    private int type = 2;


    // Whole-number doubles are written as longs
    Gson mGson = new GsonBuilder().registerTypeAdapter(Double.class,
            new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // For example, 7.0 equals its long value 7, so 7 is written; 0.5 compares with
                    // 0 and differs, so 0.5 is written.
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
        item = new ArrayList<>();
        page = 1;
        type = 2;
        getMasterList(page,type);
    }

    private void initView(){
        // Stays visible until a reply with at least one entry hides it in handlerResult.
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("没有师徒数据！");
        masterListAdapter = new MasterListAdapter(getActivity(), item, R.layout.item_master);
        //设置刷新监听
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs after a 500 ms delay, and a null recyclerview means the view has been
                // unbound, so nothing runs.
                new Handler().postDelayed(() -> {
                    if (recyclerview == null) return;
                    page = 1;
                    // Clears and redraws before asking for page 1, and refreshComplete is called
                    // right away, not on the reply.
                    item.clear();
                    masterListAdapter.notifyDataSetChanged();
                    getMasterList(page, type);
                    recyclerview.refreshComplete();
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented at once, so each pull-up asks for the page after the last one
                // requested, for example page 2 after the first load.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void getMasterList(int page,int i) {
        TeacherListReq req = new TeacherListReq();
        req.setPage("" + page);
        req.setType("" + i);
        // Request code 20 ties the reply to the case in handlerResult, and page and type are sent
        // as strings.
        CallNetUtil.connNewNet(getActivity(), req, "teacherList", SocialService.class, 20, this);

    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20://师徒列表
                int status = entity.getStatus();
                if (status == 1) {
                    // Serialized through mGson so numbers held as whole doubles print as integers
                    // before the array is parsed into entities.
                    String s = mGson.toJson(entity.getData());
                    System.out.println("mbmb"+s);
                    // An empty page shows a toast and returns early, so item and the empty-state
                    // view stay as they were.
                    if (s.equals("[]")) {
                        Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // llNoMessage is null once onDestroyView has unbound it, so it is only hidden
                    // while still bound.
                    if (llNoMessage != null) llNoMessage.setVisibility(View.GONE);
                    ArrayList<TeacherListEntity> clientEntities = GsonUtils.parseJsonArray(s, TeacherListEntity.class);
                    item.addAll(clientEntities);
                    masterListAdapter.notifyDataSetChanged();
                } else {
                    // When status is not 1, the response's own message is shown.
                    Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Other request codes are ignored.
                break;
        }

    }
}
