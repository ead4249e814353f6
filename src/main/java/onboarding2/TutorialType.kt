/*
 * Numbers each tutorial. TutorialStorage builds its keys from these numbers and uses UNKNOWN's -1
 * as the reset value.
 */
package onboarding2

enum class TutorialType(val value: Int) {
    TAB_GAMIFICATION(2), PROFILE_GAMIFICATION(3), NEW_POST_DRAG(4), SWIPE(5), UNKNOWN(-1);

    companion object
}
