/*
 * Copies the message screen's title bar and its three message item views out of the inflated
 * layout into the fragment's fields, and clears those fields again. bind looks up each id with
 * findRequiredView, then casts the result to the field's type. The fragment calls unbind from
 * onDestroyView.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;

import app.velnezo.com.R;
import app.velnezo.com.definedview.MyMessageItemView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class MyMessageFragment$$ViewBinder<T extends MyMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.system_message, "field 'systemMsg'");
    target.systemMsg = finder.castView(view, R.id.system_message, "field 'systemMsg'");
    view = finder.findRequiredView(source, R.id.review, "field 'review'");
    target.review = finder.castView(view, R.id.review, "field 'review'");
    view = finder.findRequiredView(source, R.id.audition, "field 'audition'");
    target.audition = finder.castView(view, R.id.audition, "field 'audition'");
  }

  /**
   * Nulls the same four fields that bind set, so the fragment holds no views after its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.systemMsg = null;
    target.review = null;
    target.audition = null;
  }
}
