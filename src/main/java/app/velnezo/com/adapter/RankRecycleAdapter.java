/*
 * Passes context, data list and item layout id straight to MyRecycleAdapter. Its convert override
 * is empty, so no item data is written into any holder.
 */
package app.velnezo.com.adapter;

import android.content.Context;

import app.velnezo.com.share.BaseActivity;

import java.util.List;

public class RankRecycleAdapter extends MyRecycleAdapter{

    private BaseActivity activity;
    public RankRecycleAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {

    }
}
