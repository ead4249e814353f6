/*
 * Tags user post lists with integer ids: 1 and 2 for the named kinds, 0 for UNDEFINED.
 */
package `is`.mdk.app.domain.user

enum class UserPostType(val id: Int) {
    FAVED_POSTS(1),
    ROCKET_POSTS(2),
    UNDEFINED(0),
    ;

    companion object

}
