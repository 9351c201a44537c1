/*
 * Binds each view field of an EditResumeActivity to its view in the inflated layout, then clears
 * the same fields again. bind looks up each id through the finder as a required view and casts it
 * to the field's declared type. unbind sets all seven fields back to null so the activity stops
 * holding those views.
 */
package app.velnezo.com.person.ui.resume;

import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class EditResumeActivity$$ViewBinder<T extends EditResumeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The text passed with each id names the
        // target field, and the finder uses it when it reports a lookup or cast problem.
        View view;
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.skill_tag, "field 'mSkillTag'");
        target.mSkillTag = finder.castView(view, R.id.skill_tag, "field 'mSkillTag'");
        view = finder.findRequiredView(source, R.id.my_advantage, "field 'mMyAdvantage'");
        target.mMyAdvantage = finder.castView(view, R.id.my_advantage, "field 'mMyAdvantage'");
        view = finder.findRequiredView(source, R.id.work_record, "field 'mWorkRecord'");
        target.mWorkRecord = finder.castView(view, R.id.work_record, "field 'mWorkRecord'");
        view = finder.findRequiredView(source, R.id.my_edu, "field 'mMyEdu'");
        target.mMyEdu = finder.castView(view, R.id.my_edu, "field 'mMyEdu'");
        view = finder.findRequiredView(source, R.id.my_project, "field 'mMyProject'");
        target.mMyProject = finder.castView(view, R.id.my_project, "field 'mMyProject'");
        view = finder.findRequiredView(source, R.id.load_text, "field 'mLoadText'");
        target.mLoadText = finder.castView(view, R.id.load_text, "field 'mLoadText'");
    }

    @Override
    public void unbind(T target) {
        // The seven fields cleared here are exactly the ones assigned in bind; a field added to
        // one method must be added to the other.
        target.mHeadView = null;
        target.mSkillTag = null;
        target.mMyAdvantage = null;
        target.mWorkRecord = null;
        target.mMyEdu = null;
        target.mMyProject = null;
        target.mLoadText = null;
    }
}
