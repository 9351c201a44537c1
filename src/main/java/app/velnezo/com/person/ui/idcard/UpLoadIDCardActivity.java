/*
 * Shows a target user's profile and lets the caller pick one of three report cards. The caller
 * then captures an ID-card photo, whose number the server reads back, and submits the combined
 * request. Requests go out through CallNetUtil with a numeric code, and every reply returns to
 * handlerResult, which switches on that code. Reply 20 fills the profile. Reply 1024 returns the
 * uploaded photo's URL and triggers request 30. Reply 30 fills the ID number, and 40 is the final
 * submit. The shared SavePersonInfoReq is created in initData, updated by the text watcher and by
 * reply 30, and completed and sent by submit.
 */
package app.velnezo.com.person.ui.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.bezierviewpagercompile.vpage.CardPagerAdapter;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CallBackImageEntity;
import app.velnezo.com.person.personentity.IDCardNumEntity;
import app.velnezo.com.person.personentity.UidDetailEntity;
import app.velnezo.com.person.personrequest.AddQrcodeReq;
import app.velnezo.com.person.personrequest.SavePersonInfoReq;
import app.velnezo.com.person.personrequest.UpIDCardReq;
import app.velnezo.com.person.ui.userinfo.BackReportActivity;
import app.velnezo.com.person.ui.view.DensityUtils;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.share.PhotoShot;
import app.velnezo.com.util.FileUtils;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.ShangChuanImage;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the bound clicks have a single entry point. Implements the
 * NewHandlerResult callback so every network reply lands in handlerResult.
 */
public class UpLoadIDCardActivity extends BaseActivity implements View.OnClickListener , CallNetUtil.NewHandlerResult{

    @Bind(R.id.head_view)
    HeadView2 headView;
    @Bind(R.id.user_img)
    CustomImageView userImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    /**
     * Guards against duplicate submits. submit sends only while this is false and sets it true
     * right after sending. A failing reply 40 resets it to false.
     */
    private  boolean flag_click = false;
    /**
     * Id of the user being checked, read from the "touid" extra. It is -1 when the extra is
     * absent, and then no profile request is made.
     */
    private  int touid;
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;
    @Bind(R.id.btn_card_num)
    Button btnCardNum;
    @Bind(R.id.edit_card_num)
    EditText editCardNum;

    @Bind(R.id.view_page)
    BezierViewPager viewPager;
    private CardPagerAdapter cardAdapter;
    /**
     * Image URLs for the report cards. The card click and page listeners index cards 0 to 2
     * directly, so they rely on exactly three entries.
     */
    private List<String> imageList = new ArrayList<>();

