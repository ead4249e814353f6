package eventlogging

/**
 * Logs the events of a screen.
 */
interface EventLogger
