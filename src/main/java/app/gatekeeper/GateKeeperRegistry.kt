/*
 * Stores gate-keeper flags per app id in thread-safe maps, and a read for an unknown id returns
 * null.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String) = gateKeepers[appId]?.map { it.value }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersMap = ConcurrentHashMap<String, GateKeeper>()
        // Duplicate names collapse to the last one in the list.
        gateKeeperList.forEach { gateKeepersMap[it.name] = it }
        gateKeepers[appId] = gateKeepersMap
    }
}
