// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.configurator): the object a screen creates to inject its dependencies (presenters) into itself.
package ru.surfstudio.android.core.mvp.configurator;

/**
 * Returned by a screen's createConfigurator(). The screen keeps it in its persistent scope (so the
 * same DI component, and so the same presenters, survive a configuration change) and calls run() on
 * every new instance of the screen, before it asks for its presenters. The instance to inject is
 * PersistentScope.getScreen() of the scope the screen passes in when it creates the configurator
 * (screen.getPersistentScope() is ready when createConfigurator() is called).
 */
public interface ScreenConfigurator {
    /** Injects the dependencies into the current screen instance. */
    void run();
}
