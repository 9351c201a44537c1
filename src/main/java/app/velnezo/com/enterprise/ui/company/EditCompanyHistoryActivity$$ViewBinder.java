/*
 * Connects the view fields of EditCompanyHistoryActivity to the views of its layout for
 * ButterKnife. bind looks up each of the thirteen ids in the source, casts the view to the field's
 * declared type and stores it on the target. unbind clears the same thirteen fields. bind must run
 * after the layout is in place, and unbind lets the activity let go of its views.
 */
package app.velnezo.com.enterprise.ui.company;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;

public class EditCompanyHistoryActivity$$ViewBinder<T extends app.velnezo.com.enterprise.ui.company.EditCompanyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view by id and then assigns
    // it, cast, to the matching field.
    View view;
    // findRequiredView rejects an id that is not in the layout, and the quoted text names the
    // field in the error it raises. A layout lacking any of these ids therefore stops binding
    // here.
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    // castView casts to the field's type, here HeadView. A view of another class fails at this
    // point rather than at its first use.
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.date_tv, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.add_date, "field 'mAddDate'");
    target.mAddDate = finder.castView(view, R.id.add_date, "field 'mAddDate'");
    view = finder.findRequiredView(source, R.id.history_style_tv, "field 'mHistoryStyleTv'");
    target.mHistoryStyleTv = finder.castView(view, R.id.history_style_tv, "field 'mHistoryStyleTv'");
    view = finder.findRequiredView(source, R.id.add_history_style, "field 'mAddHistoryStyle'");
    target.mAddHistoryStyle = finder.castView(view, R.id.add_history_style, "field 'mAddHistoryStyle'");
    view = finder.findRequiredView(source, R.id.history_name, "field 'mHistoryName'");
    target.mHistoryName = finder.castView(view, R.id.history_name, "field 'mHistoryName'");
    view = finder.findRequiredView(source, R.id.number_limit, "field 'mNumberLimit'");
    target.mNumberLimit = finder.castView(view, R.id.number_limit, "field 'mNumberLimit'");
    view = finder.findRequiredView(source, R.id.edit_history_intro, "field 'mEditHistoryIntro'");
    target.mEditHistoryIntro = finder.castView(view, R.id.edit_history_intro, "field 'mEditHistoryIntro'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
    target.mLeftBtn = finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
    view = finder.findRequiredView(source, R.id.history_name_rl, "field 'mHistoryNameRl'");
    target.mHistoryNameRl = finder.castView(view, R.id.history_name_rl, "field 'mHistoryNameRl'");
    view = finder.findRequiredView(source, R.id.rl_history_date, "field 'mRlHistoryDate'");
    target.mRlHistoryDate = finder.castView(view, R.id.rl_history_date, "field 'mRlHistoryDate'");
    view = finder.findRequiredView(source, R.id.rl_history_style, "field 'mRlHistoryStyle'");
    target.mRlHistoryStyle = finder.castView(view, R.id.rl_history_style, "field 'mRlHistoryStyle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, in the same order, so the activity no longer holds its
    // views. Reading any of them after this gives null.
    target.mHeadView = null;
    target.mDateTv = null;
    target.mAddDate = null;
    target.mHistoryStyleTv = null;
    target.mAddHistoryStyle = null;
    target.mHistoryName = null;
    target.mNumberLimit = null;
    target.mEditHistoryIntro = null;
    target.mSaveBtn = null;
    target.mLeftBtn = null;
    target.mHistoryNameRl = null;
    target.mRlHistoryDate = null;
    target.mRlHistoryStyle = null;
  }
}
