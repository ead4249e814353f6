// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.controller.DoubleBindableItemController): controller of items that carry two pieces of data, shown by DoubleBindableViewHolder.
package ru.surfstudio.android.easyadapter.controller;

import ru.surfstudio.android.easyadapter.holder.DoubleBindableViewHolder;
import ru.surfstudio.android.easyadapter.item.DoubleBindableItem;

public abstract class DoubleBindableItemController<T1, T2, H extends DoubleBindableViewHolder<T1, T2>>
        extends BaseItemController<H, DoubleBindableItem<T1, T2>> {

    /** Identity of an item's data. */
    public abstract String getItemId(T1 firstData, T2 secondData);

    @Override
    public void bindItem(H holder, DoubleBindableItem<T1, T2> item) {
        holder.bind(item.getFirstData(), item.getSecondData());
    }

    @Override
    public final String itemIdOf(DoubleBindableItem<T1, T2> item) {
        return getItemId(item.getFirstData(), item.getSecondData());
    }

    @Override
    public final String itemHashOf(DoubleBindableItem<T1, T2> item) {
        return String.valueOf(java.util.Objects.hash(item.getFirstData(), item.getSecondData()));
    }
}
