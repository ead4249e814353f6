// Stand-in for Surf's mvp-widget library (ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView): a FrameLayout widget with its own presenters, driven by window attach/detach and the host's lifecycle.
package ru.surfstudio.android.mvp.widget.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import ru.surfstudio.android.core.mvp.configurator.ScreenConfigurator;
import ru.surfstudio.android.core.mvp.presenter.CorePresenter;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.activity.CoreActivityInterface;

/**
 * First attach to a window: the widget's scope is taken from the host activity's scope by
 * getWidgetId() (so a recreated activity finds it again) or created; createConfigurator() runs once
 * per scope, the configurator is handed this view (a WidgetViewConfigurator) and runs for each new view instance, then onCreate(); then getPresenters() get attachView,
 * onLoad(viewRecreated), onFirstLoad() (once), onViewReady(). The host's lifecycle (start, resume,
 * pause, stop) is forwarded while attached. Detach: onViewDetach. The presenters' onDestroy comes
 * with the host activity's scope (or, for a host without one, when the host is destroyed).
 */
public abstract class CoreFrameLayoutView extends FrameLayout {

    private PersistentScope scope;
    private boolean ownScope;
    private LifecycleOwner hostOwner;

    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (scope == null) return;
        switch (event) {
            case ON_START:
                scope.dispatchStart();
                break;
            case ON_RESUME:
                scope.dispatchResume();
                break;
            case ON_PAUSE:
                scope.dispatchPause();
                break;
            case ON_STOP:
                scope.dispatchStop();
                break;
            case ON_DESTROY:
                scope.unbindView();
                if (ownScope) scope.destroy();
                source.getLifecycle().removeObserver(this.hostObserverRef());
                hostOwner = null;
                break;
            default:
                break;
        }
    };

    public CoreFrameLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreFrameLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A widget configurator that is handed the widget view before each run(), as Surf's widget
     * configurators are (they are created from the view class alone).
     */
    public interface WidgetViewConfigurator extends ScreenConfigurator {
        void setTarget(CoreFrameLayoutView target);
    }

    private LifecycleEventObserver hostObserverRef() {
        return hostObserver;
    }

    /** Creates the object that injects this widget's dependencies; called once per scope. */
    public abstract ScreenConfigurator createConfigurator();

    /** The presenters whose lifecycle this widget drives (read after the configurator ran). */
    protected abstract CorePresenter<?>[] getPresenters();

    public abstract String getName();

    /** Key of the widget's scope inside the host screen's scope. */
    public String getWidgetId() {
        return getName() + (getId() == NO_ID ? "" : String.valueOf(getId()));
    }

    public PersistentScope getPersistentScope() {
        return scope;
    }

    /** Called once per view instance, after its dependencies are injected, before the presenters load. */
    protected void onCreate() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scope == null || scope.isDestroyed()) {
            createScope();
            onCreate();
        }
        scope.bindView(this, getPresenters());
        hostOwner = findLifecycleOwner();
        if (hostOwner != null) {
            // replays ON_START / ON_RESUME up to the host's current state
            hostOwner.getLifecycle().addObserver(hostObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (hostOwner != null) {
            hostOwner.getLifecycle().removeObserver(hostObserver);
            hostOwner = null;
        }
        if (scope != null) scope.unbindView();
        super.onDetachedFromWindow();
    }

    private void createScope() {
        CoreActivityInterface host = findHost(getContext());
        PersistentScope parent = host != null ? host.getPersistentScope() : null;
        String key = getWidgetId();
        scope = parent != null ? parent.getChild(key) : null;
        boolean recreated = scope != null && !scope.isDestroyed();
        if (!recreated) {
            scope = new PersistentScope(key);
            ownScope = parent == null;
            if (parent != null) {
                parent.putChild(key, scope);
                scope.getScreenEventDelegateManager().attachToParent(parent.getScreenEventDelegateManager());
            }
            scope.setConfigurator(createConfigurator());
        }
        if (scope.getConfigurator() instanceof WidgetViewConfigurator) {
            ((WidgetViewConfigurator) scope.getConfigurator()).setTarget(this);
        }
        scope.runConfigurator(this);
        scope.getScreenState().onCreate(recreated);
    }

    private LifecycleOwner findLifecycleOwner() {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(this);
        if (owner != null) return owner;
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) return (LifecycleOwner) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static CoreActivityInterface findHost(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof CoreActivityInterface) return (CoreActivityInterface) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
