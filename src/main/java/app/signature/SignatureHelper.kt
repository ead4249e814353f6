/*
 * Returns the app's signing certificates as Base64 SHA-1 digests joined by colons. It returns an
 * empty string when the package or the algorithm is unavailable.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {
    @JvmStatic
    fun getAppSignature(ctx: Context): String =
        try {
            @Suppress("DEPRECATION")
            val signatures =
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures

            val signatureStringBuilder = StringBuilder()
            val messageDigest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // digest() resets messageDigest, so each certificate is hashed on its own rather
                // than added to the previous ones.
                messageDigest.update(signature.toByteArray())
                // Base64.DEFAULT ends each encoding with a newline, so two certificates give a
                // result in the form "A\n:B\n".
                signatureStringBuilder.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                signatureStringBuilder.append(":")
            }

            // This step is skipped when there are no signatures, where setLength(-1) would throw.
            if (signatureStringBuilder.isNotEmpty()) {
                // remove last colon
                signatureStringBuilder.setLength(signatureStringBuilder.length - 1)
            }

            signatureStringBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
}
