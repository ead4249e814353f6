/*
 * Holds two shared relays, one for the chosen auto-download policy and one for a network load
 * state, and maps each of the three policies to an option id in both directions.
 */
package app.player2

import ids.EditProfileIds
import app.loadstate.LoadState
import app.tokens.LoadStates
import `in`.AutoDownloadPolicy
import app.relay.SharedRelay

class AutoPlaybackSettings {
    val playbackType = SharedRelay<AutoDownloadPolicy>()

    val networkState = SharedRelay<LoadState>(LoadStates.idle())

    private val mappings = listOf(
            AutoDownloadPolicy.ALWAYS to EditProfileIds.alwaysOption,
            AutoDownloadPolicy.WIFI_ONLY to EditProfileIds.wifiOnlyOption,
            AutoDownloadPolicy.NEVER to EditProfileIds.neverOption
    )

    /**
     * Throws NoSuchElementException if optionId matches none of the three ids, and if two ids were
     * equal the first pair listed would win.
     */
    fun typeFor(optionId: Int): AutoDownloadPolicy = mappings.first { it.second == optionId }.first

    fun valueFor(autoPlaybackType: AutoDownloadPolicy): Int = mappings.first { it.first == autoPlaybackType }.second
}
