package app.velnezo.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.velnezo.com.person.ui.imcore.UserProfileSampleHelper;
import app.velnezo.com.person.ui.view.DragBubbleView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;

import java.util.List;

/**
 * The home screen: the bottom tabs of the stored identity ("p" personal, otherwise company) built
 * by FragmentBeanManager. Screens come back here with FLAG_ACTIVITY_CLEAR_TOP and "source":
 * "logo_in" opens the last tab, "oneFragment" the first, "threetag" the third, "fourtag" the
 * fourth (the last while there are only three); anything else reopens the tab used last. It is
 * declared singleTask, so the running instance gets these in onNewIntent.
 */
public class MainActivity extends BaseActivity {

    public static final String ACTION_REFRESH_UNREADNUM = "action_refresh_unreadnum";

    /** The IM kit of the logged-in user (the phone number is the IM account). */
    public static YWIMKit mIMKit;
    /**
     * Set by the logout screens: the session ended, so the next entry rebuilds the tabs and the IM
     * kit for whoever logs in.
     */
    public static boolean ApiToken = false;

    private static MainActivity instance;

    /** The unread bubble of the 我的 tab (personal identity), for the new-friend count. */
    public DragBubbleView newFrienddragBubbleView;
    /** The unread bubble of the second tab, drawn by publishUnReadNum. */
    public DragBubbleView dragBubbleView;

    private LinearLayout mTabBar;
    private FragmentBeanManager fragmentBeanManager;
    /** Identity and phone the tabs were built for. */
    private String identity;
    private String phone;

    private final BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            publishUnReadNum();
        }
    };

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        mTabBar = (LinearLayout) findViewById(R.id.main_tab_bar);
        // Tab fragments the system restored would lie under the new ones FragmentBeanManager adds.
        removeTabFragments();
        initIMKit();
        buildTabs();
        IntentFilter filter = new IntentFilter(ACTION_REFRESH_UNREADNUM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only this app sends it.
            registerReceiver(unreadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(unreadReceiver, filter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        boolean sessionChanged = ApiToken || mIMKit == null
                || !TextUtils.equals(phone, GlobalUtil.getUserPhone(this));
        if (sessionChanged) {
            initIMKit();
        }
        if (sessionChanged || !TextUtils.equals(identity, GlobalUtil.getUserIdentity(this))) {
            removeTabFragments();
            buildTabs();
        } else {
            selectTab(intent.getStringExtra("source"));
        }
    }

    /**
     * Results of screens the tab fragments opened through the activity (changeActivity with a
     * request code) go to the tab on show; FragmentActivity itself delivers those the fragments
     * started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) != 0 || fragmentBeanManager == null) {
            return;
        }
        for (MyFragmentBean bean : fragmentBeanManager.getMyFragmentBeanList()) {
            Fragment fragment = bean.getFragment();
            if (fragment.isAdded() && !fragment.isHidden()) {
                fragment.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(unreadReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public FragmentBeanManager getFragmentBeanManager() {
        return fragmentBeanManager;
    }

    /**
     * Shows the stored unread count (SizeTotal for the personal identity, HrSizeTotal for the
     * company one) on the second tab's bubble; none is shown at 0.
     */
    public void publishUnReadNum() {
        if (dragBubbleView == null) {
            return;
        }
        int count = "p".equals(identity) ? GlobalUtil.getSizeTotal(this) : GlobalUtil.getHrSizeTotal(this);
        if (count > 0) {
            dragBubbleView.setText(count > 99 ? "99+" : String.valueOf(count));
            dragBubbleView.setVisibility(View.VISIBLE);
        } else {
            dragBubbleView.setVisibility(View.GONE);
        }
    }

    /** Makes the IM kit for the logged-in phone and registers the profile callbacks on it. */
    private void initIMKit() {
        String userId = GlobalUtil.getUserPhone(this);
        if (!TextUtils.isEmpty(userId)) {
            mIMKit = YWAPI.getIMKitInstance(userId, Constant.APP_KEY);
            UserProfileSampleHelper.initProfileCallback();
        }
        ApiToken = false;
    }

    /**
     * Builds the tabs for the stored identity. FragmentBeanManager opens the last tab itself for
     * "logo_in"; every other source is handled here.
     */
    private void buildTabs() {
        identity = GlobalUtil.getUserIdentity(this);
        phone = GlobalUtil.getUserPhone(this);
        fragmentBeanManager = new FragmentBeanManager(this, mTabBar, identity);
        dragBubbleView = fragmentBeanManager.getDragBubbleView();
        newFrienddragBubbleView = "p".equals(identity) ? fragmentBeanManager.getNewFriendDragBubbleView() : null;
        if (dragBubbleView != null) {
            dragBubbleView.setVisibility(View.GONE);
        }
        if (newFrienddragBubbleView != null) {
            newFrienddragBubbleView.setVisibility(View.GONE);
        }
        String source = getIntent().getStringExtra("source");
        if (!"logo_in".equals(source)) {
            selectTab(source);
        }
        publishUnReadNum();
    }

    /** Opens the tab that source names, or the tab used last. */
    private void selectTab(String source) {
        int count = fragmentBeanManager.getMyFragmentBeanList().size();
        if (count == 0) {
            return;
        }
        int index;
        if ("logo_in".equals(source)) {
            index = count - 1;
        } else if ("oneFragment".equals(source)) {
            index = 0;
        } else if (FragmentBeanManager.THREETAG.equals(source)) {
            index = 2;
        } else if (FragmentBeanManager.FOURTAG.equals(source)) {
            index = 3;
        } else {
            index = "p".equals(identity) ? Constant.CURENT_PERSONAL_INDEX : Constant.CURENT_COMPANY_INDEX;
        }
        index = Math.max(0, Math.min(index, count - 1));
        // A tab added by a transaction still pending would otherwise be added a second time.
        getSupportFragmentManager().executePendingTransactions();
        fragmentBeanManager.changeCenterFragment(index);
    }

    /** Removes the tab fragments from the content frame, at once. */
    private void removeTabFragments() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        FragmentTransaction transaction = fm.beginTransaction();
        boolean any = false;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.getId() == R.id.home_fragment_contain) {
                transaction.remove(fragment);
                any = true;
            }
        }
        if (any) {
            transaction.commitNowAllowingStateLoss();
        }
    }
}
