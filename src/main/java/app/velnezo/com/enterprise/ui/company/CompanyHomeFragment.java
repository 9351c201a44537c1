/*
 * Builds the company home page from four item sections: tags, introduction, location and reviews.
 * onAttach keeps the host activity for inflating tag views. onCreateView inflates the layout,
 * binds the sections and calls initView, which sets each section's title and logo, chooses which
 * of its sub-views show, and fills the tag and review sections from tagsList. onDestroyView
 * unbinds the sections, so they are valid only between onCreateView and onDestroyView.
 */
package app.velnezo.com.enterprise.ui.company;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.CompanyHomeItemView;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomeFragment extends Basefragment {


    @Bind(R.id.company_tag)
    CompanyHomeItemView mCompanyTag;
    @Bind(R.id.company_intro)
    CompanyHomeItemView mCompanyIntro;
    @Bind(R.id.company_localtion)
    CompanyHomeItemView mCompanyLocaltion;
    @Bind(R.id.company_review)
    CompanyHomeItemView mCompanyReview;

    //标签所有
    private List<String> tagsList = new ArrayList<>();
    /**
     * Set in onAttach, which runs before onCreateView, so initView can inflate tag views with it.
     */
    private Activity mActivity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_home, container, false);

        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mCompanyTag.setTitle(R.string.company_tag);
        mCompanyTag.getFoldView().setVisibility(View.INVISIBLE);
        mCompanyTag.getContentView().setVisibility(View.GONE);
        mCompanyTag.setTitleViewLogo(R.drawable.company_tag);

        // Both tag rows are emptied before filling, so each initView run starts from no tag views.
        mCompanyTag.getFltag().removeAllViews();
        mCompanyReview.getFltag().removeAllViews();
        for (String tag : tagsList) {
            // Blank or null tags are skipped; every other tag adds one view to each section, e.g.
            // three non-empty tags give three tag labels and three review labels.
            if (!TextUtils.isEmpty(tag)){
                TextView tagText = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tag_blue_text_layout, null);
                tagText.setText(tag);
                TextView reviewTagText = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tag_blue_bg_layout, null);
                reviewTagText.setText(R.string.company_tag_review);
                mCompanyTag.addTagView(tagText);
                mCompanyReview.addTagView(reviewTagText);
            }
        }

        mCompanyIntro.setTitle(R.string.company_intro);
        mCompanyIntro.getFltag().setVisibility(View.GONE);
        mCompanyIntro.setContent("公司简介");
        mCompanyIntro.setTitleViewLogo(R.drawable.company_intro);

        mCompanyLocaltion.setTitle(R.string.company_localtion);
        mCompanyLocaltion.getFltag().setVisibility(View.GONE);
        mCompanyLocaltion.getFoldView().setVisibility(View.GONE);
        mCompanyLocaltion.setContent("公司位置");
        mCompanyLocaltion.setTitleViewLogo(R.drawable.company_location);

        mCompanyReview.setTitle(R.string.company_comment);
        mCompanyReview.setFoldView("查看全部");
        // The review section shows only its tag row and the fold label, with no content text.
        mCompanyReview.getContentView().setVisibility(View.GONE);
        mCompanyReview.setTitleViewLogo(R.drawable.company_review);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
