/*
 * Shows one language skill in a list and deletes it on tap. The delete handler removes the entry
 * at the bound position from the static list held by SkillsActivity, asks the adapter to redraw
 * every row, and then shows a toast.
 */
package app.velnezo.com.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.annotationinterface.RecyclerItemViewId;
import app.velnezo.com.baseAdapter.BaseModelRecyclerAdapter;
import app.velnezo.com.enterprise.ui.setting.SkillsActivity;
import app.velnezo.com.newentity.ResumeDetailEntity;

import butterknife.Bind;

@RecyclerItemViewId(R.layout.item_skills_list)
public class SkillsItemHolder extends BaseModelRecyclerAdapter.ViewHolder<ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean>{
    private Context mContext = null;
    public int position;;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_delete)
    TextView tv_delete;
    public SkillsItemHolder(final View itemView) {

        super(itemView);
    }
    @Override
    public void convert(final ResumeDetailEntity.DataBeanX.SkillBean.LanguagesBean item, final BaseModelRecyclerAdapter adapter, Context context, final int positon) {
        mContext = context;
        position = positon;
        tvName.setText(item.getLanguageName());
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal uses positon as it was captured when this row was bound.
                // notifyDataSetChanged then rebinds the rows, and each rebind captures a new
                // position for its listener.
                SkillsActivity.list.remove(positon);
                adapter.notifyDataSetChanged();
                Toast.makeText(mContext,"刪除成功",Toast.LENGTH_LONG).show();
            }
        });
    }

}
