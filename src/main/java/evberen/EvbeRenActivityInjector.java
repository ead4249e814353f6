/*
 * Sets the presenter of an EvbeRenActivityView by writing its field from this package, so that
 * field has to be public.
 */
package evberen;

import is.mdk.app.f_main.boards_topic.EvbeRenActivityView;

/**
 * Injects the board-topics screen view's members.
 */
public final class EvbeRenActivityInjector {
    private EvbeRenActivityInjector() {
    }

    public static void setPresenter(EvbeRenActivityView instance, EvbeRenPresenter presenter) {
        instance.presenter = presenter;
    }
}
