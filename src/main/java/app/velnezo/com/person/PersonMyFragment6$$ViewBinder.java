/*
 * Connects PersonMyFragment6 to its inflated layout through ButterKnife's ViewBinder contract.
 * bind looks up each required view by resource id in the source view and casts it into the
 * matching fragment field. For clickable views it also attaches a debouncing listener that
 * forwards the click to the fragment. unbind later sets the same 40 fields back to null. The
 * fragment calls ButterKnife.bind(this, view) right after inflating its layout and
 * ButterKnife.unbind(this) in onDestroyView, so the fields are non-null only between those two
 * calls. Every click handler here ends in either onViewClicked or onClick on the fragment, and
 * both switch on the view id.
 */
package app.velnezo.com.person;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T extends PersonMyFragment6 lets bind assign straight into the fragment's fields.
 * Those fields must therefore not be private; making one private would stop this class from
 * compiling.
 */
public class PersonMyFragment6$$ViewBinder<T extends PersonMyFragment6> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in declaration order against source, the root view passed to
     * ButterKnife.bind. A required id missing from the layout makes findRequiredView throw
     * IllegalStateException carrying the quoted description, and fields assigned before that point
     * stay set. The single local view is reused for every lookup, so each setOnClickListener call
     * must come right after the lookup it belongs to.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the error message of a failed lookup; naming the
        // method as well records that this view carries both a field and a click binding.
        view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm' and method 'onViewClicked'");
        // castView converts the found View to the field's declared type, CustomImageView here, and
        // throws IllegalStateException if the layout holds a different class under this id.
        target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
        // Each clickable view gets its own DebouncingOnClickListener. ButterKnife's version
        // ignores further clicks, on any view using it, until a runnable posted on the first click
        // has run. This comes on top of the Utils.isFastClick1 check the fragment handlers make.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by the listener, so the fragment stays
                // reachable from this view for as long as the listener is attached.
                target.onViewClicked(p0);
            }
        });
        // iv_setting is dispatched to the same onViewClicked as set_rl, where both ids fall into
        // one case that opens the settings screen.
        view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDaoValue and tvSort receive text from the fragment, and tv_fileProgress is bound the
        // same way; none of the three gets a listener.
        view = finder.findRequiredView(source, R.id.tv_daoValue, "field 'tvDaoValue'");
        target.tvDaoValue = finder.castView(view, R.id.tv_daoValue, "field 'tvDaoValue'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.tv_fileProgress, "field 'tv_fileProgress'");
        target.tv_fileProgress = finder.castView(view, R.id.tv_fileProgress, "field 'tv_fileProgress'");
        // No click listener is attached to holoCircularProgressBar here. The fragment installs its
        // own lambda in initListener, which runs after bind, so that lambda is the only listener
        // on this view.
        view = finder.findRequiredView(source, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
        target.holoCircularProgressBar = finder.castView(view, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
        // svLayout and myTitle work as a pair in the fragment: the scroll offset of the first sets
        // the background alpha of the second.
        view = finder.findRequiredView(source, R.id.sv_layout, "field 'svLayout'");
        target.svLayout = finder.castView(view, R.id.sv_layout, "field 'svLayout'");
        view = finder.findRequiredView(source, R.id.my_title, "field 'myTitle'");
        target.myTitle = finder.castView(view, R.id.my_title, "field 'myTitle'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
        // The my_profile click makes the fragment build an H5 profile URL from the stored user id,
        // token, identity and phone.
        view = finder.findRequiredView(source, R.id.my_profile, "field 'my_profile' and method 'onViewClicked'");
        target.my_profile = finder.castView(view, R.id.my_profile, "field 'my_profile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // file1 through file5 share one listener shape and all route to onViewClicked, which tells
        // them apart only by view id. A file id without a case in the fragment's switch would do
        // nothing on click.
        view = finder.findRequiredView(source, R.id.file1, "field 'file1' and method 'onViewClicked'");
        target.file1 = finder.castView(view, R.id.file1, "field 'file1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file2, "field 'file2' and method 'onViewClicked'");
        target.file2 = finder.castView(view, R.id.file2, "field 'file2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file3, "field 'file3' and method 'onViewClicked'");
        target.file3 = finder.castView(view, R.id.file3, "field 'file3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file4, "field 'file4' and method 'onViewClicked'");
        target.file4 = finder.castView(view, R.id.file4, "field 'file4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file5, "field 'file5' and method 'onViewClicked'");
        target.file5 = finder.castView(view, R.id.file5, "field 'file5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // job1 through job4 likewise forward to onViewClicked, which opens a different activity
        // for each.
        view = finder.findRequiredView(source, R.id.job1, "field 'job1' and method 'onViewClicked'");
        target.job1 = finder.castView(view, R.id.job1, "field 'job1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.job2, "field 'job2' and method 'onViewClicked'");
        target.job2 = finder.castView(view, R.id.job2, "field 'job2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.job3, "field 'job3' and method 'onViewClicked'");
        target.job3 = finder.castView(view, R.id.job3, "field 'job3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.job4, "field 'job4' and method 'onViewClicked'");
        target.job4 = finder.castView(view, R.id.job4, "field 'job4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // dao1, dao2, dao and dao4 each open an H5 page in the fragment; the four URLs share one
        // base and differ in a path segment.
        view = finder.findRequiredView(source, R.id.dao1, "field 'dao1' and method 'onViewClicked'");
        target.dao1 = finder.castView(view, R.id.dao1, "field 'dao1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dao2, "field 'dao2' and method 'onViewClicked'");
        target.dao2 = finder.castView(view, R.id.dao2, "field 'dao2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dao, "field 'dao' and method 'onViewClicked'");
        target.dao = finder.castView(view, R.id.dao, "field 'dao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dao4, "field 'dao4' and method 'onViewClicked'");
        target.dao4 = finder.castView(view, R.id.dao4, "field 'dao4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fl_daovalue and ll_num are containers. The fragment hides ll_num at start and shows it
        // only after the job-status counts load.
        view = finder.findRequiredView(source, R.id.fl_daovalue, "field 'fl_daovalue'");
        target.fl_daovalue = finder.castView(view, R.id.fl_daovalue, "field 'fl_daovalue'");
        view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
        target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
        // These three counters are the only views routed to onClick instead of onViewClicked.
        // onClick maps each one to a job-list screen and treats any other id as a no-op.
        view = finder.findRequiredView(source, R.id.delivered_t4, "field 'delivered_t4' and method 'onClick'");
        target.delivered_t4 = finder.castView(view, R.id.delivered_t4, "field 'delivered_t4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.communicated_t4, "field 'communicated_t4' and method 'onClick'");
        target.communicated_t4 = finder.castView(view, R.id.communicated_t4, "field 'communicated_t4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.interview_t4, "field 'interview_t4' and method 'onClick'");
        target.interview_t4 = finder.castView(view, R.id.interview_t4, "field 'interview_t4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // resume_progress_tv has no listener; its visibility and percentage text come from the
        // fragment's getCvDegree response.
        view = finder.findRequiredView(source, R.id.resume_progress_tv, "field 'resume_progress_tv'");
        target.resume_progress_tv = finder.castView(view, R.id.resume_progress_tv, "field 'resume_progress_tv'");
        // rl_reqard returns to onViewClicked, where it starts EntryActActivity.
        view = finder.findRequiredView(source, R.id.rl_reqard, "field 'rl_reqard' and method 'onViewClicked'");
        target.rl_reqard = finder.castView(view, R.id.rl_reqard, "field 'rl_reqard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sport_ttv, city_service_ttv, topup_phone_ttv and more_ttv all reach onViewClicked, where
        // each only shows a toast.
        view = finder.findRequiredView(source, R.id.sport_ttv, "field 'sport_ttv' and method 'onViewClicked'");
        target.sport_ttv = finder.castView(view, R.id.sport_ttv, "field 'sport_ttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.city_service_ttv, "field 'city_service_ttv' and method 'onViewClicked'");
        target.city_service_ttv = finder.castView(view, R.id.city_service_ttv, "field 'city_service_ttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topup_phone_ttv, "field 'topup_phone_ttv' and method 'onViewClicked'");
        target.topup_phone_ttv = finder.castView(view, R.id.topup_phone_ttv, "field 'topup_phone_ttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more_ttv, "field 'more_ttv' and method 'onViewClicked'");
        target.more_ttv = finder.castView(view, R.id.more_ttv, "field 'more_ttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // set_rl, help_rl and bonus_rl open settings, feedback and bonus details respectively in
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.set_rl, "field 'set_rl' and method 'onViewClicked'");
        target.set_rl = finder.castView(view, R.id.set_rl, "field 'set_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.help_rl, "field 'help_rl' and method 'onViewClicked'");
        target.help_rl = finder.castView(view, R.id.help_rl, "field 'help_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bonus_rl, "field 'bonus_rl' and method 'onViewClicked'");
        target.bonus_rl = finder.castView(view, R.id.bonus_rl, "field 'bonus_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The letterbrick_rl click triggers letterBrick, which fetches a URL and opens it only if
        // the response code is 0.
        view = finder.findRequiredView(source, R.id.letterbrick_rl, "field 'letterbrick_rl' and method 'onViewClicked'");
        target.letterbrick_rl = finder.castView(view, R.id.letterbrick_rl, "field 'letterbrick_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // letterbrick_tv and bonus_tv are display-only and are filled from the user-info and
        // account responses.
        view = finder.findRequiredView(source, R.id.letterbrick_tv, "field 'letterbrick_tv'");
        target.letterbrick_tv = finder.castView(view, R.id.letterbrick_tv, "field 'letterbrick_tv'");
        view = finder.findRequiredView(source, R.id.bonus_tv, "field 'bonus_tv'");
        target.bonus_tv = finder.castView(view, R.id.bonus_tv, "field 'bonus_tv'");
    }

    /**
     * Clears only the fields, in the same order as bind; the listeners set in bind are not removed
     * from the views.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset here, so a field added to bind needs a matching
        // line in this list.
        target.userHeadIm = null;
        target.ivSetting = null;
        target.tvDaoValue = null;
        target.tvSort = null;
        target.tv_fileProgress = null;
        target.holoCircularProgressBar = null;
        target.svLayout = null;
        target.myTitle = null;
        target.rl_top = null;
        target.my_profile = null;
        target.file1 = null;
        target.file2 = null;
        target.file3 = null;
        target.file4 = null;
        target.file5 = null;
        target.job1 = null;
        target.job2 = null;
        target.job3 = null;
        target.job4 = null;
        target.dao1 = null;
        target.dao2 = null;
        target.dao = null;
        target.dao4 = null;
        target.fl_daovalue = null;
        target.ll_num = null;
        target.delivered_t4 = null;
        target.communicated_t4 = null;
        target.interview_t4 = null;
        target.resume_progress_tv = null;
        target.rl_reqard = null;
        target.sport_ttv = null;
        target.city_service_ttv = null;
        target.topup_phone_ttv = null;
        target.more_ttv = null;
        target.set_rl = null;
        target.help_rl = null;
        target.bonus_rl = null;
        target.letterbrick_rl = null;
        target.letterbrick_tv = null;
        target.bonus_tv = null;
    }
}
