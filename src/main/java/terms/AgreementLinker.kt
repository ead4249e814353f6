/*
 * Builds the sign-in agreement text so that its terms-of-use and privacy-policy phrases are
 * coloured as links and run the given actions when tapped. The phrases are found inside the full
 * string, coloured span by span, and the TextView is then set up to deliver taps on them.
 */
package terms

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import ext.findRange
import ext.setClickable
import ext.setColor
import res.MessageKey
import res.ResColor

object AgreementLinker {

    fun applyLinks(
        textView: TextView,
        openTermsAction: () -> Unit,
        openPrivacyPolicyAction: () -> Unit
    ) {
        val resources = textView.resources
        val text = resources.getString(MessageKey.sign_in_agreement_text)
        val terms = resources.getString(MessageKey.sign_in_terms_of_use_text)
        val privacyPolicy = resources.getString(MessageKey.sign_in_privacy_policy_text)

        val textColor = ContextCompat.getColor(textView.context, ResColor.agreement_text)
        val linkColor = ContextCompat.getColor(textView.context, ResColor.agreement_link)
        // Both phrases are expected to appear inside the full agreement text, since every span
        // below is placed by these ranges.
        val termsRange = text.findRange(terms)
        val policyRange = text.findRange(privacyPolicy)

        val mSpannableString = SpannableString(text)
        // Spans run in text order: plain colour before the terms, then link colour and a click
        // action on the terms, plain colour between the phrases, and link colour and a click
        // action on the policy. This assumes the terms phrase comes first. Text after the policy
        // gets no colour span.
        val clickableTermsSpan = mSpannableString
            .setColor(textColor, 0, termsRange.first - 1)
            .setColor(linkColor, termsRange.first, termsRange.second)
            .setClickable(openTermsAction, termsRange.first, termsRange.second)
            .setColor(textColor, termsRange.second, policyRange.first - 1)
            .setColor(linkColor, policyRange.first, policyRange.second)
            .setClickable(openPrivacyPolicyAction, policyRange.first, policyRange.second)

        textView.text = clickableTermsSpan
        // LinkMovementMethod makes the TextView dispatch taps to clickable spans; without it the
        // links would show but would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
