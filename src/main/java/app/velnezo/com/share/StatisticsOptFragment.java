/*
 * Shows a bottom dialog that lists options, preselects the one matching a given value and reports
 * a tap to a listener the caller supplies. Callers create it with newInstance, then call init or
 * newinit to store the title, current value, list and listener before showing it. onCreateDialog
 * reads those fields to build the adapter, the title and the close button. A tap goes to the
 * listener, marks the row as selected and dismisses the dialog.
 */
package app.velnezo.com.share;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.StatisticsOptAdapter;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.viewholder.ViewHolder;

import java.util.List;

public class StatisticsOptFragment extends DialogFragment {
    public static final String TAG = StatisticsOptFragment.class.getSimpleName();
    private String title = "";// 标题
    private String item;
    private List<NewDataBean> newlist;
    private AdapterView.OnItemClickListener listener;

    public StatisticsOptFragment() {
    }

    public static StatisticsOptFragment newInstance() {
        return new StatisticsOptFragment();
    }

    /**
     * The typed variant of init. Both only overwrite the four fields, and must run before the
     * dialog is created.
     */
    public void newinit(String title, String item, List<NewDataBean> list, AdapterView.OnItemClickListener listener) {

        this.item = item;
        this.newlist = list;
        this.listener = listener;
        this.title = title;
    }

    /**
     * Accepts any object. The cast is unchecked, so a List of any element type passes here, while
     * a non-List fails with ClassCastException.
     */
    public void init(String title, String item, Object list, AdapterView.OnItemClickListener listener) {

        this.item = item;
        this.newlist = (List<NewDataBean>) list;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_statistics_opt, null);
        dialog.setContentView(view);
        // Tapping outside cancels the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        ListView listView = (ListView) ViewHolder.get(view, R.id.listview);
        final StatisticsOptAdapter adapter = new StatisticsOptAdapter(getContext(), newlist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; without one, the tap still marks the row and closes
                // the dialog.
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
                adapter.setSelectItem(position);
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
        // Highlights and scrolls to the row getPosition finds, which is row 0 when nothing
        // matches.
        adapter.setSelectItem(getPosition());
        adapter.notifyDataSetChanged();
        listView.smoothScrollToPosition( getPosition());

        TextView txvTitle = (TextView) ViewHolder.get(view, R.id.txv_title);
        txvTitle.setText(title);
        TextView txvClose = (TextView) ViewHolder.get(view, R.id.txv_close);
        txvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Half the screen height, for example 960 px on a 1920 px screen. The width spans the
        // screen, and gravity pins the dialog to the bottom.
        wlp.height = DensityUtil.getScreenHeight(getContext()) / 2;
        window.setAttributes(wlp);
        return dialog;
    }

    // 返回第一个值被 item 包含的选项下标，找不到时为 0
    private int getPosition() {
        int index = 0;
        // A null item or list also yields 0.
        if (item != null && newlist != null) {
            for (int i = 0; i < newlist.size(); i++) {
                // The first match wins, and the match is by substring. For example, item "12"
                // matches an earlier option whose value is "1". A null getValue() throws, because
                // String.contains rejects null.
                // Older screens hand init() DataBean lists; their rows show the name.
                Object option = ((List<?>) newlist).get(i);
                if (item.contains(option instanceof DataBean ? ((DataBean) option).getName() : ((NewDataBean) option).getValue())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
