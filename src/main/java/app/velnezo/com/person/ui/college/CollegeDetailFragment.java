/*
 * Shows the details of one course from a CollegeDetailEntity passed as a Parcelable argument, with
 * no network request. onCreateView binds the views, then initView reads the argument and hands it
 * to setData. setData fills the text fields with labelled defaults, formats the price, splits the
 * content text into rows of a vertical list and puts the teacher list into a horizontal one.
 */
package app.velnezo.com.person.ui.college;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.ContentListAdapter;
import app.velnezo.com.adapter.TeacherListAdapter;
import app.velnezo.com.person.personentity.CollegeDetailEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.util.StatusBarUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CollegeDetailFragment extends Basefragment implements View.OnClickListener {
    @Bind(R.id.rv_techerList)
    RecyclerView rv_techerList;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_students_num)
    TextView tv_students_num;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_class_hour)
    TextView tv_class_hour;
    @Bind(R.id.tv_complete)
    TextView tv_complete;
    @Bind(R.id.tv_class_location)
    TextView tv_class_location;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    /**
     * Host activity cast in onAttach; the host must be a BaseActivity or the cast throws.
     */
    private BaseActivity activity;
    /**
     * Entity read from the arguments; it is null when the key is absent, and then setData leaves
     * the views untouched.
     */
    private CollegeDetailEntity detail;
    private int page = 1;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.myStatusBar(getActivity());
        View view = inflater.inflate(R.layout.frag_curriculum_detail, null);
        // Views must be bound before initView, since setData writes straight into them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 给控件设置数据
     */
    private void setData() {
        if (detail != null) {
            tv_title.setText(TextUtils.isEmpty(detail.getTitle()) ? "" : detail.getTitle());
            // An empty count shows as "0人报名".
            tv_students_num.setText((TextUtils.isEmpty(detail.getStudents_num()) ? "0" : detail.getStudents_num()) + "人报名");
            String money = detail.getMoney();
            if (TextUtils.isEmpty(money)) {
                money = "0";
            }
            // The literal "免费" is shown as it is, in green; any other value, including the "0"
            // default, gets a ￥ prefix in the fe4a4b color, so an empty price shows as "￥0".
            if (money.equals("免费")) {
                tv_money.setText("免费");
                tv_money.setTextColor(Color.parseColor("#41c971"));
            } else {
                tv_money.setText("￥" + money);
                tv_money.setTextColor(getActivity().getResources().getColor(R.color.fe4a4b));
            }
            // Each label keeps its prefix even when its value is empty.
            tv_class_hour.setText(TextUtils.isEmpty(detail.getClass_hour()) ? "全部课时：" : "全部课时：" + detail.getClass_hour());
            tv_complete.setText(TextUtils.isEmpty(detail.getComplete()) ? "完成条件：" : "完成条件：" + detail.getComplete());
            tv_class_location.setText(TextUtils.isEmpty(detail.getClass_location()) ? "上课地点：" : "上课地点：" + detail.getClass_location());
            tv_start_time.setText(TextUtils.isEmpty(detail.getStart_time()) ? "上课时间：" : "上课时间：" + detail.getStart_time());
            String content = detail.getContent();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            // One list row per comma-separated piece: "a,b" gives two rows, and empty content
            // gives a single empty row because splitting an empty string yields one element.
            String[] arrContent = content.split(",");
            List<String> contentList = new ArrayList<>();
            for (int i = 0; i < arrContent.length; i++) {
                contentList.add(arrContent[i]);
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // Returning false leaves every touch event unconsumed, so the list still receives it.
            rv_content.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            rv_content.setLayoutManager(manager);
            ContentListAdapter cAdapter = new ContentListAdapter(getActivity(), contentList, R.layout.icon_context_item);
            rv_content.setAdapter(cAdapter);
            cAdapter.notifyDataSetChanged();
            //老师列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_techerList.setLayoutManager(linearLayoutManager);
            // The teacher list goes straight from the entity to the adapter.
            TeacherListAdapter adapter = new TeacherListAdapter(getActivity(), detail.getTecherList(), R.layout.icon_text_layout);
            rv_techerList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // setData runs only when arguments exist; without them the views keep their layout text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            detail = bundle.getParcelable("CollegeDetailEntity");
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

}
