/*
 * A serializable onboarding message: an Int type, an Int message and a changeable viewed flag.
 */
package app.onboarding2

import java.io.Serializable

data class OnboardingMessage(val type: Int, val message: Int, var viewed: Boolean) : Serializable {
    companion object
}
