/*
 * Tracks the current transition and reports whether it differs from the default.
 */
package image.manager

import transition.Transition

public class ImageTransitionManager {

    private val defaultTransition = Transition()

    public var transition = defaultTransition

    public fun hasTransition(): Boolean {
        // Compares with equals against the default instance this class creates.
        return transition != defaultTransition
    }
}
