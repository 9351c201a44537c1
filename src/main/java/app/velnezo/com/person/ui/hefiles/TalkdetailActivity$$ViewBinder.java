/*
 * Wires seven fields of the detail activity to views of its layout. bind finds each view by id in
 * the source, casts it to the type of the matching field and assigns it. findRequiredView makes a
 * missing id fail at bind time, reported with the field description passed alongside. unbind nulls
 * the same seven fields, so afterwards the activity holds none of these views and any later use of
 * them meets null.
 */
package app.velnezo.com.person.ui.hefiles;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class TalkdetailActivity$$ViewBinder<T extends TalkdetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.wb_talkDetail, "field 'wbTalkDetail'");
        target.wbTalkDetail = finder.castView(view, R.id.wb_talkDetail, "field 'wbTalkDetail'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        view = finder.findRequiredView(source, R.id.computer_icon, "field 'computer_icon'");
        target.computer_icon = finder.castView(view, R.id.computer_icon, "field 'computer_icon'");
        view = finder.findRequiredView(source, R.id.cb_status, "field 'cb_status'");
        target.cb_status = finder.castView(view, R.id.cb_status, "field 'cb_status'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
        target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
        view = finder.findRequiredView(source, R.id.none_net_ll, "field 'none_net_ll'");
        target.none_net_ll = finder.castView(view, R.id.none_net_ll, "field 'none_net_ll'");
    }

    /**
     * Clears every field that bind set; a field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.wbTalkDetail = null;
        target.et_content = null;
        target.computer_icon = null;
        target.cb_status = null;
        target.myProgressBar = null;
        target.none_net_ll = null;
    }
}
