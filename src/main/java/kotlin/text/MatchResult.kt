package kotlin.text

/**
 * The result of a single match.
 */
public interface MatchResult {

    public val range: IntRange

    public val groupValues: List<String?>

    /**
     * Returns a match result for the next match.
     */
    public fun next(): MatchResult?
}
