/*
 * Extends CachedDataLoader and passes it the connection provider. It adds no behavior of its own
 * and only holds the location repository.
 */
package app.location

import connection.ConnectionProvider
import `is`.mdk.app.i_location.location.LocationRepository
import app.data.source.CachedDataLoader

class LocationActivityState(
    connectionQualityProvider: ConnectionProvider,
    private val locationRepository: LocationRepository
) : CachedDataLoader(connectionQualityProvider) {

}
