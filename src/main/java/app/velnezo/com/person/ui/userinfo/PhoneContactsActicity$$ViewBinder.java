package app.velnezo.com.person.ui.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class PhoneContactsActicity$$ViewBinder<T extends PhoneContactsActicity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout without one of these IDs fails inside
   * ButterKnife.bind in onCreate.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.bt_to_lead, "field 'btToLead'");
    target.btToLead = finder.castView(view, R.id.bt_to_lead, "field 'btToLead'");
    view = finder.findRequiredView(source, R.id.bt_skip, "field 'btSkip'");
    target.btSkip = finder.castView(view, R.id.bt_skip, "field 'btSkip'");
  }

  /**
   * Clears the three fields so the views are no longer referenced.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.btToLead = null;
    target.btSkip = null;
  }
}
