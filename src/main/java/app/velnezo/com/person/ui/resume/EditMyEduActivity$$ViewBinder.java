/*
 * Copies the nine views of the education editing layout into EditMyEduActivity's bound fields and
 * clears them again on unbind. Each findRequiredView call throws when its id is absent from the
 * layout, naming the field through the description string. castView then casts the view to the
 * field's declared type. unbind nulls the same nine fields, so no view reference survives it.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.HeadView2;

import butterknife.ButterKnife;

public class EditMyEduActivity$$ViewBinder<T extends EditMyEduActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.school_name_et, "field 'mSchoolNameEt'");
        target.mSchoolNameEt = finder.castView(view, R.id.school_name_et, "field 'mSchoolNameEt'");
        // The description string carries the field's own name, major_name_Et, and an error for
        // this id would show that name.
        view = finder.findRequiredView(source, R.id.major_name_et, "field 'major_name_Et'");
        target.major_name_Et = finder.castView(view, R.id.major_name_et, "field 'major_name_Et'");
        view = finder.findRequiredView(source, R.id.education_tv, "field 'mEducationTv'");
        target.mEducationTv = finder.castView(view, R.id.education_tv, "field 'mEducationTv'");
        view = finder.findRequiredView(source, R.id.education_rl, "field 'mEducationRl'");
        target.mEducationRl = finder.castView(view, R.id.education_rl, "field 'mEducationRl'");
        // Every id looked up here must exist in the inflated layout, including work_time_rl, or
        // bind fails during the activity's onCreate.
        view = finder.findRequiredView(source, R.id.work_time_rl, "field 'mWorkTimeRl'");
        target.mWorkTimeRl = finder.castView(view, R.id.work_time_rl, "field 'mWorkTimeRl'");
        view = finder.findRequiredView(source, R.id.begin_time_tv, "field 'mBeginTimeTv'");
        target.mBeginTimeTv = finder.castView(view, R.id.begin_time_tv, "field 'mBeginTimeTv'");
        view = finder.findRequiredView(source, R.id.end_time_tv, "field 'mEndTimeTv'");
        target.mEndTimeTv = finder.castView(view, R.id.end_time_tv, "field 'mEndTimeTv'");
        view = finder.findRequiredView(source, R.id.delete_tv, "field 'delete_tv'");
        target.delete_tv = finder.castView(view, R.id.delete_tv, "field 'delete_tv'");
    }

    @Override
    public void unbind(T target) {
        // Clears all nine fields set in bind, matching them one for one.
        target.mHeadView = null;
        target.mSchoolNameEt = null;
        target.major_name_Et = null;
        target.mEducationTv = null;
        target.mEducationRl = null;
        target.mWorkTimeRl = null;
        target.mBeginTimeTv = null;
        target.mEndTimeTv = null;
        target.delete_tv = null;
    }
}
