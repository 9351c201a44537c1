/*
 * Binds the four views a SetFilePermissionActivity uses, the header plus three option TextViews,
 * by id and casts each to its field's type; unbind nulls the same four fields.
 */
package app.velnezo.com.person.ui.rumor;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class SetFilePermissionActivity$$ViewBinder<T extends SetFilePermissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish'");
    target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
    view = finder.findRequiredView(source, R.id.tv_private, "field 'mTvPrivate'");
    target.mTvPrivate = finder.castView(view, R.id.tv_private, "field 'mTvPrivate'");
    // tv_other must exist in the layout the activity inflates, because findRequiredView throws
    // when an id is missing and names the field in its message.
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
  }

  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.mTvPublish = null;
    target.mTvPrivate = null;
    target.tv_other = null;
  }
}
