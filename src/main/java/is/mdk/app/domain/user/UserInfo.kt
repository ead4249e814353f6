/*
 * Holds two nullable, mutable text fields about a user; either may be absent.
 */
package `is`.mdk.app.domain.user

data class UserInfo(
    var description: String?,
    var ethAddress: String?,
)
