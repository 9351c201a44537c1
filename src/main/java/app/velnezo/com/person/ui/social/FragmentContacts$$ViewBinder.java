/*
 * Binds the five annotated views of the contacts fragment's layout by resource id, casting each to
 * its field's type, and sets the same five fields back to null on unbind. recyclerview1 and
 * tvPeopleNum are not bound here; the fragment takes them from a header view it inflates itself.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentContacts$$ViewBinder<T extends FragmentContacts> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.recyclerview_2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview_2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.bt_to_lead, "field 'btToLead'");
    target.btToLead = finder.castView(view, R.id.bt_to_lead, "field 'btToLead'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.ll_have_data, "field 'llHaveData'");
    target.llHaveData = finder.castView(view, R.id.ll_have_data, "field 'llHaveData'");
    view = finder.findRequiredView(source, R.id.sl_have_data, "field 'slHaveData'");
    target.slHaveData = finder.castView(view, R.id.sl_have_data, "field 'slHaveData'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview2 = null;
    target.btToLead = null;
    target.llNoData = null;
    target.llHaveData = null;
    target.slHaveData = null;
  }
}
