/*
 * Ties a Fragment subclass to a Presenter. The presenter is made through the shared
 * PresenterProvider in R0. Each override that calls super then sends its arguments on to the
 * matching presenter method. h1 and m1 also log PAUSE and RESUME events keyed by getScreenId.
 * Subclasses must still implement restoreState from FragmentView.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.component.Component;
import app.di.PresenterProvider;
import app.logging.Logger;
import app.logging.ScreenEvent;
import app.presenter.Presenter;
import app.view.View;

/**
 * The base abstract class for the fragment
 */
public abstract class BaseFragment extends Fragment implements FragmentView {


    /**
     * Null until R0 calls createPresenter; every forwarding method and getView use it, so none may
     * run before R0.
     */
    private Presenter presenter;

    //region ЖЦ фрагмента


    @Override
    public final void L0(Bundle savedInstanceState) {
        // Final, so subclasses cannot change this forwarding; null is passed as the presenter's
        // second argument.
        super.L0(savedInstanceState);
        presenter.onActivityCreated(savedInstanceState, null);
    }

    @Override
    public void M0(int requestCode, int resultCode, Intent data) {
        super.M0(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void R0(Bundle savedInstanceState) {
        super.R0(savedInstanceState);
        // The presenter is made here, before any other forwarding call uses it.
        presenter = createPresenter();
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void W0() {
        super.W0();
        presenter.onDestroy();
    }

    @Override
    public void Y0() {
        super.Y0();
        presenter.onDestroyView();
    }

    @Override
    public void h1() {
        super.h1();
        // The event is logged before the presenter's pause handler runs.
        Logger.log(ScreenEvent.PAUSE, getScreenId());
        presenter.onPause();
    }

    @Override
    public void l1(int requestCode, String[] permissions, int[] grantResults) {
        super.l1(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void m1() {
        super.m1();
        // The event is logged before the presenter's resume handler runs.
        Logger.log(ScreenEvent.RESUME, getScreenId());
        presenter.onResume();
    }

    @Override
    public void n1(Bundle outState) {
        super.n1(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void o1() {
        super.o1();
        presenter.onStart();
    }

    @Override
    public void p1() {
        super.p1();
        presenter.onStop();
    }

    //endregion

    /**
     * Возвращает id экрана
     */
    @Override
    public String getScreenId() {
        // Joins the canonical class name with the results of r0() and X(), with no separator.
        return getClass().getCanonicalName() + r0() + X();
    }

    public Presenter createPresenter() {
        // Passes this fragment to the shared PresenterProvider; it is public and not final, so
        // subclasses may return their own presenter.
        return PresenterProvider.getInstance().create(this);
    }

    @Override
    public Component createComponent() {
        return new Component();
    }

    @Override
    public View getView() {
        // Returns the presenter's view, so it needs R0 to have run first.
        return presenter.getView();
    }
}
