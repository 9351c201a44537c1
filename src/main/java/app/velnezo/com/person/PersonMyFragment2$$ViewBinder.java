/*
 * Wires the views of the inflated profile layout into PersonMyFragment2's view fields, and clears
 * them again later. bind looks up each resource id in the given source, casts the view it finds to
 * the field's declared type and stores it on the target; unbind sets the same fields back to null.
 * The fragment calls ButterKnife.bind with itself and its inflated view in onCreateView, before
 * any listener is set, and ButterKnife.unbind in onDestroyView. Between those two calls every
 * field holds a view; afterwards, code that reads them must test for null. The binder writes
 * straight to the target's fields, so those fields cannot be private and the binder has to stay in
 * the fragment's package.
 */
package app.velnezo.com.person;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

/**
 * Bounded by PersonMyFragment2 so that every field written below is known to exist on the target;
 * the type parameter lets ButterKnife pass in the concrete fragment without a cast.
 */
public class PersonMyFragment2$$ViewBinder<T extends PersonMyFragment2> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines resolves one id against source (the fragment's root view here) and
     * assigns the result. findRequiredView fails with an exception when the id is absent from the
     * layout, and castView fails when the view is not of the field's type; both name the field in
     * the text given. Binding stops at the first such failure, so fields earlier in the list stay
     * set and later ones stay null. Adding a bound view to the fragment means adding a lookup here
     * and a matching null in unbind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for every lookup; it only carries the result of
        // findRequiredView on to castView.
        view = finder.findRequiredView(source, R.id.sv_layout, "field 'sv_layout'");
        target.sv_layout = finder.castView(view, R.id.sv_layout, "field 'sv_layout'");
        view = finder.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage'");
        target.ivHeadImage = finder.castView(view, R.id.iv_head_image, "field 'ivHeadImage'");
        view = finder.findRequiredView(source, R.id.iv_side_menu, "field 'ivSideMenu'");
        target.ivSideMenu = finder.castView(view, R.id.iv_side_menu, "field 'ivSideMenu'");
        view = finder.findRequiredView(source, R.id.iv_scan_code, "field 'iv_scan_code'");
        target.iv_scan_code = finder.castView(view, R.id.iv_scan_code, "field 'iv_scan_code'");
        view = finder.findRequiredView(source, R.id.iv_QR_code, "field 'ivQRCode'");
        target.ivQRCode = finder.castView(view, R.id.iv_QR_code, "field 'ivQRCode'");
        view = finder.findRequiredView(source, R.id.user_head_im, "field 'userHeadIm'");
        target.userHeadIm = finder.castView(view, R.id.user_head_im, "field 'userHeadIm'");
        view = finder.findRequiredView(source, R.id.tv_sexOrAge, "field 'tv_sexOrAge'");
        target.tv_sexOrAge = finder.castView(view, R.id.tv_sexOrAge, "field 'tv_sexOrAge'");
        view = finder.findRequiredView(source, R.id.tv_positionCompany, "field 'tv_positionCompany'");
        target.tv_positionCompany = finder.castView(view, R.id.tv_positionCompany, "field 'tv_positionCompany'");
        view = finder.findRequiredView(source, R.id.user_approve, "field 'userApprove'");
        target.userApprove = finder.castView(view, R.id.user_approve, "field 'userApprove'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.iv_dengJi, "field 'ivDengJi'");
        target.ivDengJi = finder.castView(view, R.id.iv_dengJi, "field 'ivDengJi'");
        view = finder.findRequiredView(source, R.id.tv_dao_value, "field 'tvDaoValue'");
        target.tvDaoValue = finder.castView(view, R.id.tv_dao_value, "field 'tvDaoValue'");
        view = finder.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet'");
        target.tvWallet = finder.castView(view, R.id.tv_wallet, "field 'tvWallet'");
        view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
        target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
        view = finder.findRequiredView(source, R.id.tv_yuanbao, "field 'tvYuanbao'");
        target.tvYuanbao = finder.castView(view, R.id.tv_yuanbao, "field 'tvYuanbao'");
        view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
        target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
        view = finder.findRequiredView(source, R.id.iv_post_state, "field 'ivPostState'");
        target.ivPostState = finder.castView(view, R.id.iv_post_state, "field 'ivPostState'");
        view = finder.findRequiredView(source, R.id.tv_resume, "field 'tvResume'");
        target.tvResume = finder.castView(view, R.id.tv_resume, "field 'tvResume'");
        view = finder.findRequiredView(source, R.id.rl_my_resume, "field 'rlMyResume'");
        target.rlMyResume = finder.castView(view, R.id.rl_my_resume, "field 'rlMyResume'");
        view = finder.findRequiredView(source, R.id.rl_my_appraise, "field 'rl_my_appraise'");
        target.rl_my_appraise = finder.castView(view, R.id.rl_my_appraise, "field 'rl_my_appraise'");
        view = finder.findRequiredView(source, R.id.rl_my_phoneBook, "field 'rlMyPhoneBook'");
        target.rlMyPhoneBook = finder.castView(view, R.id.rl_my_phoneBook, "field 'rlMyPhoneBook'");
        view = finder.findRequiredView(source, R.id.rl_apps, "field 'rl_apps'");
        target.rl_apps = finder.castView(view, R.id.rl_apps, "field 'rl_apps'");
        view = finder.findRequiredView(source, R.id.rl_people_ring, "field 'rlPeopleRing'");
        target.rlPeopleRing = finder.castView(view, R.id.rl_people_ring, "field 'rlPeopleRing'");
        view = finder.findRequiredView(source, R.id.rl_take_courses, "field 'rl_take_courses'");
        target.rl_take_courses = finder.castView(view, R.id.rl_take_courses, "field 'rl_take_courses'");
        view = finder.findRequiredView(source, R.id.rl_rebate_invitation, "field 'rl_rebate_invitation'");
        target.rl_rebate_invitation = finder.castView(view, R.id.rl_rebate_invitation, "field 'rl_rebate_invitation'");
        view = finder.findRequiredView(source, R.id.rl_myTitle, "field 'rlMyTitle'");
        target.rlMyTitle = finder.castView(view, R.id.rl_myTitle, "field 'rlMyTitle'");
        view = finder.findRequiredView(source, R.id.iv_lvLi, "field 'ivLvLi'");
        target.ivLvLi = finder.castView(view, R.id.iv_lvLi, "field 'ivLvLi'");
        view = finder.findRequiredView(source, R.id.iv_shenFen, "field 'ivShenFen'");
        target.ivShenFen = finder.castView(view, R.id.iv_shenFen, "field 'ivShenFen'");
        view = finder.findRequiredView(source, R.id.iv_master, "field 'ivMaster'");
        target.ivMaster = finder.castView(view, R.id.iv_master, "field 'ivMaster'");
        view = finder.findRequiredView(source, R.id.rl_find_post, "field 'rlFindPost'");
        target.rlFindPost = finder.castView(view, R.id.rl_find_post, "field 'rlFindPost'");
        // The card grid is bound last, but it must still resolve before any user data response
        // arrives, because mCardView gives it a layout manager and an adapter.
        view = finder.findRequiredView(source, R.id.rv_card, "field 'rv_card'");
        target.rv_card = finder.castView(view, R.id.rv_card, "field 'rv_card'");
    }

    /**
     * Nulls the same 31 fields that bind sets, so the fragment stops holding the destroyed view
     * hierarchy. The fragment's null check on sv_layout in its network callback relies on this.
     */
    @Override public void unbind(T target) {
        target.sv_layout = null;
        target.ivHeadImage = null;
        target.ivSideMenu = null;
        target.iv_scan_code = null;
        target.ivQRCode = null;
        target.userHeadIm = null;
        target.tv_sexOrAge = null;
        target.tv_positionCompany = null;
        target.userApprove = null;
        target.userName = null;
        target.ivDengJi = null;
        target.tvDaoValue = null;
        target.tvWallet = null;
        target.llOne = null;
        target.tvYuanbao = null;
        target.llTwo = null;
        target.ivPostState = null;
        target.tvResume = null;
        target.rlMyResume = null;
        target.rl_my_appraise = null;
        target.rlMyPhoneBook = null;
        target.rl_apps = null;
        target.rlPeopleRing = null;
        target.rl_take_courses = null;
        target.rl_rebate_invitation = null;
        target.rlMyTitle = null;
        target.ivLvLi = null;
        target.ivShenFen = null;
        target.ivMaster = null;
        target.rlFindPost = null;
        target.rv_card = null;
    }
}
