package app.relaycore

/**
 * A state an emitter relays to its subscribers; the relay objects of app.relay are its values.
 */
interface Relay
