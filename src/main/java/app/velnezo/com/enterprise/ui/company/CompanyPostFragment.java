/*
 * Fragment that fills an XRecyclerView with post items through MyHomePostRecycleAdapter, fed from
 * a list of three fixed strings. The host activity saved in onAttach is the adapter's context,
 * views are bound in onCreateView and unbound in onDestroyView.
 */
package app.velnezo.com.enterprise.ui.company;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyHomePostRecycleAdapter;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyPostFragment extends Basefragment {


    @Bind(R.id.recycle)
    XRecyclerView mRecycle;
    private Activity mActivity;
    /**
     * A field rather than a local, so it outlives the fragment's view; each initView call appends
     * three more entries to the same list.
     */
    private List<String> tagsList = new ArrayList<>();

    /**
     * The stored activity is used as the adapter context in initView, which runs after attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_company_recycleview, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tagsList.add("asdfsdf");
        tagsList.add("asdfsdf");
        tagsList.add("asdfsdf");
        MyHomePostRecycleAdapter postAdapter = new MyHomePostRecycleAdapter(mActivity, tagsList, R.layout.layout_post_item);
        mRecycle.setAdapter(postAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, since the fragment can outlive its
        // view.
        ButterKnife.unbind(this);
    }
}
