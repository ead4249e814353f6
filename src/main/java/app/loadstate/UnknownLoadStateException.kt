/*
 * A Throwable whose message names the unhandled state and asks for a matching rendering strategy.
 */
package app.loadstate

class UnknownLoadStateException(
    stateName: String
) : Throwable("Unknown LoadState $stateName, add strategy for this LoadState in your LoadStateRenderer")
