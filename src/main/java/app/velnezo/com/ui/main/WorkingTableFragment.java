/*
 * Shows one of two child fragments, job activity or reward activity, in a single container, with
 * two tab buttons to switch between them. onCreateView inflates the layout, binds the buttons and
 * hooks their clicks. onViewCreated then marks the job tab active, picks up any children the child
 * fragment manager restored, and shows the job fragment. Each click restyles both buttons and
 * hands the current and chosen fragments to changeCenterFragment, which hides one and adds or
 * shows the other. mContent must be read before that call replaces it.
 */
package app.velnezo.com.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * 找工作 职场运动
 */
public class WorkingTableFragment extends Basefragment implements View.OnClickListener {

    @Bind(R.id.job_fragment_btn)
    Button job_fragment_btn;

    @Bind(R.id.reward_fragment_btn)
    Button reward_fragment_btn;

    /**
     * Starts as a plain fragment that this code never adds, so the first switch hides it before
     * the job fragment is added. After that it always points at the fragment last passed to
     * changeCenterFragment as the target.
     */
    private Fragment mContent = new Fragment();
    private JobMovementFragment mJobMovementFragment = new JobMovementFragment(); // 工作活动
    private RewardMovementFragment mRewardMovementFragment = new RewardMovementFragment(); // 打赏活动


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_working_table, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        job_fragment_btn.setSelected(true);
        job_fragment_btn.setOnClickListener(this);
        reward_fragment_btn.setOnClickListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        job_fragment_btn.setTextColor(getResources().getColor(R.color.app_title_bar));
        reward_fragment_btn.setTextColor(getResources().getColor(R.color.white_again));

        job_fragment_btn.setSelected(true);
        reward_fragment_btn.setSelected(false);

        // Reuse children the manager restored, so they are not added a second time.
        Fragment restoredJob = getChildFragmentManager().findFragmentByTag(JobMovementFragment.class.getName());
        if (restoredJob != null) mJobMovementFragment = (JobMovementFragment) restoredJob;
        Fragment restoredReward = getChildFragmentManager().findFragmentByTag(RewardMovementFragment.class.getName());
        // If the reward child was restored, it also becomes current, so the switch below hides it
        // while the job fragment is shown. The tags looked up here match the class-name tags that
        // changeCenterFragment gives when adding.
        if (restoredReward != null) mContent = mRewardMovementFragment = (RewardMovementFragment) restoredReward;

        changeCenterFragment(mContent, mJobMovementFragment);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_fragment_btn: // 找工作活动
                job_fragment_btn.setTextColor(getResources().getColor(R.color.app_title_bar));
                reward_fragment_btn.setTextColor(getResources().getColor(R.color.white_again));

                job_fragment_btn.setSelected(true);
                reward_fragment_btn.setSelected(false);

                changeCenterFragment(mContent, mJobMovementFragment);
                break;
            case R.id.reward_fragment_btn: // 打赏活动
                job_fragment_btn.setTextColor(getResources().getColor(R.color.white_again));
                reward_fragment_btn.setTextColor(getResources().getColor(R.color.app_title_bar));

                job_fragment_btn.setSelected(false);
                reward_fragment_btn.setSelected(true);

                changeCenterFragment(mContent, mRewardMovementFragment);
                break;
        }
    }


    /**
     * Adds a fragment the first time it is shown, tagged with its class name, and on later
     * switches only shows it, so each child instance is reused. Example: the first tap on reward
     * hides job and adds reward. A later tap on job finds it already added, so it only hides
     * reward and shows job.
     */
    private void changeCenterFragment(Fragment from, Fragment to) {
        mContent = to;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!to.isAdded()) {
            transaction.hide(from).add(R.id.jpb_reward_fragment_container, to, to.getClass().getName()).commit();
        } else {
            transaction.hide(from).show(to).commit();
        }
    }

}
