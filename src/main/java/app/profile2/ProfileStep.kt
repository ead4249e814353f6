/*
 * Maps integer ids to profile steps, defaulting unknown ids to FIRST_SETUP.
 */
package app.profile2

enum class ProfileStep(val id: Int) {
    FIRST_SETUP(0),
    EDIT_PROFILE(1),
    EDIT_PROMO(2);

    companion object {
        fun fromId(id: Int): ProfileStep =
            entries.find { it.id == id } ?: FIRST_SETUP
    }
}
