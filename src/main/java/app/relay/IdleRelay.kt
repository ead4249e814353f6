/*
 * Stateless singleton that is both a Relay and a RelayTarget.
 */
package app.relay

import app.relaycore.Relay

object IdleRelay : Relay, RelayTarget
