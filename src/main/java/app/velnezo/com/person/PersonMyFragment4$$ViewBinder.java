/*
 * Connects PersonMyFragment4 to its inflated layout. bind looks up each required view by resource
 * id in the source, casts it to the type of the matching fragment field and stores it there. For
 * fifteen of those views it also attaches a click listener that forwards to the fragment's single
 * onClick. unbind clears the same thirty-one fields so the fragment holds no view references after
 * its layout goes away. The fragment reaches these two methods through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so every field written here must stay
 * non-private in the fragment and keep the type named in its cast.
 */
package app.velnezo.com.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.HoloCircularProgressBar;
import app.velnezo.com.definedview.TextRecycleView;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T rather than on the fragment itself, so a subclass of PersonMyFragment4 can be bound
 * by the same code; the fields are written through T and resolve to those declared in the
 * fragment.
 */
public class PersonMyFragment4$$ViewBinder<T extends PersonMyFragment4> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides where views come from; here source is the root view the fragment inflated.
     * Lookups run in a fixed order and the first missing or mistyped view throws, leaving every
     * later field unset, so the layout must contain all thirty-one ids for the fragment to come
     * up.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener below captures target, not view, so
        // reassigning view does not change which fragment receives the click.
        View view;
        // findRequiredView fails with an error that includes this description string when the id
        // is absent, which is why each string names both the field and the onClick method the view
        // feeds.
        view = (View) finder.findRequiredView
                (source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onClick'");
        // castView checks the view against the field type, so a layout that puts a different
        // widget under iv_head_image fails here rather than at a later use in the fragment.
        target.ivHeadImage = (ImageView) finder.castView(view, R.id.iv_head_image,
                "field 'ivHeadImage'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable step posted by the previous debounced click, and that state is shared by all
        // such listeners, so quick repeated taps across these views are collapsed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the tapped view through unchanged; the fragment's onClick
                // tells the sources apart by getId().
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.user_head_im, "field 'userHeadIm' and method 'onClick'");
        target.userHeadIm = (CustomImageView) finder.castView
                (view, R.id.user_head_im, "field 'userHeadIm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_dao_value only gets a field and no listener; the fragment writes the numeric value
        // into it and copies its text into tv_dao_value2 when the ring animation finishes.
        view = (View) finder.findRequiredView
                (source, R.id.tv_dao_value, "field 'tvDaoValue'");
        target.tvDaoValue = (TextView) finder.castView(view, R.id.tv_dao_value, "field 'tvDaoValue'");
        // The id tv_daovalue_text is stored in a field named ivDaovalueText; the field name, not
        // the id, is what must match the fragment declaration.
        view = (View) finder.findRequiredView
                (source, R.id.tv_daovalue_text, "field 'ivDaovalueText' and method 'onClick'");
        target.ivDaovalueText = (TextView) finder.castView(view, R.id.tv_daovalue_text,
                "field 'ivDaovalueText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.tv_daovalue_post, "field 'tv_daovalue_post' and method 'onClick'");
        target.tv_daovalue_post = (TextView) finder.castView(view, R.id.tv_daovalue_post,
                "field 'tv_daovalue_post'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The five TitleTagView rows evaluate, footprint, my_resume, journal and album each open a
        // screen from onClick; my_resume starts its screen for a result with request code 10.
        view = (View) finder.findRequiredView
                (source, R.id.evaluate, "field 'evaluate' and method 'onClick'");
        target.evaluate = (TitleTagView) finder.castView(view, R.id.evaluate, "field 'evaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.footprint, "field 'footprint' and method 'onClick'");
        target.footprint = (TitleTagView) finder.castView(view, R.id.footprint, "field 'footprint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.my_resume, "field 'my_resume' and method 'onClick'");
        target.my_resume = (TitleTagView) finder.castView(view, R.id.my_resume, "field 'my_resume'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.journal, "field 'journal' and method 'onClick'");
        target.journal = (TitleTagView) finder.castView(view, R.id.journal, "field 'journal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.album, "field 'album' and method 'onClick'");
        target.album = (TitleTagView) finder.castView(view, R.id.album, "field 'album'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second set of value views (text2, post2, change2) sits in the expanded header that
        // handlerChange2 shows; tv_change and tv_change2 switch between the expanded and the
        // collapsed header.
        view = (View) finder.findRequiredView
                (source, R.id.tv_daovalue_text2, "field 'tv_daovalue_text2' and method 'onClick'");
        target.tv_daovalue_text2 = (TextView) finder.castView
                (view, R.id.tv_daovalue_text2, "field 'tv_daovalue_text2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.tv_daovalue_post2, "field 'tv_daovalue_post2' and method 'onClick'");
        target.tv_daovalue_post2 = (TextView) finder.castView
                (view, R.id.tv_daovalue_post2, "field 'tv_daovalue_post2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.tv_change2, "field 'tv_change2' and method 'onClick'");
        target.tv_change2 = (TextView) finder.castView(view, R.id.tv_change2, "field 'tv_change2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
        target.tv_change = (TextView) finder.castView(view, R.id.tv_change, "field 'tv_change'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on most views are display-only and get no listener: the ranking, the profile
        // completion text and bar, and the layouts the fragment shows, hides or resizes.
        view = (View) finder.findRequiredView
                (source, R.id.tv_dao_value2, "field 'tv_dao_value2'");
        target.tv_dao_value2 = (TextView) finder.castView
                (view, R.id.tv_dao_value2, "field 'tv_dao_value2'");
        view = (View) finder.findRequiredView
                (source, R.id.tv_ranking, "field 'tv_ranking'");
        target.tv_ranking = (TextView) finder.castView(view, R.id.tv_ranking, "field 'tv_ranking'");
        view = (View) finder.findRequiredView
                (source, R.id.tv_fileProgress, "field 'tv_fileProgress'");
        target.tv_fileProgress = (TextView) finder.castView(view, R.id.tv_fileProgress,
                "field 'tv_fileProgress'");
        view = (View) finder.findRequiredView
                (source, R.id.pb_filePregress, "field 'pb_filePregress'");
        target.pb_filePregress = (ProgressBar) finder.castView(view, R.id.pb_filePregress,
                "field 'pb_filePregress'");
        view = (View) finder.findRequiredView
                (source, R.id.ll_progress, "field 'll_progress'");
        target.ll_progress = (LinearLayout) finder.castView(view, R.id.ll_progress,
                "field 'll_progress'");
        view = (View) finder.findRequiredView
                (source, R.id.ll_dao_value, "field 'll_dao_value'");
        target.ll_dao_value = (LinearLayout) finder.castView(view, R.id.ll_dao_value,
                "field 'll_dao_value'");
        // sv_layout is the ObservableScrollview whose scroll listener drives header collapse and
        // expand; it also gets a click listener, though the fragment's onClick has no case for its
        // id.
        view = (View) finder.findRequiredView
                (source, R.id.sv_layout, "field 'svLayout' and method 'onClick'");
        target.svLayout = (ObservableScrollview) finder.castView(view, R.id.sv_layout,
                "field 'svLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView
                (source, R.id.rl_myTitle, "field 'rlMyTitle'");
        target.rlMyTitle = (RelativeLayout) finder.castView(view, R.id.rl_myTitle, "field 'rlMyTitle'");
        view = (View) finder.findRequiredView
                (source, R.id.ll_myTitle1, "field 'll_myTitle1'");
        target.ll_myTitle1 = (LinearLayout) finder.castView(view, R.id.ll_myTitle1, "field 'll_myTitle1'");
        view = (View) finder.findRequiredView
                (source, R.id.rl_myTitle2, "field 'rl_myTitle2'");
        target.rl_myTitle2 = (RelativeLayout) finder.castView(view, R.id.rl_myTitle2, "field 'rl_myTitle2'");
        // The fragment casts the layout params of this view and of rlMyTitle to
        // RelativeLayout.LayoutParams when resizing the header, so both must sit directly inside a
        // RelativeLayout in the layout.
        view = (View) finder.findRequiredView
                (source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView
                (source, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
        target.holoCircularProgressBar = (HoloCircularProgressBar) finder.castView
                (view, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
        // The three TextRecycleView sections and the CompanyHomeItemView are composite views; the
        // fragment pulls their inner list, progress bar and text views out in its init methods
        // right after binding.
        view = (View) finder.findRequiredView
                (source, R.id.trv_workNum, "field 'trv_workNum'");
        target.trv_workNum = (TextRecycleView) finder.castView(view, R.id.trv_workNum, "field 'trv_workNum'");
        view = (View) finder.findRequiredView
                (source, R.id.trv_edu, "field 'trv_edu'");
        target.trv_edu = (TextRecycleView) finder.castView(view, R.id.trv_edu, "field 'trv_edu'");
        view = (View) finder.findRequiredView
                (source, R.id.trv_proj, "field 'trv_proj'");
        target.trv_proj = (TextRecycleView) finder.castView(view, R.id.trv_proj, "field 'trv_proj'");
        view = (View) finder.findRequiredView
                (source, R.id.my_advantage, "field 'mMyAdvantage'");
        target.mMyAdvantage = (CompanyHomeItemView) finder.castView
                (view, R.id.my_advantage, "field 'mMyAdvantage'");
    }

    /**
     * Reached through ButterKnife.unbind from onDestroyView; afterwards every bound field is null,
     * which the fragment's handler checks for holoCircularProgressBar before touching it.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound; listeners attached in bind are not
        // removed here, only the fragment's references are cleared.
        target.ivHeadImage = null;
        target.ivSetting = null;
        target.userHeadIm = null;
        target.tvDaoValue = null;
        target.ivDaovalueText = null;
        target.tv_daovalue_post = null;
        target.evaluate = null;
        target.footprint = null;
        target.my_resume = null;
        target.journal = null;
        target.album = null;
        target.tv_daovalue_text2 = null;
        target.tv_daovalue_post2 = null;
        target.tv_change2 = null;
        target.tv_change = null;
        target.tv_dao_value2 = null;
        target.tv_ranking = null;
        target.tv_fileProgress = null;
        target.pb_filePregress = null;
        target.ll_progress = null;
        target.ll_dao_value = null;
        target.svLayout = null;
        target.rlMyTitle = null;
        target.ll_myTitle1 = null;
        target.rl_myTitle2 = null;
        target.swipeRefreshLayout = null;
        target.holoCircularProgressBar = null;
        target.trv_workNum = null;
        target.trv_edu = null;
        target.trv_proj = null;
        target.mMyAdvantage = null;
    }
}
