/*
 * Lets the user pick up to ten company tags and save them to the server. onCreate binds views and
 * loads the list of choices, then seeds the chosen ids from the mTagIds intent extra and builds
 * one toggleable tag view per named entry. Each toggle updates mTagIds and the count label. Save
 * sends mTagIds as one string in an update request, and a successful reply returns result 200 and
 * closes the screen.
 */
package app.velnezo.com.enterprise.ui.company;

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
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.UpdateCompanyEntity;
import app.velnezo.com.enterprise.newrequest.UpdateCompanyReq;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.datastore.DataUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyTagsActivity extends BaseActivity implements View.OnClickListener {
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
    private List<DataBean> tagsList;
    /**
     * Ids of the selected tags in selection order; the save request sends this list, so it must
     * match the chosen state of the tag views.
     */
    private List<Integer> mTagIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company_tags);
        ButterKnife.bind(this);
        tagsList = DataUtils.companyTagsUtils();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // Must run before initTags, which marks a tag view chosen by matching its value against
        // these ids.
        mTagIds.addAll(getIntent().getIntegerArrayListExtra("mTagIds"));
        initTags();
        setTagNumber();
    }

    private void initTags() {
        // Building is delayed 500 ms and, while the choice list is empty, retried by posting again
        // every 500 ms, so tags appear only once the list has entries.
        new Handler().postDelayed(() -> {
            boolean isready = (tagsList.size() != 0);
            if (isready) {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // One margin set is shared by every tag view: 15 dp on the left and 5 dp on the
                // other sides, converted to pixels.
                lp.leftMargin = DensityUtil.dip2px(activity, 15);
                lp.rightMargin = DensityUtil.dip2px(activity, 5);
                lp.topMargin = DensityUtil.dip2px(activity, 5);
                lp.bottomMargin = DensityUtil.dip2px(activity, 5);
                for (int i = 0; i < tagsList.size(); i++) {
                    // Entries with an empty name get no view and so can never be chosen.
                    if (!TextUtils.isEmpty(tagsList.get(i).getName())) {
                        TagView tagText = (TagView) LayoutInflater.from(activity).inflate(R.layout.tag_blue_text_layout, null);
                        tagText.setText(tagsList.get(i).getName());
                        for (int id : mTagIds
                                ) {
                            if (tagsList.get(i).getValue() == id) {
                                tagText.setChoose(true);
                            }
                        }
                        final int finalI = i;
                        tagText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // At ten selected ids a click on an unchosen tag only shows a
                                // toast; the status check below then takes the remove branch,
                                // which finds nothing to remove. With 9 chosen, clicking an
                                // unchosen tag turns it on and adds its id, giving 10.
                                if (mTagIds.size() >= 10 && !tagText.isChoose()) {
                                    showToast("最多选择10个标签");
                                } else {
                                    tagText.changeStatus();
                                }
                                if (tagText.isChoose()) {
                                    mTagIds.add(tagsList.get(finalI).getValue());
                                } else {
                                    mTagIds.remove(Integer.valueOf(tagsList.get(finalI).getValue()));
                                }
                                setTagNumber();
                            }
                        });
                        mFlTags.addView(tagText, lp);
                        //Important!!! init tag choose status
                        tagText.setStatus(tagText.isChoose());
                    }
                }
            } else {
                initTags();
            }
        }, 500);
    }

    private void initListener() {
        mSaveBtn.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle(R.string.company_tag);
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setTagNumber() {
        // The label is built from the current size of mTagIds, so it is called after every change
        // to that list.
        String text = GlobalUtil.getDynamicString(activity, R.string.company_tag_number, mTagIds.size());
        mReminderTvNumber.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                UpdateCompanyReq updateCompanyReq = new UpdateCompanyReq();
                updateCompanyReq.setDevice(Constant.PHONESKUNUM);
                updateCompanyReq.setAuthToken(GlobalUtil.getToken(activity));
                updateCompanyReq.setCompanyId(GlobalUtil.getCompanyId(activity));
                // GlobalUtil.changeListToString turns the id list into the single tag string sent;
                // the company id comes from GlobalUtil, not from the intent.
                updateCompanyReq.setTag(GlobalUtil.changeListToString(mTagIds));
                connNet(null, updateCompanyReq, "updateCompany", CompanyService.class, UpdateCompanyEntity.class, 10);
                break;
        }
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        switch (request) {
            case 10:
                UpdateCompanyEntity updateCompanyEntity = (UpdateCompanyEntity) entity;
                // Only success closes the screen, returning 200 to the caller; a failure keeps the
                // selection and shows the server message.
                if (updateCompanyEntity.isIsSuccess()) {
                    setResult(200);
                    finish();
                } else {
                    showToast(updateCompanyEntity.getMessage());
                }
                break;
        }
    }
}
