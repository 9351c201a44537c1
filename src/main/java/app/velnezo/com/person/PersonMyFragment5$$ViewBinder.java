/*
 * Resolves each required view by its id from the given source, casts it into the matching field of
 * a PersonMyFragment5 target, and gives eight of those views click listeners that forward to
 * target.onClick. unbind later sets the same 18 fields back to null. bind must run before the
 * fragment reads any of these fields, and unbind runs when the fragment's view is torn down.
 */
package app.velnezo.com.person;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound lets one binder serve PersonMyFragment5 or any subclass, since only fields and
 * onClick declared on that class are touched.
 */
public class PersonMyFragment5$$ViewBinder<T extends PersonMyFragment5> implements ButterKnife.ViewBinder<T> {
  /**
   * The source holds the inflated layout, and the finder looks ids up inside it. Views are
   * assigned in a fixed order, and a missing id stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // that error. castView performs the unchecked cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.rl_myTitle, "field 'rlMyTitle'");
    target.rlMyTitle = finder.castView(view, R.id.rl_myTitle, "field 'rlMyTitle'");
    view = finder.findRequiredView(source, R.id.ll_myTitle1, "field 'll_myTitle1'");
    target.ll_myTitle1 = finder.castView(view, R.id.ll_myTitle1, "field 'll_myTitle1'");
    view = finder.findRequiredView(source, R.id.ll_dao_value, "field 'll_dao_value'");
    target.ll_dao_value = finder.castView(view, R.id.ll_dao_value, "field 'll_dao_value'");
    view = finder.findRequiredView(source, R.id.rl_myTitle2, "field 'rl_myTitle2'");
    target.rl_myTitle2 = finder.castView(view, R.id.rl_myTitle2, "field 'rl_myTitle2'");
    view = finder.findRequiredView(source, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
    target.holoCircularProgressBar = finder.castView(view, R.id.holoCircularProgressBar, "field 'holoCircularProgressBar'");
    view = finder.findRequiredView(source, R.id.rv_interested, "field 'rv_interested'");
    target.rv_interested = finder.castView(view, R.id.rv_interested, "field 'rv_interested'");
    view = finder.findRequiredView(source, R.id.rv_interested_on, "field 'rv_interested_on'");
    target.rv_interested_on = finder.castView(view, R.id.rv_interested_on, "field 'rv_interested_on'");
    // From here on, a view that carries a click handler has its description mention both the field
    // and onClick, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still being handled, and routes the rest to doClick. Here every one of these views
    // ends up in the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm' and method 'onClick'");
    target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dao_value, "field 'tvDaoValue'");
    target.tvDaoValue = finder.castView(view, R.id.tv_dao_value, "field 'tvDaoValue'");
    view = finder.findRequiredView(source, R.id.tv_daovalue_text, "field 'ivDaovalueText' and method 'onClick'");
    target.ivDaovalueText = finder.castView(view, R.id.tv_daovalue_text, "field 'ivDaovalueText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daovalue_post, "field 'tv_daovalue_post' and method 'onClick'");
    target.tv_daovalue_post = finder.castView(view, R.id.tv_daovalue_post, "field 'tv_daovalue_post'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daovalue_text2, "field 'tv_daovalue_text2' and method 'onClick'");
    target.tv_daovalue_text2 = finder.castView(view, R.id.tv_daovalue_text2, "field 'tv_daovalue_text2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daovalue_post2, "field 'tv_daovalue_post2' and method 'onClick'");
    target.tv_daovalue_post2 = finder.castView(view, R.id.tv_daovalue_post2, "field 'tv_daovalue_post2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change2, "field 'tv_change2' and method 'onClick'");
    target.tv_change2 = finder.castView(view, R.id.tv_change2, "field 'tv_change2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two views are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_dao_value2, "field 'tv_dao_value2'");
    target.tv_dao_value2 = finder.castView(view, R.id.tv_dao_value2, "field 'tv_dao_value2'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tv_ranking'");
    target.tv_ranking = finder.castView(view, R.id.tv_ranking, "field 'tv_ranking'");
  }

  /**
   * Clears exactly the 18 fields set in bind and nothing else. Click listeners stay on the old
   * views, but those views are no longer reachable through the fragment.
   */
  @Override public void unbind(T target) {
    target.rlMyTitle = null;
    target.ll_myTitle1 = null;
    target.ll_dao_value = null;
    target.rl_myTitle2 = null;
    target.holoCircularProgressBar = null;
    target.rv_interested = null;
    target.rv_interested_on = null;
    target.ivSetting = null;
    target.userHeadIm = null;
    target.tvDaoValue = null;
    target.ivDaovalueText = null;
    target.tv_daovalue_post = null;
    target.tv_daovalue_text2 = null;
    target.tv_daovalue_post2 = null;
    target.tv_change2 = null;
    target.tv_change = null;
    target.tv_dao_value2 = null;
    target.tv_ranking = null;
  }
}
