/*
 * Exposes a read-only map of named attributes whose values may be null.
 */
package app.experiment

interface ExperimentAttributes {

    val attributes: Map<String, Any?>
}
