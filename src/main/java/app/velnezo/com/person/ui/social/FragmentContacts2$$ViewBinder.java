/*
 * Binds the seven view fields of FragmentContacts2 to views in the inflated layout, looked up by
 * resource ID, and clears them again. bind finds each view with findRequiredView, which throws if
 * the ID is absent, then casts it to the field's type. unbind sets every one of those fields back
 * to null, so the fragment holds no reference to views that were destroyed.
 */
package app.velnezo.com.person.ui.social;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentContacts2$$ViewBinder<T extends app.velnezo.com.person.ui.social.FragmentContacts2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted text passed with each lookup names the target field and appears in the error
    // raised when a view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview_1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerview_2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview_2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'");
    view = finder.findRequiredView(source, R.id.bt_to_lead, "field 'btToLead'");
    target.btToLead = finder.castView(view, R.id.bt_to_lead, "field 'btToLead'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.ll_have_data, "field 'llHaveData'");
    target.llHaveData = finder.castView(view, R.id.ll_have_data, "field 'llHaveData'");
    view = finder.findRequiredView(source, R.id.sl_have_data, "field 'slHaveData'");
    target.slHaveData = finder.castView(view, R.id.sl_have_data, "field 'slHaveData'");
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView; after this the fragment
   * must null-check these fields before using them.
   */
  @Override
  public void unbind(T target) {
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.tvPeopleNum = null;
    target.btToLead = null;
    target.llNoData = null;
    target.llHaveData = null;
    target.slHaveData = null;
  }
}
