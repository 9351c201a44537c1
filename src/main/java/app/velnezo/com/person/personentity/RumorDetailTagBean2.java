/*
 * Keeps a TagWithLine, an XRecyclerView, a RumorEvaluateAdapter and a ShowEvaluateListEntity side
 * by side, with the same fields and accessors as RumorDetailTagBean. The two classes are separate
 * types, so one cannot be passed where the other is expected.
 */
package app.velnezo.com.person.personentity;

import app.velnezo.com.adapter.RumorEvaluateAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RumorDetailTagBean2 {
    private TagWithLine mTagWithLine;
    private XRecyclerView mRecyclerView;
    /**
     * Created empty at construction, so getData is non-null on a new instance while the view, list
     * and adapter references stay null until set.
     */
    private ShowEvaluateListEntity data = new ShowEvaluateListEntity();
    private RumorEvaluateAdapter mAdapter;

    public TagWithLine getTagWithLine() {
        return mTagWithLine;
    }

    public void setTagWithLine(TagWithLine tagWithLine) {
        mTagWithLine = tagWithLine;
    }

    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(XRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public ShowEvaluateListEntity getData() {
        return data;
    }

    public void setData(ShowEvaluateListEntity data) {
        this.data = data;
    }

    public RumorEvaluateAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(RumorEvaluateAdapter adapter) {
        mAdapter = adapter;
    }
}
