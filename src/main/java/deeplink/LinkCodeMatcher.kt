package deeplink

// Matches a six-character link code path segment
val pattern = "[\\w]{6}".toRegex()
