/*
 * Stateless singleton that is both Relay and RelayTarget, used as SharedRelay's consumer source.
 */
package app.relay

import app.relaycore.Relay

object EmptyRelay : Relay, RelayTarget
