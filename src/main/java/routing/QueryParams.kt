package routing

/**
 * Route params that carry a link or query for the opened screen.
 */
interface QueryParams {
    fun query(): String
}
