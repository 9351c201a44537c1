/*
 * Builds a bottom tab bar inside a given LinearLayout and swaps fragments in the activity's home
 * container when a tab is pressed. The constructor calls initView, which picks one of two sets of
 * labels, icons and fragment classes by the identity string. It creates one MyFragmentBean per tab
 * through MyFragmentFactory and adds each button to the bar. changeCenterFragment hides the
 * fragment shown last, adds or shows the chosen one, and recolours every tab through the beans.
 * The context must be both a BaseActivity and a FragmentActivity, because both casts are made on
 * it.
 */
package app.velnezo.com;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.velnezo.com.newui.fragment.MyWalletFragment;
import app.velnezo.com.person.PersonMyFragment7;
import app.velnezo.com.person.ui.companyfrag.CompanyMyFragment;
import app.velnezo.com.person.ui.companyfrag.TalentFragment;
import app.velnezo.com.person.ui.friend.FriendFragment1;
import app.velnezo.com.person.ui.message.chat.CompanyMessageFragment;
import app.velnezo.com.person.ui.view.DragBubbleView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Constant;

import java.util.ArrayList;
import java.util.List;

public class FragmentBeanManager {
    private Context context;
    private LinearLayout mRadioGroup;
    /**
     * The tag, drawable and class arrays of each identity are read by the same index, so they must
     * keep the same length and order; index i gives the label, icon and fragment of the i-th
     * button.
     */
    private String[] personTags = {"好友", "钱包", "我的"};
    private int[] pDrawableIds = new int[]{R.drawable.friend_radiobtn_click_style, R.drawable.wallet_radiobtn_click_style, R.drawable.me_radiobtn_click_style};
    private String[] companyTags = {"人才", "消息", "我的公司"};


    private int[] cDrawableIds = new int[]{R.drawable.post_radiobtn_click_talent, R.drawable.menu_message_selector, R.drawable.post_radiobtn_click_company};
    /**
     * Filled in tab order by initView, so a bean's list index equals the position passed to
     * changeCenterFragment and the index stored in Constant.
     */
    private List<MyFragmentBean> mMyFragmentBeanList = new ArrayList<>();
    private Class[] pClass = new Class[]{FriendFragment1.class, MyWalletFragment.class, PersonMyFragment7.class};
    private Class[] cClass = new Class[]{TalentFragment.class, CompanyMessageFragment.class, CompanyMyFragment.class};
    /**
     * Starts as a bare Fragment that is never added, so the first transaction in
     * changeCenterFragment has something to hide; afterwards it holds the fragment shown last.
     */
    private Fragment mContent = new Fragment();
    private String identity;
    public static final String THREETAG = "threetag";
    public static final String FOURTAG = "fourtag";
    /**
     * Badge views taken from the tabs that use the two-part layout; newFrienddragBubbleView is
     * only set on the "p" path and stays null otherwise.
     */
    private DragBubbleView dragBubbleView;
    private DragBubbleView newFrienddragBubbleView;
    /**
     * Holds the "source" extra of the activity's intent once initView has read it.
     */
    private String comming;

    public FragmentBeanManager(Context context, LinearLayout radioGroup, String identity) {
        this.context = context;
        this.identity = identity;
        mRadioGroup = radioGroup;
        initView();
    }

