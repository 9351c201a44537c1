/*
 * Connects the publish-position screen's views to the activity's fields. bind looks up each view
 * by resource id and casts it into the matching field of the activity. For nine of the twelve
 * views it also installs a listener that passes the click to the activity's single onClick
 * handler. unbind clears the same twelve fields so the activity stops holding the views. The
 * fields assigned here must match the fields the activity declares.
 */
package app.velnezo.com.person.ui.position;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so the binder works for PublishPositionActivity or any subclass. It reads and
 * writes the activity's fields directly, so those fields need package visibility rather than
 * private.
 */
public class PublishPositionActivity$$ViewBinder<T extends PublishPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // missing from the inflated layout, so every one of these views must exist there.
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.ll_progressBar, "field 'llProgressBar'");
    target.llProgressBar = finder.castView(view, R.id.ll_progressBar, "field 'llProgressBar'");
    view = finder.findRequiredView(source, R.id.item_position_name, "field 'itemPositionName' and method 'onClick'");
    target.itemPositionName = finder.castView(view, R.id.item_position_name, "field 'itemPositionName'");
    // DebouncingOnClickListener suppresses rapid repeated clicks. Every click routed this way ends
    // in the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The salary range view gets no listener here. Its two inner text views get their own
    // listeners in the activity's initListner.
    view = finder.findRequiredView(source, R.id.item_salary_range, "field 'itemSalaryRange'");
    target.itemSalaryRange = finder.castView(view, R.id.item_salary_range, "field 'itemSalaryRange'");
    view = finder.findRequiredView(source, R.id.item_select_adress, "field 'itemSelectAdress' and method 'onClick'");
    target.itemSelectAdress = finder.castView(view, R.id.item_select_adress, "field 'itemSelectAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_experience_requirement, "field 'itemExperienceRequirement' and method 'onClick'");
    target.itemExperienceRequirement = finder.castView(view, R.id.item_experience_requirement, "field 'itemExperienceRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_education_requirement, "field 'itemEducationRequirement' and method 'onClick'");
    target.itemEducationRequirement = finder.castView(view, R.id.item_education_requirement, "field 'itemEducationRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_period_validity, "field 'itemPeriodValidity' and method 'onClick'");
    target.itemPeriodValidity = finder.castView(view, R.id.item_period_validity, "field 'itemPeriodValidity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_position_attraction, "field 'itemPositionAttraction' and method 'onClick'");
    target.itemPositionAttraction = finder.castView(view, R.id.item_position_attraction, "field 'itemPositionAttraction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_position_requirement, "field 'itemPositionRequirement' and method 'onClick'");
    target.itemPositionRequirement = finder.castView(view, R.id.item_position_requirement, "field 'itemPositionRequirement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_publish_position, "field 'btPublishPosition' and method 'onClick'");
    target.btPublishPosition = finder.castView(view, R.id.bt_publish_position, "field 'btPublishPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id item_detail_adress fills the field itemWorkAdress, so the id and the field name
    // differ. The activity's onClick switches on the id.
    view = finder.findRequiredView(source, R.id.item_detail_adress, "field 'itemWorkAdress' and method 'onClick'");
    target.itemWorkAdress = finder.castView(view, R.id.item_detail_adress, "field 'itemWorkAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls exactly the fields assigned in bind. The click listeners set on the views are
    // not removed here.
    target.headView = null;
    target.llProgressBar = null;
    target.itemPositionName = null;
    target.itemSalaryRange = null;
    target.itemSelectAdress = null;
    target.itemExperienceRequirement = null;
    target.itemEducationRequirement = null;
    target.itemPeriodValidity = null;
    target.itemPositionAttraction = null;
    target.itemPositionRequirement = null;
    target.btPublishPosition = null;
    target.itemWorkAdress = null;
  }
}
