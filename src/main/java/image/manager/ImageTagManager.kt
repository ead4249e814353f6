/*
 * Groups the target, resource and signature managers with a tagged flag that starts false.
 */
package image.manager

public data class ImageTagManager(
    val imageTargetManager: ImageTargetManager,
    val imageResourceManager: ImageResourceManager,
    val signatureManager: SignatureManager
) {
    public var tagged = false
}
