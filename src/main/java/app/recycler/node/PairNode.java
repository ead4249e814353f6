/*
 * A list node holding two values of independent types with a pair binding delegate; both values
 * are fixed at construction.
 */
package app.recycler.node;

import delegate.PairBindingDelegate;
import holder.PairItemController;

public class PairNode<T1, T2, H extends PairItemController<T1, T2>> extends ItemControllerBase<H> {

    private T1 first;
    private T2 second;

    public PairNode(T1 first, T2 second, PairBindingDelegate<T1, T2, H> delegate) {
        super(delegate);
        this.first = first;
        this.second = second;
    }


    public T1 getFirst() {
        return first;
    }

    public T2 getSecond() {
        return second;
    }

}
