/*
 * Connects NewNewMyFragment's thirteen package-visible view fields to views in its layout, and
 * clears them again. bind looks up each view by resource ID in the given source and casts it to
 * the field's declared type. unbind sets every one of those fields back to null, so the fragment
 * must not touch them after unbinding.
 */
package app.velnezo.com.enterprise.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;

import butterknife.ButterKnife;

/**
 * ButterKnife.bind(this, view) in the fragment reaches this binder. The bound T lets it write the
 * fields of NewNewMyFragment or any subclass directly.
 */
public class NewNewMyFragment$$ViewBinder<T extends NewNewMyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds a required view, which fails with an error naming the quoted
   * field if the ID is absent from source. It then casts that view to the field's type. A layout
   * change that drops or retypes any of these IDs therefore breaks binding for the whole fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_image, "field 'mIvHeadImage'");
    target.mIvHeadImage = finder.castView(view, R.id.iv_head_image, "field 'mIvHeadImage'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'mUserHeadIm'");
    target.mUserHeadIm = finder.castView(view, R.id.user_head_im, "field 'mUserHeadIm'");
    view = finder.findRequiredView(source, R.id.user_approve, "field 'mUserApprove'");
    target.mUserApprove = finder.castView(view, R.id.user_approve, "field 'mUserApprove'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet'");
    target.mTvWallet = finder.castView(view, R.id.tv_wallet, "field 'mTvWallet'");
    view = finder.findRequiredView(source, R.id.tv_yuanbao, "field 'mTvYuanbao'");
    target.mTvYuanbao = finder.castView(view, R.id.tv_yuanbao, "field 'mTvYuanbao'");
    view = finder.findRequiredView(source, R.id.iv_hr_state, "field 'mIvHrState'");
    target.mIvHrState = finder.castView(view, R.id.iv_hr_state, "field 'mIvHrState'");
    view = finder.findRequiredView(source, R.id.rl_status, "field 'mRlStatus'");
    target.mRlStatus = finder.castView(view, R.id.rl_status, "field 'mRlStatus'");
    view = finder.findRequiredView(source, R.id.rl_company_info, "field 'mRlCompanyInfo'");
    target.mRlCompanyInfo = finder.castView(view, R.id.rl_company_info, "field 'mRlCompanyInfo'");
    view = finder.findRequiredView(source, R.id.rl_my_setting, "field 'mRlMySetting'");
    target.mRlMySetting = finder.castView(view, R.id.rl_my_setting, "field 'mRlMySetting'");
    view = finder.findRequiredView(source, R.id.rl_about_me, "field 'mRlAboutMe'");
    target.mRlAboutMe = finder.castView(view, R.id.rl_about_me, "field 'mRlAboutMe'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'mLlOne'");
    target.mLlOne = finder.castView(view, R.id.ll_one, "field 'mLlOne'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLlTwo'");
    target.mLlTwo = finder.castView(view, R.id.ll_two, "field 'mLlTwo'");
  }

  /**
   * Called from ButterKnife.unbind in the fragment's onDestroyView. It nulls the same thirteen
   * fields that bind set, which is why the fragment's network callback checks getView before using
   * them.
   */
  @Override public void unbind(T target) {
    target.mIvHeadImage = null;
    target.mUserHeadIm = null;
    target.mUserApprove = null;
    target.mUserName = null;
    target.mTvWallet = null;
    target.mTvYuanbao = null;
    target.mIvHrState = null;
    target.mRlStatus = null;
    target.mRlCompanyInfo = null;
    target.mRlMySetting = null;
    target.mRlAboutMe = null;
    target.mLlOne = null;
    target.mLlTwo = null;
  }
}
