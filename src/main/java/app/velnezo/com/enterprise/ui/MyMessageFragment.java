/*
 * Shows a messages screen with a title bar and three entries, for system messages, reviews and
 * auditions, each given a title string and an icon. onCreateView inflates the layout, binds the
 * views through ButterKnife and fills them in initView. onDestroyView unbinds, so the bound fields
 * are null from then until the next onCreateView.
 */
package app.velnezo.com.enterprise.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.definedview.MyMessageItemView;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MyMessageFragment extends Basefragment {

    @Bind(R.id.head_view)
    HeadView mHeadView;
    @Bind(R.id.system_message)
    MyMessageItemView systemMsg;
    @Bind(R.id.review)
    MyMessageItemView review;
    @Bind(R.id.audition)
    MyMessageItemView audition;

    private BaseActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_message, null);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initView dereferences each bound field.
        initView();
        return view;
    }

    private void initView() {
        mHeadView.setTxvTitle(R.string.message_title);
        systemMsg.setMessageTitle(R.string.system_message);
        systemMsg.setMessageIcon(R.drawable.system_msg);
        review.setMessageTitle(R.string.review);
        review.setMessageIcon(R.drawable.commit_est);
        audition.setMessageTitle(R.string.audition);
        audition.setMessageIcon(R.drawable.face2face);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, so the bound fields are cleared last.
        ButterKnife.unbind(this);
    }
}
