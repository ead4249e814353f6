package app.provider

/**
 * Marks the content a moderator acts on (a post or a comment).
 */
interface Copyable<T>
