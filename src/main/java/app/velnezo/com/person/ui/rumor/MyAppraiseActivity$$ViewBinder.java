/*
 * Wires the views of MyAppraiseActivity's layout into its fields and its click handler. bind looks
 * up each id in source through the finder, which throws if a required view is missing, casts it to
 * the field's type and stores it on target. The back button and both tab rows also get a click
 * listener that forwards to onViewClicked. unbind clears the same nine fields so the activity no
 * longer holds the views.
 */
package app.velnezo.com.person.ui.rumor;

import android.view.View;

import app.velnezo.com.R;

public class MyAppraiseActivity$$ViewBinder<T extends app.velnezo.com.person.ui.rumor.MyAppraiseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error message when the view cannot be found
        // or cast.
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tag_tv1, "field 'llTagTv1'");
        target.llTagTv1 = finder.castView(view, R.id.ll_tag_tv1, "field 'llTagTv1'");
        view = finder.findRequiredView(source, R.id.ll_tag_v1, "field 'llTagV1'");
        // The field is a plain View, so it is assigned without a cast.
        target.llTagV1 = view;
        view = finder.findRequiredView(source, R.id.ll_tag1, "field 'llTag1' and method 'onViewClicked'");
        target.llTag1 = finder.castView(view, R.id.ll_tag1, "field 'llTag1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
        target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
        view = finder.findRequiredView(source, R.id.ll_tag_tv2, "field 'llTagTv2'");
        target.llTagTv2 = finder.castView(view, R.id.ll_tag_tv2, "field 'llTagTv2'");
        view = finder.findRequiredView(source, R.id.ll_tag_v2, "field 'llTagV2'");
        target.llTagV2 = view;
        view = finder.findRequiredView(source, R.id.ll_tag2, "field 'llTag2' and method 'onViewClicked'");
        target.llTag2 = finder.castView(view, R.id.ll_tag2, "field 'llTag2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myViewPager, "field 'myViewPager'");
        target.myViewPager = finder.castView(view, R.id.myViewPager, "field 'myViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind must be cleared here, so a new binding needs a matching
        // line.
        target.ibtnBack = null;
        target.llTagTv1 = null;
        target.llTagV1 = null;
        target.llTag1 = null;
        target.ll_head = null;
        target.llTagTv2 = null;
        target.llTagV2 = null;
        target.llTag2 = null;
        target.myViewPager = null;
    }
}
