/*
 * Keeps at most maxPlayers PlayableBond pairs of PlayerController and MdkPlayerView, keyed by page
 * tag in insertion order. obtainPlayer returns a tag's existing bond, otherwise re-keys the first
 * bond whose player allows playback, otherwise creates a new one. The release methods release and
 * detach players and remove them from the map, and lowering maxPlayers trims the newest entries.
 */
package playerpool

import android.content.Context
import android.view.View
import app.audio.PlayerController
import app.player.PlayableBond
import `is`.mdk.app.cf_video_player.view.MdkPlayerView

class PlayerPool {

    var maxPlayers = 4
        set(value) {
            field = value
            // Lowering the limit trims right away, while raising it removes nothing; for example,
            // four entries with maxPlayers set to 2 keep only the two oldest.
            evictExcess()
        }

    private val players = LinkedHashMap<String, PlayableBond>()

    /**
     * Возвращает плеер, привязанный к тегу.
     * Если плеер для этого тега уже существует — возвращает его.
     * Если не существует, но есть свободные playerController — переносит tag.
     * Если пул заполнен — возвращает null.
     */
    fun obtainPlayer(pageTag: String, context: Context): PlayableBond? {
        val existing = findByTag(pageTag)
        if (existing != null) return existing

        val reusable = findReusable()
        // The reused bond is removed and reinserted, so it moves to the end of the insertion
        // order.
        if (reusable != null) replaceReusable(pageTag, reusable)

        return reusable ?: createPlayer(context, pageTag)
    }

    /**
     * Скрывает view всех плееров.
     */
    fun hideAll() {
        getPlayers().forEach { it.view.visibility = View.GONE }
    }


    fun releaseIdle() {
        // Players with isAllowPlayback set count as idle and are released and removed, while the
        // others stay in the pool.
        val idle = players.values.filter { it.player.isAllowPlayback }
        idle.forEach { bond ->
            bond.detachPlayer()
            bond.player.release()
        }
        players.entries.removeAll { it.value.player.isAllowPlayback }
    }


    /**
     * Освобождает все плеера и очищает пул.
     */
    fun releaseAll() {
        players.values.forEach {
            it.player.setAllowPlayback(true)
            it.player.isReleasing = true
            it.player.release()
            it.detachPlayer()
        }
        players.clear()
    }


    fun getPlayer(pageTag: String) = players[pageTag]


    fun getPlayers() = players.values


    fun isFull() = players.size >= maxPlayers

    private fun replaceReusable(tag: String, reusable: PlayableBond) {
        // Looks the tag up by scanning values with equals, and if the bond is not in the map,
        // nothing changes.
        val old = players.filter { it.value == reusable }.keys.firstOrNull()
        if (old != null) {
            players.remove(old)
            players[tag] = reusable
        }
    }


    private fun findReusable(): PlayableBond? {
        return players.values.firstOrNull { it.player.isAllowPlayback }
    }

    private fun findByTag(tag: String) = players[tag]

    // Оставляет в пуле только первые maxPlayers записей
    private fun evictExcess() {
        var count = 0
        val iterator = players.entries.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            // The count is compared before it is incremented, so positions 0 through maxPlayers
            // minus 1 survive.
            if (count++ >= maxPlayers) iterator.remove()
        }
    }


    private fun createPlayer(context: Context, tag: String): PlayableBond? {
        // Because isFull tests size >= maxPlayers, a limit of zero or less blocks every creation.
        if (isFull()) return null

        val player = PlayerController(context)
        val view = MdkPlayerView.inflate(context)

        val bond = PlayableBond(player, view)
        players[tag] = bond
        return bond
    }


}
