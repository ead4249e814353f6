/*
 * Checked exception with only the default constructor, carrying no message or cause.
 */
package main.community.app.auth;

public final class OAuthErrorException extends Exception {
}
