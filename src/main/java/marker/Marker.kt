package marker

/**
 * An event of a screen's event hub: what the view dispatches, what the middlewares answer with and
 * what the lifecycle reports.
 */
interface Marker
