package storage

/**
 * Where a file cache keeps its entries: the folder [key] under [cacheDir], holding at most
 * [maxFilesCount] files.
 */
class CacheConfig(
    val cacheDir: String,
    val key: String,
    val maxFilesCount: Int
)
