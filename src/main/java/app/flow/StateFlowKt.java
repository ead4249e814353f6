/*
 * Static facade over the state and flow helpers: each method forwards its arguments unchanged to
 * StatePolicies, StateFactory, FlowFactory or DerivedStates and returns that call's result. It
 * keeps no state of its own, so callers can depend on this class alone while the work stays in
 * those helpers.
 */
package app.flow;

import app.util.map.StateList;
import app.util.map.StateMap;
import base.Unit;
import function.Function0;
import function.Function1;

public final class StateFlowKt {



    public static final <T> StatePolicy<T> createChannel() {
        return StatePolicies.createChannel();
    }

    public static final <T> StatePolicy<T> createMutableStateFlowKey() {
        return StatePolicies.createMutableStateFlowKey();
    }

    public static final <T> StatePolicy<T> createEmptyFlow() {
        return StatePolicies.createEmptyFlow();
    }

    public static final <K, V> StateMap<K, V> emptyMap() {
        return StateFactory.emptyMap();
    }

    public static final <T> StateList<T> emptyQueue() {
        return StateFactory.emptyQueue();
    }

    public static final <T> kotlinx.coroutines.flow.b_2<T> flowOf(Function0<? extends T> value) {
        return FlowFactory.flowOf(value);
    }

    /**
     * The two callbacks and the block are handed over as they are; this method neither runs the
     * block itself nor returns its R result.
     */
    public static final <R> void launchWithLogging(Function1<? super ReadableState<?>, Unit> payload, Function1<? super ReadableState<?>, Unit> payload1, Function0<? extends R> payload2) {
        DerivedStates.launchWithLogging(payload, payload1, payload2);
    }

    public static final <T> WritableState<T> createStateFlow(T payload, StatePolicy<T> payload1) {
        return StateFactory.createStateFlow(payload, payload1);
    }

    /**
     * Raw-typed entry point whose mask and marker pass through untouched; how they are read is
     * decided entirely inside StateFactory.
     */
    public static WritableState createStateFlowWithDefaults(Object payload, StatePolicy payload1, int mask, Object marker) {
        return StateFactory.createStateFlowWithDefaults(payload, payload1, mask, marker);
    }

    public static final <T> ReadableState<T> stateFlowOf(Function0<? extends T> payload) {
        return DerivedStates.stateFlowOf(payload);
    }

    public static final <T> ReadableState<T> stateFlowWithInitial(T payload, Composer payload1, int flags) {
        return StateFactory.stateFlowWithInitial(payload, payload1, flags);
    }

}
