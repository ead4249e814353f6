// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.item.NoDataItem): an ItemList entry without data.
package ru.surfstudio.android.easyadapter.item;

import ru.surfstudio.android.easyadapter.controller.NoDataItemController;
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder;

public class NoDataItem<H extends BaseViewHolder> extends BaseItem {
    public NoDataItem(NoDataItemController<H> controller) {
        super(controller);
    }
}
