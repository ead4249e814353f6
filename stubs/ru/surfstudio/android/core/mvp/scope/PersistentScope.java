// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.scope): what a screen keeps across configuration changes, and the driver of its presenters' lifecycle.
package ru.surfstudio.android.core.mvp.scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.surfstudio.android.core.mvp.configurator.ScreenConfigurator;
import ru.surfstudio.android.core.mvp.presenter.CorePresenter;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;
import ru.surfstudio.android.core.ui.state.ScreenState;
import ru.surfstudio.android.core.ui.state.ScreenState.LifecycleStage;

/**
 * One per screen (activity, fragment, dialog, widget). Holds the screen's configurator (its DI
 * component), ScreenState, ScreenEventDelegateManager, the scopes of the widgets inside it, and the
 * presenters, whose lifecycle it drives from the screen's callbacks.
 */
public class PersistentScope {

    private final String name;
    private final ScreenState screenState = new ScreenState();
    private final ScreenEventDelegateManager screenEventDelegateManager = new ScreenEventDelegateManager();
    private final Map<String, PersistentScope> children = new LinkedHashMap<>();
    private final Set<CorePresenter<Object>> allPresenters = new LinkedHashSet<>();
    private List<CorePresenter<Object>> viewPresenters = Collections.emptyList();
    private ScreenConfigurator configurator;
    private Object screen;
    private boolean viewBoundBefore;
    private boolean destroyed;

    public PersistentScope(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ScreenState getScreenState() {
        return screenState;
    }

    public ScreenEventDelegateManager getScreenEventDelegateManager() {
        return screenEventDelegateManager;
    }

    public ScreenConfigurator getConfigurator() {
        return configurator;
    }

    public void setConfigurator(ScreenConfigurator configurator) {
        this.configurator = configurator;
    }

    /**
     * The current instance of the screen (activity, fragment or widget view): a configurator kept
     * across a configuration change reads its new target here.
     */
    public Object getScreen() {
        return screen;
    }

    /** Makes {@code screen} the current instance, then runs the configurator to inject it. */
    public void runConfigurator(Object screen) {
        this.screen = screen;
        if (configurator != null) configurator.run();
    }

    public PersistentScope getChild(String key) {
        return children.get(key);
    }

    public void putChild(String key, PersistentScope child) {
        children.put(key, child);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** True once a view has been bound: the next view is a recreated one. */
    public boolean hasBoundView() {
        return viewBoundBefore;
    }

    // ------------------------------------------------------------------ presenters' lifecycle

    /** The view is ready: attachView, onLoad(viewRecreated), onFirstLoad (first time), onViewReady. */
    @SuppressWarnings("unchecked")
    public void bindView(Object view, CorePresenter<?>[] presenters) {
        if (destroyed) return;
        boolean viewRecreated = viewBoundBefore;
        viewBoundBefore = true;
        screenState.onViewReady(viewRecreated);
        List<CorePresenter<Object>> list = new ArrayList<>();
        if (presenters != null) {
            for (CorePresenter<?> presenter : presenters) {
                if (presenter != null && !list.contains(presenter)) list.add((CorePresenter<Object>) presenter);
            }
        }
        viewPresenters = list;
        allPresenters.addAll(list);
        for (CorePresenter<Object> presenter : list) {
            presenter.dispatchViewReady(view, viewRecreated);
        }
    }

    public void dispatchStart() {
        screenState.setLifecycleStage(LifecycleStage.STARTED);
        for (CorePresenter<Object> presenter : viewPresenters) presenter.dispatchStart();
    }

    public void dispatchResume() {
        screenState.setLifecycleStage(LifecycleStage.RESUMED);
        for (CorePresenter<Object> presenter : viewPresenters) presenter.dispatchResume();
    }

    public void dispatchPause() {
        screenState.setLifecycleStage(LifecycleStage.PAUSED);
        for (CorePresenter<Object> presenter : viewPresenters) presenter.dispatchPause();
    }

    public void dispatchStop() {
        screenState.setLifecycleStage(LifecycleStage.STOPPED);
        for (CorePresenter<Object> presenter : viewPresenters) presenter.dispatchStop();
    }

    /** The view is gone: onStop/onPause if needed, onViewDetach, detachView. */
    public void unbindView() {
        if (viewPresenters.isEmpty() && screenState.getLifecycleStage() == LifecycleStage.VIEW_DESTROYED) return;
        for (CorePresenter<Object> presenter : viewPresenters) presenter.dispatchViewDetach();
        viewPresenters = Collections.emptyList();
        if (!destroyed) screenState.setLifecycleStage(LifecycleStage.VIEW_DESTROYED);
    }

    /** The screen is gone for good: child scopes first, then onDestroy of every presenter. */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        for (PersistentScope child : new ArrayList<>(children.values())) child.destroy();
        children.clear();
        unbindView();
        for (CorePresenter<Object> presenter : allPresenters) presenter.dispatchDestroy();
        allPresenters.clear();
        screenEventDelegateManager.destroy();
        screenState.setLifecycleStage(LifecycleStage.DESTROYED);
    }

    /**
     * Keeps a PersistentScope in a ViewModelStore: it outlives configuration changes and is
     * destroyed when the owner is gone for good.
     */
    public static class Holder extends androidx.lifecycle.ViewModel {
        private PersistentScope scope;

        public PersistentScope getScope() {
            return scope;
        }

        public void setScope(PersistentScope scope) {
            this.scope = scope;
        }

        @Override
        protected void onCleared() {
            if (scope != null) scope.destroy();
        }
    }
}
