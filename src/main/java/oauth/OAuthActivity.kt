/*
 * Holds the callbacks a login flow reports to. The field is lateinit, so it must be assigned
 * before first use.
 */
package oauth

abstract class OAuthActivity {
    lateinit var oAuthCallbacks: OAuthCallbacks
}
