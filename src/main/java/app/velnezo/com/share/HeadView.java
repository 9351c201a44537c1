/*
 * Builds a white title bar by inflating layout_head into itself. It caches the cancel text, title,
 * extra text, extra icon, back icon and divider, then pushes the bar down by the status-bar height
 * unless BaseActivity.IS_SOFT_KEY is set. Callers fill these views through the setters and attach
 * one shared click listener. Every setter relies on initModule having run, and only the
 * two-argument constructor runs it.
 */
package app.velnezo.com.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.util.GlobalUtil;

public class HeadView extends RelativeLayout{

	private TextView tvCancel;
	private TextView txvTitle;
	private ImageView ibtnExt;
	private TextView txvExt;
	private ImageView ibtReturn;
	private Context mContext;
	private View view_line;


    /**
     * Replaces only the cached reference, and the inflated txv_ext stays in the layout. Later
     * setTxvExt, setTxvColor and setClickListener calls act on the replacement.
     */
    public void setTxvExt(TextView txvExt) {
        this.txvExt = txvExt;
    }

    /**
     * Neither stores the context nor inflates, so every view field stays null.
     */
    public HeadView(Context context) {
		super(context);
	}

	public HeadView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initModule();
	}
	
	public ImageView getIbtReturn() {
		return ibtReturn;
	}
	
	public View getView_line() {
		return view_line;
	}
	
	public void setView_line(View view_line) {
		this.view_line = view_line;
	}

	/* 初始化业务处理模块 */
	public void initModule() {
		int statusBarHeight=GlobalUtil.getStatusBarHeight(mContext);//状态栏高度
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.layout_head, this);
		// With this as an attached root, inflate returns the HeadView itself, so the white
		// background covers the whole header.
		view.setBackgroundColor(getResources().getColor(R.color.app_white));
		
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		ibtnExt = (ImageView) findViewById(R.id.ibtn_ext);
		txvTitle = (TextView) findViewById(R.id.txv_title);
		txvExt = (TextView) findViewById(R.id.txv_ext);
		ibtReturn = (ImageView) findViewById(R.id.ibtn_back);
		view_line=findViewById(R.id.view_line);

		RelativeLayout rl_head=(RelativeLayout)findViewById(R.id.rl_head); 
		// The cast holds only while rl_head's parent is a RelativeLayout. Example: statusBarHeight
		// 72 with IS_SOFT_KEY false gives a 72 px top margin, and IS_SOFT_KEY true gives 0.
		LayoutParams layoutParams = (LayoutParams)rl_head.getLayoutParams();
		layoutParams.setMargins(0, BaseActivity.IS_SOFT_KEY?0:statusBarHeight, 0, 0);
		rl_head.setLayoutParams(layoutParams);
	}

	public TextView getTvCancel() {
		return tvCancel;
	}

	public TextView getTxvTitle() {
		return txvTitle;
	}

	public ImageView getIbtnExt() {
		return ibtnExt;
	}

	public TextView getTxvExt() {
		return txvExt;
	}

	public void setTxvTitle(String title) {
		txvTitle.setText(title);
	}
	
	public void setTxvTitle(int resId) {
		txvTitle.setText(resId);
	}
	
	public void setTxvExt(String title) {
		txvExt.setVisibility(View.VISIBLE);
		txvExt.setText(title);
	}
	
	/**
	 * setTextColor takes a packed colour value, so a colour resource id must be resolved before it
	 * is passed as res.
	 */
	public void setTxvColor(int res){
		txvExt.setTextColor(res);
	}

	public void setTxvExt(int resId) {
		txvExt.setVisibility(View.VISIBLE);
		txvExt.setText(resId);
	}

	public void setIbtnExtRes(int res) {
		ibtnExt.setVisibility(View.VISIBLE);
		ibtnExt.setImageResource(res);
	}
	
	public void setIbtReturnRes(int res){
		ibtReturn.setVisibility(View.VISIBLE);
		ibtReturn.setImageResource(res);
	}

	/** 设置左侧标签 **/
	public void setLeftText(String title) {
		// GONE frees the back icon's space in the bar. setIbtReturnRes shows it again but leaves
		// the cancel text visible.
		ibtReturn.setVisibility(View.GONE);
		tvCancel.setVisibility(View.VISIBLE);
		tvCancel.setText(title);
	}

	/** 设置左侧标签 **/
	public void setLeftText(int resId) {
		ibtReturn.setVisibility(View.GONE);
		tvCancel.setVisibility(View.VISIBLE);
		tvCancel.setText(resId);
	}

	public void setClickListener(OnClickListener clickListener) {
		tvCancel.setOnClickListener(clickListener);
		txvTitle.setOnClickListener(clickListener);
		txvExt.setOnClickListener(clickListener);
		ibtnExt.setOnClickListener(clickListener);
		ibtReturn.setOnClickListener(clickListener);
		
	}
}
