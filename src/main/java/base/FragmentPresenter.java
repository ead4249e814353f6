package base;

/**
 * Fragment-level configurator; it keeps the persistent scope of the fragment screen it serves.
 */
public abstract class FragmentPresenter implements HasPresenter {

    private component.FragmentComponent persistentScope;

    public void setPersistentScope(component.FragmentComponent persistentScope) {
        this.persistentScope = persistentScope;
    }

    protected component.FragmentComponent getPersistentScope() {
        return persistentScope;
    }

    @Override
    public void run() {
    }
}
