package kotlin.text

/**
 * A matched group value together with its range of indices.
 *
 * @property value The value of the group.
 * @property range The range of indices where this group was matched.
 */
public data class MatchGroup(val value: String, val range: IntRange)
