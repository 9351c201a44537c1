/*
 * Binds the company "my" screen's views to the fields of CompanyMyFragment and routes their clicks
 * to its onViewClicked method. bind runs once per inflated view tree, in one fixed order: find
 * each view by id, cast it to the field's declared type, store it on the target, and attach a
 * click listener where one is needed. unbind later clears every field that bind set, so the
 * fragment stops holding views from a destroyed layout. The field list and the click list here
 * must match the @Bind and @OnClick annotations in the fragment.
 */
package app.velnezo.com.person.ui.companyfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CustomImageView;
import app.velnezo.com.person.ui.view.ObservableScrollview;
import app.velnezo.com.person.ui.view.TitleTagView;
import app.velnezo.com.person.ui.view.TitleTextTagView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife.ViewBinder for CompanyMyFragment or any subclass of it. ButterKnife.bind
 * and ButterKnife.unbind call into it, and it writes the fragment's package-private view fields
 * directly.
 */
public class CompanyMyFragment$$ViewBinder<T extends CompanyMyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Resolves twenty-four views from source, which here is the inflated fragment root. Twelve of
     * them also forward clicks to target.onViewClicked, which tells the sources apart by view id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup, because each view is only needed long enough to
        // cast it and, where required, attach a listener.
        View view;
        // findRequiredView fails with an error that includes the description string if the id is
        // not in the layout. A layout edit that drops an id therefore breaks binding instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.sv_layout, "field 'svLayout'");
        // castView checks the type against the field. If the layout declares a different widget
        // class for sv_layout, binding fails here rather than at first use.
        target.svLayout = (ObservableScrollview) finder.castView(view, R.id.sv_layout, "field 'svLayout'");
        view = finder.findRequiredView(source, R.id.tv_daoValue, "field 'tvDaoValue'");
        target.tvDaoValue = (TextView) finder.castView(view, R.id.tv_daoValue, "field 'tvDaoValue'");
        view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
        target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.tv_fileProgress, "field 'tvFileProgress'");
        target.tvFileProgress = (TextView) finder.castView(view, R.id.tv_fileProgress, "field 'tvFileProgress'");
        // The description names both the field and the click method, because this view is stored
        // and is also a click source.
        view = finder.findRequiredView(source, R.id.my_profile, "field 'myProfile' and method 'onViewClicked'");
        target.myProfile = (LinearLayout) finder.castView(view, R.id.my_profile, "field 'myProfile'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled. The fragment adds its own fast-click check on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Passes the clicked view through unchanged, so onViewClicked can branch on its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file1, "field 'file1' and method 'onViewClicked'");
        target.file1 = (TitleTagView) finder.castView(view, R.id.file1, "field 'file1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file2, "field 'file2' and method 'onViewClicked'");
        target.file2 = (TitleTagView) finder.castView(view, R.id.file2, "field 'file2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file3, "field 'file3' and method 'onViewClicked'");
        target.file3 = (TitleTagView) finder.castView(view, R.id.file3, "field 'file3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.file4, "field 'file4' and method 'onViewClicked'");
        target.file4 = (TitleTagView) finder.castView(view, R.id.file4, "field 'file4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_download_num, "field 'tvDownloadNum'");
        target.tvDownloadNum = (TextView) finder.castView(view, R.id.tv_download_num, "field 'tvDownloadNum'");
        // myRecruit and ll_tipsable land in the same onViewClicked branch and open the same
        // explanatory dialog.
        view = finder.findRequiredView(source, R.id.my_recruit, "field 'myRecruit' and method 'onViewClicked'");
        target.myRecruit = (LinearLayout) finder.castView(view, R.id.my_recruit, "field 'myRecruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // recruit1 to recruit3 each get their own branch in onViewClicked: publish, manage
        // positions and reports.
        view = finder.findRequiredView(source, R.id.recruit1, "field 'recruit1' and method 'onViewClicked'");
        target.recruit1 = (TitleTagView) finder.castView(view, R.id.recruit1, "field 'recruit1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recruit2, "field 'recruit2' and method 'onViewClicked'");
        target.recruit2 = (TitleTagView) finder.castView(view, R.id.recruit2, "field 'recruit2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recruit3, "field 'recruit3' and method 'onViewClicked'");
        target.recruit3 = (TitleTagView) finder.castView(view, R.id.recruit3, "field 'recruit3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the company icon opens the company information screen with request code 10, so
        // the data is reloaded on return.
        view = finder.findRequiredView(source, R.id.iv_company_icon, "field 'ivCompanyIcon' and method 'onViewClicked'");
        target.ivCompanyIcon = (CustomImageView) finder.castView(view, R.id.iv_company_icon, "field 'ivCompanyIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = (ImageView) finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // myTitle gets no listener. The fragment pads it for the status bar and fades its
        // background as the page scrolls.
        view = finder.findRequiredView(source, R.id.my_title, "field 'myTitle'");
        target.myTitle = (LinearLayout) finder.castView(view, R.id.my_title, "field 'myTitle'");
        // tv_dao_click is bound without a listener here, because the fragment installs its own
        // click handler in initListener.
        view = finder.findRequiredView(source, R.id.tv_dao_click, "field 'tv_dao_click'");
        target.tv_dao_click = (TextView) finder.castView(view, R.id.tv_dao_click, "field 'tv_dao_click'");
        view = finder.findRequiredView(source, R.id.ll_tipsable, "field 'll_tipsable' and method 'onViewClicked'");
        target.ll_tipsable = (LinearLayout) finder.castView(view, R.id.ll_tipsable, "field 'll_tipsable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // ll_num is bound only to be shown or hidden. The fragment makes it visible once the
        // remaining-quota request succeeds.
        view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
        target.ll_num = (LinearLayout) finder.castView(view, R.id.ll_num, "field 'll_num'");
        // releaseable, stickable, refreshable and downloadable are filled through setmContent from
        // the companyRestNum response.
        view = finder.findRequiredView(source, R.id.releaseable, "field 'releaseable'");
        target.releaseable = (TitleTextTagView) finder.castView(view, R.id.releaseable, "field 'releaseable'");
        view = finder.findRequiredView(source, R.id.stickable, "field 'stickable'");
        target.stickable = (TitleTextTagView) finder.castView(view, R.id.stickable, "field 'stickable'");
        view = finder.findRequiredView(source, R.id.refreshable, "field 'refreshable'");
        target.refreshable = (TitleTextTagView) finder.castView(view, R.id.refreshable, "field 'refreshable'");
        view = finder.findRequiredView(source, R.id.downloadable, "field 'downloadable'");
        target.downloadable = (TitleTextTagView) finder.castView(view, R.id.downloadable, "field 'downloadable'");
    }

    /**
     * Sets each field bound in bind back to null, including the twelve click sources. The
     * listeners stay on the views, which are dropped with the layout.
     */
    @Override
    public void unbind(T target) {
        target.svLayout = null;
        target.tvDaoValue = null;
        target.tvSort = null;
        target.tvFileProgress = null;
        target.myProfile = null;
        target.file1 = null;
        target.file2 = null;
        target.file3 = null;
        target.file4 = null;
        target.tvDownloadNum = null;
        target.myRecruit = null;
        target.recruit1 = null;
        target.recruit2 = null;
        target.recruit3 = null;
        target.ivCompanyIcon = null;
        target.ivSetting = null;
        target.myTitle = null;
        target.tv_dao_click = null;
        target.ll_tipsable = null;
        target.ll_num = null;
        target.releaseable = null;
        target.stickable = null;
        target.refreshable = null;
        target.downloadable = null;
    }
}
