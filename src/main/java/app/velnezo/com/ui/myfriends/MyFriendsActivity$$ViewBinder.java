/*
 * Connects the four annotated view fields of MyFriendsActivity to views in its inflated layout,
 * and clears them again on unbind. bind looks up each view by its resource id with
 * findRequiredView, casts it to the field's declared type and assigns it to the field.
 */
package app.velnezo.com.ui.myfriends;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.indexrecycleview.widget.SideBar;
import app.velnezo.com.definedview.indexrecycleview.widget.TouchableRecyclerView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class MyFriendsActivity$$ViewBinder<T extends MyFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted field description is what ButterKnife names
    // in its error when a required id is not in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.contact_member, "field 'contactMember'");
    target.contactMember = finder.castView(view, R.id.contact_member, "field 'contactMember'");
    view = finder.findRequiredView(source, R.id.contact_dialog, "field 'contactDialog'");
    target.contactDialog = finder.castView(view, R.id.contact_dialog, "field 'contactDialog'");
    view = finder.findRequiredView(source, R.id.contact_sidebar, "field 'contactSidebar'");
    target.contactSidebar = finder.castView(view, R.id.contact_sidebar, "field 'contactSidebar'");
  }

  @Override
  public void unbind(T target) {
    // These lines must match bind field for field. A field left out here would keep its view
    // reachable after unbind.
    target.headView = null;
    target.contactMember = null;
    target.contactDialog = null;
    target.contactSidebar = null;
  }
}
