/*
 * Hosts three ranking lists in a ViewPager below a row of tab headers labelled from tags. initview
 * builds one TagWithLine per label, adds it to rlTags and to mTagWithLines, and marks the first
 * one selected. initData then fills the pager with the three fragments in the same order, so index
 * i refers to the same list in tags, mTagWithLines and the pager. Tapping a tab and swiping a page
 * both go through changeTag, which keeps currentTV and currentIV pointing at the selected tab's
 * views.
 */
package app.velnezo.com.person.ui.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.BackeCheckFragmentPageAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MasterMainFragment extends Basefragment {

    @Bind(R.id.rl_tags)
    LinearLayout rlTags;
    @Bind(R.id.vp_social)
    ViewPager vpSocial;

    /**
     * This order must match list in initData and mTagWithLines, because all three are indexed by
     * the same page position.
     */
    private String[] tags = {"刀值", "等级", "徒弟数"};
    private List<TagWithLine> mTagWithLines = new ArrayList<>();
    private TextView currentTV;
    private ImageView currentIV;
    private List<Fragment> list = new ArrayList<>(3);
    private BackeCheckFragmentPageAdapter fragmentPageAdapter;
    /**
     * Created once per fragment instance and reused whenever the view is rebuilt; list is cleared
     * before they are added again.
     */
    private Master4LevelFragment masterFragment2 = new Master4LevelFragment();
    private Master4DaoValueFragment masterFragment = new Master4DaoValueFragment();
    private Master4NumFragment masterFragment3 = new Master4NumFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_master, null);
        ButterKnife.bind(this, view);
        initview();
        // initview runs first because the page listener installed in initData reads mTagWithLines
        // by position.
        initData();
        return view;
    }

    private void initData() {

        list.clear();
        // Master4DaoValueFragment goes at 0, Master4LevelFragment at 1 and Master4NumFragment at
        // 2, matching the order of tags.
        list.add(masterFragment);
        list.add(masterFragment2);
        list.add(masterFragment3);
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentManager fm = getChildFragmentManager();
        fragmentPageAdapter = new BackeCheckFragmentPageAdapter(fm, list);

        vpSocial.setAdapter(fragmentPageAdapter);

        vpSocial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step when the user swipes; position runs from 0 to 2, the
                // same range as mTagWithLines.
                changeTag(mTagWithLines.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initview() {
        mTagWithLines.clear();
        for (int i = 0; i < tags.length; i++) {
            TagWithLine tagWithLine = new TagWithLine(getActivity());
            // Width 0 with weight 1 and height -1 (match parent) gives the three tabs equal shares
            // of rlTags' width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1);
            tagWithLine.setLayoutParams(params);
            tagWithLine.setTagTitle(tags[i]);
            if (i == 0) {
                changeTag(tagWithLine);
            }
            // Copied into an effectively final local so the click listener can capture the index.
            int finalI = i;
            tagWithLine.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTag(tagWithLine);
                    vpSocial.setCurrentItem(finalI, true);
                }
            });
            rlTags.addView(tagWithLine);
            mTagWithLines.add(tagWithLine);
        }
        vpSocial.setCurrentItem(0, true);
    }

    private void changeTag(TagWithLine tagWithLine) {
        // Both are null on the first call, so there is no previous tab to restore.
        if (currentTV != null && currentIV != null) {
            currentTV.setTextColor(getResources().getColor(R.color.forget_ed_hint));
            currentTV.setBackgroundResource(R.drawable.bg_border_corner_white3);
            currentIV.setSelected(false);
        }
        currentTV = tagWithLine.getTagView();
        currentIV = tagWithLine.getLine();
        // The new tab gets the gray background, and its line is hidden while marked selected; the
        // previous tab was set back to the hint colour and white background above.
        currentTV.setBackgroundResource(R.drawable.bg_border_corner_gray3);
        currentIV.setVisibility(View.INVISIBLE);
        currentIV.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
