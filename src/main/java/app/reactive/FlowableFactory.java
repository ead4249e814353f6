/*
 * Supplies a Dispatcher for dependency injection: the static toFlowable asks the given
 * ReactiveModule to create one from the RequestConfig and passes it through
 * Preconditions.checkProvidesNotNull before returning it.
 */
package app.reactive;

import app.di.support.Preconditions;
import my.DependencyProvider;

import androidx.annotation.NonNull;
import reactive.ReactiveModule;

import app.cache.Dispatcher;
import app.cache3.RequestConfig;

public final class FlowableFactory implements DependencyProvider {
    @NonNull
    public static Dispatcher toFlowable(@NonNull ReactiveModule module, @NonNull RequestConfig requestConfig) {
        // The dispatcher is built from requestConfig and returned through Preconditions.checkProvidesNotNull.
        return Preconditions.checkProvidesNotNull(module.createDispatcher(requestConfig));
    }
}
