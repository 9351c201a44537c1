/*
 * Connects the talent fragment's layout to its fields. bind finds each required view by id in the
 * inflated source, casts it to the field's type and stores it on the target. For the five
 * clickable views it also adds a debounced listener that passes the click to the target's single
 * onClick. unbind sets the same twelve fields back to null. bind must run before any code reads
 * these fields.
 */
package app.velnezo.com.person.ui.companyfrag;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TalentFragment$$ViewBinder<T extends TalentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener is attached right after its own
        // lookup and before the variable is overwritten.
        View view;
        // findRequiredView fails with this description when the id is not in the inflated layout,
        // so every id bound here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onClick'");
        target.flSearch = finder.castView(view, R.id.fl_search, "field 'flSearch'");
        // The debouncing listener ignores further clicks until the previous one has been handled,
        // so rapid taps reach onClick once. The fragment also runs its own fast-click check on top
        // of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_publish_position, "field 'llPublishPosition' and method 'onClick'");
        target.llPublishPosition = finder.castView(view, R.id.ll_publish_position, "field 'llPublishPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tag_view_content, "field 'llTagViewContent'");
        target.llTagViewContent = finder.castView(view, R.id.ll_tag_view_content, "field 'llTagViewContent'");
        view = finder.findRequiredView(source, R.id.id_horizontalScrollView, "field 'idHorizontalScrollView'");
        target.idHorizontalScrollView = finder.castView(view, R.id.id_horizontalScrollView, "field 'idHorizontalScrollView'");
        view = finder.findRequiredView(source, R.id.go_serch, "field 'go_serch' and method 'onClick'");
        target.go_serch = finder.castView(view, R.id.go_serch, "field 'go_serch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
        target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
        // The field name differs from the id: the XRecyclerView with id rumor_recycle is stored in
        // recyclerview.
        view = finder.findRequiredView(source, R.id.rumor_recycle, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.rumor_recycle, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'tv_tips_content'");
        target.tv_tips_content = finder.castView(view, R.id.tv_tips_content, "field 'tv_tips_content'");
        view = finder.findRequiredView(source, R.id.btn_tips_content, "field 'btn_tips_content' and method 'onClick'");
        target.btn_tips_content = finder.castView(view, R.id.btn_tips_content, "field 'btn_tips_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_cancel, "field 'fl_cancel' and method 'onClick'");
        target.fl_cancel = finder.castView(view, R.id.fl_cancel, "field 'fl_cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
        target.ll_tips = finder.castView(view, R.id.ll_tips, "field 'll_tips'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
        target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    }

    /**
     * Clears exactly the twelve fields set in bind, so callbacks that run later and check a field
     * for null can tell the views are gone.
     */
    @Override
    public void unbind(T target) {
        target.flSearch = null;
        target.llPublishPosition = null;
        target.llTagViewContent = null;
        target.idHorizontalScrollView = null;
        target.go_serch = null;
        target.llNoMessage = null;
        target.recyclerview = null;
        target.tv_tips_content = null;
        target.btn_tips_content = null;
        target.fl_cancel = null;
        target.ll_tips = null;
        target.rl_head = null;
    }
}
