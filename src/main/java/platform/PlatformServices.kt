package platform

import app.random.RandomProvider
import app.random.RandomSource

/**
 * Services of the running platform; RandomSource's default source comes from here.
 */
class PlatformServices {

    fun defaultRandom(): RandomSource = RandomProvider()

    companion object {
        val instance = PlatformServices()
    }
}
