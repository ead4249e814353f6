/*
 * Reads and writes the rules dialog's three string arguments under private keys. Each getter
 * returns an empty string when the key is absent or holds null.
 */
package app.feed.rules

import android.os.Bundle

private const val DETAILS = "DETAILS"

private const val RULES = "RULES"

private const val URL = "URL"

internal fun Bundle.getDetails(): String = getString(DETAILS) ?: ""

internal fun Bundle.putDetails(value: String) = putString(DETAILS, value)

internal fun Bundle.getRules(): String = getString(RULES) ?: ""

internal fun Bundle.putRules(value: String) = putString(RULES, value)

internal fun Bundle.getUrl(): String = getString(URL) ?: ""

internal fun Bundle.putUrl(value: String) = putString(URL, value)
