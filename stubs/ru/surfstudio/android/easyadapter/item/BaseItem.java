// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.item.BaseItem): one entry of an ItemList, tied to the controller that shows it.
package ru.surfstudio.android.easyadapter.item;

import ru.surfstudio.android.easyadapter.controller.BaseItemController;

public abstract class BaseItem {
    private final BaseItemController<?, ?> controller;

    protected BaseItem(BaseItemController<?, ?> controller) {
        this.controller = controller;
    }

    public BaseItemController<?, ?> getItemController() {
        return controller;
    }
}
