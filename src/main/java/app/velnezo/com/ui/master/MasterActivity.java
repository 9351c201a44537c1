/*
 * Shows a screen that switches between a master fragment and an apprentice fragment inside the
 * fragment_switch container, below a two-button bar. onCreate binds the views, reuses any
 * fragments the fragment manager kept across recreation, reads the is_master extra and then opens
 * the matching tab. Both buttons and the first choice go through showMaster or showTudi, which
 * restyle the buttons and call ChangeFragment. mContent records the fragment on screen so that the
 * next switch knows which one to hide.
 */
package app.velnezo.com.ui.master;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.SepratePagerButton;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MasterActivity extends BaseActivity {


    @Bind(R.id.ibtn_back)
    ImageView ibtnBack;
    @Bind(R.id.seprate_btn_layout)
    SepratePagerButton seprateBtnLayout;
    @Bind(R.id.fragment_switch)
    FrameLayout fragmentSwitch;

    /**
     * Starts as a placeholder that is never added, so the first switch passes it as the fragment
     * to hide; restoreFragment replaces it with whichever restored fragment was visible.
     */
    private Fragment mContent = new Fragment();
    MyMasterFragment myMasterFragment = new MyMasterFragment();
    MyApprenticeFragment myApprenticeFragment = new MyApprenticeFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        // Binding has to come before initView, which calls methods on these fields.
        ButterKnife.bind(this);
        // Restoring before initView lets ChangeFragment find these fragments already added and
        // show them, rather than adding a second copy under the same tag.
        if (savedInstanceState != null) {
            myMasterFragment = restoreFragment(myMasterFragment);
            myApprenticeFragment = restoreFragment(myApprenticeFragment);
        }
        getIntentData();
        initView();
    }
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoreFragment(T fresh) {
        // The lookup uses the class name, the same tag ChangeFragment passes to add; with no
        // match, the new instance is kept.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fresh.getClass().getName());
        if (restored == null) {
            return fresh;
        }
        // Only the visible restored fragment becomes mContent, so the next switch hides the one
        // actually on screen.
        if (!restored.isHidden()) {
            mContent = restored;
        }
        return (T) restored;
    }
    private  boolean isMaster = false;
    private void getIntentData(){
        // A missing extra defaults to false, which opens the apprentice tab.
        isMaster = getIntent().getBooleanExtra("is_master",false);
    }
    private void initView() {
        if(isMaster){
            showMaster();
        }else{
            showTudi();
        }
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The left button is the master tab and the right is the apprentice tab; a click reruns
        // the switch even on the tab already shown.
        seprateBtnLayout.getLeftBtn().setText("我的师傅");
        seprateBtnLayout.getRightBtn().setText("我的徒弟");
        seprateBtnLayout.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMaster();
            }
        });
        seprateBtnLayout.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTudi();
            }
        });

    }



    /**
     * 显示师傅
     */
    private void showMaster(){
        seprateBtnLayout.getLeftBtn().setTextColor(getResources().getColor(R.color.app_title_bar));
        // The active tab gets the title-bar colour and the selected state, and the other gets
        // white text and is deselected.
        seprateBtnLayout.getLeftBtn().setSelected(true);
        seprateBtnLayout.getRightBtn().setTextColor(getResources().getColor(R.color.white));
        seprateBtnLayout.getRightBtn().setSelected(false);
        ChangeFragment(mContent, myMasterFragment);
    }


    /**
     * 显示徒弟
     */
    private void showTudi(){
        seprateBtnLayout.getLeftBtn().setTextColor(getResources().getColor(R.color.white));
        seprateBtnLayout.getLeftBtn().setSelected(false);
        seprateBtnLayout.getRightBtn().setTextColor(getResources().getColor(R.color.app_title_bar));
        seprateBtnLayout.getRightBtn().setSelected(true);
        ChangeFragment(mContent, myApprenticeFragment);
    }
    /**
     * 完成fragment的切换
     */
    private void ChangeFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // mContent changes before the commit; when from and to are the same added fragment, the
        // transaction hides it and then shows it, so it stays visible.
        mContent = to;
        if (!to.isAdded()) {
            // The fragment is added under its class name so restoreFragment can find it after
            // recreation; commitAllowingStateLoss still commits after the state has been saved,
            // though this switch may then be left out of that state.
            transaction.hide(from).add(R.id.fragment_switch, to, to.getClass().getName()).commitAllowingStateLoss();
        } else {
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
    }


}
