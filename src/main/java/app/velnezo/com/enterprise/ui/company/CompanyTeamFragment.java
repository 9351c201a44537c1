/*
 * Shows a recycler list of fixed strings using the team item layout. onAttach keeps the host
 * activity, which initView needs to build the adapter. onCreateView inflates the layout, binds the
 * view and fills the list. onDestroyView unbinds it so that no view references remain once the
 * view is gone.
 */
package app.velnezo.com.enterprise.ui.company;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyTeamRecycleAdapter;
import app.velnezo.com.share.Basefragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompanyTeamFragment extends Basefragment {

    @Bind(R.id.recycle)
    XRecyclerView mRecycle;
    private Activity mActivity;
    private List<String> tagsList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so mActivity is set by the time initView uses it.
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
        // tagsList is a field and keeps its contents, so each recreated view adds three more
        // entries to it.
        tagsList.add("asdfsdf");
        tagsList.add("asdfsdf");
        tagsList.add("asdfsdf");
        MyTeamRecycleAdapter myTeamRecycleAdapter = new MyTeamRecycleAdapter(mActivity,tagsList,R.layout.layout_team_item,false);
        mRecycle.setAdapter(myTeamRecycleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound field is released here.
        ButterKnife.unbind(this);
    }
}
