/*
 * Connects the job and reward buttons of WorkingTableFragment's layout to its fields and clears
 * them again. bind looks each view up by id, fails with the quoted field text if a view is
 * missing, and casts it to Button. unbind nulls both fields.
 */
package app.velnezo.com.ui.main;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class WorkingTableFragment$$ViewBinder<T extends WorkingTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_fragment_btn, "field 'job_fragment_btn'");
    target.job_fragment_btn = finder.castView(view, R.id.job_fragment_btn, "field 'job_fragment_btn'");
    view = finder.findRequiredView(source, R.id.reward_fragment_btn, "field 'reward_fragment_btn'");
    target.reward_fragment_btn = finder.castView(view, R.id.reward_fragment_btn, "field 'reward_fragment_btn'");
  }

  @Override public void unbind(T target) {
    target.job_fragment_btn = null;
    target.reward_fragment_btn = null;
  }
}
