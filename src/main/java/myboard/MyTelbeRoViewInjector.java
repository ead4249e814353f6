/*
 * Writes the presenter straight into the view's field; the private constructor leaves only the
 * static call.
 */
package myboard;

import is.mdk.app.f_balance.my.MyTelbeRoActivityView;

/**
 * Sets the my-coins screen's presenter.
 */
public final class MyTelbeRoViewInjector {
    private MyTelbeRoViewInjector() {
    }

    public static void injectPresenter(MyTelbeRoActivityView view, MyTelbeRoPresenter presenter) {
        view.presenter = presenter;
    }
}
