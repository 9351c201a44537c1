/*
 * Binds one curriculum section: its name and a nested vertical list of its chapters. The chapters
 * are drawn by a new ChapterAdapter that receives the same fragment, so status-1 scans are started
 * from that fragment. The adapter also acts as a network result handler and shows the server's
 * message when a response has status 0.
 */
package app.velnezo.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personentity.CollegeChapterEntity;
import app.velnezo.com.person.ui.college.ChapterListFragment;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import java.util.List;

/**
 * 课程列表
 */

public class ChapterListAdapter extends MyRecycleAdapter implements CallNetUtil.NewHandlerResult {
    private ChapterListFragment fragment;

    public ChapterListAdapter(@Nullable ChapterListFragment fragment, Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.fragment= fragment;
    }


    @Override
    public void convert(MyRecycleViewHolder holder, Object item, int i) {
        CollegeChapterEntity bean = (CollegeChapterEntity) item;
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        String name = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
        String hour= TextUtils.isEmpty(bean.getHour())?"":bean.getHour();
        tv_name.setText(String.format("%s",name ));
        RecyclerView rv_chapterlist = (RecyclerView) holder.findViewById(R.id.rv_chapterlist);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        List<CollegeChapterEntity.ChapterListBean> chapterList = bean.getChapterList();
        // Returning false leaves every touch unconsumed, so the inner list keeps its normal
        // scrolling and click handling.
        rv_chapterlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        rv_chapterlist.setLayoutManager(manager);
        // A fresh ChapterAdapter is made on each bind, so a recycled row never keeps the previous
        // section's chapters.
        ChapterAdapter cAdapter=new ChapterAdapter(fragment, mContext, chapterList, R.layout.chapter_item);
        rv_chapterlist.setAdapter(cAdapter);
        cAdapter.notifyDataSetChanged();
    }


    @Override
    public void handlerResult(BaseResponse entity, int type) {
        // Status 0 shows the message through BaseActivity, so mContext must be a BaseActivity;
        // status values other than 0 and 1 are ignored.
        if (entity.getStatus() == 1) {
            String data = GsonUtils.toJson(entity.getData());
        } else if (entity.getStatus() == 0) {
            ((BaseActivity) mContext).showToast(entity.getMsg());
        }
    }
}
