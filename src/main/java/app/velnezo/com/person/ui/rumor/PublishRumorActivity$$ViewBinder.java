/*
 * Connects the view fields of PublishRumorActivity to its inflated layout through ButterKnife.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on the target. unbind sets the same twelve fields back to null, so it has to list
 * exactly the fields that bind sets whenever a binding is added or removed.
 */
package app.velnezo.com.person.ui.rumor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

@SuppressWarnings("all")
public class PublishRumorActivity$$ViewBinder<T extends PublishRumorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats every id as mandatory, and the quoted field text is the
        // description ButterKnife puts in its error when the layout has no view with that id.
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.text_edit, "field 'mTextEdit'");
        target.mTextEdit = finder.castView(view, R.id.text_edit, "field 'mTextEdit'");
        view = finder.findRequiredView(source, R.id.add_recycle, "field 'mAddRecycle'");
        target.mAddRecycle = finder.castView(view, R.id.add_recycle, "field 'mAddRecycle'");
        view = finder.findRequiredView(source, R.id.snpl_moment_recycle, "field 'mPhotosSnpl'");
        target.mPhotosSnpl = finder.castView(view, R.id.snpl_moment_recycle, "field 'mPhotosSnpl'");
        view = finder.findRequiredView(source, R.id.image_icon, "field 'mImageIcon'");
        target.mImageIcon = finder.castView(view, R.id.image_icon, "field 'mImageIcon'");
        view = finder.findRequiredView(source, R.id.anonymity_publish, "field 'mAnonymityPublish'");
        target.mAnonymityPublish = finder.castView(view, R.id.anonymity_publish, "field 'mAnonymityPublish'");
        view = finder.findRequiredView(source, R.id.take_image, "field 'mTakeImage'");
        target.mTakeImage = finder.castView(view, R.id.take_image, "field 'mTakeImage'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.text_permission, "field 'mTextPermission'");
        target.mTextPermission = finder.castView(view, R.id.text_permission, "field 'mTextPermission'");
        view = finder.findRequiredView(source, R.id.ll_permission, "field 'mLlPermission'");
        target.mLlPermission = finder.castView(view, R.id.ll_permission, "field 'mLlPermission'");
        view = finder.findRequiredView(source, R.id.computer_icon, "field 'mComputerIcon'");
        target.mComputerIcon = finder.castView(view, R.id.computer_icon, "field 'mComputerIcon'");
        // view_line is declared as a plain View, so the found view is stored directly with no
        // castView step.
        view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.view_line = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound reference lets the activity let go of the views it was bound to
        // once unbinding happens.
        target.mHeadView = null;
        target.mTextEdit = null;
        target.mAddRecycle = null;
        target.mPhotosSnpl = null;
        target.mImageIcon = null;
        target.mAnonymityPublish = null;
        target.mTakeImage = null;
        target.mScrollView = null;
        target.mTextPermission = null;
        target.mLlPermission = null;
        target.mComputerIcon = null;
        target.view_line = null;
    }
}
