/*
 * Looks up the fragment's two tag TextViews, the LinearLayout1 row and the id_content frame in the
 * inflated view, casts each into the matching field, and routes clicks on both tags to the
 * fragment's onClick. Every id goes through findRequiredView, so a layout missing any of them
 * fails the bind. unbind nulls the same four fields, which lets the fragment drop its view
 * references after its view is destroyed.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FriendCircleFragment$$ViewBinder<T extends FriendCircleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1' and method 'onClick'");
        target.tvTag1 = (TextView) finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
        // The debouncing listener lets one click through and ignores further clicks until the main
        // thread has run its reset, so a quick double tap on a tag calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2' and method 'onClick'");
        target.tvTag2 = (TextView) finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.LinearLayout1, "field 'LinearLayout1'");
        target.LinearLayout1 = (LinearLayout) finder.castView(view, R.id.LinearLayout1, "field 'LinearLayout1'");
        view = (View) finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
        target.idContent = (FrameLayout) finder.castView(view, R.id.id_content, "field 'idContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.LinearLayout1 = null;
        target.idContent = null;
    }
}
