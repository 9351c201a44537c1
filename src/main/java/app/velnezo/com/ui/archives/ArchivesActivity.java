/*
 * Shows a five-tab archive screen in which tapping a tab recolors the tab titles and swaps the
 * fragment shown in the content area. onCreate binds the tag views, gives each one a title, a
 * click listener and a string tag, and builds one fragment per tab, reusing fragments the fragment
 * manager restored. It then simulates a tap on the first tab. Each tap goes from onClick to
 * changeView, which calls showSwithchView for the colors and changeCenterFragment to hide the
 * current fragment and add or show the chosen one.
 */
package app.velnezo.com.ui.archives;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import app.velnezo.com.MyFragmentFactory;
import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.ui.rumor.RumorFragment;
import app.velnezo.com.person.ui.rumor.TestFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ArchivesActivity extends BaseActivity implements CallNetUtil.NewHandlerResult, View.OnClickListener {

    @Bind(R.id.tag_resume)
    TagWithLine tag_resume;

    @Bind(R.id.tag_footprint)
    TagWithLine tag_footprint;

    @Bind(R.id.tag_photo)
    TagWithLine tag_photo;

    @Bind(R.id.tag_log)
    TagWithLine tag_log;

    @Bind(R.id.tag_evaluation)
    TagWithLine tag_evaluation;

    /**
     * Selected-tab text color, with the unselected color on the next line. showSwithchView parses
     * both on every switch.
     */
    private final String tagColorSelectEd = "#008ff3";
    private final String tagColorSelectDef = "#9b9b9b";

    /**
     * Starts as a plain placeholder Fragment and is replaced by the first tab fragment that
     * changeCenterFragment shows.
     */
    private Fragment mContent = new Fragment();
    /**
     * One class per tab, in the order changeView uses for fragment indices 0 to 4. Its length sets
     * how many fragments initFragments creates.
     */
    private Class[] pClass = new Class[]{RumorFragment.class, TestFragment.class, TestFragment.class, TestFragment.class, TestFragment.class};
    /**
     * Filled by initFragments in pClass order and read by index in changeCenterFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archives);
        ButterKnife.bind(this);

        initViews();

        // This must run before the simulated click below, because that click reaches
        // changeCenterFragment, which reads mFragmentList by index.
        initFragments();

        tag_resume.getTagView().performClick();//模拟点击简历的tag
    }

    /**
     * Gives each tab's inner view its title, 15 sp text, this activity as click listener, and a
     * string tag that changeView matches against.
     */
    private void initViews() {

        tag_resume.setTagTitle("简历");
        tag_resume.getTagView().setTextSize(15);
        tag_resume.getTagView().setOnClickListener(this);
        tag_resume.getTagView().setTag("tag_resume");

        tag_footprint.setTagTitle("足迹");
        tag_footprint.getTagView().setTextSize(15);
        tag_footprint.getTagView().setOnClickListener(this);
        tag_footprint.getTagView().setTag("tag_footprint");

        tag_photo.setTagTitle("相册");
        tag_photo.getTagView().setTextSize(15);
        tag_photo.getTagView().setOnClickListener(this);
        tag_photo.getTagView().setTag("tag_photo");

        tag_log.setTagTitle("文章");
        tag_log.getTagView().setTextSize(15);
        tag_log.getTagView().setOnClickListener(this);
        tag_log.getTagView().setTag("tag_log");

        tag_evaluation.setTagTitle("评价");
        tag_evaluation.getTagView().setTextSize(15);
        tag_evaluation.getTagView().setOnClickListener(this);
        tag_evaluation.getTagView().setTag("tag_evaluation");

    }

    private void initFragments() {
        mFragmentList.clear();
        // Fragments restored after recreation are reused and hidden so the first switch shows only one.
        FragmentTransaction trx = activity.getSupportFragmentManager().beginTransaction();
        // For each index, reuse the fragment found under tag archives_tab_x, or else build a new
        // one from pClass. This tag string must match the one changeCenterFragment uses when
        // adding.
        for (int x = 0; x < pClass.length; x++) {
            Fragment targetFragment = activity.getSupportFragmentManager().findFragmentByTag("archives_tab_" + x);
            if (targetFragment == null) {
                targetFragment = MyFragmentFactory.generateFragment(pClass[x]);
            } else {
                trx.hide(targetFragment);
            }
            mFragmentList.add(targetFragment);
        }
        trx.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly. All other keys get the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void handlerResult(BaseResponse entiey, int request) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);

    }

    @Override
    public void onClick(View v) {
        // Only clicks from views with id R.id.tag switch tabs. The tab itself is told apart by the
        // string tag set in initViews.
        switch (v.getId()) {
            case R.id.tag:
                // 切换下面的fragment显示
                changeView(v);

                break;

            default:
                break;
        }
    }

    /**
     * Maps the string tag to a 1-based highlight number and a 0-based fragment index. For example,
     * tag_photo highlights 3 and shows fragment 2. A tag that matches none of the five changes
     * nothing.
     */
    private void changeView(View v) {
        if (v.getTag().equals("tag_resume")) {
            showSwithchView(1);
            changeCenterFragment(0);
        } else if (v.getTag().equals("tag_footprint")) {
            showSwithchView(2);
            changeCenterFragment(1);
        } else if (v.getTag().equals("tag_photo")) {
            showSwithchView(3);
            changeCenterFragment(2);
        } else if (v.getTag().equals("tag_log")) {
            showSwithchView(4);
            changeCenterFragment(3);
        } else if (v.getTag().equals("tag_evaluation")) {
            showSwithchView(5);
            changeCenterFragment(4);
        }
    }

    /**
     * Hides the current fragment, then either adds the target into R.id.tag_content under tag
     * archives_tab_index on its first display or shows it again on later ones. index must be 0 to
     * 4, because mFragmentList holds five entries and get throws outside that range.
     */
    public void changeCenterFragment(int index) {
        FragmentTransaction trx = activity.getSupportFragmentManager().beginTransaction();
        Fragment targetFragment = mFragmentList.get(index);

        switch (index) {
            default:
                break;
        }

        if (!targetFragment.isAdded()) {
            trx.hide(mContent).add(R.id.tag_content, targetFragment, "archives_tab_" + index).commit();
        } else {
            trx.hide(mContent).show(targetFragment).commit();
        }

        // Recorded after the commit so that the next switch hides this fragment.
        mContent = targetFragment;

    }

    /**
     * Colors exactly one tab blue when num is 1 to 5 and leaves the others grey. For example, num
     * 4 highlights only tag_log. Any other num turns all five grey.
     */
    private void showSwithchView(int num) {
        tag_resume.getTagView().setTextColor(num == 1 ? Color.parseColor(tagColorSelectEd) : Color.parseColor(tagColorSelectDef));
        tag_footprint.getTagView().setTextColor(num == 2 ? Color.parseColor(tagColorSelectEd) : Color.parseColor(tagColorSelectDef));
        tag_photo.getTagView().setTextColor(num == 3 ? Color.parseColor(tagColorSelectEd) : Color.parseColor(tagColorSelectDef));
        tag_log.getTagView().setTextColor(num == 4 ? Color.parseColor(tagColorSelectEd) : Color.parseColor(tagColorSelectDef));
        tag_evaluation.getTagView().setTextColor(num == 5 ? Color.parseColor(tagColorSelectEd) : Color.parseColor(tagColorSelectDef));
    }

}
