/*
 * Shows a list of selectable option rows, each a SpecialOptionView whose text and checked state
 * come from the bean at that position. Row taps are sent to a RecycleItemClicker along with the
 * holder's position, and the click handler decides what toggling means. Checked state is read only
 * from the beans, so a handler must update the bean and notify the adapter for the change to show.
 * The listener is handed to each holder when it is created, so setmListener has to be called
 * before the list is first laid out.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velnezo.com.R;
import app.velnezo.com.definedview.wraprecycleview.SpecialOptionView;
import app.velnezo.com.entity.BackSpecificOptionsEnt;
import app.velnezo.com.usedinterface.RecycleItemClicker;

import java.util.ArrayList;
import java.util.List;

public class BackSpecialOptAdapter extends RecyclerView.Adapter<BackSpecialOptAdapter.ViewHolder> {
    /**
     * The empty list initializer is replaced by the constructor's argument; the caller's list is
     * used directly.
     */
    private List<BackSpecificOptionsEnt.ResponseDataBean> optionsList = new ArrayList<>();
    private Context context;
    private RecycleItemClicker mListener;

    public BackSpecialOptAdapter(Context context, List<BackSpecificOptionsEnt.ResponseDataBean> list) {
        this.context = context;
        this.optionsList = list;
    }


    /**
     * Only holders created after this call get the listener; holders that already exist keep the
     * old one.
     */
    public void setmListener(RecycleItemClicker mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_special_option_item, parent, false);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BackSpecificOptionsEnt.ResponseDataBean bean = optionsList.get(position);
        holder.personalScreenView.getPersonalText().setText(bean.getContent());
        // Checked state is taken from the bean on every bind, so recycled rows never keep a stale
        // check.
        holder.personalScreenView.setChecked(bean.isChecked());
    }

    @Override
    public int getItemCount() {
        return optionsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SpecialOptionView personalScreenView;
        private RecycleItemClicker mListener;

        public ViewHolder(View itemView, RecycleItemClicker listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.mListener = listener;
            personalScreenView = (SpecialOptionView) itemView.findViewById(R.id.special_option_item);
        }


        @Override
        public void onClick(View v) {
            // With no listener set, a tap throws a NullPointerException here.
            mListener.Click(v, getPosition());
        }
    }
}
