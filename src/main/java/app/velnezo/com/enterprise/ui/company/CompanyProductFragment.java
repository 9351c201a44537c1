/*
 * Shows a fixed list of three strings in a recycler view through a product adapter using the
 * product item layout. The host activity is captured in onAttach and later handed to the adapter,
 * so onCreateView depends on attachment having happened first. The view is inflated, ButterKnife
 * fills mRecycle, then initView attaches the adapter; onDestroyView unbinds so the field is
 * cleared with the view.
 */
package app.velnezo.com.enterprise.ui.company;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyProductRecycleAdapter;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyProductFragment extends Basefragment {

    @Bind(R.id.recycle)
    XRecyclerView mRecycle;
    private List<String> tagsList = new ArrayList<>();
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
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
        // tagsList is a field, so each run of onCreateView appends three more entries to the same
        // list.
        tagsList.add("asdfsdf");
        tagsList.add("asdfsdf");
        tagsList.add("asdfsdf");

        MyProductRecycleAdapter adapter = new MyProductRecycleAdapter(mActivity, tagsList, R.layout.layout_product_item, false);
        mRecycle.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
