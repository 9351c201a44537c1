/*
 * Groups a TagWithLine view, an XRecyclerView, a RumorEvaluateAdapter and a ShowEvaluateListEntity
 * so that code can keep one tag's view, list and data together. Only data is created up front; the
 * three view-side references are null until their setters run.
 */
package app.velnezo.com.person.personentity;

import app.velnezo.com.adapter.RumorEvaluateAdapter;
import app.velnezo.com.definedview.tag.TagWithLine;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RumorDetailTagBean {
    private TagWithLine mTagWithLine;
    private XRecyclerView mRecyclerView;
    /**
     * Starts as an empty ShowEvaluateListEntity rather than null, so getData returns an object
     * before setData is called; setData(null) undoes that.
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
