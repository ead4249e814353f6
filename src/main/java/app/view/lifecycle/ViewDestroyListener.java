/*
 * Listener for the view-destroy event, with one callback that takes no arguments.
 */
package app.view.lifecycle;

import event.RequestListener;

public interface ViewDestroyListener extends RequestListener {
    
    void onViewDestroy();
}