    private void initView() {
        // Both the bar and the bean list start empty, so the views added below and the beans line
        // up index for index.
        mRadioGroup.removeAllViews();
        mMyFragmentBeanList.clear();
        if ("p".equals(this.identity)) {//个人

            MyFragmentFactory.map.clear();
            for (int i = 0; i < personTags.length; i++) {
                // Width 0 with weight 1 gives every tab an equal share of the bar's width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                RadioButton radioButton;

                FrameLayout rlContent = null;
                // Tabs 1 and 2 are wrapped in a FrameLayout from view_tradio_button2, which also
                // holds a DragBubbleView badge, while tab 0 is a bare RadioButton; for wrapped
                // tabs the FrameLayout, not the button, goes into the bar.
                if (i == 1) {//钱包
                    rlContent = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.view_tradio_button2, null);
                    radioButton = (RadioButton) rlContent.findViewById(R.id.radio_button);
                    dragBubbleView = (DragBubbleView) rlContent.findViewById(R.id.message_number);
                } else if (i == 2) {
                    rlContent = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.view_tradio_button2, null);
                    radioButton = (RadioButton) rlContent.findViewById(R.id.radio_button);
                    newFrienddragBubbleView = (DragBubbleView) rlContent.findViewById(R.id.message_number);
                } else {
                    radioButton = (RadioButton) LayoutInflater.from(this.context).inflate(R.layout.view_tradio_button, null);
                }
                MyFragmentBean fragmentBean = new MyFragmentBean(this.context, personTags[i],
                        MyFragmentFactory.generateFragment(pClass[i]), pDrawableIds[i], radioButton);
                // The index is copied into a final local so each listener keeps its own tab
                // number; a click switches to that fragment and saves the index in
                // Constant.CURENT_PERSONAL_INDEX.
                final int finalI = i;
                radioButton.setOnClickListener(view -> {
                    changeCenterFragment(finalI);
                    Constant.CURENT_PERSONAL_INDEX = finalI;
                });
                // Each branch adds the bean in the same step as its view, keeping list index and
                // bar index equal.
                if (i == 1) {
                    rlContent.setLayoutParams(params);
                    mMyFragmentBeanList.add(fragmentBean);
                    mRadioGroup.addView(rlContent);
                } else if (i == 2) {
                    rlContent.setLayoutParams(params);
                    mMyFragmentBeanList.add(fragmentBean);
                    mRadioGroup.addView(rlContent);
                } else {
                    radioButton.setLayoutParams(params);
                    mMyFragmentBeanList.add(fragmentBean);
                    mRadioGroup.addView(radioButton);
                }
            }
            //初始化显示fragment
            Intent intent = ((BaseActivity) context).getIntent();
            if (intent != null) {
                comming = intent.getStringExtra("source");
                Log.d("FragmentBeanManager", "initView:== " + comming);
                if ("logo_in".equals(comming)) {
                    changeCenterFragment(personTags.length - 1);
                }
            } else {
                int index = Constant.CURENT_PERSONAL_INDEX;
                changeCenterFragment(index);
            }

        } else {//公司
            MyFragmentFactory.map.clear();
            // Same construction for any identity other than "p", but only tab 1 gets the badge
            // layout.
            for (int i = 0; i < companyTags.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                RadioButton radioButton;
                FrameLayout rlContent = null;
                if (i == 1) {//消息
                    rlContent = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.view_tradio_button2, null);
                    radioButton = (RadioButton) rlContent.findViewById(R.id.radio_button);
                    dragBubbleView = (DragBubbleView) rlContent.findViewById(R.id.message_number);
                } else {
                    radioButton = (RadioButton) LayoutInflater.from(this.context).inflate(R.layout.view_tradio_button, null);
                }
                MyFragmentBean fragmentBean = new MyFragmentBean(this.context, companyTags[i], MyFragmentFactory.generateFragment(cClass[i]), cDrawableIds[i], radioButton);
                final int finalI = i;
                // A click stores the index in Constant.CURENT_COMPANY_INDEX, which is separate
                // from the personal index.
                radioButton.setOnClickListener(view -> {
                    changeCenterFragment(finalI);
                    Constant.CURENT_COMPANY_INDEX = finalI;
                });
                if (i == 1) {
                    rlContent.setLayoutParams(params);
                    mMyFragmentBeanList.add(fragmentBean);
                    mRadioGroup.addView(rlContent);
                } else {
                    radioButton.setLayoutParams(params);
                    mMyFragmentBeanList.add(fragmentBean);
                    mRadioGroup.addView(radioButton);
                }
            }
            // Same start-up choice as the "p" path: "logo_in" opens the last tab, index 2.
            Intent intent = ((BaseActivity) context).getIntent();
            if (intent != null) {
                comming = intent.getStringExtra("source");
                Log.d("FragmentBeanManager", "initView:== " + comming);
                if ("logo_in".equals(comming)) {
                    changeCenterFragment(companyTags.length - 1);
                }

            } else {
                int index = Constant.CURENT_COMPANY_INDEX;
                changeCenterFragment(index);
            }

        }
    }

    public List<MyFragmentBean> getMyFragmentBeanList() {
        return mMyFragmentBeanList;
    }

    public DragBubbleView getDragBubbleView() {
        return dragBubbleView;
    }

    public DragBubbleView getNewFriendDragBubbleView() {
        return newFrienddragBubbleView;
    }

    /**
     * The identity compare (==) picks the bean that owns exactly this RadioButton; that one is
     * coloured and checked, and every other bean is uncoloured and unchecked. A button not in the
     * list leaves all tabs unchecked.
     */
    public void changeRadioTxtColor(RadioButton radioBtn) {
        for (int i = 0; i < mMyFragmentBeanList.size(); i++) {

            mMyFragmentBeanList.get(i).changeRadioTxtColor(mMyFragmentBeanList.get(i).getRadioButton() == radioBtn);
        }

    }


    /**
     * position must be in 0..size-1, or get throws IndexOutOfBoundsException; this also holds for
     * an index read from Constant.
     */
    public void changeCenterFragment(int position) {
        MyFragmentBean fragmentBean = mMyFragmentBeanList.get(position);
        // A fragment is added to home_fragment_contain only the first time it is chosen; later
        // switches only show it, so each tab's fragment stays alive between switches.
        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, but the change may then be lost on restore.
        FragmentTransaction transaction = ((FragmentActivity) this.context).getSupportFragmentManager().beginTransaction();
        Fragment to = fragmentBean.getFragment();
        if (!to.isAdded()) {
            transaction.hide(mContent).add(R.id.home_fragment_contain, to).commitAllowingStateLoss();
        } else {
            transaction.hide(mContent).show(to).commitAllowingStateLoss();
        }
        changeRadioTxtColor(fragmentBean.getRadioButton());
        // Remembered so that the next switch hides this fragment.
        mContent = to;
    }
}
