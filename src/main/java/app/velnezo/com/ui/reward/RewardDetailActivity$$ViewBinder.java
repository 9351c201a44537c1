/*
 * Connects the reward detail screen's annotated view fields to views in its layout, and can clear
 * them again. bind looks up each view by its resource id through the finder, then casts it to the
 * declared type of the matching field on the target. unbind sets the same seventeen fields back to
 * null. The activity's initView dereferences several of these fields right after
 * ButterKnife.bind(this), so every id listed here must exist in the layout with a compatible view
 * type.
 */
package app.velnezo.com.ui.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * The type parameter accepts the activity or any subclass of it. The binder writes directly to the
 * activity's fields, which have no access modifier, so it has to stay in the same package.
 */
public class RewardDetailActivity$$ViewBinder<T extends RewardDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object that ButterKnife passes in, which is the activity itself when it binds
     * with bind(this). All lookups happen in one pass, before any of the activity's own setup
     * runs.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for each lookup and only holds the view until it has been cast
        // and assigned.
        View view;
        // findRequiredView throws when the id is not found, and its error names the quoted field.
        // A layout id that has been removed or renamed therefore fails here at bind time, not
        // later as a null field.
        view = finder.findRequiredView(source, R.id.reward_job, "field 'rewardJob'");
        // castView takes its target type from the field being assigned, here a TextView. A view of
        // a different class under this id makes the bind fail immediately.
        target.rewardJob = finder.castView(view, R.id.reward_job, "field 'rewardJob'");
        view = finder.findRequiredView(source, R.id.reward_city, "field 'rewardCity'");
        target.rewardCity = finder.castView(view, R.id.reward_city, "field 'rewardCity'");
        view = finder.findRequiredView(source, R.id.reward_money, "field 'rewardMoney'");
        target.rewardMoney = finder.castView(view, R.id.reward_money, "field 'rewardMoney'");
        view = finder.findRequiredView(source, R.id.reward_date, "field 'rewardDate'");
        target.rewardDate = finder.castView(view, R.id.reward_date, "field 'rewardDate'");
        view = finder.findRequiredView(source, R.id.user_fg_head_im, "field 'userFgHeadIm'");
        target.userFgHeadIm = finder.castView(view, R.id.user_fg_head_im, "field 'userFgHeadIm'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
        target.userLevel = finder.castView(view, R.id.user_level, "field 'userLevel'");
        view = finder.findRequiredView(source, R.id.credits, "field 'credits'");
        target.credits = finder.castView(view, R.id.credits, "field 'credits'");
        view = finder.findRequiredView(source, R.id.want_what_icon, "field 'wantWhatIcon'");
        target.wantWhatIcon = finder.castView(view, R.id.want_what_icon, "field 'wantWhatIcon'");
        view = finder.findRequiredView(source, R.id.job_detail_x_want_what, "field 'jobDetailXWantWhat'");
        target.jobDetailXWantWhat = finder.castView(view, R.id.job_detail_x_want_what, "field 'jobDetailXWantWhat'");
        view = finder.findRequiredView(source, R.id.do_want_tv_first, "field 'doWantTvFirst'");
        target.doWantTvFirst = finder.castView(view, R.id.do_want_tv_first, "field 'doWantTvFirst'");
        view = finder.findRequiredView(source, R.id.his_job_button, "field 'hisJobButton'");
        target.hisJobButton = finder.castView(view, R.id.his_job_button, "field 'hisJobButton'");
        view = finder.findRequiredView(source, R.id.reward_detail_button_ll, "field 'rewardDetailButtonLl'");
        target.rewardDetailButtonLl = finder.castView(view, R.id.reward_detail_button_ll, "field 'rewardDetailButtonLl'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        // headView is the custom HeadView type. initView calls its title and button accessors as
        // soon as binding finishes.
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.right_bid_layout, "field 'rightBidLayout'");
        target.rightBidLayout = finder.castView(view, R.id.right_bid_layout, "field 'rightBidLayout'");
        view = finder.findRequiredView(source, R.id.right_bid_tv, "field 'rightBidTv'");
        target.rightBidTv = finder.castView(view, R.id.right_bid_tv, "field 'rightBidTv'");
        view = finder.findRequiredView(source, R.id.right_bid_tv1, "field 'rightBidTv1'");
        target.rightBidTv1 = finder.castView(view, R.id.right_bid_tv1, "field 'rightBidTv1'");

    }

    /**
     * Clears exactly the seventeen fields that bind set, and in the same order. After this, any
     * use of these fields in the activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.rewardJob = null;
        target.rewardCity = null;
        target.rewardMoney = null;
        target.rewardDate = null;
        target.userFgHeadIm = null;
        target.userName = null;
        target.userLevel = null;
        target.credits = null;
        target.wantWhatIcon = null;
        target.jobDetailXWantWhat = null;
        target.doWantTvFirst = null;
        target.hisJobButton = null;
        target.rewardDetailButtonLl = null;
        target.headView = null;
        target.rightBidLayout = null;
        target.rightBidTv = null;
        target.rightBidTv1 = null;
    }
}
