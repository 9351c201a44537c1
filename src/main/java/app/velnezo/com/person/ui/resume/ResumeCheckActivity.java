/*
 * Runs a resume-finding flow in which the current text of tv_agree is the state. "同意查找" switches
 * the screen to the found state and relabels the button "导入简历". That label sends the
 * resumeCheckResume request: status 1 returns result 200 and closes, and any other status shows
 * the no-match state labelled "自己填写", which simply closes when tapped. Each state swaps in its own
 * GIF with its own loop count. Changing any of these label strings changes which branch a tap
 * takes.
 */
package app.velnezo.com.person.ui.resume;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.ReqConstant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ResumeCheckActivity extends BaseActivity implements View.OnClickListener, AnimationListener {
    @Bind(R.id.tv_check)
    TextView tv_check;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_agree)
    TextView tv_agree;
    @Bind(R.id.fl_layout)
    LinearLayout mFlLayout;
    @Bind(R.id.tv_bottom_btn)
    TextView tv_bottom_btn;
    @Bind(R.id.image_original)
    GifImageView gifImageView;
    @Bind(R.id.progressIng)
    ProgressBar progressIng;

    /**
     * Holds the drawable of the GIF currently shown. Each setGifDrawable call replaces it, and
     * onDestroy stops it.
     */
    private GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_check);
        ButterKnife.bind(this);
        initListener();
        // The opening animation loops ReqConstant.RANGE_NUMS_MAX times, while the result
        // animations use RANGE_NUMS_MIN.
        setGifDrawable(gifImageView, R.drawable.resume_select_gif, ReqConstant.RANGE_NUMS_MAX);

    }

    /***
     * gif
     *
     * @param gifImageView
     * @param resId
     * @param times
     */
    private void setGifDrawable(GifImageView gifImageView, int resId, int times) {
        gifImageView.setImageResource(resId);
        // The cast requires the resource to load as a GifDrawable in the GifImageView.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.setLoopCount(times);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mFlLayout.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        tv_bottom_btn.setOnClickListener(this);
        tv_agree.setText("同意查找");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Relies on gifDrawable having been set in onCreate.
        if (gifDrawable.isPlaying()) {
            gifDrawable.stop();
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_layout:
                GlobalUtil.hideSoftKeyboard(this);
                finish();
                break;
            case R.id.tv_bottom_btn:
                finish();
                break;
            case R.id.tv_agree:
                // The branch is chosen by comparing the label text, so these literals must match
                // the ones set in initListener, importResume and sorryResume.
                if (tv_agree.getText().toString().equals("自己填写")) {
                    finish();
                } else if (tv_agree.getText().toString().equals("导入简历")) { //点击导入简历
                    // The button stays disabled until the request-10 callback re-enables it, which
                    // blocks repeat taps while the import is running.
                    tv_agree.setEnabled(false);
                    //点击导入
                    new AsyncTask<String, Integer, Boolean>() {

                        @Override
                        protected void onPreExecute() {
                            progressIng.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected Boolean doInBackground(String... params) {
                            return true;
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {
                            super.onPostExecute(result);

                            // The service call starts from onPostExecute on the main thread.
                            // Request code 10 tags it, and the handler only acts when it gets that
                            // code back.
                            CallNetUtil.connNewNet(activity, new BaseRequest(), "resumeCheckResume", PersonUserService.class, 10, new CallNetUtil.NewHandlerResult() {
                                @Override
                                public void handlerResult(BaseResponse entity, int request) {
                                    if (request == 10) {
                                        progressIng.setVisibility(View.GONE);
                                        if (entity.getStatus() == 1) {
                                            // Result code 200 tells the calling screen that the
                                            // import succeeded.
                                            setResult(200);
                                            finish();
                                        } else {
                                            sorryResume();
                                        }
                                        tv_agree.setEnabled(true);
                                    }
                                }
                            });


                        }

                    }.execute();


                } else if (tv_agree.getText().toString().equals("同意查找")) { //点击同意查找
                    importResume();
                }
                break;
        }
    }

    /**
     * 简历查找成功
     */
    private void importResume() {
        tv_check.setText("查找结果");
        tv_desc.setText(getString(R.string.resume_isimport_desc));
        tv_agree.setText("导入简历");
        setGifDrawable(gifImageView, R.drawable.correct_gif, ReqConstant.RANGE_NUMS_MIN);
    }

    /**
     * 简历查找失败
     */
    private void sorryResume() {
        tv_check.setText("查找结果");
        // INVISIBLE hides the bottom button but keeps its space in the layout.
        tv_bottom_btn.setVisibility(View.INVISIBLE);
        tv_desc.setText(getString(R.string.resume_sorry_desc));
        tv_agree.setText("自己填写");
        setGifDrawable(gifImageView, R.drawable.no_match_gif, ReqConstant.RANGE_NUMS_MIN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity before passing the event on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {

    }


}
