/*
 * Signals that an OAuth flow failed. It carries no message or cause.
 */
package `is`.mdk.app.i_social.social.oauth

class OAuthErrorException : Exception()
