// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.state.ScreenState): the lifecycle stage of a screen, kept in its persistent scope.
package ru.surfstudio.android.core.ui.state;

public class ScreenState {

    public enum LifecycleStage {
        CREATED, VIEW_READY, STARTED, RESUMED, PAUSED, STOPPED, VIEW_DESTROYED, DESTROYED
    }

    private volatile LifecycleStage lifecycleStage;
    private boolean screenRecreated;
    private boolean viewRecreated;

    public LifecycleStage getLifecycleStage() {
        return lifecycleStage;
    }

    /** True when the screen (activity/fragment instance) was recreated, e.g. after a rotation. */
    public boolean isScreenRecreated() {
        return screenRecreated;
    }

    /** True when the current view is not the first view created for this screen. */
    public boolean isViewRecreated() {
        return viewRecreated;
    }

    public boolean isDestroyed() {
        return lifecycleStage == LifecycleStage.DESTROYED;
    }

    public void onCreate(boolean screenRecreated) {
        this.screenRecreated = screenRecreated;
        lifecycleStage = LifecycleStage.CREATED;
    }

    public void onViewReady(boolean viewRecreated) {
        this.viewRecreated = viewRecreated;
        lifecycleStage = LifecycleStage.VIEW_READY;
    }

    public void setLifecycleStage(LifecycleStage stage) {
        lifecycleStage = stage;
    }
}
