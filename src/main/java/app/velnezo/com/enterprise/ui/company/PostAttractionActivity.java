/*
 * Shows a set of selectable tags, preselects the IDs passed in by the caller and returns the
 * chosen IDs. initView reads the source extra to pick the title, tag layout, default text colour
 * and tag data. initData copies the caller's mTagIds and starts initTags, which polls every 500 ms
 * until the tag data is non-empty and then adds one TagView per named entry. Taps keep mTagIds in
 * step with the selected tags, up to four, and the save button returns the list with result code
 * 200.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagView;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PostAttractionActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.reminder_tv)
    TextView mReminderTv;
    @Bind(R.id.reminder_tv_number)
    TextView mReminderTvNumber;
    @Bind(R.id.fl_tags)
    FlowLayout mFlTags;
    @Bind(R.id.save_btn)
    Button mSaveBtn;
    /**
     * A source of 1 loads the job attraction data and 2 the product style data; any other value
     * leaves tagsList null and layoutId 0.
     */
    private int source;
    private ArrayList<Integer> mTagIds = new ArrayList<>();
    private List<DataBean> tagsList;
    private int layoutId;
    /**
     * Stays 0 for source 1; source 2 sets it to black.
     */
    private int defTextColor = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_post_attraction);
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();
    }

    private void initData() {
        // The caller must pass an mTagIds list; its IDs are marked selected when the tags are
        // built.
        mTagIds.addAll(getIntent().getIntegerArrayListExtra("mTagIds"));
        initTags();
        setTagNumber();
    }

    private void initTags() {
        new Handler().postDelayed(() -> {
            boolean isready = tagsList.size() != 0;
            if (isready) {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = DensityUtil.dip2px(activity, 15);
                lp.rightMargin = DensityUtil.dip2px(activity, 5);
                lp.topMargin = DensityUtil.dip2px(activity, 5);
                lp.bottomMargin = DensityUtil.dip2px(activity, 5);
                for (int i = 0; i < tagsList.size(); i++) {
                    if (!TextUtils.isEmpty(tagsList.get(i).getName())) {
                        TagView tagText = (TagView) LayoutInflater.from(activity).inflate(layoutId, null);
                        tagText.setTextSize(DensityUtil.dip2px(activity, 6));
                        tagText.setTextColor(0, defTextColor);
                        tagText.setText(tagsList.get(i).getName());
                        // Marks the tag selected when its value appears among the caller's IDs.
                        for (int id : mTagIds) {
                            if (tagsList.get(i).getValue() == id) {
                                tagText.setChoose(true);
                            }
                        }
                        int finalI = i;
                        tagText.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // At the four-tag cap, a tap on an unselected tag only shows a
                                // toast, and the removal below finds nothing to remove. Example:
                                // with [1, 2, 5, 7], tapping an unselected tag keeps four IDs;
                                // tapping the tag worth 5 deselects it and leaves [1, 2, 7].
                                if (mTagIds.size() >= 4 && !tagText.isChoose()) {
                                    showToast("最多选择4个标签");
                                } else {
                                    tagText.changeStatus();
                                }
                                if (tagText.isChoose()) {
                                    mTagIds.add((tagsList.get(finalI).getValue()));
                                } else {
                                    mTagIds.remove(Integer.valueOf(tagsList.get(finalI).getValue()));
                                }
                                setTagNumber();
                            }
                        });
                        mFlTags.addView(tagText, lp);
                        // Passes the state taken from mTagIds to setStatus once the tag is in the
                        // layout.
                        tagText.setStatus(tagText.isChoose());
                    }
                }
            } else {
                initTags();
            }
        }, 500);
    }

    /**
     * Shows how many IDs are selected through the post_tag_number string; runs after loading and
     * after every tap.
     */
    private void setTagNumber() {
        String text = GlobalUtil.getDynamicString(activity, R.string.post_tag_number, mTagIds.size());
        mReminderTvNumber.setText(text);
    }

    private void initListener() {
        mSaveBtn.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        source = getIntent().getIntExtra("source", 0);
        switch (source) {
            case 1:
                mHeadView.setTxvTitle("职位吸引力");
                layoutId = R.layout.tag_blue_text_layout;
                tagsList = DataUtils.jobAttractionData();
                break;
            case 2:
                mHeadView.setTxvTitle("产品形式");
                layoutId = R.layout.tag_layout_selector;
                defTextColor = getResources().getColor(R.color.black);
                tagsList = DataUtils.companyProductStyleData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // Saving needs at least one tag; the list goes back under the same mTagIds key the
                // screen was started with.
                if (mTagIds.size() != 0) {
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("mTagIds", mTagIds);
                    setResult(200, intent);
                    finish();
                } else {
                    showToast("请选择标签");
                }
                break;
        }
    }

}
