/*
 * Binds the header layout's views onto a NewPositionFragment by id and routes the clickable ones
 * to its single click handler. bind takes each id from the given source view, casts the view to
 * the field's type and stores it on the target; nine of the views also get a listener that
 * forwards to onViewClicked. The fragment calls bind through ButterKnife.bind after inflating its
 * list header, and unbind through ButterKnife.unbind in onDestroyView, which clears the same
 * thirteen fields again.
 */
package app.velnezo.com.person.ui.position;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.bezierviewpagercompile.BezierRoundView;
import app.velnezo.com.bezierviewpagercompile.vpage.BezierViewPager;
import app.velnezo.com.definedview.textswitcherview.TextSwitcherView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewPositionFragment$$ViewBinder<T extends NewPositionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView searches the source view for the id and fails with the quoted
        // description if it is absent, so every id listed here must exist in the header layout;
        // castView then gives the view the field's declared type.
        view = finder.findRequiredView(source, R.id.view_page, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_page, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ll_position_all, "field 'llPositionAll' and method 'onViewClicked'");
        target.llPositionAll = finder.castView(view, R.id.ll_position_all, "field 'llPositionAll'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced; this and the other eight listeners call the same onViewClicked, which
        // branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_position_new, "field 'llPositionNew' and method 'onViewClicked'");
        target.llPositionNew = finder.castView(view, R.id.ll_position_new, "field 'llPositionNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_position_hot, "field 'llPositionHot' and method 'onViewClicked'");
        target.llPositionHot = finder.castView(view, R.id.ll_position_hot, "field 'llPositionHot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_position_high, "field 'llPositionHigh' and method 'onViewClicked'");
        target.llPositionHigh = finder.castView(view, R.id.ll_position_high, "field 'llPositionHigh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The four tab rows follow the same pattern: bind the field, then forward their clicks to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
        target.llTab1 = finder.castView(view, R.id.ll_tab1, "field 'llTab1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
        target.llTab2 = finder.castView(view, R.id.ll_tab2, "field 'llTab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
        target.llTab3 = finder.castView(view, R.id.ll_tab3, "field 'llTab3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onViewClicked'");
        target.llTab4 = finder.castView(view, R.id.ll_tab4, "field 'llTab4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // textSwitcher, br_root and flTop are bound as fields only and get no listener; the
        // fragment sizes flTop and fills the other two from its own code.
        view = finder.findRequiredView(source, R.id.text_switcher, "field 'textSwitcher'");
        target.textSwitcher = finder.castView(view, R.id.text_switcher, "field 'textSwitcher'");
        view = finder.findRequiredView(source, R.id.br_root, "field 'br_root'");
        target.br_root = finder.castView(view, R.id.br_root, "field 'br_root'");
        // The search row is bound last among the clickable views but goes through the same
        // onViewClicked path as the others.
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_top, "field 'flTop'");
        target.flTop = finder.castView(view, R.id.fl_top, "field 'flTop'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.llPositionAll = null;
        target.llPositionNew = null;
        target.llPositionHot = null;
        target.llPositionHigh = null;
        target.llTab1 = null;
        target.llTab2 = null;
        target.llTab3 = null;
        target.llTab4 = null;
        target.textSwitcher = null;
        target.br_root = null;
        target.llSearch = null;
        target.flTop = null;
    }
}
