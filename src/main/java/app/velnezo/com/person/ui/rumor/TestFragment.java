package app.velnezo.com.person.ui.rumor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.share.Basefragment;

/**
 * Placeholder page for the tabs of ArchivesActivity that have no content of their own yet
 * (footprint, photos, articles, evaluations): the "no data" view.
 */
public class TestFragment extends Basefragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_no_message, container, false);
        TextView reminderTv = (TextView) view.findViewById(R.id.reminder_tv);
        reminderTv.setText("暂无数据");
        return view;
    }
}
