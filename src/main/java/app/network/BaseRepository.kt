package app.network

/**
 * Base of the repositories that wrap the backend's Retrofit services.
 */
open class BaseRepository
