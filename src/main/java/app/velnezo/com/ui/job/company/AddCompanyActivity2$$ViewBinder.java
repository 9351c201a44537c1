/*
 * Connects AddCompanyActivity2 to its layout. bind looks up each required view by resource id and
 * casts it into the matching field of the target. For the five item rows and the save button it
 * also attaches a click listener that forwards to target.onClick. unbind clears the same seven
 * fields, so it should run only after bind.
 */
package app.velnezo.com.ui.job.company;

import android.view.View;
import android.widget.Button;

import app.velnezo.com.R;
import app.velnezo.com.person.ui.view.NewItemSelectedView;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AddCompanyActivity2$$ViewBinder<T extends AddCompanyActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description if the id is absent. A layout missing any
   * of these ids therefore stops binding at that point instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // headView gets no listener here; its back button is wired in the activity's initView.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.item_company_name, "field 'itemCompanyName' and method 'onClick'");
    target.itemCompanyName = finder.castView(view, R.id.item_company_name, "field 'itemCompanyName'");
    // Every row shares the one onClick, which switches on the view id. The debouncing wrapper
    // drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_insduty, "field 'itemCompanyInsduty' and method 'onClick'");
    target.itemCompanyInsduty = finder.castView(view, R.id.item_company_insduty, "field 'itemCompanyInsduty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_adress, "field 'itemCompanyAdress' and method 'onClick'");
    target.itemCompanyAdress = finder.castView(view, R.id.item_company_adress, "field 'itemCompanyAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_detail_adress, "field 'itemCompanyDetailAdress' and method 'onClick'");
    target.itemCompanyDetailAdress = finder.castView(view, R.id.item_company_detail_adress, "field 'itemCompanyDetailAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_company_email, "field 'itemCompanyEmail' and method 'onClick'");
    target.itemCompanyEmail = finder.castView(view, R.id.item_company_email, "field 'itemCompanyEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is bound like the rows, but the activity keeps it disabled until all rows
    // have text.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are nulled.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.itemCompanyName = null;
    target.itemCompanyInsduty = null;
    target.itemCompanyAdress = null;
    target.itemCompanyDetailAdress = null;
    target.itemCompanyEmail = null;
    target.saveBtn = null;
  }
}
