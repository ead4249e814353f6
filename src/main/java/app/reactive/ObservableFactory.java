package app.reactive;

import androidx.annotation.NonNull;

import app.stream.ReactiveStream;

public final class ObservableFactory implements my.a_2 {
    @NonNull
    public static ReactiveStream toObservable(@NonNull ObservableModule module) {
        // Returns the module's stream only after passing it through lf.b_2.d, so callers never
        // receive the raw value from reactiveStream().
        return lf.b_2.d(module.reactiveStream());
    }
}
