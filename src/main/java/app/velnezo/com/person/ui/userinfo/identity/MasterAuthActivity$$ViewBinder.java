/*
 * Connects MasterAuthActivity's bound fields and its click handler to the views of the layout the
 * activity has already inflated. bind looks up each view id through the finder, casts the view to
 * the field's type and stores it on the target. The four rows and the bottom button that have a
 * click handler also get a listener that forwards to target.onClick. unbind clears every field
 * that bind set, so both lists must change together with the activity's annotated fields.
 */
package app.velnezo.com.person.ui.userinfo.identity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound type can be MasterAuthActivity or any subclass. Every access goes through the target's
 * package-visible fields, which is why this binder lives in the same package.
 */
public class MasterAuthActivity$$ViewBinder<T extends app.velnezo.com.person.ui.userinfo.identity.MasterAuthActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per ButterKnife.bind call. finder and source decide whether views are looked up in
     * an activity or in a view. findRequiredView fails with the quoted description when an id is
     * absent, so a layout missing any of these twenty ids stops binding at that id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each listener is attached right after its field's cast, while
        // view still refers to that row and before the variable is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
        target.headview = (HeadView) finder.castView(view, R.id.headview, "field 'headview'");
        view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
        target.ivHeadIcon = (CustomImageView) finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
        target.llHead = (LinearLayout) finder.castView(view, R.id.ll_head, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
        target.tvLevel = (TextView) finder.castView(view, R.id.tv_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.tv_change_state, "field 'tvChangeState'");
        target.tvChangeState = (TextView) finder.castView(view, R.id.tv_change_state, "field 'tvChangeState'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
        target.tvPost = (TextView) finder.castView(view, R.id.tv_post, "field 'tvPost'");
        view = finder.findRequiredView(source, R.id.iv_arrow_post, "field 'ivArrowPost'");
        target.ivArrowPost = (ImageView) finder.castView(view, R.id.iv_arrow_post, "field 'ivArrowPost'");
        // The description names both the field and onClick because this view serves both. It
        // appears in the failure message if the id is missing.
        view = finder.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onClick'");
        target.rlPost = (RelativeLayout) finder.castView(view, R.id.rl_post, "field 'rlPost'");
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a quick double tap does not start two screens. doClick passes the
        // tapped view on, and the activity switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_auth_id, "field 'tvAuthId'");
        target.tvAuthId = (TextView) finder.castView(view, R.id.tv_auth_id, "field 'tvAuthId'");
        view = finder.findRequiredView(source, R.id.iv_arrow_auth_id, "field 'ivArrowAuthId'");
        target.ivArrowAuthId = (ImageView) finder.castView(view, R.id.iv_arrow_auth_id, "field 'ivArrowAuthId'");
        // Same pattern as rlPost: the identity row is stored and routed to the shared onClick.
        view = finder.findRequiredView(source, R.id.rl_auth_state_id, "field 'rlAuthStateId' and method 'onClick'");
        target.rlAuthStateId = (RelativeLayout) finder.castView(view, R.id.rl_auth_state_id, "field 'rlAuthStateId'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_auth_work, "field 'tvAuthWork'");
        target.tvAuthWork = (TextView) finder.castView(view, R.id.tv_auth_work, "field 'tvAuthWork'");
        view = finder.findRequiredView(source, R.id.iv_arrow_work, "field 'ivArrowWork'");
        target.ivArrowWork = (ImageView) finder.castView(view, R.id.iv_arrow_work, "field 'ivArrowWork'");
        // The record row is stored and its clicks go to the shared onClick.
        view = finder.findRequiredView(source, R.id.rl_auth_work, "field 'rlAuthWork' and method 'onClick'");
        target.rlAuthWork = (RelativeLayout) finder.castView(view, R.id.rl_auth_work, "field 'rlAuthWork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_level_condition, "field 'tvLevelCondition'");
        target.tvLevelCondition = (TextView) finder.castView(view, R.id.tv_level_condition, "field 'tvLevelCondition'");
        view = finder.findRequiredView(source, R.id.iv_arrow_level_condition, "field 'ivArrowLevelCondition'");
        target.ivArrowLevelCondition = (ImageView) finder.castView(view, R.id.iv_arrow_level_condition, "field 'ivArrowLevelCondition'");
        // The level condition row is stored and its clicks go to the shared onClick.
        view = finder.findRequiredView(source, R.id.rl_level_condition, "field 'rlLevelCondition' and method 'onClick'");
        target.rlLevelCondition = (RelativeLayout) finder.castView(view, R.id.rl_level_condition, "field 'rlLevelCondition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The bottom button goes through the same handler, where its id selects the submit path.
        view = finder.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClick'");
        target.btnBottom = (Button) finder.castView(view, R.id.btn_bottom, "field 'btnBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each field from bind back to null, in the same order as bind, so the activity no longer
     * references its views after unbinding. The listeners attached in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.headview = null;
        target.ivHeadIcon = null;
        target.llHead = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvChangeState = null;
        target.ivArrow = null;
        target.tvPost = null;
        target.ivArrowPost = null;
        target.rlPost = null;
        target.tvAuthId = null;
        target.ivArrowAuthId = null;
        target.rlAuthStateId = null;
        target.tvAuthWork = null;
        target.ivArrowWork = null;
        target.rlAuthWork = null;
        target.tvLevelCondition = null;
        target.ivArrowLevelCondition = null;
        target.rlLevelCondition = null;
        target.btnBottom = null;
    }
}
