/*
 * Base for fragment presenters: setComponent stores a component whose host supplies the fragment,
 * and run calls the superclass run, casts that fragment to Rate and attaches it. The first attach
 * builds the inner ViewPresenter with newPresenter from getView, getModel and the constructor's
 * bundle, then keeps it; every attach injects the fragment and notifies a ScopedPresenter.
 * setComponent must come before run, and it only stores the field without registering anything
 * with the superclass.
 */
package presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fragment.Rate;

public abstract class BaseFragmentPresenter<P,M> extends base.FragmentPresenter implements PresenterHost {

    private Bundle bundle;
    private component.FragmentComponent component;
    private ViewPresenter presenter;

    public BaseFragmentPresenter(Bundle bundle){
        this.bundle = bundle;
    }

    protected abstract ViewPresenter newPresenter(P view, M model, Bundle bundle);
    protected abstract M getModel();
    protected abstract P getView();

    private ViewPresenter createPresenter(){
        // The presenter is built from getView, while attachView later injects the fragment taken
        // from the component, so the two may be different objects.
        return newPresenter(getView(), getModel(), bundle);
    }

    protected component.FragmentComponent getComponent() {
        return component;
    }

    protected <T extends Fragment & Rate> T getFragment(){
        return (T) getComponent().getHost().get();
    }

    public void setComponent(component.FragmentComponent component) {
        this.component = component;
    }

    private void attachView(Rate view) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        presenter.inject(view);
        if (presenter instanceof ScopedPresenter){
            ((ScopedPresenter) presenter).onViewAttached();
        }
    }

    @Override
    public void run(){
        super.run();
        attachView((Rate)getFragment());
    }

    @Override
    public ViewPresenter getPresenter() {
        return presenter;
    }

}
