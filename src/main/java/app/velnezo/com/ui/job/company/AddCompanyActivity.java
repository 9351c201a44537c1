/*
 * Shows a form for creating a company or editing an existing one, chosen by the companyId extra:
 * zero means add, and any other value loads that company's details from the server and switches to
 * edit mode. Picker dialogs and an address picker write display text into the views, and coded
 * values into two request objects (one for add, one for update) that are kept in step. Text edited
 * on a separate screen comes back through onActivityResult and is copied into a request only at
 * save time. The save button validates the form, then sends addCompany or updateCompany through
 * CallNetUtil and handles the reply in an inline callback.
 */
package app.velnezo.com.ui.job.company;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.MyLinearLayout;
import app.velnezo.com.enterprise.newapiservice.CompanyService;
import app.velnezo.com.enterprise.newentity.AddCompanyEntity;
import app.velnezo.com.enterprise.newentity.GetCompanyDetailEntity;
import app.velnezo.com.enterprise.newentity.UpdateCompanyEntity;
import app.velnezo.com.enterprise.newrequest.AddCompanyReq;
import app.velnezo.com.enterprise.newrequest.GetCompanyDetailReq;
import app.velnezo.com.enterprise.newrequest.UpdateCompanyReq;
import app.velnezo.com.enterprise.ui.EditTextActivity;
import app.velnezo.com.enterprise.ui.setting.AddCompanyDoneActivity;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.request.CompanyCertifyReq;
import app.velnezo.com.share.AvatarBaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.HeadView;
import app.velnezo.com.share.PermissionManager;
import app.velnezo.com.share.StatisticsOptFragment;
import app.velnezo.com.util.CheckTextFormatUtil;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;
import app.velnezo.com.util.datastore.DataHelpUtils;
import app.velnezo.com.util.datastore.DataUtils;
import app.velnezo.com.util.datastore.NewDictionaryUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the form rows registered in initListener; onClick dispatches on
 * the clicked view's id.
 */
public class AddCompanyActivity extends AvatarBaseActivity implements View.OnClickListener, TextWatcher {

