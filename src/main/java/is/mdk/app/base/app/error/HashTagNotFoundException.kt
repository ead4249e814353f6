/*
 * Plain exception with no message or cause, unrelated to any HTTP response.
 */
package `is`.mdk.app.base.app.error

class HashTagNotFoundException : Exception()
