package app.reactive;

import app.di.support.Preconditions;
import my.DependencyProvider;

import androidx.annotation.NonNull;
import reactive.ReactiveModule;

import app.formatting.ReactiveStream;

public final class ObservableFactory implements DependencyProvider {
    @NonNull
    public static ReactiveStream toObservable(@NonNull ReactiveModule module) {
        // Returns the module's stream only after passing it through Preconditions.checkProvidesNotNull, so callers never
        // receive the raw value from reactiveStream().
        return Preconditions.checkProvidesNotNull(module.reactiveStream());
    }
}
