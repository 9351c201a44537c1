/*
 * Wires the activity's six view fields (title bar, job list, avatar, name, level icon and credits
 * text) to the views in its inflated layout, and clears them again. bind must run after the
 * activity's content view is set, since every lookup is required.
 */
package app.velnezo.com.ui.job.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.definedview.TitleBar;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HePublishActivity$$ViewBinder<T extends HePublishActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by resource id in the source and then cast to the field's type; the
     * quoted description names the field in the error raised when the id is missing or the type
     * does not match.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.he_publish_job_title_bar, "field 'hePublishJobTitleBar'");
        target.hePublishJobTitleBar = (TitleBar) finder.castView(view, R.id.he_publish_job_title_bar, "field 'hePublishJobTitleBar'");
        view = finder.findRequiredView(source, R.id.he_publish_job_recycle_view, "field 'hePublishJobRecycleView'");
        target.hePublishJobRecycleView = (XRecyclerView) finder.castView(view, R.id.he_publish_job_recycle_view, "field 'hePublishJobRecycleView'");
        view = finder.findRequiredView(source, R.id.user_fg_head_im, "field 'userFgHeadIm'");
        target.userFgHeadIm = (CustomImageView) finder.castView(view, R.id.user_fg_head_im, "field 'userFgHeadIm'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_level, "field 'userLevel'");
        target.userLevel = (ImageView) finder.castView(view, R.id.user_level, "field 'userLevel'");
        view = finder.findRequiredView(source, R.id.credits, "field 'credits'");
        target.credits = (TextView) finder.castView(view, R.id.credits, "field 'credits'");
    }

    /**
     * Nulls the same six fields, so the activity stops holding the views; they must not be used
     * again until bind runs.
     */
    @Override public void unbind(T target) {
        target.hePublishJobTitleBar = null;
        target.hePublishJobRecycleView = null;
        target.userFgHeadIm = null;
        target.userName = null;
        target.userLevel = null;
        target.credits = null;
    }
}
