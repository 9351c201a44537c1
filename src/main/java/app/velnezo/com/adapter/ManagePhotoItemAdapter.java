/*
 * Fills one grid cell per image address. It sets the cell height from the screen width, loads the
 * image, and restores the cell's checkbox from a map keyed by position, so recycled views show the
 * right tick. Tapping anywhere on the cell flips its checkbox, and the checkbox listener writes
 * the new state back into the same map.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.velnezo.com.R;
import app.velnezo.com.util.DensityUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

public class ManagePhotoItemAdapter extends MyRecycleAdapter{

    /**
     * Checked flags keyed by adapter position. Positions never set read as false.
     */
    private final SparseBooleanArray mCheckedStates = new SparseBooleanArray();

    public ManagePhotoItemAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(MyRecycleViewHolder holder, Object itemData, int position) {
        String url = (String)itemData;
        FrameLayout frameLayout = (FrameLayout)holder.findViewById(R.id.image_view_fl);
        //根据屏幕宽度设置图片的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)frameLayout.getLayoutParams();
        // The cell height is a third of the screen width less 22 dp. For example, if 22 dp is 66
        // px on a 1080 px screen, the height is (1080 − 66) / 3 = 338 px. Integer division drops
        // any remainder.
        params.height = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext,22)) / 3;
        frameLayout.setLayoutParams(params);

        ImageView imageView = (ImageView)holder.findViewById(R.id.image_view);
        ImageUtils.LoadNetImage(mContext,url,imageView);

        final CheckBox checkedIV = (CheckBox)holder.findViewById(R.id.image_view_checked);
        final int pos = position;
        // The old listener must be removed before `setChecked`. It was bound to the view's
        // previous position, so restoring the state would otherwise write this position's value
        // into that other position's entry.
        checkedIV.setOnCheckedChangeListener(null);
        checkedIV.setChecked(mCheckedStates.get(pos));
        checkedIV.setOnCheckedChangeListener((button, isChecked) -> mCheckedStates.put(pos, isChecked));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the box fires the listener set above, so a tap on the cell also updates
                // `mCheckedStates`.
                checkedIV.setChecked(!checkedIV.isChecked());
            }
        });

    }
}
