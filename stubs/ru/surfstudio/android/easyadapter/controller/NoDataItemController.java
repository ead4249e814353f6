// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.controller.NoDataItemController): controller of items that carry no data (dividers, stubs, spacers).
package ru.surfstudio.android.easyadapter.controller;

import ru.surfstudio.android.easyadapter.holder.BaseViewHolder;
import ru.surfstudio.android.easyadapter.item.NoDataItem;

public abstract class NoDataItemController<H extends BaseViewHolder> extends BaseItemController<H, NoDataItem<H>> {

    /** Nothing to bind: the holder shows no data. */
    @Override
    public void bindItem(H holder, NoDataItem<H> item) {
    }

    /** Identity of the item (default: the controller's class, as there is one such item per list). */
    public String getItemId(NoDataItem<H> item) {
        return getClass().getName();
    }

    @Override
    public final String itemIdOf(NoDataItem<H> item) {
        return getItemId(item);
    }

    @Override
    public final String itemHashOf(NoDataItem<H> item) {
        return getItemId(item);
    }
}
