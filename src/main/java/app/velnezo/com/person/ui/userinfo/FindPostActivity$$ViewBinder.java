/*
 * Copies each required view from the layout into the matching FindPostActivity field. It routes
 * clicks on the six picker rows and the save button to the activity's single onClick, which
 * switches on the view id. unbind clears the same nine fields, so the activity must not use them
 * after unbinding. The header and the position row get no listener here; the activity wires those
 * itself.
 */
package app.velnezo.com.person.ui.userinfo;

import android.view.View;

import app.velnezo.com.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FindPostActivity$$ViewBinder<T extends FindPostActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent from the inflated layout, and the quoted
     * description names the field. A layout change that drops any of these ids therefore fails at
     * bind time, not later through a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
        target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
        view = finder.findRequiredView(source, R.id.item_work_place, "field 'itemWorkPlace' and method 'onClick'");
        target.itemWorkPlace = finder.castView(view, R.id.item_work_place, "field 'itemWorkPlace'");
        // DebouncingOnClickListener drops a second tap that arrives before the main thread's next
        // loop, so a quick double tap on a row opens one picker and not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_industryQuality, "field 'itemIndustryQuality' and method 'onClick'");
        target.itemIndustryQuality = finder.castView(view, R.id.item_industryQuality, "field 'itemIndustryQuality'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The position row is bound as a field only; it is typed into rather than picked, so it
        // gets no click handler.
        view = finder.findRequiredView(source, R.id.item_position_name, "field 'itemPositionName'");
        target.itemPositionName = finder.castView(view, R.id.item_position_name, "field 'itemPositionName'");
        view = finder.findRequiredView(source, R.id.item_salary, "field 'itemSalary' and method 'onClick'");
        target.itemSalary = finder.castView(view, R.id.item_salary, "field 'itemSalary'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_company_scale, "field 'itemCompanyScale' and method 'onClick'");
        target.itemCompanyScale = finder.castView(view, R.id.item_company_scale, "field 'itemCompanyScale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_currentState, "field 'itemCurrentState' and method 'onClick'");
        target.itemCurrentState = finder.castView(view, R.id.item_currentState, "field 'itemCurrentState'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.item_boardData, "field 'itemBoardData' and method 'onClick'");
        target.itemBoardData = finder.castView(view, R.id.item_boardData, "field 'itemBoardData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets every bound field back to null; listeners already set on the views are left in place.
     */
    @Override public void unbind(T target) {
        target.headView = null;
        target.itemWorkPlace = null;
        target.itemIndustryQuality = null;
        target.itemPositionName = null;
        target.itemSalary = null;
        target.itemCompanyScale = null;
        target.itemCurrentState = null;
        target.itemBoardData = null;
        target.btSave = null;
    }
}
