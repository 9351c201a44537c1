/*
 * Attaches the views of the footprint detail layout to the matching fields of a
 * FootPrintDetailsActivity, and later detaches them. bind looks up each view by its id in source,
 * casts it to the field's type and assigns it to target. unbind sets the same eight fields back to
 * null, so the pair must be called in that order.
 */
package app.velnezo.com.newui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class FootPrintDetailsActivity$$ViewBinder<T extends app.velnezo.com.newui.FootPrintDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the quoted field if the id is absent
   * from source, and castView does the same if the view has the wrong type. So a layout change
   * that drops or retypes one of these ids breaks binding at startup, not later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = (HeadView2) finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = (CustomImageView) finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'mPostName'");
    target.mPostName = (TextView) finder.castView(view, R.id.post_name, "field 'mPostName'");
    view = finder.findRequiredView(source, R.id.back_apart_tv, "field 'mBackApartTv'");
    target.mBackApartTv = (TextView) finder.castView(view, R.id.back_apart_tv, "field 'mBackApartTv'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = (TextView) finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.back_apart_recycle, "field 'mBackApartRecycle'");
    target.mBackApartRecycle = (RecyclerView) finder.castView(view, R.id.back_apart_recycle, "field 'mBackApartRecycle'");
    view = finder.findRequiredView(source, R.id.show_popWindow, "field 'mShowPopWindow'");
    target.mShowPopWindow = (ImageView) finder.castView(view, R.id.show_popWindow, "field 'mShowPopWindow'");
  }

  /**
   * Clears every field set in bind, so the activity stops holding references to its views after it
   * is torn down.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.user_head_im = null;
    target.mUserNameTv = null;
    target.mPostName = null;
    target.mBackApartTv = null;
    target.tv_location = null;
    target.mBackApartRecycle = null;
    target.mShowPopWindow = null;
  }
}
