/*
 * Builds a white title bar from layout_head4 holding cancel, title, extra, finish and back
 * controls plus a network-warning strip. initModule, which only the two-argument constructor runs,
 * inflates into this view and shifts the bar down by the status-bar height unless
 * BaseActivity.IS_SOFT_KEY is set. It then caches the controls, passes the strip to
 * GlobalUtil.checkNetState and, when the host is a BaseActivity, stores it in the static
 * BaseActivity.net_warn. A tap on the strip calls onClick, which forwards the context to
 * GlobalUtil.jumpNetSet, and the remaining controls share one listener set by the caller.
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

public class HeadView4 extends RelativeLayout implements View.OnClickListener {

	private TextView tvCancel;
	private TextView txvTitle;
	private ImageView ibtnExt;
	private ImageView ibtnFinish;
	private TextView txvExt;
	private ImageView ibtReturn;
	private Context mContext;
	private View view_line;
	public LinearLayout net_warn;


    /**
     * Replaces only the cached reference, leaving the inflated txv_ext in place. Later text,
     * colour and listener calls go to the replacement.
     */
    public void setTxvExt(TextView txvExt) {
        this.txvExt = txvExt;
    }

    public HeadView4(Context context) {
		super(context);
	}

	public HeadView4(final Context context, AttributeSet attrs) {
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
				R.layout.layout_head4, this);
		// With this as an attached root, inflate returns the HeadView4 itself, so the white
		// background covers the whole header.
		view.setBackgroundColor(getResources().getColor(R.color.app_white));
		
		RelativeLayout rl_head=(RelativeLayout)findViewById(R.id.rl_head); 
        net_warn=(LinearLayout) findViewById(R.id.net_warn);
        net_warn.setOnClickListener(this);
		LayoutParams layoutParams = (LayoutParams)rl_head.getLayoutParams();
		// Example: statusBarHeight 72 with IS_SOFT_KEY false pushes the bar down 72 px, while
		// IS_SOFT_KEY true keeps it at the top edge.
		layoutParams.setMargins(0, BaseActivity.IS_SOFT_KEY?0:statusBarHeight, 0, 0);
		rl_head.setLayoutParams(layoutParams);
		
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		ibtnExt = (ImageView) findViewById(R.id.ibtn_ext);
		ibtnFinish = (ImageView) findViewById(R.id.ibtn_finish);
		txvTitle = (TextView) findViewById(R.id.txv_title);
		txvExt = (TextView) findViewById(R.id.txv_ext);
		ibtReturn = (ImageView) findViewById(R.id.ibtn_back);
		view_line=findViewById(R.id.view_line);

        GlobalUtil.checkNetState(net_warn,mContext);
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

    public ImageView getIbtnFinish() {
        return ibtnFinish;
    }

    public void setIbtnFinish(ImageView ibtnFinish) {
        this.ibtnFinish = ibtnFinish;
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

	/**
	 * Neither ibtnFinish nor the strip is wired here, so the finish icon needs its own listener.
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
