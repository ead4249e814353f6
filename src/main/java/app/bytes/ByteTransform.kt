package app.bytes

/**
 * Transform raw bytes to another bytes and vice versa
 */
interface ByteTransform {
    /**
     * encode and decrypt are meant to undo each other.
     */
    fun encode(rawBytes: ByteArray): ByteArray

    fun decrypt(decryptedBytes: ByteArray): ByteArray
}
