/*
 * Binds the thirteen view fields of the talent search screen from its layout and clears them
 * again. bind looks up each id with findRequiredView, which throws when the id is absent, then
 * casts the view to the field's type with castView, so a changed id or widget type fails at bind
 * time rather than later. unbind nulls the same thirteen fields so the activity stops holding its
 * views. Both field lists must stay in step with the @Bind annotations in the activity.
 */
package app.velnezo.com.person.ui.userinfo.conlist;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.view.MyFlowLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TalentSearchListActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.conlist.TalentSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted string names the target field and is only
    // used to describe a failed lookup or cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack'");
    target.ibtnBack = (ImageView) finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
    target.iv_404 = (ImageView) finder.castView(view, R.id.iv_404, "field 'iv_404'");
    view = (View) finder.findRequiredView(source, R.id.reminder_tv, "field 'reminderTv'");
    target.reminderTv = (TextView) finder.castView(view, R.id.reminder_tv, "field 'reminderTv'");
    view = (View) finder.findRequiredView(source, R.id.ll_etborder, "field 'll_etborder'");
    target.ll_etborder = (LinearLayout) finder.castView(view, R.id.ll_etborder, "field 'll_etborder'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = (LinearLayout) finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = (View) finder.findRequiredView(source, R.id.net_warn, "field 'net_warn'");
    target.net_warn = (LinearLayout) finder.castView(view, R.id.net_warn, "field 'net_warn'");
    // The list is cast to XRecyclerView and the tag area to MyFlowLayout, so the layout must
    // declare exactly those widget classes for these ids.
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.fl_label_talent, "field 'fl_label_talent'");
    target.fl_label_talent = (MyFlowLayout) finder.castView(view, R.id.fl_label_talent, "field 'fl_label_talent'");
    view = (View) finder.findRequiredView(source, R.id.ll_hot, "field 'll_hot'");
    target.ll_hot = (LinearLayout) finder.castView(view, R.id.ll_hot, "field 'll_hot'");
    view = (View) finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = (FrameLayout) finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  /**
   * Called when the binding is released; it touches only the fields set in bind and does not look
   * at the layout.
   */
  @Override
  public void unbind(T target) {
    target.ibtnBack = null;
    target.llSearch = null;
    target.etSearch = null;
    target.tvRight = null;
    target.iv_404 = null;
    target.reminderTv = null;
    target.ll_etborder = null;
    target.llNoMessage = null;
    target.net_warn = null;
    target.recyclerview = null;
    target.fl_label_talent = null;
    target.ll_hot = null;
    target.flContent = null;
  }
}