    @Bind(R.id.check_read)
    CheckBox checkRead;
    @Bind(R.id.treaty_text_view)
    TextView treatyTextView;
    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.sl_view)
    ScrollView slView;

    /**
     * Report version sent on submit. A tap sets it to the card position plus one, and it stays 1
     * (the first card) until a card is tapped.
     */
    private int ReportVersion=1;
    /**
     * Name and phone filled from profile reply 20. TelNumber is also sent with the ID-card upload,
     * so it is still empty there if that reply hasn't arrived.
     */
    private String RealName="";
    private String TelNumber="";
    private SavePersonInfoReq req;
    /**
     * Lets the page listener dim cards 1 and 2 only once, the first time position 0 is reported.
     */
    private boolean isFirstIn = true;

    private File imageFile;
    /**
     * Compressed copy that loadimage makes for large photos. It stays null for photos sent as they
     * are, and it is deleted once the upload reply arrives.
     */
    private File YsFile=null;
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout .activity_upload_idcard);
        // Binding has to come before the init calls because each of them uses the bound views.
        ButterKnife.bind(this);
        initVeiw();
        initData();
        initDicData();
        initListner();

    }

    private void initVeiw() {
        headView .setTxvTitle("背景调查");
        headView .getIbtReturn() .setOnClickListener(new View .OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });

        touid = getIntent() .getIntExtra("touid",-1);
        getHeadDetail();
    }

    private void getHeadDetail(){
        if(touid != -1){
            AddQrcodeReq req = new AddQrcodeReq();
            req.setUid(String .valueOf(touid));
            req.setMy_uid(GlobalUtil .getUserId(this));
            // The reply comes back to handlerResult under code 20.
            CallNetUtil .connNewDetailNet(activity,req,"getUidDetail", PersonUserService.class,20,this);
        }
    }


    private void initDicData() {


    }



    private void initData() {
        // Each call creates a fresh request object. It also clears the list and the old pager
        // views, so a repeat call doesn't duplicate the cards.
        req = new SavePersonInfoReq();
        imageList .clear();
        if(viewPager != null){
            viewPager .removeAllViews();
        }


        imageList.add("http://img.company.example/beidiao1.png");
        imageList.add("http://img.company.example/beidiao2.png");
        imageList.add("http://img.company.example/beidiao3.png");





        getChangeView();
    }


    private void getChangeView() {


        // Screen width in pixels, used both for the pager's width and for its right padding.
        int mWidth = getWindowManager() .getDefaultDisplay() .getWidth();

        cardAdapter = new CardPagerAdapter(this);
        cardAdapter.addImgUrl(imageList);
        int maxFactor = DensityUtils.dp2px(this, 15);
        cardAdapter.setMaxElevationFactor(maxFactor);
        // Right padding is two fifths of the width; for example, a 1080 px screen gives 432 px.
        // With clipping to padding turned off, the next card stays visible in that strip.
        int mWidthPading = mWidth *2/5;
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(mWidth, DensityUtils.dp2px(this, 430)));
        viewPager.setPadding(DensityUtils.dp2px(this, 15), DensityUtils.dp2px(this, 20), mWidthPading, DensityUtils.dp2px(this, 20));
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(cardAdapter);
        viewPager.showTransformer(0.2f);

        cardAdapter.setOnCardItemClickListener(new CardPagerAdapter.OnCardItemClickListener() {
            @Override
            public void onClick(int position) {
                // The tapped card becomes fully opaque and the others drop to 0.6. For example,
                // tapping position 2 sets cards 0 and 1 to 0.6 and ReportVersion to 3.
                switch (position){
                    case 0:
                        cardAdapter.getCardViewAt(0).setAlpha(1);
                        cardAdapter.getCardViewAt(1).setAlpha(0.6f);
                        cardAdapter.getCardViewAt(2).setAlpha(0.6f);
                        break;
                    case 1:
                        cardAdapter.getCardViewAt(0).setAlpha(0.6f);
                        cardAdapter.getCardViewAt(1).setAlpha(1);
                        cardAdapter.getCardViewAt(2).setAlpha(0.6f);
                        break;
                    case 2:
                        cardAdapter.getCardViewAt(0).setAlpha(0.6f);
                        cardAdapter.getCardViewAt(1).setAlpha(0.6f);
                        cardAdapter.getCardViewAt(2).setAlpha(1);
                        break;
                }
                ReportVersion=position + 1;

            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Whichever of the scroll or select callbacks reports page 0 first applies the
                // initial highlight. isFirstIn keeps later returns to page 0 from doing it again.
                if(position==0){
                    if (isFirstIn) {
                        cardAdapter.getCardViewAt(0).setAlpha(1);
                        cardAdapter.getCardViewAt(1).setAlpha(0.6f);
                        cardAdapter.getCardViewAt(2).setAlpha(0.6f);

                        isFirstIn = false;
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                if(position==0){
                    if (isFirstIn) {
                        cardAdapter.getCardViewAt(0).setAlpha(1);
                        cardAdapter.getCardViewAt(1).setAlpha(0.6f);
                        cardAdapter.getCardViewAt(2).setAlpha(0.6f);

                        isFirstIn = false;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    default:

                        break;
                }
            }
        });


        // Selecting page 0 only when cards exist keeps an empty list from being paged.
        if (imageList.size() > 0) {
            viewPager.setCurrentItem(0);

        }

    }


    private void initListner(){
        editCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field to empty swaps the entry button back in and hides the
                // keyboard.
                if (s.length() == 0) {
                    btnCardNum.setVisibility(View.VISIBLE);
                    editCardNum.setVisibility(View.GONE);
                    GlobalUtil .hideSoftKeyboard(activity);
                }
                // Every edit, including the text set by reply 30, is copied into req, so submit
                // sends whatever the field shows.
                req.setIdCardNumber(s .toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request){
            case 10:
                if (entity.getStatus() == 1) {
                    showToast(entity.getMsg());
                    finish();
                } else {
                    if (!TextUtils.isEmpty(entity .getMsg())) {
                        showToast(entity .getMsg());
                        flag_click = false;
                    }
                }
                break;
            case 20:
                if (entity.getStatus() == 1) {
                    // The generic data is serialised back to JSON and then parsed into the
                    // concrete entity class. Codes 30 and 1024 use the same approach.
                    String data = activity.mGson.toJson(entity.getData());
                    UidDetailEntity bean = GsonUtils.parseJson(data, UidDetailEntity.class);

                    if(bean != null){
                        RealName=bean.getName();
                        TelNumber=bean.getPhone();
                        ImageUtils.LoadNetImage(activity, bean.getAtourl(), userImg);
                        tvName .setText(bean .getNickname());

                        // Any sex value other than the matched literal, including null, gets the
                        // man icon.
                        if("女".equals(bean.getSex())){
                            iv_sex.setImageResource(R.drawable.beidiao_sex_women);
                        }else{
                            iv_sex.setImageResource(R.drawable.beidiao_sex_man);
                        }
                        tvAge .setText(bean .getAge()+"岁");

                        String title;
                        String company;
                        // A null or empty title or company is shown as an empty string.
                        if(TextUtils .isEmpty(bean.getTitle())){
                            title= "";
                        }else{
                            title= bean .getTitle();
                        }

                        if(TextUtils .isEmpty(bean .getCompany())){
                            company = "";
                        }else{
                            company = bean .getCompany();
                        }

                        tvPosition .setText(title);
                        tvCompany .setText(company);

                    }

                }else {
                    showToast (entity .getMsg());
                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    IDCardNumEntity bean = GsonUtils.parseJson(data, IDCardNumEntity.class);

                    if(bean != null){
                        if(TextUtils .isEmpty(bean .getIdCardNumber())){
                            showToast("请重新上传身份证正面");
                        }else{
                            // Setting the text fires the watcher. The cursor is then moved to the
                            // end, and the button is swapped for the field.
                            editCardNum .setText(bean .getIdCardNumber());
                            editCardNum .setSelection(editCardNum.getText().toString().length());
                            btnCardNum.setVisibility(View.GONE);
                            editCardNum.setVisibility(View.VISIBLE);
                            req .setIdCardNumber(bean .getIdCardNumber());
                            GlobalUtil.removeProgressDialog();
                            showToast("上传成功");
                        }
                    }

                }else {
                    GlobalUtil.removeProgressDialog();
                    showToast (entity .getMsg());

                }
                break;
            case 40:
                if (entity.getStatus() == 1) {
                    showToast("提交成功");
                    // The flag stays true so nothing can resubmit before the screen closes.
                    flag_click=true;
                    activity .changeActivity(BackReportActivity .class);
                    finish();
                }else {
                    showToast (entity .getMsg());
                    flag_click=false;
                }
                break;
            case 1024:
                if (entity.getStatus() == 1) {
                    String data = activity.mGson.toJson(entity.getData());
                    CallBackImageEntity bean = GsonUtils.parseJson(data, CallBackImageEntity.class);

                    //删除压缩的图片
                    GlobalUtil .removeProgressDialog();
                    // The temporary compressed copy is removed on both success and failure, and
                    // its path is rescanned after the delete.
                    if (YsFile != null && YsFile.exists()) {
                        if (YsFile.delete()) {
                            ShangChuanImage.scanFileAsync(activity, YsFile.getAbsolutePath());
                        }
                    }
                    //返回网络路径
                    if(bean != null){
                        // The returned big-picture URL starts request 30 through upIDCard.
                        url=bean .getBigPic();
                        upIDCard(url);

                    }
                }else {
                    showToast (entity .getMsg());
                    //删除压缩的图片
                    if (YsFile != null && YsFile.exists()) {
                        if (YsFile.delete()) {
                            ShangChuanImage.scanFileAsync(activity, YsFile.getAbsolutePath());
                        }
                    }
                    GlobalUtil .removeProgressDialog();

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picture results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 112:
                    imageFile = PhotoShot.getPhotoFile(this, requestCode, data);
                    // The photo is previewed in the card image first, then uploaded.
                    if (imageFile != null && imageFile.exists()) {

                        if (ivIdcard != null) {
                            Glide.with(this)
                                    .load(FileUtils.getFileUri(imageFile))
                                    .centerCrop()
                                    .into(ivIdcard);
                        }
                        try {
                            // The limit is 4 × 1024 × 1024 = 4,194,304 bytes. Smaller files are
                            // uploaded unchanged; larger ones are compressed first through
                            // loadimage.
                            if (GlobalUtil.getFileSize(imageFile) < 1024 * 1024
                                    * 4) {
                                PostFile(imageFile);
                            } else {
                                loadimage(imageFile.getAbsolutePath());
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }


    /**
     * Uploads under code 1024, and handlerResult receives the reply.
     */
    public void PostFile(File file) {
        CallNetUtil.uploadFile(activity,file,1024,this);
    }

    /**
     * 加载本地图片,上传图片
     **/
    public void loadimage(String path) {
        // A compression exception or an empty result path shows an error and uploads nothing. On
        // success the compressed file is kept in YsFile so that reply 1024 can delete it.
        String YsPath;
        //压缩图片
        try {
            YsPath = ShangChuanImage.compressImage(path, 3072, false, activity);
        } catch (Exception e) {
            activity.showToast("图片异常，上传失败");
            return;
        }

        //上传压缩路径
        if (!TextUtils.isEmpty(YsPath)) {
            YsFile = new File(YsPath);
            try {
                PostFile(YsFile);
            } catch (Exception e) {
                activity.showToast("图片异常，上传失败");
            }
        } else {
            activity.showToast("图片异常，上传失败");
        }
    }


    /**
     * Sends the uploaded image URL together with the profile phone number. Reply 30 carries the ID
     * number the server read from the image.
     */
    private void upIDCard(String url){
        UpIDCardReq req =new UpIDCardReq();
        req.setCardUrl(url);
        req.setNumber(TelNumber);
        CallNetUtil .connIDCardNet(activity,req,"upIDCard", PersonUserService.class,30,this);
    }

    @Override
    @OnClick({R.id.treaty_text_view,R.id.iv_idcard,R.id.btn_card_num,R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.treaty_text_view:
                //点击跳转本地webview
                String urlPath = String.format("%sbgcheck/disclaimer?authToken=%s&browser=false", "https://h5.company.example/", GlobalUtil.getToken(activity));
                // Opens the disclaimer page in the in-app H5 screen. Its address carries the
                // current user's auth token.
                GlobalUtil.jumpH5Activity(activity, urlPath, true);
                break;
            case R.id.iv_idcard:
                showDialog(this);
                break;
            case R.id.btn_card_num:
                // Reveals the number field in place of the button and opens the keyboard on it.
                GlobalUtil.showSoftKeyboard(this, editCardNum);
                btnCardNum.setVisibility(View.GONE);
                editCardNum.setVisibility(View.VISIBLE);
                break;
            case R.id.btn:
                submit();
                break;
        }
    }

    private void submit() {

        // Checks run in order: not already sending, then a number is present, then the disclaimer
        // box is ticked. The first failing check shows its message and sends nothing.
        if(!flag_click) {
            if (TextUtils.isEmpty(req.getIdCardNumber())) {
                showToast("请填写身份证号码");
            } else if (!checkRead.isChecked()) {
                showToast("请确认已阅读《示例公司免责声明》");
            } else {
                // The remaining fields are gathered at submit time from the profile reply, the
                // card choice and the stored user data.
                req.setUid(String .valueOf(touid));
                req.setRealName(RealName);
                req.setTelNumber(TelNumber);
                req.setMyPhoneNUmber(GlobalUtil .getUserPhone(this));
                req.setReportVersion(String.valueOf(ReportVersion));
                req.setPublisher(GlobalUtil .getName(activity));
                req.setEntrusted_unit(GlobalUtil .getCompanyName(activity));
                // A null or empty education number is sent as an empty string.
                if(TextUtils .isEmpty(req.getEduNumber())){
                    req .setEduNumber("");
                }
                CallNetUtil .connIDCardNet(activity,req,"savePersonInfor", PersonUserService.class,40,this);
                // The flag is set right after sending and is reset only by a failing reply 40.
                flag_click=true;
            }
        }
    }

}
