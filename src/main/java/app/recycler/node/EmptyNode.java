/*
 * A list node that carries no value, only an empty binding delegate handed to the base class.
 */
package app.recycler.node;

import androidx.recyclerview.widget.RecyclerView;

import delegate.EmptyBindingDelegate;

public final class EmptyNode<H extends RecyclerView.ViewHolder> extends ItemControllerBase<H> {

    public EmptyNode(EmptyBindingDelegate<H> delegate) {
        super(delegate);
    }
}
