/*
 * Base for activity presenters that build one inner ViewPresenter on first use and inject the host
 * activity into it. setComponent must be called before run, because run reads the activity through
 * the component's host and a null component fails there. run calls the superclass run first, then
 * casts the activity to ActivityView and attaches it. The first attach creates the inner presenter
 * from the abstract factory with the target, model and stored intent; later attaches reuse it,
 * re-inject the view and again notify a ScopedPresenter.
 */
package presenter;

import android.app.Activity;
import android.content.Intent;

import activity.ActivityView;

public abstract class BaseActivityPresenter<P,A,M> extends base.Presenter<A,P> implements PresenterHost {

    private Intent intent;
        private component.Companion component;
    private ViewPresenter presenter;

    public BaseActivityPresenter(Intent intent){
        this.intent = intent;
    }

    protected abstract ViewPresenter createPresenter(A view, M model, Intent intent);
    protected abstract M getModel();

    private ViewPresenter createPresenter(){
        return createPresenter(getTarget(), getModel(), getIntent());
    }

    private void attachView(ActivityView view) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.inject(view);
        if (presenter instanceof ScopedPresenter){
            ((ScopedPresenter)presenter).onViewAttached();
        }
    }

    @Override
    public ViewPresenter getPresenter() {
        return presenter;
    }

    /**
     * Not supported; always throws.
     */
    @Override
    @Deprecated
    public void setPersistentScope(scope.Companion companion){
        throw new UnsupportedOperationException("call another setPersistentScope");
    }

    protected Intent getIntent(){
        return intent;
    }

    protected component.Companion getComponent() {
        return component;
    }

    protected <T extends Activity & ActivityView> T getActivity(){
        return (T) getComponent().getHost().get();
    }

    public void setComponent(component.Companion component) {
        // Goes straight to the superclass method, so the component is registered as the persistent
        // scope even though this class's own override always throws.
        super.setPersistentScope(component);
        this.component = component;
    }

    @Override
    public void run(){
        super.run();
        attachView((ActivityView)getActivity());
    }
}
