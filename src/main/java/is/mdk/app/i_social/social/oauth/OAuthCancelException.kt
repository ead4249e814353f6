/*
 * Signals that an OAuth flow was cancelled. It carries no message.
 */
package `is`.mdk.app.i_social.social.oauth

class OAuthCancelException : Exception()
