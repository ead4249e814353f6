package kotlin.text

/**
 * A collection of match groups.
 */
public interface MatchGroupCollection : Collection<MatchGroup?> {

}
