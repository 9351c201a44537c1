/*
 * Copies views out of an inflated CurriculumDetailActivity layout into the activity's fields and
 * clears them again. ButterKnife calls bind when the activity binds itself and passes a finder
 * that can search the given source. unbind is the reverse step and must touch the same set of
 * fields that bind fills.
 */
package app.velnezo.com.person.ui.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.tag.TagWithLine;
import app.velnezo.com.share.HeadView;

import butterknife.ButterKnife;

public class CurriculumDetailActivity$$ViewBinder<T extends CurriculumDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the twelve fields is filled in two steps. findRequiredView looks the id up in source
     * and fails with an error naming the quoted field if the id is absent. castView then converts
     * the view to the field's declared type, so a layout whose view has a different class fails
     * here rather than later in the activity.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is kept, and it is stored
        // straight into the target's field.
        View view;
        view = finder.findRequiredView(source, R.id.sv_college, "field 'sv_college'");
        target.sv_college = finder.castView(view, R.id.sv_college, "field 'sv_college'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
        target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
        view = finder.findRequiredView(source, R.id.iv_banner_image, "field 'iv_banner_image'");
        target.iv_banner_image = finder.castView(view, R.id.iv_banner_image, "field 'iv_banner_image'");
        view = finder.findRequiredView(source, R.id.tag_curriculum_detail, "field 'tag_curriculum_detail'");
        target.tag_curriculum_detail = finder.castView(view, R.id.tag_curriculum_detail, "field 'tag_curriculum_detail'");
        view = finder.findRequiredView(source, R.id.tag_chapter, "field 'tag_chapter'");
        target.tag_chapter = finder.castView(view, R.id.tag_chapter, "field 'tag_chapter'");
        view = finder.findRequiredView(source, R.id.tag_student, "field 'tag_student'");
        target.tag_student = finder.castView(view, R.id.tag_student, "field 'tag_student'");
        view = finder.findRequiredView(source, R.id.ll_tellPhone, "field 'll_tellPhone'");
        target.ll_tellPhone = finder.castView(view, R.id.ll_tellPhone, "field 'll_tellPhone'");
        view = finder.findRequiredView(source, R.id.ll_botom, "field 'll_botom'");
        target.ll_botom = finder.castView(view, R.id.ll_botom, "field 'll_botom'");
        view = finder.findRequiredView(source, R.id.tv_support, "field 'tv_support'");
        target.tv_support = finder.castView(view, R.id.tv_support, "field 'tv_support'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
        target.progress_bar = finder.castView(view, R.id.progress_bar, "field 'progress_bar'");
        view = finder.findRequiredView(source, R.id.rl_botom, "field 'rl_botom'");
        target.rl_botom = finder.castView(view, R.id.rl_botom, "field 'rl_botom'");
    }

    /**
     * Nulls exactly the fields that bind filled, so after unbinding the activity holds no
     * references to the old view tree; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.sv_college = null;
        target.mHeadView = null;
        target.iv_banner_image = null;
        target.tag_curriculum_detail = null;
        target.tag_chapter = null;
        target.tag_student = null;
        target.ll_tellPhone = null;
        target.ll_botom = null;
        target.tv_support = null;
        target.tv_status = null;
        target.progress_bar = null;
        target.rl_botom = null;
    }
}
