/*
 * Lets the user create or edit one company product, and delete an existing one. The product id
 * from the intent picks the mode: zero means a new product with no delete button, while any other
 * value starts a detail fetch that fills the views and a shared request object. Fields are edited
 * in other activities started for result with codes 20 to 23, whose replies update the views and
 * set a modified flag. saveProduct copies the views into the request and sends it. Network replies
 * come back through handlerResult, keyed by codes 10, 11 and 12.
 */
package app.velnezo.com.enterprise.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.AddUpdateProductEntity;
import app.velnezo.com.enterprise.newentity.DeleteProductEntity;
import app.velnezo.com.enterprise.newentity.GetProductDetailEntity;
import app.velnezo.com.enterprise.newrequest.AddUpdateProductReq;
import app.velnezo.com.enterprise.newrequest.DeleteProductReq;
import app.velnezo.com.enterprise.newrequest.GetProductDetailReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class EditProductActivity extends AvatarBaseActivity implements View.OnClickListener {


    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.arrows_icon_logo_im)
    ImageView mArrowsIconLogo;
    @Bind(R.id.product_name_ed)
    TextView mProductNameEd;
    @Bind(R.id.product_style_tv)
    TextView mProductStyleTv;
    @Bind(R.id.product_site_ed)
    TextView mProductSiteEd;
    @Bind(R.id.product_intro_number)
    TextView mProductIntroNumber;
    @Bind(R.id.edit_product_intro)
    TextView mEditProductIntro;
    @Bind(R.id.left_btn)
    Button mLeftBtn;
    @Bind(R.id.right_btn)
    Button mRightBtn;
    @Bind(R.id.product_name_rl)
    RelativeLayout mProductNameRl;
    @Bind(R.id.product_site_rl)
    RelativeLayout mProductSiteRl;
    @Bind(R.id.product_style_selector)
    RelativeLayout mProductStyleSelector;
    /**
     * Set when an editor or the tag picker returns result 200, or when a new image URL exists.
     * While it stays false saveProduct sends nothing, so a new product saved with no edits and no
     * image only shows a toast.
     */
    private boolean isModified = false;
    /**
     * One request object is reused for the life of the screen. initData seeds it from the fetched
     * product, and saveProduct overwrites name, content, link and shape from the views before
     * sending.
     */
    private AddUpdateProductReq mUpdateProductReq = new AddUpdateProductReq();
    /**
     * Zero for a new product; this value is sent unchanged in both save and delete requests.
     */
    private int mProductId;
    /**
     * Selected tag ids, filled from the fetched comma-separated shape string and replaced whole by
     * the tag picker's reply.
     */
    private ArrayList<Integer> mProductStyles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product_detail);
        // Binding must follow setContentView and come before initView and initListener, which both
        // use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mRightBtn.setOnClickListener(this);
        mLeftBtn.setOnClickListener(this);
        mArrowsIconLogo.setOnClickListener(this);
        mProductNameRl.setOnClickListener(this);
        mProductSiteRl.setOnClickListener(this);
        mEditProductIntro.setOnClickListener(this);
        mProductStyleSelector.setOnClickListener(this);
    }

    private void initView() {
        // The header's return button leaves with RESULT_CANCELED, unlike the 200 set after a
        // successful save or delete.
        mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProductActivity.this.setResult(RESULT_CANCELED);
                EditProductActivity.this.finish();
            }
        });
        // A missing extra defaults to 0, which is treated as add mode.
        mProductId = getIntent().getIntExtra("proudctId",0);
        // Add mode hides the delete button and returns before any fetch, since there is no product
        // to load.
        if (mProductId==0){
            mHeadView.setTxvTitle("新增公司产品");
            mLeftBtn.setVisibility(View.GONE);
            return;
        }else {
            mHeadView.setTxvTitle("编辑公司产品");
        }
        getProductDetail();
    }

    private void getProductDetail() {
        GetProductDetailReq getProductReq = new GetProductDetailReq();
        getProductReq.setAuthToken(GlobalUtil.getToken(activity));
        getProductReq.setDevice(Constant.PHONESKUNUM);
        getProductReq.setProductId(mProductId);
        // Request code 10 routes the reply to the first branch of handlerResult, which fills the
        // form through initData.
        connNet(null,getProductReq,"getProductDetail",CompanyService.class, GetProductDetailEntity.class,10);
    }

    @Override
    public <E> void handlerResult(E entity, int request) {
        // The request code passed to connNet selects the branch: 10 is the detail fetch, 11 the
        // delete, 12 the add or update. Other codes are ignored.
        switch (request) {
            case 10:
                GetProductDetailEntity productEnt = (GetProductDetailEntity) entity;
                // The payload is read before the success flag is checked, but it is used only on
                // success. On failure the form stays empty and no message is shown.
                GetProductDetailEntity.ProductEnt data = productEnt.getResponseData();
                if (productEnt.isIsSuccess()) {
                    initData(data);
                }
                break;
            case 11:
                DeleteProductEntity deleteProductEntity = (DeleteProductEntity) entity;
                if (deleteProductEntity.isIsSuccess()) {
                    showToast("删除成功");
                    // 200 is the same success code this activity accepts from its own child
                    // screens in onActivityResult.
                    setResult(200);
                    finish();
                } else {
                    showToast(deleteProductEntity.getMessage());
                }
                break;
            case 12:
                AddUpdateProductEntity addUpdateProductEntity = (AddUpdateProductEntity)entity;
                if(addUpdateProductEntity.isIsSuccess()){
                    showToast("保存成功");
                    setResult(200);
                    finish();
                }else {
                    showToast(addUpdateProductEntity.getMessage());
                }
                break;
        }
    }

    private void initData(GetProductDetailEntity.ProductEnt data) {
        // The logo is loaded only when a picture URL is present; otherwise the layout's default
        // image stays.
        if (!TextUtils.isEmpty(data.getPic())) {
            ImageUtils.LoadNetImage(activity, data.getPic(), mArrowsIconLogo);
        }
        GlobalUtil.noEmptyandsetText(mProductNameEd,data.getName());
        GlobalUtil.noEmptyandsetText(mProductSiteEd,data.getLink());
        GlobalUtil.noEmptyandsetText(mEditProductIntro,data.getContent());
        // Shape holds tag ids as a comma-separated string, so "3,7" becomes the list [3, 7]. Each
        // piece must parse as an integer.
        String tags = data.getShape();
        if (!TextUtils.isEmpty(tags)) {
            //把赋值过来的标签id存起来
            String[] tagids = tags.split(",");
            if (tagids.length != 0) {
                //设置提示
                mProductStyleTv.setHint("");
                //改变drawableLeft
                mProductStyleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_btn_company_pro, 0, R.mipmap.arrows_icon, 0);

                for (String s : tagids) {
                    int id = Integer.valueOf(s);
                    mProductStyles.add(id);
                }
            }
        }

        // Seeding keeps the fetched picture in the request, because saveProduct replaces pic only
        // when a new image URL exists. The other four fields are rewritten from the views on save
        // anyway.
        mUpdateProductReq.setName(data.getName());
        mUpdateProductReq.setShape(data.getShape());
        mUpdateProductReq.setPic(data.getPic());
        mUpdateProductReq.setContent(data.getContent());
        mUpdateProductReq.setLink(data.getLink());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                deleteProduct();
                break;
            case R.id.right_btn:
                saveProduct();
                break;
            case R.id.arrows_icon_logo_im:
                // Hands the logo view to the base class's image flow. Any chosen image is read
                // back through getImageUrl when saving.
                setAvatarView(mArrowsIconLogo);
                showDialog(activity);
                break;
            case R.id.product_name_rl:
                // Each text editor receives the view to edit and a request code (20 name, 21 link,
                // 22 intro), which onActivityResult uses to route the returned text.
                EditTextActivity.showEditableActivity(this, mProductNameEd, "产品名称", "输入产品名称", 20, 0, 0);
                break;
            case R.id.product_style_selector:
                // The current tag ids go to the picker under mTagIds with source 2. Request code
                // 23 brings the new list back in onActivityResult.
                Intent intent = new Intent(activity, PostAttractionActivity.class);
                intent.putIntegerArrayListExtra("mTagIds", mProductStyles);
                intent.putExtra("source", 2);
                startActivityForResult(intent, 23);
                break;
            case R.id.product_site_rl:
                EditTextActivity.showEditableActivity(this, mProductSiteEd, "产品链接地址", "选填，不用输入http://", 21, 0, 0);
                break;
            case R.id.edit_product_intro:
                EditTextActivity.showEditableActivity(this, mEditProductIntro, "产品简述", "请输入产品简述", 22, 500, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 counts as an edit. Any other result leaves the views and isModified
        // untouched.
        if (resultCode == 200) {
            switch (requestCode) {
                case 20:
                    isModified = true;
                    mProductNameEd.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 21:
                    isModified = true;
                    mProductSiteEd.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 22:
                    isModified = true;
                    mEditProductIntro.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
                    break;
                case 23:
                    isModified = true;
                    //设置提示
                    mProductStyleTv.setHint("");
                    //改变drawableLeft
                    mProductStyleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_btn_company_pro, 0, R.mipmap.arrows_icon, 0);
                    // The picker's list replaces the old one rather than merging with it, so the
                    // reply must carry the full selection.
                    mProductStyles = data.getIntegerArrayListExtra("mTagIds");
                    break;
            }
        }
    }

    private void saveProduct() {
        String productlink = mProductSiteEd.getText().toString().trim();
        if ((!TextUtils.isEmpty(productlink))&&(!CheckTextFormatUtil.personSate("http://" + productlink))){
            showToast("不用输入http://或者请输入合法的网站");
            return;
        }
        // A non-empty image URL from the base class counts as a change even when no text was
        // edited.
        if (!TextUtils.isEmpty(getImageUrl())) {
            isModified = true;
            mUpdateProductReq.setPic(getImageUrl());
        }
        if (isModified) {
            mUpdateProductReq.setDevice(Constant.PHONESKUNUM);
            mUpdateProductReq.setAuthToken(GlobalUtil.getToken(activity));
            mUpdateProductReq.setProductId(mProductId);
            // Text values come from the views, not the seeded ones, so what the screen shows is
            // what gets sent.
            mUpdateProductReq.setContent(mEditProductIntro.getText().toString().trim());
            mUpdateProductReq.setLink(mProductSiteEd.getText().toString().trim());
            // The tag list is joined back into the shape string that initData splits.
            mUpdateProductReq.setShape(GlobalUtil.changeListToString(mProductStyles));
            mUpdateProductReq.setName(mProductNameEd.getText().toString().trim());
            // Request code 12 routes the reply to the save branch of handlerResult. Product id 0
            // is sent for a new product.
            connNet(null,mUpdateProductReq, "addUpdateProduct", CompanyService.class, AddUpdateProductEntity.class,12);
        } else {
            showToast("您未修改内容，可直接返回");
        }

    }

    private void deleteProduct() {
        DeleteProductReq deleteReq = new DeleteProductReq();
        deleteReq.setDevice(Constant.PHONESKUNUM);
        deleteReq.setAuthToken(GlobalUtil.getToken(activity));
        deleteReq.setProductId(mProductId);
        // The reply arrives as request code 11, which on success closes the screen with result 200
        // and otherwise shows the server's message.
        connNet(null,deleteReq, "deleteProduct", CompanyService.class, DeleteProductEntity.class,11);
    }
}
