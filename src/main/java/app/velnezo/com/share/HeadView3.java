/*
 * Builds a white title bar from layout_head3 with cancel, title, extra and back controls, plus a
 * network-warning strip whose clicks reach this view's onClick. initModule, run only by the
 * two-argument constructor, inflates the layout and always offsets the bar by the full status-bar
 * height. It then caches the controls and hands the strip to GlobalUtil.checkNetState. No field
 * here keeps the strip: a BaseActivity host receives it through the static BaseActivity.net_warn,
 * and callers attach one shared listener to the other controls.
 */
package app.velnezo.com.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.util.GlobalUtil;

public class HeadView3 extends RelativeLayout implements View.OnClickListener {

	private TextView tvCancel;
	private TextView txvTitle;
	private ImageView ibtnExt;
	private TextView txvExt;
	private ImageView ibtReturn;
	private Context mContext;
	private View view_line;


    public void setTxvExt(TextView txvExt) {
        this.txvExt = txvExt;
    }

    /**
     * Skips initModule and leaves the context unset, so all view fields stay null.
     */
    public HeadView3(Context context) {
		super(context);
	}

	public HeadView3(final Context context, AttributeSet attrs) {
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
				R.layout.layout_head3, this);
		view.setBackgroundColor(getResources().getColor(R.color.app_white));
		
		RelativeLayout rl_head=(RelativeLayout)findViewById(R.id.rl_head); 
        // Held in a local, so outside initModule the strip is reachable only through
        // BaseActivity.net_warn or another findViewById.
        LinearLayout net_warn=(LinearLayout)findViewById(R.id.net_warn);
        net_warn.setOnClickListener(this);
		LayoutParams layoutParams = (LayoutParams)rl_head.getLayoutParams();
		// Unlike the other headers, this ignores BaseActivity.IS_SOFT_KEY, so a 72 px status bar
		// gives a 72 px top margin in every case.
		layoutParams.setMargins(0, statusBarHeight, 0, 0);
		rl_head.setLayoutParams(layoutParams);
		
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		ibtnExt = (ImageView) findViewById(R.id.ibtn_ext);
		txvTitle = (TextView) findViewById(R.id.txv_title);
		txvExt = (TextView) findViewById(R.id.txv_ext);
		ibtReturn = (ImageView) findViewById(R.id.ibtn_back);
		view_line=findViewById(R.id.view_line);

        GlobalUtil.checkNetState(net_warn,mContext);
        // BaseActivity.net_warn is static, so the last header built for a BaseActivity replaces
        // the strip stored before it.
        if (mContext instanceof BaseActivity) {
            BaseActivity.net_warn=net_warn;
        }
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

	/**
	 * One listener serves five controls and must tell them apart by the View it receives. The
	 * strip keeps its own handler.
	 */
	public void setClickListener(OnClickListener clickListener) {
		tvCancel.setOnClickListener(clickListener);
		txvTitle.setOnClickListener(clickListener);
		txvExt.setOnClickListener(clickListener);
		ibtnExt.setOnClickListener(clickListener);
		ibtReturn.setOnClickListener(clickListener);
		
	}
    @Override
    public void onClick(View v) {
		GlobalUtil.jumpNetSet(mContext);
    }
}
