package analytics

import eventlogging.EventLogger

/**
 * Default screen event logger.
 */
class EventLoggerImpl : EventLogger
