/*
 * Lets the user edit a list of skill names held in a static list that also backs the RecyclerView
 * adapter, so appending an item and calling notifyDataSetChanged shows it. The list starts from
 * the SkillBean passed under the DataList extra, or empty when none arrives. A new name is
 * trimmed, then checked for emptiness, emoji, a special-character check whose callback must report
 * 0, and duplicates before it is appended. Saving appends any pending text the same way, returns
 * the whole list in a new SkillBean with result code 2001 and finishes; onDestroy drops the static
 * list.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.newentity.ResumeDetailEntity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.viewholder.SkillsItemHolder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SkillsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and shared by the adapter and the click callbacks; it is rebuilt in initView and is
     * null after onDestroy until the next initView.
     */
    public static List<ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean> list;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    @Bind(R.id.edit_content)
    EditText mEditContent;
    @Bind(R.id.add_tv)
    TextView add_tv;
    /**
     * When left null, initView applies no filters to the edit field.
     */
    public static InputFilter[] sInputFilters;// 默认不加限制
    @Bind(R.id.advantage_xrv)
    XRecyclerView advantage_xrv;
    private BaseModelRecyclerAdapter adapter;
    public ResumeDetailEntity.DataBeanX.SkillBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advantage_activity);
        /**
         * 初始化butterknife
         */
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard comes back for the edit field after returning to
        // this screen.
        GlobalUtil.showSoftKeyboard(this, mEditContent);
    }

    private void initView() {
        // Moves the cursor to the end of any text already in the field; an empty field is left as
        // it is.
        String content = mEditContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mEditContent.setSelection(content.length());
        }
        mEditContent.addTextChangedListener(textWatcher);
        mHeadView.setTxvTitle("我的技能");
        mHeadView.setTxvExt("保存");
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.white));
        // Both the header's extra button and its text route to onClick, where the txv_ext case
        // performs the save.
        mHeadView.getIbtnExt().setOnClickListener(this);
        mHeadView.getTxvExt().setOnClickListener(this);
        if (sInputFilters != null) {
            mEditContent.setFilters(sInputFilters);
        }

        // With no SkillBean in the intent the list starts empty; otherwise it starts from the
        // bean's languages.
        bean = getIntent().getParcelableExtra("DataList");
        if (bean == null) {
            list = new ArrayList<>();
        } else {
            list = bean.getLanguages();
        }
        adapter = new BaseModelRecyclerAdapter(SkillsItemHolder.class, list);
        advantage_xrv.setAdapter(adapter);

        // Loading more is switched off, and pull-to-refresh only redraws the current list and ends
        // the refresh without fetching anything.
        advantage_xrv.setLoadingMoreEnabled(false);
        advantage_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                adapter.notifyDataSetChanged();
                advantage_xrv.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


    @Override
    @OnClick({R.id.ibtn_back, R.id.add_tv})
    public void onClick(View v) {
        // When Utils.isFastClick1 returns true the click is dropped before any case runs.
        if (Utils.isFastClick1()) {
            return;
        }
        // Read once and trimmed, so " Java " is compared and stored as "Java"; this final copy is
        // what the callbacks below capture.
        final String text = mEditContent.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ibtn_back:// 返回
                finish();
                break;
            case R.id.add_tv:
                if (TextUtils.isEmpty(text)) {
                    activity.showToast("技能不能为空");
                    return;
                }
                if (CheckTextFormatUtil.containsEmoji(text)){
                    showToast("不能输入表情！");
                    return;
                }
                // Only a callback result of 0 continues; any other code leaves the list unchanged
                // with no message here. The duplicate check is exact and case-sensitive: with
                // "Java" already listed, typing "Java" shows the exists toast, while "java" is
                // added.
                getCheckSpecialChar(text, new NewCallNetUtil.HandlerResult() {
                    @Override
                    public void handlerResult(Object result, int request) {
                        Integer code=(Integer) result;
                        if(code==0){
                            for (int i = 0; i < list.size(); i++) {
                                String string = list.get(i).getLanguageName();
                                if (text.equals(string)) {
                                    activity.showToast("技能已存在");
                                    return;
                                }
                            }

                            ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean bean = new ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean();
                            bean.setLanguageName(text);
                            list.add(bean);
                            adapter.notifyDataSetChanged();
                            activity.showToast("添加成功");
                            mEditContent.setText("");
                        }
                    }
                });

                break;
            // Unlike adding, saving accepts empty text and returns the list as it is; non-empty
            // text is appended first unless it duplicates an entry, in which case a toast is shown
            // and the save stops.
            case R.id.txv_ext:// 保存
                if (CheckTextFormatUtil.containsEmoji(text)){
                    showToast("不能输入表情！");
                    return;
                }
                getCheckSpecialChar(text, new NewCallNetUtil.HandlerResult() {
                    @Override
                    public void handlerResult(Object result, int request) {
                        Integer code=(Integer) result;
                        if(code==0){
                            if (!TextUtils.isEmpty(text)) {
                                for (int i = 0; i < list.size(); i++) {
                                    String string = list.get(i).getLanguageName();
                                    if (text.equals(string)) {
                                        activity.showToast("技能已存在");
                                        return;
                                    }
                                }
                                ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean item = new ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean();
                                item.setLanguageName(text);
                                list.add(item);
                            }
                            Intent intent = new Intent();
                            // A fresh SkillBean carries the list back under the same DataList key
                            // used for input, with result code 2001 for the caller to match.
                            ResumeDetailEntity.DataBeanX.SkillBean bean = new ResumeDetailEntity.DataBeanX.SkillBean();
                            bean.setLanguages(list);
                            intent.putExtra("DataList", bean);
                            setResult(2001, intent);
                            mEditContent.setText("");
                            finish();
                        }
                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list makes a later instance start from its own intent data.
        list=null;
    }
}
