package app.location

import connection.ConnectionProvider
import `is`.mdk.app.i_location.location.LocationRepository
import network.ConnectionAwareBase

/**
 * Holds no state of its own beyond the repository; connection awareness comes entirely from the
 * base class.
 */
internal class LocationActivityState(
    connectionQualityProvider: ConnectionProvider,
    private val locationRepository: LocationRepository
) : ConnectionAwareBase(connectionQualityProvider) {

}
