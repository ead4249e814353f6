/*
 * Shows an invite code and a referral count in a banner laid out by the inflated binding, and lets
 * a caller react to taps on one of its child views.
 */
package `is`.mdk.app.f_profile.profile.referral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.HeaderBinding2

class ReferralBannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = HeaderBinding2.inflate(LayoutInflater.from(context), this, true)

    fun showInvite(inviteCode: String, referralCount: String) {
        binding.text1.text = inviteCode
        binding.caption.text = referralCount
    }

    /**
     * Each call replaces the previous click listener on that view.
     */
    fun setOnCopyCodeClickListener(listener: () -> Unit) {
        binding.closeButton.setOnClickListener { listener.invoke() }
    }
}
