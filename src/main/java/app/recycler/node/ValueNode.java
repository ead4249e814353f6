/*
 * A list node holding one value, fixed at construction, together with its binding delegate.
 */
package app.recycler.node;

import delegate.BindingDelegate;
import holder.ItemController;

public final class ValueNode<T, H extends ItemController<T>> extends ItemControllerBase<H> {

    private T value;

    public ValueNode(T value, BindingDelegate<T, H> delegate) {
        super(delegate);
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
