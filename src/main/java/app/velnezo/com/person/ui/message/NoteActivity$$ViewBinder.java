/*
 * Binds sixteen views of NoteActivity's layout into its fields and releases them. bind resolves
 * each id through the ButterKnife finder and casts the view to the field type. These cover the
 * header, the contact's avatar, name, tip and title, four image icons, six group options and the
 * add button. unbind sets the same sixteen fields back to null. NoteActivity calls bind right
 * after setContentView, and its initView uses these fields without null checks, so all of them
 * must be bound first.
 */
package app.velnezo.com.person.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class NoteActivity$$ViewBinder<T extends NoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. An id absent from the inflated layout, or a view of another type,
   * stops binding with an error quoting the field description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target follows the field's declared type, so here the header becomes a HeadView2.
    view = finder.findRequiredView(source, R.id.headview, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.headview, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.user_head_im, "field 'user_head_im'");
    target.user_head_im = finder.castView(view, R.id.user_head_im, "field 'user_head_im'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'user_name_tv'");
    target.user_name_tv = finder.castView(view, R.id.user_name_tv, "field 'user_name_tv'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.post_name, "field 'post_name'");
    target.post_name = finder.castView(view, R.id.post_name, "field 'post_name'");
    view = finder.findRequiredView(source, R.id.iv_master, "field 'iv_master'");
    target.iv_master = finder.castView(view, R.id.iv_master, "field 'iv_master'");
    view = finder.findRequiredView(source, R.id.iv_resume, "field 'iv_resume'");
    target.iv_resume = finder.castView(view, R.id.iv_resume, "field 'iv_resume'");
    view = finder.findRequiredView(source, R.id.show_popWindow, "field 'show_popWindow'");
    target.show_popWindow = finder.castView(view, R.id.show_popWindow, "field 'show_popWindow'");
    view = finder.findRequiredView(source, R.id.identity_iv, "field 'identity_iv'");
    target.identity_iv = finder.castView(view, R.id.identity_iv, "field 'identity_iv'");
    view = finder.findRequiredView(source, R.id.tv_friend, "field 'tv_friend'");
    target.tv_friend = finder.castView(view, R.id.tv_friend, "field 'tv_friend'");
    view = finder.findRequiredView(source, R.id.tv_classmate, "field 'tv_classmate'");
    target.tv_classmate = finder.castView(view, R.id.tv_classmate, "field 'tv_classmate'");
    view = finder.findRequiredView(source, R.id.tv_colleague, "field 'tv_colleague'");
    target.tv_colleague = finder.castView(view, R.id.tv_colleague, "field 'tv_colleague'");
    view = finder.findRequiredView(source, R.id.tv_apprentice, "field 'tv_apprentice'");
    target.tv_apprentice = finder.castView(view, R.id.tv_apprentice, "field 'tv_apprentice'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    view = finder.findRequiredView(source, R.id.tv_master, "field 'tv_master'");
    target.tv_master = finder.castView(view, R.id.tv_master, "field 'tv_master'");
    view = finder.findRequiredView(source, R.id.tv_relatives, "field 'tv_relatives'");
    target.tv_relatives = finder.castView(view, R.id.tv_relatives, "field 'tv_relatives'");
  }

  /**
   * Clears exactly the fields assigned in bind, so the activity keeps no references to the views
   * once unbound.
   */
  @Override public void unbind(T target) {
    target.mHeadView = null;
    target.user_head_im = null;
    target.user_name_tv = null;
    target.tv_tip = null;
    target.post_name = null;
    target.iv_master = null;
    target.iv_resume = null;
    target.show_popWindow = null;
    target.identity_iv = null;
    target.tv_friend = null;
    target.tv_classmate = null;
    target.tv_colleague = null;
    target.tv_apprentice = null;
    target.tv_add = null;
    target.tv_master = null;
    target.tv_relatives = null;
  }
}
