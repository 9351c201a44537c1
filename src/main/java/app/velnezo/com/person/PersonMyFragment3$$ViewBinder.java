/*
 * Connects the fragment's layout to its fields. bind looks up 39 views by resource id in the given
 * source, casts each to its field's declared type and stores it in the target. For 35 of them it
 * also installs a debounced click listener that forwards to the target's single onClick(View).
 * unbind later sets the same 39 fields back to null. bind must run before the target touches any
 * field, and the fields must stay non-private so this class, in the same package, can assign them.
 */
package app.velnezo.com.person;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T lets one binder serve PersonMyFragment3 or a subclass of it; ButterKnife calls bind
 * with the inflated root and unbind when the fragment releases its views.
 */
public class PersonMyFragment3$$ViewBinder<T extends PersonMyFragment3> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife.bind, the fragment's inflated view here, and finder
   * searches it. Every lookup is required, so a missing id stops binding with an exception whose
   * message includes the description string. Views bound before the failing one stay assigned
   * because assignments happen in order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view current at that
    // moment and receives the clicked view as p0, so reusing the local is harmless.
    View view;
    // The description names both the field and the click method, so an error message says which
    // binding needed the missing view.
    view = finder.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onClick'");
    // castView checks the found view against the field's type, for example an ImageView for
    // ivHeadImage, and fails with the description if the layout uses an incompatible widget.
    target.ivHeadImage = finder.castView(view, R.id.iv_head_image, "field 'ivHeadImage'");
    // DebouncingOnClickListener suppresses clicks that follow each other too quickly, so a double
    // tap on a row opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same onClick; the fragment tells the sources apart by
        // view.getId(), so an id bound here only acts if that switch has a case for it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onClick'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dengJi, "field 'ivDengJi' and method 'onClick'");
    target.ivDengJi = finder.castView(view, R.id.iv_dengJi, "field 'ivDengJi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR code and scan icons follow the same pattern; in onClick the first requests the user's
    // QR code URL and the second starts the scanner for a result.
    view = finder.findRequiredView(source, R.id.iv_QR_code, "field 'ivQRCode' and method 'onClick'");
    target.ivQRCode = finder.castView(view, R.id.iv_QR_code, "field 'ivQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onClick'");
    target.ivScanCode = finder.castView(view, R.id.iv_scan_code, "field 'ivScanCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlMyTitle gets no listener; the fragment only changes its background alpha while the page
    // scrolls.
    view = finder.findRequiredView(source, R.id.rl_myTitle, "field 'rlMyTitle'");
    target.rlMyTitle = finder.castView(view, R.id.rl_myTitle, "field 'rlMyTitle'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm' and method 'onClick'");
    target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onClick'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dao_value, "field 'tvDaoValue' and method 'onClick'");
    target.tvDaoValue = finder.castView(view, R.id.tv_dao_value, "field 'tvDaoValue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_daovalue_text, "field 'ivDaovalueText' and method 'onClick'");
    target.ivDaovalueText = finder.castView(view, R.id.iv_daovalue_text, "field 'ivDaovalueText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daovalue_post, "field 'daovaluePost' and method 'onClick'");
    target.daovaluePost = finder.castView(view, R.id.daovalue_post, "field 'daovaluePost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shenFen, "field 'ivShenFen' and method 'onClick'");
    target.ivShenFen = finder.castView(view, R.id.iv_shenFen, "field 'ivShenFen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lvLi, "field 'ivLvLi' and method 'onClick'");
    target.ivLvLi = finder.castView(view, R.id.iv_lvLi, "field 'ivLvLi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomTitle is bound for field access only; no click handling is wired for it.
    view = finder.findRequiredView(source, R.id.bottom_title, "field 'bottomTitle'");
    target.bottomTitle = finder.castView(view, R.id.bottom_title, "field 'bottomTitle'");
    // The TitleTagView rows from myProfile to millionTalents each have a case in the fragment's
    // onClick that opens a native screen or a web page.
    view = finder.findRequiredView(source, R.id.my_profile, "field 'myProfile' and method 'onClick'");
    target.myProfile = finder.castView(view, R.id.my_profile, "field 'myProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onClick'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.medal, "field 'medal' and method 'onClick'");
    target.medal = finder.castView(view, R.id.medal, "field 'medal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.footprint, "field 'footprint' and method 'onClick'");
    target.footprint = finder.castView(view, R.id.footprint, "field 'footprint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.journal, "field 'journal' and method 'onClick'");
    target.journal = finder.castView(view, R.id.journal, "field 'journal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
    target.album = finder.castView(view, R.id.album, "field 'album'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = finder.castView(view, R.id.dynamic, "field 'dynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seenme, "field 'seenme' and method 'onClick'");
    target.seenme = finder.castView(view, R.id.seenme, "field 'seenme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.position_management, "field 'positionManagement' and method 'onClick'");
    target.positionManagement = finder.castView(view, R.id.position_management, "field 'positionManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_talent, "field 'lookTalent' and method 'onClick'");
    target.lookTalent = finder.castView(view, R.id.look_talent, "field 'lookTalent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_info, "field 'companyInfo' and method 'onClick'");
    target.companyInfo = finder.castView(view, R.id.company_info, "field 'companyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_report, "field 'backReport' and method 'onClick'");
    target.backReport = finder.castView(view, R.id.back_report, "field 'backReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_resume, "field 'myResume' and method 'onClick'");
    target.myResume = finder.castView(view, R.id.my_resume, "field 'myResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_intention, "field 'jobIntention' and method 'onClick'");
    target.jobIntention = finder.castView(view, R.id.job_intention, "field 'jobIntention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.application_record, "field 'applicationRecord' and method 'onClick'");
    target.applicationRecord = finder.castView(view, R.id.application_record, "field 'applicationRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.position_of_concern, "field 'positionOfConcern' and method 'onClick'");
    target.positionOfConcern = finder.castView(view, R.id.position_of_concern, "field 'positionOfConcern'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.occupational_credit, "field 'occupationalCredit' and method 'onClick'");
    target.occupationalCredit = finder.castView(view, R.id.occupational_credit, "field 'occupationalCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shared_life, "field 'sharedLife' and method 'onClick'");
    target.sharedLife = finder.castView(view, R.id.shared_life, "field 'sharedLife'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rental, "field 'rental' and method 'onClick'");
    target.rental = finder.castView(view, R.id.rental, "field 'rental'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.million_talents, "field 'millionTalents' and method 'onClick'");
    target.millionTalents = finder.castView(view, R.id.million_talents, "field 'millionTalents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // svLayout is the scroll container; this listener covers clicks only, while the scroll
    // callbacks are registered separately by the fragment in initListener.
    view = finder.findRequiredView(source, R.id.sv_layout, "field 'svLayout' and method 'onClick'");
    target.svLayout = finder.castView(view, R.id.sv_layout, "field 'svLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRecruit and llRecruit take no clicks; the fragment toggles their visibility together from
    // the company type it receives.
    view = finder.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit'");
    target.tvRecruit = finder.castView(view, R.id.tv_recruit, "field 'tvRecruit'");
    view = finder.findRequiredView(source, R.id.ll_recruit, "field 'llRecruit'");
    target.llRecruit = finder.castView(view, R.id.ll_recruit, "field 'llRecruit'");
  }

  /**
   * unbind is reached through ButterKnife.unbind in the fragment's onDestroyView; it drops the
   * references so the fragment no longer holds views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    // Only the fields are cleared, in the same order they were bound; the click listeners set in
    // bind are left on the views.
    target.ivHeadImage = null;
    target.ivSetting = null;
    target.userName = null;
    target.ivDengJi = null;
    target.ivQRCode = null;
    target.ivScanCode = null;
    target.rlMyTitle = null;
    target.userHeadIm = null;
    target.tvAge = null;
    target.tvPosition = null;
    target.tvDaoValue = null;
    target.ivDaovalueText = null;
    target.daovaluePost = null;
    target.ivShenFen = null;
    target.ivLvLi = null;
    target.bottomTitle = null;
    target.myProfile = null;
    target.evaluate = null;
    target.medal = null;
    target.footprint = null;
    target.journal = null;
    target.album = null;
    target.dynamic = null;
    target.seenme = null;
    target.positionManagement = null;
    target.lookTalent = null;
    target.companyInfo = null;
    target.backReport = null;
    target.myResume = null;
    target.jobIntention = null;
    target.applicationRecord = null;
    target.positionOfConcern = null;
    target.occupationalCredit = null;
    target.sharedLife = null;
    target.rental = null;
    target.millionTalents = null;
    // Nulling svLayout is what the fragment's response handler checks to learn that its views are
    // gone before touching widgets.
    target.svLayout = null;
    target.tvRecruit = null;
    target.llRecruit = null;
  }
}
