package app.reactive;

import androidx.annotation.NonNull;

import app.cache.Dispatcher;
import app.config.RequestConfig;

public final class FlowableFactory implements my.a_2 {
    @NonNull
    public static Dispatcher toFlowable(@NonNull ObservableModule module, @NonNull RequestConfig requestConfig) {
        // The dispatcher is built from requestConfig and returned through lf.b_2.d.
        return lf.b_2.d(module.createDispatcher(requestConfig));
    }
}
