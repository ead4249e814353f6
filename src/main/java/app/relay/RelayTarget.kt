/*
 * Marker type for relays that SharedRelay.observable accepts as targets.
 */
package app.relay

import app.relaycore.Relay

interface RelayTarget : Relay
