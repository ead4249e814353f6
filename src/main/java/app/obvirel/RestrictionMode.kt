package app.obvirel

/**
 * Режимы ограничения контактов.
 */
enum class RestrictionMode { MUTED, BLOCKED }
