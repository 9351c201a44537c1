/*
 * Shows a paged list of teacher entries fetched from the teacherList endpoint of SocialService,
 * always with type 3. onCreateView binds the views and sends the first page request, then builds
 * the adapter over the shared item list and hooks up pull-to-refresh and load-more, which reset or
 * advance page before calling getMasterList. Replies come back through handlerResult, which
 * re-serialises the response data, parses it into TeacherListEntity objects and appends them to
 * item, so the adapter shows every page loaded so far. The empty-state layout stays visible until
 * a non-empty page arrives.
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

public class Master4NumFragment extends Basefragment implements CallNetUtil.NewHandlerResult {
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.reminder_tv)
    TextView reminderTv;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    private MasterListAdapter masterListAdapter;
    /**
     * The adapter is built over this same list, so later rows are appended to it or cleared in
     * place rather than swapping in a new list.
     */
    private List<TeacherListEntity> item;
    private int page = 1;
    private int type = 3;


    // Writes whole-number doubles as integers
    Gson mGson = new GsonBuilder()
            .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                    // For example, 3.0 equals its long value 3 and is written as 3, while 2.5 does
                    // not and stays 2.5. This matters because the response data is turned back
                    // into JSON text with mGson before being parsed into TeacherListEntity.
                    if (src == src.longValue()) {
                        return new JsonPrimitive(src.longValue());
                    }
                    return new JsonPrimitive(src);
                }
            }).create();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment's container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_mnl, null);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    private void initData() {
        item = new ArrayList<>();
        page = 1;
        type=3;
        getMasterList(page, type);
    }

    private void initView() {
        llNoMessage.setVisibility(View.VISIBLE);
        reminderTv.setText("没有师徒数据！");
        masterListAdapter = new MasterListAdapter(getActivity(), item, R.layout.item_master);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 500 ms, then restarts at page 1 and empties the list first, so the
                // new first page is not appended after old rows.
                new Handler().postDelayed(() -> {
                    page = 1;
                    item.clear();
                    masterListAdapter.notifyDataSetChanged();
                    getMasterList(page, type);
                    // recyclerview becomes null once onDestroyView has unbound the views, which
                    // can happen during the 500 ms delay.
                    if (recyclerview != null)
                        recyclerview.refreshComplete();

                }, 500);
            }

            @Override
            public void onLoadMore() {
                // page is advanced at once, before the delay, so the request sent 500 ms later
                // asks for the next page; after the first load it goes from 1 to 2.
                page++;
                new Handler().postDelayed(() -> {
                    getMasterList(page, type);
                    masterListAdapter.notifyDataSetChanged();
                    if (recyclerview != null)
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

    private void getMasterList(int page, int type) {
        TeacherListReq req = new TeacherListReq();
        req.setPage(page + "");
        req.setType(type + "");
        // 20 is the request code handed back to handlerResult, where case 20 handles this reply.
        CallNetUtil.connNewNet(getActivity(), req, "teacherList", SocialService.class, 20, this);
    }

    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 20:
                // Status 1 takes the success branch; any other status shows the server's message
                // instead.
                if (entity.getStatus() == 1) {
                    String data = mGson.toJson(entity.getData());
                    System.out.println("mbmb" + data);
                    // A page whose data serialises to an empty JSON array adds nothing and leaves
                    // the empty-state layout as it was.
                    if (data.equals("[]")) {
                        Toast.makeText(getActivity(), "数据为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Null once the view is unbound, since the reply can arrive after
                    // onDestroyView.
                    if (llNoMessage != null)
                        llNoMessage.setVisibility(View.GONE);
                    ArrayList<TeacherListEntity> teacherListEntities = GsonUtils.parseJsonArray(data, TeacherListEntity.class);
                    item.addAll(teacherListEntities);
                    masterListAdapter.notifyDataSetChanged();
                } else
                    Toast.makeText(getActivity(), entity.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
