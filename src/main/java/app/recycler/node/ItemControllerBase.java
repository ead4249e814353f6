/*
 * A node in a doubly linked chain of list items that keeps its binding delegate. Links, startIndex
 * and count are public mutable fields, and nothing in this class keeps them consistent.
 */
package app.recycler.node;

import androidx.recyclerview.widget.RecyclerView;

import delegate.BaseBindingDelegate;

public class ItemControllerBase<H extends RecyclerView.ViewHolder> {

    public ItemControllerBase<H> next;
    public ItemControllerBase<H> prev;

    public int startIndex;

    public int count;

    private BaseBindingDelegate<H, ? extends ItemControllerBase> callback;

    public ItemControllerBase(BaseBindingDelegate<H, ? extends ItemControllerBase> callback) {
        this.callback = callback;
    }

    public BaseBindingDelegate<H, ? extends ItemControllerBase> getCallback() {
        return callback;
    }

}
