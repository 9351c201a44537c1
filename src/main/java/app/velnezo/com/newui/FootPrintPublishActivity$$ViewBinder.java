/*
 * Wires the activity's view fields to its layout: bind looks up each of five views by resource id
 * in the given source, casts it to the field's type and stores it on the target, and unbind sets
 * the same five fields back to null. Bind must run after the layout is set and before any of these
 * fields is used.
 */
package app.velnezo.com.newui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class FootPrintPublishActivity$$ViewBinder<T extends FootPrintPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field goes through findRequiredView, so each id is treated as mandatory; the quoted
    // field name is the label ButterKnife puts in its error when a view is absent or of the wrong
    // type.
    view = (View) finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = (View) finder.findRequiredView(source, R.id.text_edit, "field 'mTextEdit'");
    target.mTextEdit = (EditText) finder.castView(view, R.id.text_edit, "field 'mTextEdit'");
    view = (View) finder.findRequiredView(source, R.id.photo_recycle, "field 'photoRecycle'");
    target.photoRecycle = (RecyclerView) finder.castView(view, R.id.photo_recycle, "field 'photoRecycle'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = (TextView) finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = (View) finder.findRequiredView(source, R.id.tv_location_bt, "field 'tv_location_bt'");
    target.tv_location_bt = (TextView) finder.castView(view, R.id.tv_location_bt, "field 'tv_location_bt'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the activity no longer needs them.
    target.mHeadView = null;
    target.mTextEdit = null;
    target.photoRecycle = null;
    target.tv_location = null;
    target.tv_location_bt = null;
  }
}
