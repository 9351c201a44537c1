/*
 * Connects each view field of HrNewsActivity2 to its layout view and routes its clicks to the
 * activity. bind runs once per target with a Finder and a source object. It looks up each required
 * id, casts the found view to the field's declared type and stores it on the target. Nine of those
 * views also get a debounced listener that calls target.onClick, whose switch on the view id picks
 * the action. unbind clears the same fields, so the two methods must list exactly the same fields.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T extends HrNewsActivity2 lets subclasses of that activity reuse this binder,
 * since every field and method used here is inherited.
 */
public class HrNewsActivity2$$ViewBinder<T extends HrNewsActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the 25 view fields in layout order and attaches the listeners. It must run before any
   * code that reads those fields, because until then every field is null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines finds a view by id and then
    // casts it into the named field.
    View view;
    // findRequiredView throws, with the description string in its message, when the id is absent
    // from source. A layout missing any of these ids therefore fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    // The description names both a field and onClick because this view is stored on the target and
    // also wired as a click source.
    view = finder.findRequiredView(source, R.id.user_head_hr_info2, "field 'userHeadHrInfo2' and method 'onClick'");
    target.userHeadHrInfo2 = finder.castView(view, R.id.user_head_hr_info2, "field 'userHeadHrInfo2'");
    // Forwards the clicked view to target.onClick, whose getId switch chooses the action.
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comit_head, "field 'tvComitHead'");
    target.tvComitHead = finder.castView(view, R.id.tv_comit_head, "field 'tvComitHead'");
    view = finder.findRequiredView(source, R.id.arrow_nickname, "field 'arrowNickname'");
    target.arrowNickname = finder.castView(view, R.id.arrow_nickname, "field 'arrowNickname'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = finder.castView(view, R.id.rl_nick_name, "field 'rlNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName'");
    target.arrowName = finder.castView(view, R.id.arrow_name, "field 'arrowName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_post, "field 'arrowPost'");
    target.arrowPost = finder.castView(view, R.id.arrow_post, "field 'arrowPost'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'");
    view = finder.findRequiredView(source, R.id.rl_my_post, "field 'rlMyPost' and method 'onClick'");
    target.rlMyPost = finder.castView(view, R.id.rl_my_post, "field 'rlMyPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = finder.castView(view, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_select_sex, "field 'rlSelectSex' and method 'onClick'");
    target.rlSelectSex = finder.castView(view, R.id.rl_select_sex, "field 'rlSelectSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow2 = finder.castView(view, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.rl_select_birthday, "field 'rlSelectBirthday' and method 'onClick'");
    target.rlSelectBirthday = finder.castView(view, R.id.rl_select_birthday, "field 'rlSelectBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_select_place, "field 'arrowSelectPlace'");
    target.arrowSelectPlace = finder.castView(view, R.id.arrow_select_place, "field 'arrowSelectPlace'");
    view = finder.findRequiredView(source, R.id.tv_select_place, "field 'tvSelectPlace'");
    target.tvSelectPlace = finder.castView(view, R.id.tv_select_place, "field 'tvSelectPlace'");
    view = finder.findRequiredView(source, R.id.rl_select_place, "field 'rlSelectPlace' and method 'onClick'");
    target.rlSelectPlace = finder.castView(view, R.id.rl_select_place, "field 'rlSelectPlace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_Email, "field 'arrowEmail'");
    target.arrowEmail = finder.castView(view, R.id.arrow_Email, "field 'arrowEmail'");
    view = finder.findRequiredView(source, R.id.tv_my_email_2, "field 'tvMyEmail2'");
    target.tvMyEmail2 = finder.castView(view, R.id.tv_my_email_2, "field 'tvMyEmail2'");
    view = finder.findRequiredView(source, R.id.rl_Email, "field 'rlEmail' and method 'onClick'");
    target.rlEmail = finder.castView(view, R.id.rl_Email, "field 'rlEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The save button goes through the same debounced path, so a fast double tap cannot start two
    // validate-and-update runs at once.
    view = finder.findRequiredView(source, R.id.bt_save_e, "field 'btSaveE' and method 'onClick'");
    target.btSaveE = finder.castView(view, R.id.bt_save_e, "field 'btSaveE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls every field that bind set, 25 in all, so the activity stops holding views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headView = null;
    target.userHeadHrInfo2 = null;
    target.tvComitHead = null;
    target.arrowNickname = null;
    target.tvNickName = null;
    target.rlNickName = null;
    target.arrowName = null;
    target.tvName = null;
    target.rlName = null;
    target.arrowPost = null;
    target.tvPost = null;
    target.rlMyPost = null;
    target.arrow1 = null;
    target.tvSex = null;
    target.rlSelectSex = null;
    target.arrow2 = null;
    target.tvBirthday = null;
    target.rlSelectBirthday = null;
    target.arrowSelectPlace = null;
    target.tvSelectPlace = null;
    target.rlSelectPlace = null;
    target.arrowEmail = null;
    target.tvMyEmail2 = null;
    target.rlEmail = null;
    target.btSaveE = null;
  }
}
