/*
 * Connects each view of HRsDocActivity2's layout to its matching field and routes taps on five of
 * them to the activity's single onClick. bind runs once the layout is in place: for every id it
 * fetches the required view, casts it into the target field and, for the two buttons and three
 * rows, attaches a debouncing listener that forwards the clicked view. unbind clears the same ten
 * fields, so the activity stops holding those views after it is unbound.
 */
package app.velnezo.com.enterprise.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.userinfo.auth.CenterViewPager;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HRsDocActivity2$$ViewBinder<T extends app.velnezo.com.enterprise.ui.setting.HRsDocActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.centerViewPager, "field 'centerViewPager'");
    target.centerViewPager = finder.castView(view, R.id.centerViewPager, "field 'centerViewPager'");
    view = finder.findRequiredView(source, R.id.btn_re_upload_n, "field 'btnReUpload' and method 'onClick'");
    target.btnReUpload = finder.castView(view, R.id.btn_re_upload_n, "field 'btnReUpload'");
    // DebouncingOnClickListener drops taps that arrive too close together, so a fast double tap on
    // re-upload or commit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit4check_n, "field 'btnCommit4check' and method 'onClick'");
    target.btnCommit4check = finder.castView(view, R.id.btn_commit4check_n, "field 'btnCommit4check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.rl_my_company, "field 'rlMyCompany' and method 'onClick'");
    target.rlMyCompany = finder.castView(view, R.id.rl_my_company, "field 'rlMyCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_post_e, "field 'tvPostE'");
    target.tvPostE = finder.castView(view, R.id.tv_post_e, "field 'tvPostE'");
    view = finder.findRequiredView(source, R.id.rl_my_post_e, "field 'rlMyPostE' and method 'onClick'");
    target.rlMyPostE = finder.castView(view, R.id.rl_my_post_e, "field 'rlMyPostE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.centerViewPager = null;
    target.btnReUpload = null;
    target.btnCommit4check = null;
    target.headView = null;
    target.tvCompany = null;
    target.rlMyCompany = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPostE = null;
    target.rlMyPostE = null;
  }
}
