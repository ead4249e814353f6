/*
 * An event action that takes a ViewImpl payload and calls onViewDestroy on the listener given to
 * handle. It uses the default route categories and declares its listener and data types by class.
 */
package app.view.lifecycle;

import action.BaseEventAction;
import app.feed5.RouteDefaults;
import category.RouteCategory;

import java.util.List;

public class ViewDestroyAction extends BaseEventAction<ViewImpl, ViewDestroyListener, Void> {
    @Override
    public List<RouteCategory> getCategories() {
        return RouteDefaults.DEFAULT_CATEGORIES;
    }

    @Override
    public Class<ViewDestroyListener> getListenerType() {
        return ViewDestroyListener.class;
    }

    @Override
    public Class<ViewImpl> getDataType() {
        return ViewImpl.class;
    }

    @Override
    protected Void handle(ViewDestroyListener resultReceiver, ViewImpl data) {
        resultReceiver.onViewDestroy();
        // Void result, so null is the only value that can be returned.
        return null;
    }
}
