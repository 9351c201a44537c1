/*
 * Binds SkillsActivity's views after its layout is set. Each required view is looked up in the
 * source, cast and stored in the target's field. The add button and the back button get debounced
 * click listeners that both forward to the activity's onClick, and unbind clears the four stored
 * fields.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SkillsActivity$$ViewBinder<T extends SkillsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from the source, so the layout must contain all
    // five ids; the local view is reused for each lookup.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'mEditContent'");
    target.mEditContent = finder.castView(view, R.id.edit_content, "field 'mEditContent'");
    view = finder.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'onClick'");
    target.add_tv = finder.castView(view, R.id.add_tv, "field 'add_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.advantage_xrv, "field 'advantage_xrv'");
    target.advantage_xrv = finder.castView(view, R.id.advantage_xrv, "field 'advantage_xrv'");
    // The back button is not kept in a field, so only its listener is attached and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mEditContent = null;
    target.add_tv = null;
    target.advantage_xrv = null;
  }
}
