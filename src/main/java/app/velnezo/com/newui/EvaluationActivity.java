/*
 * Shows evaluation labels as tags in a flow layout and lets the user add short ones, either for
 * the user id passed in the intent or, when that id is 0, with no friendId sent. setListener reads
 * the extras before reqData uses userId to fetch the list. Each successful fetch clears the layout
 * and rebuilds it through initData and initFlowLayout. Tags marked as the caller's own delete
 * themselves when tapped, and a successful add reloads the list. The 10-character limit is checked
 * live while typing and again on submit.
 */
package app.velnezo.com.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.newentity.EvaluationEntity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.headview)
    HeadView2 headview;
    @Bind(R.id.tv_nums)
    TextView tv_nums;
    @Bind(R.id.tv_add)
    TextView tv_add;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;

    @Bind(R.id.fl_label)
    FlowLayout fl_label;
    /**
     * This is the limit on submit and the threshold for greying out tv_add while typing; the
     * counter text has 10 written in it, so the two must change together.
     */
    private final int MAX_NUM = 10;//最大输入长度
    /**
     * It is 0 when no userId extra was passed, which hides ll_top, keeps the plain title and
     * leaves friendId out of reqData.
     */
    int userId;
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        setListener();
        reqData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is shown on every resume, not only the first.
        GlobalUtil.showSoftKeyboard(activity, et_content);
    }

    private void setListener() {
        headview.getIbtReturn().setOnClickListener(this);
        userId = getIntent().getIntExtra("userId", 0);
        name = getIntent().getStringExtra("name");
        headview.getTxvTitle().setText(userId == 0 ? "评价" : String.format("%s的评价", name));
        tv_add.setOnClickListener(this);
        ll_top.setVisibility(userId == 0 ? View.GONE : View.VISIBLE);
        // The keyboard's done action takes the same path as tapping tv_add, including the
        // fast-click guard and the checks; other actions are left unhandled.
        et_content.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick(tv_add);
                handled = true;
            }
            return handled;
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count includes spaces. Typing 12 characters shows 12/10, toasts and greys
                // out tv_add, and deleting back down to 10 enables it again. Submit trims first,
                // so spaces count here but not there.
                tv_nums.setText(String.format("%d/10", charSequence.length()));
                if (charSequence.length() > MAX_NUM) {
                    showToast(String.format("输入字数已超%d个", MAX_NUM));
                    tv_add.setEnabled(false);
                    tv_add.setTextColor(activity.getResources().getColor(R.color.dark_gray));

                } else {
                    tv_add.setEnabled(true);
                    tv_add.setTextColor(activity.getResources().getColor(R.color.color_ff0e92f0));

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void reqData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (userId != 0)
            builder.addParam("friendId", userId);
        builder.get().url(ApiName.getEvaluationList);
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if (request == 13 && o instanceof String) {
                EvaluationEntity entity = mGson.fromJson(o.toString(), EvaluationEntity.class);
                if (entity != null && entity.getCode() == 0) {
                    // Views are cleared only on a successful reply, so a failed reload keeps the
                    // old tags.
                    fl_label.removeAllViews();
                    initData(entity.getData());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData(List<EvaluationEntity.DataBean> list) {
        initFlowLayout(fl_label, list, R.layout.tag_layout_selector1, getResources().getColor(R.color.color_29a1f7), getResources().getColor(R.color.color_999));
    }

    private void initFlowLayout(final FlowLayout mFlowLayout, final List<EvaluationEntity.DataBean> listTags,
                                final int layoutId, final int selectedTextColor, final int defTextColor) {

        // A single MarginLayoutParams is passed for every tag, giving 15dp to the right and 5dp
        // below, and nothing to the left or above.
        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(this, 0);
        lp.rightMargin = DensityUtil.dip2px(this, 15);
        lp.topMargin = DensityUtil.dip2px(this, 0);
        lp.bottomMargin = DensityUtil.dip2px(this, 5);

        for (int i = 0; i < listTags.size(); i++) {
            EvaluationEntity.DataBean str = listTags.get(i);
            // layoutId must have a TagView as its root for this cast. Inflating with no parent
            // leaves the tag with no layout params until addView supplies them.
            TagView tv = (TagView) LayoutInflater.from(this).inflate(layoutId, null);

            tv.setText(str.getContent());

            // Own tags are enabled, filled and left-aligned with white text, and delete on tap.
            // Other tags are disabled, so taps do nothing, and they get a bordered background.
            if (str.isMy()) {
                tv.setEnabled(true);
                tv.setGravity(Gravity.LEFT);
                tv.setBackground(activity.getResources().getDrawable(R.drawable.corners_left_bg));
                tv.setTextColor(activity.getResources().getColor(R.color.white));
                // The tag id lets the view be found and removed after a successful delete.
                tv.setTag((long) str.getId());
                final int position = i;
                tv.setOnClickListener(v -> {
                    if (!Utils.isFastClick1())
                        deleteEvaluation(str.getId(), position);
                });
            } else {
                tv.setEnabled(false);
                tv.setBackground(activity.getResources().getDrawable(R.drawable.bg_border_corner_white1dp));
            }
            mFlowLayout.addView(tv, lp);
            // Padding of 15dp on the sides and 8dp at top and bottom is applied after adding, and
            // the size is then set to wrap content.
            tv.setPadding(DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8), DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 8));
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setLayoutParams(params);
        }
    }

    /**
     * On success this reloads the list, which clears and rebuilds all tags when its response
     * arrives, and also removes the tapped tag found by its id.
     */
    private void deleteEvaluation(long id, int position) {
        // The id is sent as a parameter of a GET. A reply that is not JSON or lacks an integer
        // code only prints the stack trace, and a nonzero code does nothing.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("id", id).get().url(ApiName.getEvaluationDel);
        NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
            if (request == 13 && o instanceof String) {
                try {
                    JSONObject object = new JSONObject(o.toString());
                    if (object.getInt("code") == 0) {
                        reqData();
                        // The long id is boxed to a Long, which matches the Long stored as the tag
                        // only when the values are equal; an Integer tag would never match.
                        View tagView = fl_label.findViewWithTag(id);
                        if (tagView != null)
                            fl_label.removeView(tagView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isFastClick1()) {
            switch (v.getId()) {
                // This case relies on the head view's return button having the id ibtn_back; any
                // other id falls through and nothing happens.
                case R.id.ibtn_back:
                    finish();
                    break;
                case R.id.tv_add:
                    // Trimming comes before the checks, so two spaces count as empty and are
                    // refused, while " abc " is posted as abc with length 3.
                    String content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        activity.showToast("评价内容不能为空");
                        return;
                    }
                    if (content.length() > MAX_NUM) {
                        showToast(String.format("输入字数已超%d个", MAX_NUM));
                        return;
                    }
                    BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                    List<RequestParameter> req = new ArrayList<>();
                    // userId is posted as it is, 0 included, along with the content.
                    req.add(new RequestParameter("userId", userId));
                    req.add(new RequestParameter("content", content));
                    builder.addAllParam(req).post().url(ApiName.postEvaluationAdd);
                    NewCallNetUtil.apiResponse(activity, builder, 13, (o, request) -> {
                        if (request == 13 && o instanceof String) {
                            try {
                                JSONObject object = new JSONObject(o.toString());
                                if (object.getInt("code") == 0) {
                                    // On success the tags are cleared and reloaded and the input
                                    // is emptied, which through the text watcher resets the
                                    // counter to 0/10 and enables tv_add. Any other code toasts
                                    // the server's msg.
                                    fl_label.removeAllViews();
                                    reqData();
                                    et_content.setText("");
                                } else activity.showToast(object.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    }
}
