/*
 * Connects the six view fields of CallListActivity to their layout views by resource id, and
 * clears them again on unbind. Each findRequiredView call looks a view up in source. castView then
 * stores it in the matching field with that field's type. If a required view is missing, the
 * lookup fails and its error message carries the quoted field name.
 */
package app.velnezo.com.ui.master;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CallListActivity$$ViewBinder<T extends CallListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the fields in declaration order, reusing one local view variable as the lookup
   * result for each field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.call_list_recycle, "field 'callRecycleList'");
    target.callRecycleList = finder.castView(view, R.id.call_list_recycle, "field 'callRecycleList'");
    view = finder.findRequiredView(source, R.id.no_apprentice_layout, "field 'noApprenticeLayout'");
    target.noApprenticeLayout = finder.castView(view, R.id.no_apprentice_layout, "field 'noApprenticeLayout'");
    view = finder.findRequiredView(source, R.id.change_city, "field 'change_city'");
    target.change_city = finder.castView(view, R.id.change_city, "field 'change_city'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.city_name1, "field 'cityName1'");
    target.cityName1 = finder.castView(view, R.id.city_name1, "field 'cityName1'");
  }

  /**
   * Sets every bound field to null so the activity stops holding its views; bind must run again
   * before any of them is used.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.callRecycleList = null;
    target.noApprenticeLayout = null;
    target.change_city = null;
    target.city = null;
    target.cityName1 = null;
  }
}
