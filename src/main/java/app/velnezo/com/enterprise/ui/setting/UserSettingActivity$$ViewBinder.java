/*
 * Binds the ten view fields of the account settings screen to their views in the layout, and
 * clears them again. bind fills the fields and unbind sets the same fields to null.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines fetches a view from source by id and casts it to the type of the matching
   * target field. The quoted field name is the text the finder uses in its error message.
   * ButterKnife's findRequiredView fails when the id is missing, so every one of these ids must
   * exist in the layout that source holds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.iv_phoenum, "field 'ivPhoenum'");
    target.ivPhoenum = finder.castView(view, R.id.iv_phoenum, "field 'ivPhoenum'");
    view = finder.findRequiredView(source, R.id.user_phoneNum, "field 'userPhoneNum'");
    target.userPhoneNum = finder.castView(view, R.id.user_phoneNum, "field 'userPhoneNum'");
    view = finder.findRequiredView(source, R.id.change_phone, "field 'changePhone'");
    target.changePhone = finder.castView(view, R.id.change_phone, "field 'changePhone'");
    view = finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword'");
    target.ivPassword = finder.castView(view, R.id.iv_password, "field 'ivPassword'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.user_password, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword'");
    target.changePassword = finder.castView(view, R.id.change_password, "field 'changePassword'");
    view = finder.findRequiredView(source, R.id.weixin_icon, "field 'weixinIcon'");
    target.weixinIcon = finder.castView(view, R.id.weixin_icon, "field 'weixinIcon'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.bind_weixin, "field 'bindWeixin'");
    target.bindWeixin = finder.castView(view, R.id.bind_weixin, "field 'bindWeixin'");
  }

  /**
   * Nulls every field that bind set, so that the activity no longer holds references to views from
   * a layout it has released.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.ivPhoenum = null;
    target.userPhoneNum = null;
    target.changePhone = null;
    target.ivPassword = null;
    target.userPassword = null;
    target.changePassword = null;
    target.weixinIcon = null;
    target.weixin = null;
    target.bindWeixin = null;
  }
}
