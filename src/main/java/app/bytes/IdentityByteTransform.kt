/*
 * Returns the same array it is given in both directions, without copying or changing it.
 */
package app.bytes

class IdentityByteTransform : ByteTransform {
    override fun encode(rawBytes: ByteArray): ByteArray {
        return rawBytes
    }

    override fun decrypt(decryptedBytes: ByteArray): ByteArray {
        return decryptedBytes
    }
}
