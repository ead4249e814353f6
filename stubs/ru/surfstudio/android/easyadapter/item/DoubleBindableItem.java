// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.item.DoubleBindableItem): an ItemList entry that carries two pieces of data.
package ru.surfstudio.android.easyadapter.item;

import ru.surfstudio.android.easyadapter.controller.DoubleBindableItemController;

public class DoubleBindableItem<T1, T2> extends BaseItem {
    private final T1 firstData;
    private final T2 secondData;

    public DoubleBindableItem(T1 firstData, T2 secondData, DoubleBindableItemController<T1, T2, ?> controller) {
        super(controller);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public T1 getFirstData() {
        return firstData;
    }

    public T2 getSecondData() {
        return secondData;
    }
}
