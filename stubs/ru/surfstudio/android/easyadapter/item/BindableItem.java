// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.item.BindableItem): an ItemList entry that carries data.
package ru.surfstudio.android.easyadapter.item;

import ru.surfstudio.android.easyadapter.controller.BindableItemController;

public class BindableItem<T> extends BaseItem {
    private final T data;

    public BindableItem(T data, BindableItemController<T, ?> controller) {
        super(controller);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
