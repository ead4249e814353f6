// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.controller.BaseItemController): makes and binds the holders of one kind of item.
package ru.surfstudio.android.easyadapter.controller;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import ru.surfstudio.android.easyadapter.item.BaseItem;

/** Each controller instance is its own RecyclerView view type. */
public abstract class BaseItemController<H extends RecyclerView.ViewHolder, I extends BaseItem> {

    private static final AtomicInteger NEXT_VIEW_TYPE = new AtomicInteger(1);
    private final int viewType = NEXT_VIEW_TYPE.getAndIncrement();

    public abstract H createViewHolder(ViewGroup parent);

    public abstract void bindItem(H holder, I item);

    /** Identity of the item, for the list diff. */
    public abstract String itemIdOf(I item);

    /** Content of the item, for the list diff: same id and hash means no rebind. */
    public abstract String itemHashOf(I item);

    public int viewType() {
        return viewType;
    }
}
