/*
 * Binds the background-check item screen's view fields to their views in the inflated layout, and
 * clears them again on unbind. bind finds each id in source with findRequiredView and then
 * castView converts it to the field's declared type, such as HeadView, TextView, XRecyclerView or
 * LinearLayout. unbind sets the same nine fields back to null.
 */
package app.velnezo.com.enterprise.ui.beidiao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewBeiDiaoItemActivity$$ViewBinder<T extends NewBeiDiaoItemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string names the target field in the error ButterKnife raises if the id is absent
   * from source or the view cannot be cast to that field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bd_head_view, "field 'bdHeadView'");
    target.bdHeadView = finder.castView(view, R.id.bd_head_view, "field 'bdHeadView'");
    view = finder.findRequiredView(source, R.id.tv_bd_people, "field 'tvBdPeople'");
    target.tvBdPeople = finder.castView(view, R.id.tv_bd_people, "field 'tvBdPeople'");
    view = finder.findRequiredView(source, R.id.tv_bd_phone, "field 'tvBdPhone'");
    target.tvBdPhone = finder.castView(view, R.id.tv_bd_phone, "field 'tvBdPhone'");
    view = finder.findRequiredView(source, R.id.tv_bd_peopleNum, "field 'tvBdPeopleNum'");
    target.tvBdPeopleNum = finder.castView(view, R.id.tv_bd_peopleNum, "field 'tvBdPeopleNum'");
    view = finder.findRequiredView(source, R.id.big_recycle, "field 'bigRecycle'");
    target.bigRecycle = finder.castView(view, R.id.big_recycle, "field 'bigRecycle'");
    view = finder.findRequiredView(source, R.id.resume_recycle, "field 'resumeRecycle'");
    target.resumeRecycle = finder.castView(view, R.id.resume_recycle, "field 'resumeRecycle'");
    view = finder.findRequiredView(source, R.id.add_resume, "field 'addResume'");
    target.addResume = finder.castView(view, R.id.add_resume, "field 'addResume'");
    view = finder.findRequiredView(source, R.id.tv_itemMoney, "field 'tvItemMoney'");
    target.tvItemMoney = finder.castView(view, R.id.tv_itemMoney, "field 'tvItemMoney'");
    view = finder.findRequiredView(source, R.id.ll_comit, "field 'llComit'");
    target.llComit = finder.castView(view, R.id.ll_comit, "field 'llComit'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops holding references to its views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.bdHeadView = null;
    target.tvBdPeople = null;
    target.tvBdPhone = null;
    target.tvBdPeopleNum = null;
    target.bigRecycle = null;
    target.resumeRecycle = null;
    target.addResume = null;
    target.tvItemMoney = null;
    target.llComit = null;
  }
}