	private static final int GO_FOR_BAIDU_MAP = 1;
	static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
			"android.permission.READ_EXTERNAL_STORAGE"};
	@Bind(R.id.company_logo_im)
	ImageView mCompanyLogoIm;
	@Bind(R.id.company_logo_bt)
	Button mCompanyLogoBt;
	@Bind(R.id.company_simple_name)
	TextView mCompanySimpleName;
	@Bind(R.id.company_name_rl)
	RelativeLayout mCompanyNameRl;
	@Bind(R.id.company_site_ed)
	TextView mCompanySiteEd;
	@Bind(R.id.company_site_rl)
	RelativeLayout mCompanySiteRl;
	@Bind(R.id.company_slogan_ed)
	TextView mCompanySloganEd;
	@Bind(R.id.company_slogan_rl)
	RelativeLayout mCompanySloganRl;
	@Bind(R.id.show_input_message_company)
	MyLinearLayout show_input_message_company;
	@Bind(R.id.company_name)
	TextView companyNameTv;
	/**
	 * Option lists for the three picker dialogs, filled by initDicData on a background thread.
	 * Each dialog looks up the clicked position in the same list it was given.
	 */
	private List<DataBean> teamScaleDatas;
	private List<DataBean> industryDatas;
	private List<DataBean> financingDatas;
	@Bind(R.id.show_input_message)
	MyLinearLayout show_input_message;
	@Bind(R.id.add_company_teamscale_rl)
	RelativeLayout add_company_teamscale_rl;
	@Bind(R.id.corporate_sector_rl)
	RelativeLayout corporate_sector_rl;
	@Bind(R.id.corporate_sector_tv)
	TextView corporate_sector_tv;
	@Bind(R.id.add_company_financing_rl)
	RelativeLayout add_company_financing_rl;
	@Bind(R.id.company_financing_tv)
	TextView company_financing_tv;
	@Bind(R.id.add_company_address_rl)
	RelativeLayout add_company_address_rl;
	@Bind(R.id.company_where_tv)
	TextView company_where_tv;
	@Bind(R.id.add_company_save_btn)
	Button add_company_save_btn;
	@Bind(R.id.edit_linear_layout)
	MyLinearLayout edit_linear_layout;
	/**
	 * Pickers write province, city, industry, scale and financing into both requests as soon as a
	 * choice is made. Text fields are copied in only when saving. Whichever request is sent
	 * therefore carries every pick made before the save click.
	 */
	UpdateCompanyReq mUpdateCompanyReq = new UpdateCompanyReq();
	private AddCompanyReq mAddCompanyReq = new AddCompanyReq();
	File addCompanyLogo;
	int companyId;
	private int SaveStateButton = 0;
	private String companyName;
	private boolean flag = false;
	private boolean isAdded = false;
	private boolean isTrue;

	private CompanyCertifyReq companyCertifyReq = new CompanyCertifyReq();
	/**
	 * Zero from the intent selects add mode; any other value is the id of the company to load and
	 * update.
	 */
	private int mCompanyId;
	private boolean isEdit = false;

	/**
	 * Province and city as loaded from the server, used to preselect the address picker; a new
	 * pick in the picker does not change them.
	 */
	private String mCurrentProv;
	private String mCurrentCity;
	private ArrayList<AddressPicker.Province> mProvinces;
	/**
	 * Set by any picker choice, by any edit-screen result with code 200, or by a chosen logo.
	 * updateCompany refuses to send while it is still false.
	 */
	private boolean isModified = false;
	@Bind(R.id.select_team_scale)
	TextView mSelectTeamScale;
	@Bind(R.id.edit_address)
	TextView mEditAddress;
	@Bind(R.id.head_view)
	HeadView mHeadView;
	private PermissionManager permissionManager;

	/**
	 * Order matters: ButterKnife.bind must run before the init methods touch the bound fields.
	 * initData runs after initView and sets the title in both of its branches, so its title
	 * replaces the one initView sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_company);
		ButterKnife.bind(this);
		initView();
		initListener();
		initData();
		initDicData();
	}

	/**
	 * Loads the three option lists on a new thread. Each field is assigned when its loader
	 * returns, and each dialog uses whatever its field holds at the moment the dialog opens.
	 */
	private void initDicData() {
		new Thread(){
			@Override
			public void run() {
				super.run();
				financingDatas = DataUtils.FinancingData();
				teamScaleDatas = DataUtils.getTeamScaleData();
				industryDatas = DataUtils.industryData();
			}
		}.start();
	}

	/**
	 * In add mode, the companyName extra is shown and written into the add request; addCompnay
	 * later saves it under myCompany. In edit mode nothing is filled until the detail reply
	 * reaches handlerResult.
	 */
	private void initData() {
		mCompanyId = getIntent().getIntExtra("companyId", 0);//get companyId
		if (mCompanyId == 0) {
			companyName = getIntent().getStringExtra("companyName");
			companyNameTv.setText(companyName);
			mAddCompanyReq.setName(companyName);
			isEdit = false;
			mHeadView.setTxvTitle("公司信息");
		} else {
			isEdit = true;
			mHeadView.setTxvTitle("公司基本信息");
			getCompanyDetail();
		}
	}

	/**
	 * Sends the detail request through the base class's connNet with request code 10, which is the
	 * case handlerResult matches.
	 */
	private void getCompanyDetail() {
		GetCompanyDetailReq detailReq = new GetCompanyDetailReq();
		detailReq.setAuthToken(GlobalUtil.getToken(activity));
		detailReq.setDevice(Constant.PHONESKUNUM);
		detailReq.setCompanyId(mCompanyId);
		connNet(null, detailReq, "getCompanyDetail", CompanyService.class, GetCompanyDetailEntity.class, 10);
	}

	/**
	 * Request code 10 is the one getCompanyDetail passes to connNet. A response that is not
	 * successful shows a message and disables saving.
	 */
	@Override public <E> void handlerResult(E entity, int request) {
		switch (request) {
			case 10:
				GetCompanyDetailEntity companyDetailEnt = (GetCompanyDetailEntity) entity;
				if (companyDetailEnt.isIsSuccess()) {
					GetCompanyDetailEntity.CompanyDetailEnt data = companyDetailEnt.getResponseData();
					showData(data);
				} else {
					showToast("获取公司信息失败");
					add_company_save_btn.setEnabled(false);
				}
				break;
		}

	}

	/**
	 * Coded industry, financing and scale values are converted to display names through
	 * DataHelpUtils before being shown. The request objects are not filled from the loaded data,
	 * so mUpdateCompanyReq carries those codes and the location only after the user picks them.
	 */
	private void showData(GetCompanyDetailEntity.CompanyDetailEnt data) {
		if (!TextUtils.isEmpty(data.getLogo())) {
			ImageUtils.LoadNetImage(activity, data.getLogo(), mCompanyLogoIm);
		}
		GlobalUtil.noEmptyandsetText(companyNameTv, data.getName());

		GlobalUtil.noEmptyandsetText(mCompanySimpleName, data.getEname());

		GlobalUtil.noEmptyandsetText(corporate_sector_tv,
				DataHelpUtils.getIndustryType(data.getIndustry()));

		GlobalUtil.noEmptyandsetText(company_financing_tv,
				DataHelpUtils.getFinancing(data.getFinancle()));

		GlobalUtil.noEmptyandsetText(mSelectTeamScale,
				DataHelpUtils.getTeamScale(data.getScale()));

		GlobalUtil.noEmptyandsetText(mCompanySloganEd, data.getSlogan());

		GlobalUtil.noEmptyandsetText(company_where_tv, data.getCity());

		GlobalUtil.noEmptyandsetText(mEditAddress, data.getAddress());

		GlobalUtil.noEmptyandsetText(mCompanySiteEd, data.getLink());

		// Kept so that onAddress2Picker can open on the saved province and city.
		mCurrentProv = data.getProv();
		mCurrentCity = data.getCity();

	}

	/**
	 * Rows that open EditTextActivity pass request codes 20 to 23, and onActivityResult maps the
	 * same codes back to the same views. Picker rows hide the soft keyboard first so the dialog is
	 * not covered. The save button chooses between update and add using isEdit.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.company_logo_bt:
				GlobalUtil.hideSoftKeyboard(this);
				setAvatarView(mCompanyLogoIm);
				showDialog(this);
				break;
			case R.id.show_input_message:
				GlobalUtil.hideSoftKeyboard(this);
				break;
			case R.id.company_name_rl:
				// Request code 20 ties this edit screen's result to mCompanySimpleName in
				// onActivityResult.
				EditTextActivity.showEditableActivity(this, mCompanySimpleName, "企业名称", "最多可输入10字", 20, 10, 0);
				break;
			case R.id.corporate_sector_rl:
				GlobalUtil.hideSoftKeyboard(this);
				showIndustryDialog();
				break;
			case R.id.add_company_financing_rl:
				GlobalUtil.hideSoftKeyboard(this);
				showFinancingDialog();
				break;
			case R.id.add_company_teamscale_rl:
				GlobalUtil.hideSoftKeyboard(this);
				showTeamScaleDialog();
				break;
			case R.id.company_site_rl:
				EditTextActivity.showEditableActivity(this, mCompanySiteEd, "公司网址", "选填，不用输入http://", 21, 0, 0);
				break;
			case R.id.company_slogan_rl:
				EditTextActivity.showEditableActivity(this, mCompanySloganEd, "公司口号", "选填，最多20字", 22, 20, 0);
				break;
			case R.id.add_company_address_rl:
				GlobalUtil.hideSoftKeyboard(this);
				onAddress2Picker();
				break;
			case R.id.edit_address:
				EditTextActivity.showEditableActivity(this, mEditAddress, "详细地址", "请输入详细地址", 23, 0, 0);
				break;
			case R.id.add_company_save_btn:
				if (isEdit) {
					updateCompany();
				} else {
					addCompnay();
				}
				break;

		}
	}

	public void onAddress2Picker() {
		try {
			// City data is loaded again each time the picker opens. Any exception from loading or
			// from setting up the picker is shown as a toast instead of crashing the screen.
			AddressPicker picker = new AddressPicker(this, DataUtils.getCityData(activity));
			picker.setHideCounty(true);
			picker.setTextSize(14);
			picker.setHalfScreen(true);
			picker.setTopBackgroundColor(getResources().getColor(R.color.login_btn));
			// Preselection needs a province, so in add mode, or when the server returned none, the
			// picker opens on its default item.
			if (!TextUtils.isEmpty(mCurrentProv)){
				picker.setSelectedItem(mCurrentProv, mCurrentCity);
			}
			picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {

				@Override
				public void onAddressPicked(String province, String city, String county) {
					isModified = true;
					int proId = NewDictionaryUtils.findAreaidByString(province);
					int cityId = NewDictionaryUtils.findAreaidByString(city);
					company_where_tv.setText(city);
					mUpdateCompanyReq.setProv(province);
					mUpdateCompanyReq.setCity(city);
					mUpdateCompanyReq.setProvId(proId);
					mUpdateCompanyReq.setCityId(cityId);
					mAddCompanyReq.setProv(province);
					mAddCompanyReq.setCity(city);
					mAddCompanyReq.setProvId(proId);
					mAddCompanyReq.setCityId(cityId);
				}
			});

			picker.show();
		} catch (Exception e) {
			showToast(e.toString());
		}
	}

	/**
	 * The back button only finishes the activity; unsaved changes are dropped without a prompt.
	 */
	public void initView() {
		mHeadView.setTxvTitle(R.string.company_detail);
		mHeadView.getIbtReturn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * show_input_message is not registered here; it gets this listener only in onTextChanged.
	 */
	private void initListener() {
		mCompanyNameRl.setOnClickListener(this);
		mCompanySiteRl.setOnClickListener(this);
		mCompanySloganRl.setOnClickListener(this);
		mEditAddress.setOnClickListener(this);
		corporate_sector_rl.setOnClickListener(this);
		add_company_teamscale_rl.setOnClickListener(this);
		add_company_financing_rl.setOnClickListener(this);
		add_company_address_rl.setOnClickListener(this);
		add_company_save_btn.setOnClickListener(this);
		mCompanyLogoBt.setOnClickListener(this);
	}


	/**
	 * A chosen logo counts as a change even if nothing else was touched. Text fields are read from
	 * the views at send time, and request code 12 is handled in the inline callback rather than in
	 * handlerResult.
	 */
	private void updateCompany() {
		if (getImageUrl() != null) {
			isModified = true;
		}
		if (!isModified) {
			showToast("你未修改内容，可直接返回");
			return;
		} else {
			String companySate = mCompanySiteEd.getText().toString().trim();
			if (!TextUtils.isEmpty(companySate)) {
				if (!CheckTextFormatUtil.personSate("http://" + companySate)) {
					showToast("不用输入http://或者请输入合法的网站");
					return;
				}
			}
			mUpdateCompanyReq.setAuthToken(GlobalUtil.getToken(this));
			mUpdateCompanyReq.setDevice(Constant.PHONESKUNUM);
			mUpdateCompanyReq.setEname(mCompanySimpleName.getText().toString());
			mUpdateCompanyReq.setLink(companySate);
			mUpdateCompanyReq.setSlogan(mCompanySloganEd.getText().toString());
			mUpdateCompanyReq.setAddress(mEditAddress.getText().toString());
			mUpdateCompanyReq.setCompanyId(mCompanyId);
			mUpdateCompanyReq.setLogo(getImageUrl());
			CallNetUtil.connNet(this, null, mUpdateCompanyReq, "updateCompany", CompanyService.class,
					UpdateCompanyEntity.class, 12, new CallNetUtil.HandlerResult() {
						@Override public <E> void handlerResult(E entity, int request) {
							UpdateCompanyEntity companyEnt = (UpdateCompanyEntity) entity;
							if (companyEnt.isIsSuccess()) {
								// setResult(200) runs before finish, so the caller receives that
								// code when this screen closes. On failure the screen stays open,
								// and a toast appears only if the server sent a message.
								setResult(200);
								showToast(companyEnt.getMessage());
								finish();
							} else {
								if (!TextUtils.isEmpty(companyEnt.getMessage())) {
									showToast(companyEnt.getMessage());
								}
							}
						}
					});
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with a toast: logo, short name,
	 * industry, financing, team scale, location, detailed address, then the optional site.
	 * Emptiness is judged from each view's trimmed text, not from the request fields.
	 */
	public void addCompnay() {
		if (getImageUrl() == null) {
			showToast("请上传公司LOGO");
			return;
		}
		if (TextUtils.isEmpty(mCompanySimpleName.getText().toString().trim())) {
			showToast("请填写公司简称");
			return;
		}
		if (TextUtils.isEmpty(corporate_sector_tv.getText().toString().trim())) {
			showToast("请选择行业领域");
			return;
		}
		if (TextUtils.isEmpty(company_financing_tv.getText().toString().trim())) {
			showToast("请选择融资阶段");
			return;
		}
		if (TextUtils.isEmpty(mSelectTeamScale.getText().toString().trim())) {
			showToast("请选择团队规模");
			return;
		}
		if (TextUtils.isEmpty(company_where_tv.getText().toString().trim())) {
			showToast("请选择公司地点");
			return;
		}
		if (TextUtils.isEmpty(mEditAddress.getText().toString().trim())) {
			showToast("请填写详细地址");
			return;
		}
		String companySate = mCompanySiteEd.getText().toString().trim();
		if (!TextUtils.isEmpty(companySate)) {
			if (!CheckTextFormatUtil.personSate("http://" + companySate)) {
				showToast("不用输入http://或者请输入合法的网站");
				return;
			}
		}
		// The text fields are trimmed and copied in only here, while the pickers filled their
		// values earlier. The name was set once, in initData.
		mAddCompanyReq.setAuthToken(GlobalUtil.getToken(this));
		mAddCompanyReq.setDevice(Constant.PHONESKUNUM);
		mAddCompanyReq.setEName(mCompanySimpleName.getText().toString().trim());
		mAddCompanyReq.setLink(mCompanySiteEd.getText().toString().trim());
		mAddCompanyReq.setSlogan(mCompanySloganEd.getText().toString().trim());
		mAddCompanyReq.setAddress(mEditAddress.getText().toString().trim());
		mAddCompanyReq.setLogo(getImageUrl());
		// Request code 11 marks the add call. On success the reply supplies the new company id,
		// which is stored before the done screen starts.
		CallNetUtil.connNet(this, null, mAddCompanyReq, "addCompany", CompanyService.class,
				AddCompanyEntity.class, 11, new CallNetUtil.HandlerResult() {
					@Override public <E> void handlerResult(E entity, int request) {
						AddCompanyEntity companyEntity = (AddCompanyEntity) entity;
						if (companyEntity.isIsSuccess()) {
							// The new company id is kept in the "company" preferences file, and commit
							// writes synchronously before the next screen starts.
							SharedPreferences sharedPreferences = getSharedPreferences("company", MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putInt("companyId", companyEntity.getResponseData().getCompanyId());
							// myCompany stores the name from the intent extra, not the short name
							// typed on this form.
							editor.putString("myCompany", companyName);
							editor.commit();//提交修改
							// The done screen is started without finishing this one.
							startActivity(new Intent(activity, AddCompanyDoneActivity.class));
						} else {
							if (!TextUtils.isEmpty(companyEntity.getMessage())) {
								showToast(companyEntity.getMessage());
							}
						}
					}
				});
	}

	/**
	 * super runs first, so the base class sees every result before this method does. Only
	 * resultCode 200 is acted on, and any such result marks the form modified even if the text is
	 * the same. requestCode selects the view, using the codes onClick passed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 200) {
			isModified = true;
			switch (requestCode) {
				case 20:
					mCompanySimpleName.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
					break;
				case 21:
					mCompanySiteEd.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
					break;
				case 22:
					mCompanySloganEd.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
					break;
				case 23:
					mEditAddress.setText(data.getStringExtra(EditTextActivity.EDIT_CONTENT));
					break;
			}
		}
	}

	private void initSearchGeoPoint(double latitude, double longitude) {
	}

	/**
	 * Opens a list dialog titled for the choice and passes it the current text. When an item is
	 * clicked, that DataBean's name goes to the view and its value goes to both requests.
	 */
	public void showIndustryDialog() {
		StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
		dialog.init("选择公司类型", corporate_sector_tv.getText().toString(), industryDatas,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						isModified = true;
						DataBean bean = industryDatas.get(position);
						corporate_sector_tv.setText(bean.getName());
						mUpdateCompanyReq.setIndustry(bean.getValue());
						mAddCompanyReq.setIndustry(bean.getValue());
					}
				});
		dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
	}

	/**
	 * Same pattern as showIndustryDialog, applied to team scale: the name fills mSelectTeamScale
	 * and the value is written with setScale.
	 */
	public void showTeamScaleDialog() {
		StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
		dialog.init("选择团队规模", mSelectTeamScale.getText().toString(), teamScaleDatas,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						isModified = true;
						DataBean bean = teamScaleDatas.get(position);
						mSelectTeamScale.setText(bean.getName());
						mUpdateCompanyReq.setScale(bean.getValue());
						mAddCompanyReq.setScale(bean.getValue());
					}
				});
		dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
	}

	/**
	 * Same pattern again for financing: the name fills company_financing_tv and the value is
	 * written with setFinancle into both requests.
	 */
	public void showFinancingDialog() {
		StatisticsOptFragment dialog = StatisticsOptFragment.newInstance();
		dialog.init("选择公司融资", company_financing_tv.getText().toString(), financingDatas,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						isModified = true;
						DataBean bean = financingDatas.get(position);
						company_financing_tv.setText(bean.getName());
						mUpdateCompanyReq.setFinancle(bean.getValue());
						mAddCompanyReq.setFinancle(bean.getValue());
					}
				});
		dialog.show(getSupportFragmentManager(), StatisticsOptFragment.TAG);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
			@NonNull int[] grantResults) {
		// Permission results are handed on to permissionManager when one is set, otherwise to the
		// base class.
		if (permissionManager != null) {
			permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Reads mCompanySimpleName rather than s, so it responds to that view's text whichever watched
	 * field changed. Once the text is non-empty, show_input_message becomes clickable, and its
	 * click hides the soft keyboard through onClick.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String simpleName = mCompanySimpleName.getText().toString();
		if (!simpleName.equals("") && !simpleName.equals(null)) {
			show_input_message.setClickable(true);
			show_input_message.setOnClickListener(this);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
