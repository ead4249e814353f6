/*
 * Runs the start step by calling onStart on its view: invoke forwards to the LifecycleListener and
 * returns null, while the other overrides name StartRequest as the model class, LifecycleListener
 * as the view interface and the default dependency list.
 */
package lifecycle;

import java.util.List;

import screen.Screen;
import screen.ScreenDependencies;
import dependency.Dependency;

/** Screen that forwards onStart to its view. */
public class StartScreen extends Screen<StartRequest,LifecycleListener,Void>{
    @Override
    public List<Dependency> getDependencies() {
        return ScreenDependencies.DEFAULT;
    }

    @Override
    public Class<LifecycleListener> getViewInterface() {
        return LifecycleListener.class;
    }

    @Override
    public Class<StartRequest> getModelClass() {
        return StartRequest.class;
    }

    @Override
    protected Void invoke(LifecycleListener view, StartRequest params) {
        view.onStart();
        // Void admits no value other than null.
        return null;
    }
}
