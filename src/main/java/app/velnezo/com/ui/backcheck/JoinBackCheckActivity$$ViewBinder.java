/*
 * Connects each view field of JoinBackCheckActivity to the view with the matching layout id, and
 * clears those fields again. bind receives a ButterKnife Finder and the root source. For every
 * field it first looks the view up and then casts it to the field's type. unbind sets the same
 * twenty-four fields back to null, so the activity must not use them after unbinding until bind
 * runs again.
 */
package app.velnezo.com.ui.backcheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.HeadImageView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

/**
 * The type parameter lets one binder fill any subclass of JoinBackCheckActivity, since it only
 * writes fields declared on that class.
 */
public class JoinBackCheckActivity$$ViewBinder<T extends JoinBackCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; its value only matters between a
    // findRequiredView call and the cast right after it.
    View view;
    // findRequiredView throws an exception naming the field in the quoted text when the id is
    // absent from the source, so each of these views must exist in the inflated layout. castView
    // reports the same text if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = (HeadImageView) finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_title, "field 'userTitle'");
    target.userTitle = (TextView) finder.castView(view, R.id.user_title, "field 'userTitle'");
    view = finder.findRequiredView(source, R.id.shang_image, "field 'shangImage'");
    target.shangImage = (ImageView) finder.castView(view, R.id.shang_image, "field 'shangImage'");
    view = finder.findRequiredView(source, R.id.shangjin_tv, "field 'shangjinTv'");
    target.shangjinTv = (TextView) finder.castView(view, R.id.shangjin_tv, "field 'shangjinTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    // Both imageRecycle and addRecycle are RecyclerViews: the activity fills the first with the
    // published item's images and hands the second to its inherited picture setup.
    view = finder.findRequiredView(source, R.id.image_recycle, "field 'imageRecycle'");
    target.imageRecycle = (RecyclerView) finder.castView(view, R.id.image_recycle, "field 'imageRecycle'");
    view = finder.findRequiredView(source, R.id.user_endTime, "field 'user_endTime'");
    target.user_endTime = (TextView) finder.castView(view, R.id.user_endTime, "field 'user_endTime'");
    view = finder.findRequiredView(source, R.id.user_date, "field 'userDate'");
    target.userDate = (TextView) finder.castView(view, R.id.user_date, "field 'userDate'");
    view = finder.findRequiredView(source, R.id.back_my_word, "field 'backMyWord'");
    target.backMyWord = (EditText) finder.castView(view, R.id.back_my_word, "field 'backMyWord'");
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = (ImageView) finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.voice, "field 'voice'");
    target.voice = (ImageView) finder.castView(view, R.id.voice, "field 'voice'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = (TextView) finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.add_recycle, "field 'addRecycle'");
    target.addRecycle = (RecyclerView) finder.castView(view, R.id.add_recycle, "field 'addRecycle'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = (Button) finder.castView(view, R.id.commit, "field 'commit'");
    // borderLineView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.border_line_view, "field 'borderLineView'");
    target.borderLineView = view;
    view = finder.findRequiredView(source, R.id.agree_back_image, "field 'agreeBackImage'");
    target.agreeBackImage = (ImageView) finder.castView(view, R.id.agree_back_image, "field 'agreeBackImage'");
    view = finder.findRequiredView(source, R.id.agree_back_tv, "field 'agreeBackTv'");
    target.agreeBackTv = (TextView) finder.castView(view, R.id.agree_back_tv, "field 'agreeBackTv'");
    view = finder.findRequiredView(source, R.id.agree_back_check, "field 'agreeBackCheck'");
    target.agreeBackCheck = (LinearLayout) finder.castView(view, R.id.agree_back_check, "field 'agreeBackCheck'");
    view = finder.findRequiredView(source, R.id.agree_return_image, "field 'agreeReturnImage'");
    target.agreeReturnImage = (ImageView) finder.castView(view, R.id.agree_return_image, "field 'agreeReturnImage'");
    view = finder.findRequiredView(source, R.id.agree_return_tv, "field 'agreeReturnTv'");
    target.agreeReturnTv = (TextView) finder.castView(view, R.id.agree_return_tv, "field 'agreeReturnTv'");
    view = finder.findRequiredView(source, R.id.agree_back_return, "field 'agreeBackReturn'");
    target.agreeBackReturn = (LinearLayout) finder.castView(view, R.id.agree_back_return, "field 'agreeBackReturn'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, which drops the activity's
   * references to its views; the views themselves are left unchanged.
   */
  @Override
  public void unbind(T target) {
    target.headImageView = null;
    target.userName = null;
    target.userTitle = null;
    target.shangImage = null;
    target.shangjinTv = null;
    target.title = null;
    target.content = null;
    target.imageRecycle = null;
    target.user_endTime = null;
    target.userDate = null;
    target.backMyWord = null;
    target.picture = null;
    target.voice = null;
    target.textCount = null;
    target.headView = null;
    target.addRecycle = null;
    target.commit = null;
    target.borderLineView = null;
    target.agreeBackImage = null;
    target.agreeBackTv = null;
    target.agreeBackCheck = null;
    target.agreeReturnImage = null;
    target.agreeReturnTv = null;
    target.agreeBackReturn = null;
  }
}
