package `is`.mdk.app.domain.user

// id 0 -- обычный отписаться и удалить
// id 1 -- блокировка на hoursBlock часов (0 -- навсегда)
// id 2 -- закрыть доступ
enum class BlockRemoveType(val id: Int, val hoursBlock: Int = -1) {
    REMOVE(0, -1),
    REMOVE_BLOCK_DAY(1, 24),
    /**
     * 750 hours is 31.25 days, not exactly 31.
     */
    REMOVE_BLOCK_MONTH(1, 750), //31 дней
    /**
     * Same id as the other blocks; only hoursBlock tells them apart, and 0 means forever.
     */
    REMOVE_BLOCK_FOREVER(1, 0), //навсегда
    REMOVE_BLOCK_ACCESS(2, 0), //закрыть доступ
}
