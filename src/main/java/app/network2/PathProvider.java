package app.network2;

import debug.DebugInteractor;

public final class PathProvider implements my.a_2 {
    
    /**
     * The base URL comes from the module and depends on the debug interactor, so it can differ
     * between builds.
     */
    public static String provide(NetworkModule instance, DebugInteractor debugInteractor) {
        return lf.b_2.d(instance.provideBaseUrl(debugInteractor));
    }
}
