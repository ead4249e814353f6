/*
 * Declares ShortcutFeature as an f20.Feature with no members of its own.
 */
package app.shortcut

class ShortcutFeature : f20.Feature
