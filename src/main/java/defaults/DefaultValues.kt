package defaults

/**
 * Default values that mean "not set"; request.Sentinels reads defaultInt as the unset resource id.
 */
object DefaultValues {
    const val defaultInt: Int = Int.MIN_VALUE
}
