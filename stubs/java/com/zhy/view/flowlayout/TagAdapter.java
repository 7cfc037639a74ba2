// Stand-in for hongyang's FlowLayout tag adapter (com.zhy.view.flowlayout.TagAdapter), which no
// registry serves. Own code written from the app's callers: it makes one view per item of a list
// and tells its TagFlowLayout to lay the views out again when the data changes.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    /** data is read each time the tags are laid out, so callers may refill the same list. */
    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view that shows item t at position. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuildTags();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
