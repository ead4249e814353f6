package base;

/**
 * Activity-level configurator: on run() it builds the activity component A from the parent
 * component P and keeps it for the screens that need it.
 */
public abstract class Presenter<A, P> implements HasPresenter {

    private scope.Companion persistentScope;
    private A activityComponent;

    /**
     * Builds the activity component from the parent component.
     */
    protected abstract A createActivityComponent(P parentComponent);

    /**
     * Returns the parent component.
     */
    protected abstract P getParentComponent();

    public void setPersistentScope(scope.Companion persistentScope) {
        this.persistentScope = persistentScope;
    }

    protected scope.Companion getPersistentScope() {
        return persistentScope;
    }

    public A getTarget() {
        return activityComponent;
    }

    @Override
    public void run() {
        activityComponent = createActivityComponent(getParentComponent());
    }
}
