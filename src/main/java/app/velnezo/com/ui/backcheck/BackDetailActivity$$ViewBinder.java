/*
 * Binds the nine view fields of BackDetailActivity to views in its layout, and clears them again.
 * bind looks up each id in the given source through the finder and casts the found view to the
 * field's declared type before assigning it on the target. unbind sets the same nine fields back
 * to null so the activity no longer holds its views.
 */
package app.velnezo.com.ui.backcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * ButterKnife.ViewBinder implementation for BackDetailActivity and its subclasses, used by
 * ButterKnife.bind(this) in onCreate.
 */
public class BackDetailActivity$$ViewBinder<T extends BackDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each id is found first, then cast in a separate
        // step.
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so every one of these views must exist in activity_back_detail.
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = (HeadView) finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.total_checked, "field 'totalChecked'");
        target.totalChecked = (TextView) finder.castView(view, R.id.total_checked, "field 'totalChecked'");
        view = finder.findRequiredView(source, R.id.total_checked_image, "field 'totalCheckedImage'");
        target.totalCheckedImage = (ImageView) finder.castView(view, R.id.total_checked_image, "field 'totalCheckedImage'");
        view = finder.findRequiredView(source, R.id.total_checked_linear, "field 'totalCheckedLinear'");
        target.totalCheckedLinear = (LinearLayout) finder.castView(view, R.id.total_checked_linear, "field 'totalCheckedLinear'");
        view = finder.findRequiredView(source, R.id.commit_apply, "field 'commitApply'");
        target.commitApply = (TextView) finder.castView(view, R.id.commit_apply, "field 'commitApply'");
        view = finder.findRequiredView(source, R.id.back_detail_bottom, "field 'backDetailBottom'");
        target.backDetailBottom = (RelativeLayout) finder.castView(view, R.id.back_detail_bottom, "field 'backDetailBottom'");
        view = finder.findRequiredView(source, R.id.back_detail_recycle, "field 'backDetailRecycle'");
        target.backDetailRecycle = (XRecyclerView) finder.castView(view, R.id.back_detail_recycle, "field 'backDetailRecycle'");
        view = finder.findRequiredView(source, R.id.detail_data_Relative, "field 'detailDataRelative'");
        target.detailDataRelative = (RelativeLayout) finder.castView(view, R.id.detail_data_Relative, "field 'detailDataRelative'");
        view = finder.findRequiredView(source, R.id.blank_data_view, "field 'blankDataView'");
        target.blankDataView = (LinearLayout) finder.castView(view, R.id.blank_data_view, "field 'blankDataView'");
    }

    /**
     * Nulls exactly the fields assigned in bind, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.headView = null;
        target.totalChecked = null;
        target.totalCheckedImage = null;
        target.totalCheckedLinear = null;
        target.commitApply = null;
        target.backDetailBottom = null;
        target.backDetailRecycle = null;
        target.detailDataRelative = null;
        target.blankDataView = null;
    }
}
