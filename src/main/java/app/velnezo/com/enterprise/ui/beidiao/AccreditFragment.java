/*
 * Shows a screen of background checks split into five tabs: a row of tag views sits above a pager,
 * and each page is a list fragment given one status value. onCreateView binds the views, then
 * initview builds the tags and initdata builds the pages, so tag i and page i always refer to the
 * same status. A tap on a tag and a swipe of the pager both go through changeTag, which moves the
 * highlight from the old tag to the new one. The header's extra text opens the screen for starting
 * a new check.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.app.Activity;
import android.content.Intent;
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

import app.velnezo.com.MainActivity;
import app.velnezo.com.R;
import app.velnezo.com.adapter.BackeCheckFragmentPageAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.enterprise.newentity.GetMyBackCheckEntity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AccreditFragment extends Basefragment {



    private BackeCheckFragmentPageAdapter fragmentPageAdapter;
    private BaseActivity activity;
    private Gson mGson = new Gson();
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> waitList = new ArrayList<>();
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> yetList = new ArrayList<>();
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> refuseList = new ArrayList<>();
    private ArrayList<GetMyBackCheckEntity.ResponseDataBean> doneList = new ArrayList<>();
    @Bind(R.id.head_view)
    HeadView headView;
    @Bind(R.id.rl_tags)
    LinearLayout rlTags;
    @Bind(R.id.vp_bd_pager)
    ViewPager vpBdPager;

    /**
     * tags and statusArray are parallel and must keep the same length: initview loops over tags,
     * and initdata uses the same bound to index statusArray. Example: the fourth tag, at index 3,
     * pairs with status 4, and the fifth, at index 4, pairs with status 3.
     */
    private String[] tags = new String[]{"全部","待授权", "进行中", "已完成", "已拒绝"};
    private int[] statusArray= new int[]{0,1,2,4,3};



    /**
     * Filled in tag order by initview, so onPageSelected can look up a tag by page position.
     */
    private List<TagWithLine> mTagWithLines = new ArrayList<>();

    /**
     * Text and line of the highlighted tag. Both stay null until the first changeTag call, which
     * is why changeTag checks for null before resetting them.
     */
    private TextView currentTV;
    private ImageView currentIV;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here. The stored activity later serves as the Context for new tags
        // and intents.
        this.activity = (MainActivity) getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_my_beidiao, null);
        // Binding must come before initview, which uses headView, rlTags and vpBdPager at once.
        ButterKnife.bind(this, view);

        // initview runs first so mTagWithLines is filled before initdata registers the page
        // listener that reads from it.
        initview();
        initdata();

        return view;
    }




    private void initview() {
        headView.getIbtReturn().setVisibility(View.GONE);
        headView.setTxvExt("+发布背调");
        headView.setTxvTitle("我的背调");
        headView.getTxvExt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,StartBeiDiaoActivity.class);
                startActivity(intent);
            }
        });

        // The fragment can outlive its view. Without this clear, a second onCreateView would
        // append five more tags, and get(position) would still return the old, detached ones.
        mTagWithLines.clear();
        for (int i = 0; i < tags.length; i++) {
            final TagWithLine tagWithLine = new TagWithLine(activity);
            // Copied into a final local so the anonymous click listener can capture the loop
            // index.
            final int finalI = i;
            // Width 0 with weight 1 gives each of the five tags an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            tagWithLine.setLayoutParams(params);
            tagWithLine.setTagTitle(tags[i]);
            // Highlights the first tag while the row is built, so the starting highlight matches
            // page 0.
            if (i == 0) {
                changeTag(tagWithLine);
            }
            tagWithLine.getTagView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTag(tagWithLine);
                    // Changing the page also fires onPageSelected, which calls changeTag again for
                    // the same tag. That repeat only resets and re-applies the same highlight.
                    vpBdPager.setCurrentItem(finalI,true);
                }
            });
            rlTags.addView(tagWithLine);
            mTagWithLines.add(tagWithLine);
        }
        vpBdPager.setCurrentItem(0,true);

    }

    /**
     * 改变选中的标签
     *
     * @param tagWithLine
     */
    private void changeTag(TagWithLine tagWithLine) {
        // Skipped on the first call, when no tag has been highlighted yet.
        if (currentTV != null && currentIV != null) {
            currentTV.setTextColor(getResources().getColor(R.color.text_black));
            currentIV.setSelected(false);
        }
        currentTV = tagWithLine.getTagView();
        currentIV = tagWithLine.getLine();
        currentTV.setTextColor(getResources().getColor(R.color.base_color));
        currentIV.setSelected(true);

    }

    private void initdata() {
        // list is a field, so it is cleared for the same reason as mTagWithLines. Otherwise a
        // recreated view would pass ten pages to the adapter.
        list.clear();
        for (int i = 0; i < tags.length; i++) {
            BeiDiaoListFragment beiDiaoListFragment = new BeiDiaoListFragment();
            beiDiaoListFragment.setStutas(statusArray[i]);
            list.add(beiDiaoListFragment);
        }


        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        FragmentManager fm = getChildFragmentManager();
        fragmentPageAdapter = new BackeCheckFragmentPageAdapter(fm, list);
        vpBdPager.setAdapter(fragmentPageAdapter);
        vpBdPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //改变标签
                changeTag(mTagWithLines.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The capacity of 4 is only a starting size; initdata adds five pages.
     */
    private List<Fragment>  list = new ArrayList<>(4);
    private WaitShouQuanFragment waitShouQuanFragment = new WaitShouQuanFragment();
    private YetShouQuanFragment   yetShouQuanFragment = new YetShouQuanFragment();
    private RefuseShouQuanFrament refuseShouQuanFrament = new RefuseShouQuanFrament();
    private DoneShouQuanFragment  doneShouQuanFragment = new DoneShouQuanFragment();
    private BeiDiaoListFragment allBeiDiaoFragment = new BeiDiaoListFragment();

    private Fragment mContent = new Fragment();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {super.onResume();}



}
