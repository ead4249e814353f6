// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.ItemList): the ordered content of an EasyAdapter, each entry with its controller.
package ru.surfstudio.android.easyadapter;

import java.util.ArrayList;
import java.util.Collection;

import ru.surfstudio.android.easyadapter.controller.BindableItemController;
import ru.surfstudio.android.easyadapter.controller.NoDataItemController;
import ru.surfstudio.android.easyadapter.item.BaseItem;
import ru.surfstudio.android.easyadapter.item.BindableItem;
import ru.surfstudio.android.easyadapter.item.NoDataItem;

/**
 * Each add wraps the data or a data-less controller in its item and returns the list itself, so
 * calls chain; the If forms add nothing when the condition is false.
 */
public class ItemList extends ArrayList<BaseItem> {

    public static ItemList create() {
        return new ItemList();
    }

    public static <T> ItemList create(Collection<T> data, BindableItemController<T, ?> controller) {
        return new ItemList().addAll(data, controller);
    }

    public <T> ItemList add(T data, BindableItemController<T, ?> controller) {
        add(new BindableItem<>(data, controller));
        return this;
    }

    public <T> ItemList addIf(boolean condition, T data, BindableItemController<T, ?> controller) {
        return condition ? add(data, controller) : this;
    }

    public <T> ItemList addAll(Collection<T> data, BindableItemController<T, ?> controller) {
        for (T item : data) add(new BindableItem<>(item, controller));
        return this;
    }

    public ItemList add(NoDataItemController<?> controller) {
        add(new NoDataItem<>(controller));
        return this;
    }

    public ItemList addIf(boolean condition, NoDataItemController<?> controller) {
        return condition ? add(controller) : this;
    }

    public <T> ItemList addAllIf(boolean condition, Collection<T> data, BindableItemController<T, ?> controller) {
        return condition ? addAll(data, controller) : this;
    }
}
