// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.controller.BindableItemController): controller of data items shown by BindableViewHolder.
package ru.surfstudio.android.easyadapter.controller;

import ru.surfstudio.android.easyadapter.holder.BindableViewHolder;
import ru.surfstudio.android.easyadapter.item.BindableItem;

public abstract class BindableItemController<T, H extends BindableViewHolder<T>>
        extends BaseItemController<H, BindableItem<T>> {

    /** Identity of a data item (default: its hash code). */
    public String getItemId(T data) {
        return String.valueOf(data == null ? 0 : data.hashCode());
    }

    /** Content of a data item (default: its hash code). */
    public String getItemHash(T data) {
        return String.valueOf(data == null ? 0 : data.hashCode());
    }

    @Override
    public void bindItem(H holder, BindableItem<T> item) {
        holder.bind(item.getData());
    }

    @Override
    public final String itemIdOf(BindableItem<T> item) {
        return getItemId(item.getData());
    }

    @Override
    public final String itemHashOf(BindableItem<T> item) {
        return getItemHash(item.getData());
    }
}
