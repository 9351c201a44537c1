/*
 * Binds the seven annotated fields of HeRewardActivity to views in its inflated layout and nulls
 * them again on unbind. The fields are the header, avatar, name, level icon, credits text, reward
 * list and empty-state layout. bind takes each view with findRequiredView, passing the field's
 * description for error reporting, then castView converts it to the field's declared type before
 * assigning it.
 */
package app.velnezo.com.ui.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HeRewardActivity$$ViewBinder<T extends HeRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.user_fg_head_im, "field 'userFgHeadIm'");
    target.userFgHeadIm = finder.castView(view, R.id.user_fg_head_im, "field 'userFgHeadIm'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
    target.userLevel = finder.castView(view, R.id.user_level, "field 'userLevel'");
    view = finder.findRequiredView(source, R.id.credits, "field 'credits'");
    target.credits = finder.castView(view, R.id.credits, "field 'credits'");
    // This field's name and its layout id differ, so renaming either one needs this line kept in
    // step.
    view = finder.findRequiredView(source, R.id.he_reward_list, "field 'heRewardRecycle'");
    target.heRewardRecycle = finder.castView(view, R.id.he_reward_list, "field 'heRewardRecycle'");
    view = finder.findRequiredView(source, R.id.no_message_layout, "field 'noMessageLayout'");
    target.noMessageLayout = finder.castView(view, R.id.no_message_layout, "field 'noMessageLayout'");
  }

  @Override
  public void unbind(T target) {
    // These lines must clear the same seven fields that bind set, or the activity keeps views
    // reachable after unbind.
    target.headView = null;
    target.userFgHeadIm = null;
    target.userName = null;
    target.userLevel = null;
    target.credits = null;
    target.heRewardRecycle = null;
    target.noMessageLayout = null;
  }
}
