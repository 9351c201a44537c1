/*
 * Binds the views of an inflated layout into PersonMyFragment7 for ButterKnife and later releases
 * them. ButterKnife.bind calls bind with a Finder and the root view as source. Each id is looked
 * up, cast to the field's declared type and stored on the target. Sixteen of the views also get a
 * debounced click listener that forwards to the target's single onViewClicked(View) handler, which
 * branches on the view id. unbind nulls the same 28 fields, so bind must run before any field is
 * read, and unbind only after the fragment stops touching its views.
 */
package app.velnezo.com.person;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so one binder serves PersonMyFragment7 and any subclass; it reads and writes the
 * target's fields directly, so those fields must stay visible to this package and cannot be made
 * private.
 */
public class PersonMyFragment7$$ViewBinder<T extends PersonMyFragment7>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom in declaration order; a missing id throws at that point, leaving earlier
     * fields assigned and later ones unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout has no view with this id; the quoted description
        // only feeds that exception's message and has no effect on binding.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // castView casts to the type of the field being assigned, here SwipeRefreshLayout, so a
        // view of another class in the layout fails here rather than later inside the fragment.
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        // The description names both the field and the method because this view is also a click
        // target; the same local view is reused for the listener just below.
        view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm' and method 'onViewClicked'");
        target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, before doClick runs; the fragment's onViewClicked adds its own fast-click check
        // on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view to the same method, so the fragment
                // tells targets apart by view.getId(); target is final so the listener can keep it
                // after bind returns.
                target.onViewClicked(p0);
            }
        });
        // Fields without a click method use the same find-then-cast pair; tvDaoValue's click
        // handling is installed by the fragment itself, not here.
        view = finder.findRequiredView(source, R.id.tv_daoValue, "field 'tvDaoValue'");
        target.tvDaoValue = finder.castView(view, R.id.tv_daoValue, "field 'tvDaoValue'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
        target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.position, "field 'position'");
        target.position = finder.castView(view, R.id.position, "field 'position'");
        view = finder.findRequiredView(source, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
        target.holoCircularProgressBar = finder.castView(view, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
        view = finder.findRequiredView(source, R.id.ca_name_tv, "field 'ca_name_tv'");
        target.ca_name_tv = finder.castView(view, R.id.ca_name_tv, "field 'ca_name_tv'");
        // file1 opens a list activity with request code 10, so its return is handled in the
        // fragment's onActivityResult like the avatar and certification rows.
        view = finder.findRequiredView(source, R.id.file1, "field 'file1' and method 'onViewClicked'");
        target.file1 = finder.castView(view, R.id.file1, "field 'file1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.resume_progress_tv, "field 'resume_progress_tv'");
        target.resume_progress_tv = finder.castView(view, R.id.resume_progress_tv, "field 'resume_progress_tv'");
        view = finder.findRequiredView(source, R.id.file4, "field 'file4' and method 'onViewClicked'");
        target.file4 = finder.castView(view, R.id.file4, "field 'file4'");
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
        view = finder.findRequiredView(source, R.id.file5, "field 'file5' and method 'onViewClicked'");
        target.file5 = finder.castView(view, R.id.file5, "field 'file5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.position_ttv, "field 'position_ttv' and method 'onViewClicked'");
        target.position_ttv = finder.castView(view, R.id.position_ttv, "field 'position_ttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cloud_prj_ttv, "field 'cloud_prj_ttv' and method 'onViewClicked'");
        target.cloud_prj_ttv = finder.castView(view, R.id.cloud_prj_ttv, "field 'cloud_prj_ttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bbs_ttv, "field 'bbs_ttv' and method 'onViewClicked'");
        target.bbs_ttv = finder.castView(view, R.id.bbs_ttv, "field 'bbs_ttv'");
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
        // setOnClickListener also marks the view clickable; the fragment's checkCertification may
        // later call setClickable(false) on this row, after which taps no longer reach
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.ca_name_rl, "field 'ca_name_rl' and method 'onViewClicked'");
        target.ca_name_rl = finder.castView(view, R.id.ca_name_rl, "field 'ca_name_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_reqard, "field 'rl_reqard' and method 'onViewClicked'");
        target.rl_reqard = finder.castView(view, R.id.rl_reqard, "field 'rl_reqard'");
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
        view = finder.findRequiredView(source, R.id.vcc_rl, "field 'vcc_rl' and method 'onViewClicked'");
        target.vcc_rl = finder.castView(view, R.id.vcc_rl, "field 'vcc_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.letterbrick_rl, "field 'letterbrick_rl' and method 'onViewClicked'");
        target.letterbrick_rl = finder.castView(view, R.id.letterbrick_rl, "field 'letterbrick_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // Bound with its custom ObservableScrollview type so the fragment can attach the scroll
        // listener that fades the title bar.
        view = finder.findRequiredView(source, R.id.sv_layout, "field 'svLayout'");
        target.svLayout = finder.castView(view, R.id.sv_layout, "field 'svLayout'");
        // The fragment resizes, pads and fades myTitle right after bind returns, so it must be
        // bound by then.
        view = finder.findRequiredView(source, R.id.my_title, "field 'myTitle'");
        target.myTitle = finder.castView(view, R.id.my_title, "field 'myTitle'");
        view = finder.findRequiredView(source, R.id.letterbrick_tv, "field 'letterbrick_tv'");
        target.letterbrick_tv = finder.castView(view, R.id.letterbrick_tv, "field 'letterbrick_tv'");
        view = finder.findRequiredView(source, R.id.bonus_tv, "field 'bonus_tv'");
        target.bonus_tv = finder.castView(view, R.id.bonus_tv, "field 'bonus_tv'");
    }

    /**
     * Only the references held by the target are dropped; listeners attached in bind stay on the
     * view objects and are not removed here.
     */
    @Override
    public void unbind(T target) {
        // After this, any fragment code that reaches a view field, such as a late network callback
        // or handler message, sees null.
        target.swipeRefreshLayout = null;
        target.userHeadIm = null;
        target.tvDaoValue = null;
        target.tvSort = null;
        target.name = null;
        target.position = null;
        target.holoCircularProgressBar = null;
        target.ca_name_tv = null;
        target.file1 = null;
        target.resume_progress_tv = null;
        target.file4 = null;
        target.file3 = null;
        target.file5 = null;
        target.position_ttv = null;
        target.cloud_prj_ttv = null;
        target.bbs_ttv = null;
        target.more_ttv = null;
        target.ca_name_rl = null;
        target.rl_reqard = null;
        target.bonus_rl = null;
        target.vcc_rl = null;
        target.letterbrick_rl = null;
        target.set_rl = null;
        target.help_rl = null;
        target.svLayout = null;
        target.myTitle = null;
        target.letterbrick_tv = null;
        target.bonus_tv = null;
    }
}
