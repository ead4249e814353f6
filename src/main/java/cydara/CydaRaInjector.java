package cydara;

/**
 * Injects the full-screen media fragment's members.
 */
public final class CydaRaInjector {
    private CydaRaInjector() {
    }

    public static void injectPresenter(CydaRaFragmentView instance, CydaRaPresenter presenter) {
        instance.presenter = presenter;
    }
}
