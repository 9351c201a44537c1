/*
 * Binds MyTalkActivity's header, article list, error image, create button and empty-state layout
 * by resource id, and clears those fields again on unbind. Every lookup is required, so bind must
 * run after the content view is set. A missing id or a view of the wrong type fails with the
 * quoted field name in the message.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyTalkActivity$$ViewBinder<T extends MyTalkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // Each pair of lines uses the same id to find the view and to report a cast failure, so
        // the two must be changed together.
        view = (View) finder.findRequiredView(source, R.id.headview, "field 'headView'");
        target.headView = (HeadView2) finder.castView(view, R.id.headview, "field 'headView'");
        view = (View) finder.findRequiredView(source, R.id.photos_recycle, "field 'talkRecyclerview'");
        target.talkRecyclerview = (XRecyclerView) finder.castView(view, R.id.photos_recycle, "field 'talkRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.iv_404, "field 'iv_404'");
        target.iv_404 = (ImageView) finder.castView(view, R.id.iv_404, "field 'iv_404'");
        view = (View) finder.findRequiredView(source, R.id.new_album, "field 'new_album'");
        target.new_album = (Button) finder.castView(view, R.id.new_album, "field 'new_album'");
        view = (View) finder.findRequiredView(source, R.id.linear_hasnoalbum, "field 'llNoMessage'");
        target.llNoMessage = (LinearLayout) finder.castView(view, R.id.linear_hasnoalbum, "field 'llNoMessage'");

    }

    @Override
    public void unbind(T target) {

        // Only the field references are dropped; no listeners are attached in bind, so the
        // activity's own listeners stay on the views.
        target.headView = null;
        target.talkRecyclerview = null;
        target.iv_404 = null;
        target.new_album = null;
        target.llNoMessage = null;
    }
}
