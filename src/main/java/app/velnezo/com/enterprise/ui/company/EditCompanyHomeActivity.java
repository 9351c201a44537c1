/*
 * Shows a company's home page for editing in five sections (tags, products, intro, team, history),
 * each a CompanyHomeItemView with a title, an edit link and a fixed starting content string. On
 * creation it builds each section's content views. Then, when the company id is nonzero, it sends
 * four connNet requests tagged 10 to 13, and handlerResult routes each reply by its tag to fill
 * the matching section. Each section's edit link opens an editor with its own request code, and
 * onActivityResult re-sends only the related request. Fields such as mTagIds, companyIntrotext and
 * mGrowsList hold the latest reply data shared between handlers and click listeners.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyHistoryRecycleAdapter;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.GetCompanyDetailEntity;
import app.velnezo.com.enterprise.newentity.GetGrowsEntity;
import app.velnezo.com.enterprise.newentity.GetProductsEntity;
import app.velnezo.com.enterprise.newentity.GetTeamsEntity;
import app.velnezo.com.enterprise.newrequest.GetCompanyDetailReq;
import app.velnezo.com.enterprise.newrequest.GetGrowsReq;
import app.velnezo.com.enterprise.newrequest.GetProductsReq;
import app.velnezo.com.enterprise.newrequest.GetTeamsReq;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.ui.job.company.AddCompanyActivity;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lankton.flowlayout.FlowLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EditCompanyHomeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.edit)
    TextView mEdit;
    @Bind(R.id.company_tag)
    CompanyHomeItemView mCompanyTag;
    @Bind(R.id.company_product)
    CompanyHomeItemView mCompanyProduct;
    @Bind(R.id.company_intro)
    CompanyHomeItemView mCompanyIntro;
    @Bind(R.id.company_team)
    CompanyHomeItemView mCompanyTeam;
    @Bind(R.id.company_history)
    CompanyHomeItemView mCompanyHistory;
    /**
     * Set from GlobalUtil in initView and overwritten by the detail reply; while it is 0, initData
     * sends no requests and every section keeps its starting content.
     */
    private int mCompanyId;
    /**
     * Display names for the company's tags, rebuilt from mTagIds on each detail reply and drawn by
     * setCompanyTags; empty until that reply arrives.
     */
    private ArrayList<String> tagsList = new ArrayList<>();
    /**
     * Inflated once in initTeamView and reused; showTeamsData only rewrites its text and image
     * before installing it as the team section's content.
     */
    private View mTeamView;
    private GetTeamsEntity.ResponseDataTeamsEnt mTeamsEnt;
    private ImageView mMemberHeadView;
    private TextView mMemberName;
    private TextView mMemberPost;
    private TextView mMemberIntro;
    /**
     * Inflated once in initProductView; setProductData refills it on each non-empty product reply.
     */
    private View mProductView;
    private MyHistoryRecycleAdapter mMyHistoryRecycleAdapter;
    private String companyIntrotext;
    /**
     * Backing list given to MyHistoryRecycleAdapter; it is cleared and refilled in place, so the
     * adapter keeps working on the same list object.
     */
    private List<GetGrowsEntity.ResponseDataGrowsEnt> mGrowsList = new ArrayList<>();
    /**
     * Tag ids parsed from the detail reply and sent to CompanyTagsActivity under the extra
     * "mTagIds".
     */
    private ArrayList<Integer> mTagIds = new ArrayList<>();
    private GetProductsEntity.ResponseDataGetProductsEnt mProductsEnt;
    /**
     * Created in initHistoryView but placed in the history section only by showCompanyHistory,
     * after a non-empty reply.
     */
    private XRecyclerView mHistoryRecycleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView because the init methods use the bound fields.
        // initView must run before initData because it sets mCompanyId and builds the views that
        // the replies fill.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_home);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        mEdit.setOnClickListener(this);
    }

    private void initView() {
        mHeadView.setTxvTitle(R.string.edit_company_home);
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every request below, and the intent to AddCompanyActivity, uses this id.
        mCompanyId = GlobalUtil.getCompanyId(activity);
        initTagView();
        initIntroView();
        initHistoryView();
        initTeamView();
        initProductView();
    }

    private void initData() {
        if (mCompanyId != 0) {
            getCompanyTagsAndIntro();
            getCompanyProducts();
            getCompanyTeams();
            getCompanyGrows();
        }

    }

    private void getCompanyGrows() {
        GetGrowsReq getGrowsReq = new GetGrowsReq();
        getGrowsReq.setAuthToken(GlobalUtil.getToken(activity));
        getGrowsReq.setDevice(GlobalUtil.getDevice(activity));
        getGrowsReq.setCompanyId(mCompanyId);
        // Asks for up to ten history entries starting at index 0; the reply returns to
        // handlerResult under code 13.
        getGrowsReq.setStartIndex(0);
        getGrowsReq.setRequestSize(10);
        connNet(null, getGrowsReq, "getGrows", CompanyService.class, GetGrowsEntity.class, 13);
    }

    /**
     * History section: its edit link opens CompanyHistoryActivity with request code 60, and a 200
     * result from that reloads the history list.
     */
    private void initHistoryView() {
        mHistoryRecycleView = new XRecyclerView(activity);
        mCompanyHistory.setTitle(R.string.company_histroy);
        mCompanyHistory.showEditView();
        mCompanyHistory.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, CompanyHistoryActivity.class), 60);
            }
        });
        mCompanyHistory.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");

    }

    private void showCompanyHistory() {
        // The adapter is created and the recycler view configured on the first call only; later
        // replies just refresh the same list. Each call reinstalls the recycler view as the
        // section's content.
        if (mMyHistoryRecycleAdapter == null) {
            mMyHistoryRecycleAdapter = new MyHistoryRecycleAdapter(activity, mGrowsList, R.layout.layout_history_item, true);
            mHistoryRecycleView.setAdapter(mMyHistoryRecycleAdapter);
            // Pull-to-refresh is off, so new history data arrives only through getCompanyGrows.
            mHistoryRecycleView.setPullRefreshEnabled(false);
            mHistoryRecycleView.setNestedScrollingEnabled(false);
        }
        mMyHistoryRecycleAdapter.notifyDataSetChanged();
        mCompanyHistory.setContentView(mHistoryRecycleView);
    }

    private void getCompanyTeams() {
        GetTeamsReq getTeamsReq = new GetTeamsReq();
        getTeamsReq.setAuthToken(GlobalUtil.getToken(activity));
        getTeamsReq.setDevice(GlobalUtil.getDevice(activity));
        getTeamsReq.setCompanyId(mCompanyId);
        getTeamsReq.setStartIndex(0);
        // Requests a single member (start 0, size 1), so at most one team member is shown; the
        // reply comes back under code 12.
        getTeamsReq.setRequestSize(1);
        connNet(null, getTeamsReq, "getTeams", CompanyService.class, GetTeamsEntity.class, 12);
    }

    /**
     * Builds the one-member view that showTeamsData fills; the edit link opens CompanyTeamActivity
     * with request code 50.
     */
    private void initTeamView() {
        mTeamView = LayoutInflater.from(activity).inflate(R.layout.layout_team_item, null);
        View viewLine = mTeamView.findViewById(R.id.border_line_view);
        mMemberHeadView = (ImageView) mTeamView.findViewById(R.id.member_head_view);
        mMemberName = (TextView) mTeamView.findViewById(R.id.member_name);
        mMemberPost = (TextView) mTeamView.findViewById(R.id.member_post);
        mMemberIntro = (TextView) mTeamView.findViewById(R.id.member_intro);
        viewLine.setVisibility(View.GONE);
        mCompanyTeam.setTitle(R.string.company_team);
        mCompanyTeam.showEditView();
        mCompanyTeam.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, CompanyTeamActivity.class), 50);
            }
        });
        mCompanyTeam.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
    }

    /**
     * Expects mTeamsEnt to be set; handlerResult calls this only after a non-empty team reply.
     */
    private void showTeamsData() {
        mMemberName.setText(mTeamsEnt.getName());
        mMemberPost.setText(mTeamsEnt.getPosition());
        mMemberIntro.setText(mTeamsEnt.getContent());
        // Without a picture URL, the image view keeps whatever it already showed.
        if (!TextUtils.isEmpty(mTeamsEnt.getPic())) {
            ImageUtils.LoadNetImage(activity, mTeamsEnt.getPic(), mMemberHeadView);
        }
        mCompanyTeam.setContentView(mTeamView);
    }

    private void getCompanyProducts() {
        GetProductsReq productsReq = new GetProductsReq();
        productsReq.setCompanyId(mCompanyId);
        productsReq.setAuthToken(GlobalUtil.getToken(activity));
        productsReq.setDevice(GlobalUtil.getDevice(activity));
        productsReq.setStartIndex(0);
        // Like the team request, this asks for one product only, so only the first product
        // appears; the reply comes back under code 11.
        productsReq.setRequestSize(1);
        connNet(null, productsReq, "getProducts", CompanyService.class, GetProductsEntity.class, 11);
    }

    private void initProductView() {
        mProductView = LayoutInflater.from(activity).inflate(R.layout.layout_edit_product_item, null);
        TextView editView = (TextView) mProductView.findViewById(R.id.edit);
        View viewLine = mProductView.findViewById(R.id.border_line_view);
        // The product row's own edit control and border line are hidden because the section
        // header's edit link, which opens CompanyProductActivity with request code 30, does that
        // job.
        editView.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        mCompanyProduct.setTitle(R.string.company_product);
        mCompanyProduct.showEditView();
        mCompanyProduct.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
        mCompanyProduct.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, CompanyProductActivity.class), 30);
            }
        });
    }

    @NonNull
    private void setProductData() {
        // This local list holds product style names and is separate from the field tagsList, which
        // holds company tags.
        List<String> tagsList = new ArrayList<>();
        tagsList.clear();
        // Each id from the shape string maps through DataHelpUtils to a style name; names that
        // come back empty are skipped when tags are drawn below.
        List<Integer> ids = GlobalUtil.splitAndGetIds(mProductsEnt.getShape());
        for (Integer id : ids) {
            tagsList.add(DataHelpUtils.getCompanyProductStyle(id));
        }
        ImageView productIcon = (ImageView) mProductView.findViewById(R.id.product_icon);
        TextView productName = (TextView) mProductView.findViewById(R.id.product_name);
        TextView productIntro = (TextView) mProductView.findViewById(R.id.product_intro);
        FlowLayout flProductType = (FlowLayout) mProductView.findViewById(R.id.fl_product_type);
        // Removes the previous product's tags so a reload does not append them a second time.
        flProductType.removeAllViews();
        if (!TextUtils.isEmpty(mProductsEnt.getPic())) {
            ImageUtils.LoadNetImage(activity, mProductsEnt.getPic(), productIcon);
        }
        GlobalUtil.noEmptyandsetText(productName, mProductsEnt.getName());
        GlobalUtil.noEmptyandsetText(productIntro, mProductsEnt.getContent());
        // One params object with 5 dp margins on every side, converted to pixels for the screen,
        // is shared by every tag view added below.
        ViewGroup.MarginLayoutParams lp1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtil.dip2px(activity, 5.0F);
        lp1.rightMargin = DensityUtil.dip2px(activity, 5.0F);
        lp1.topMargin = DensityUtil.dip2px(activity, 5.0F);
        lp1.bottomMargin = DensityUtil.dip2px(activity, 5.0F);
        for (String str : tagsList) {
            if (!TextUtils.isEmpty(str)) {
                TextView tagText = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_layout, null);
                tagText.setText(str);
                tagText.setClickable(false);
                flProductType.addView(tagText, lp1);
            }
        }
        mCompanyProduct.setContentView(mProductView);
    }

    /**
     * The company detail supplies both the tags and the intro text; its reply comes back under
     * code 10.
     */
    private void getCompanyTagsAndIntro() {
        GetCompanyDetailReq detailReq = new GetCompanyDetailReq();
        detailReq.setAuthToken(GlobalUtil.getToken(activity));
        // The device field here comes from a constant, not from GlobalUtil.getDevice as in the
        // other three requests.
        detailReq.setDevice(Constant.PHONESKUNUM);
        detailReq.setCompanyId(mCompanyId);
        connNet(null, detailReq, "getCompanyDetail", CompanyService.class, GetCompanyDetailEntity.class, 10);
    }

    /**
     * The intro edit link passes the last loaded intro as the extra "companyIntro"; it is null
     * until the detail reply arrives.
     */
    private void initIntroView() {
        mCompanyIntro.setTitle(R.string.company_intro);
        mCompanyIntro.showEditView();
        mCompanyIntro.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditCompanyIntroActivity.class);
                intent.putExtra("companyIntro", companyIntrotext);
                startActivityForResult(intent, 40);
            }
        });
        mCompanyIntro.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
    }

    /**
     * Tag section: the content view is hidden and the tags go into the section's flow layout; the
     * edit link opens CompanyTagsActivity with request code 20.
     */
    private void initTagView() {
        mCompanyTag.setTitle(R.string.company_tag);
        mCompanyTag.getContentView().setVisibility(View.GONE);
        mCompanyTag.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
        mCompanyTag.showEditView();
        // tagsList is still empty at this point, so this call only clears the flow layout.
        setCompanyTags();
        mCompanyTag.getEditView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CompanyTagsActivity.class);
                intent.putIntegerArrayListExtra("mTagIds", mTagIds);
                startActivityForResult(intent, 20);
            }
        });

    }

    private void setCompanyTags() {
        // Clearing first means repeated detail replies redraw the tags rather than add to them.
        mCompanyTag.getFltag().removeAllViews();
        for (String str : tagsList) {
            if (!TextUtils.isEmpty(str)) {
                TextView tagText = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_blue_text_layout, null);
                tagText.setClickable(false);
                tagText.setText(str);
                mCompanyTag.addTagView(tagText);
                // The content text is blanked once at least one non-empty tag is shown; if every
                // name is empty, the fixed string stays.
                mCompanyTag.setContent("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header edit button is registered with this listener; it opens
        // AddCompanyActivity with the company id and request code 10.
        switch (v.getId()) {
            case R.id.edit:
                Intent intent = new Intent(activity, AddCompanyActivity.class);
                intent.putExtra("companyId", mCompanyId);
                startActivityForResult(intent, 10);
                break;
        }
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        // Each connNet reply arrives with the code given at its call, and the cast in each case
        // relies on codes 10 to 13 matching the entity class passed there. A successful reply
        // without data leaves its section unchanged; a failed reply toasts the server message.
        switch (request) {
            case 10:
                GetCompanyDetailEntity companyDetailEntity = (GetCompanyDetailEntity) entity;
                if (companyDetailEntity.isIsSuccess()) {
                    if (companyDetailEntity.getResponseData() != null) {
                        String tags = companyDetailEntity.getResponseData().getTag();
                        // Replacing mTagIds means the next CompanyTagsActivity launch receives the
                        // fresh ids.
                        mTagIds = (ArrayList<Integer>) GlobalUtil.splitAndGetIds(tags);
                        tagsList.clear();
                        for (Integer id : mTagIds) {
                            tagsList.add(DataHelpUtils.getCompanyTag(id));
                        }
                        setCompanyTags();
                        // The id from the reply replaces the one from GlobalUtil and is used by
                        // every later request.
                        mCompanyId = companyDetailEntity.getResponseData().getCompanyId();
                        companyIntrotext = companyDetailEntity.getResponseData().getContent();
                        // An empty intro leaves whatever the section already showed.
                        if (!TextUtils.isEmpty(companyIntrotext))
                            mCompanyIntro.setContent(companyIntrotext);
                    }
                } else {
                    showToast(companyDetailEntity.getMessage());
                }
                break;
            case 11:
                GetProductsEntity productsEntity = (GetProductsEntity) entity;
                if (productsEntity.isIsSuccess()) {
                    if (productsEntity.getResponseData() != null && productsEntity.getResponseData().size() != 0) {
                        mProductsEnt = productsEntity.getResponseData().get(0);
                        setProductData();
                    }
                } else {
                    showToast(productsEntity.getMessage());
                    // After toasting, the section's content text is set back to the fixed starting
                    // string; the team and history failures below do the same.
                    mCompanyProduct.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
                }
                break;
            case 12:
                GetTeamsEntity teamsEntity = (GetTeamsEntity) entity;
                if (teamsEntity.isIsSuccess()) {
                    if (teamsEntity.getResponseData() != null && teamsEntity.getResponseData().size() != 0) {
                        mTeamsEnt = teamsEntity.getResponseData().get(0);
                        showTeamsData();
                    }
                } else {
                    showToast(teamsEntity.getMessage());
                    mCompanyTeam.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
                }
                break;
            case 13:
                GetGrowsEntity growsEntity = (GetGrowsEntity) entity;
                if (growsEntity.isIsSuccess()) {
                    if (growsEntity.getResponseData() != null && growsEntity.getResponseData().size() != 0) {
                        // Refilled in place so that an adapter created on an earlier reply sees
                        // the new entries.
                        mGrowsList.clear();
                        mGrowsList.addAll(growsEntity.getResponseData());
                        showCompanyHistory();
                    }
                } else {
                    showToast(growsEntity.getMessage());
                    mCompanyHistory.setContent("\u8fd8\u6ca1\u6709\u5185\u5bb9\u5462\uff01\uff01");
                }

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 triggers a reload, and only for the section whose editor
        // finished. Codes 20 and 40 both re-fetch the company detail because tags and intro come
        // from that single reply.
        if (resultCode == 200) {
            switch (requestCode) {
                case 20:
                    getCompanyTagsAndIntro();
                    break;
                case 40:
                    getCompanyTagsAndIntro();
                    break;
                case 30:
                    getCompanyProducts();
                    break;
                case 50:
                    getCompanyTeams();
                    break;
                case 60:
                    getCompanyGrows();
                    break;
            }
        }

    }
}
