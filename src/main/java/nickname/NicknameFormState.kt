/*
 * Holds the mutable state of the nickname and invite form: focus flags, typed text, check results
 * and locale, plus the social credentials fixed at construction. Its predicates only read these
 * fields, and buildAuthRequest packs the current values into one registration request.
 */
package nickname

import app.country.Language
import `is`.mdk.app.domain.user.UserProperties
import `is`.mdk.app.i_auth.request.AuthRequestV2
import app.tokens.TokenState
import code.CodeStatus

class NicknameFormState(
    val socialType: Int,
    private val socialToken: String,
) : TokenState() {
    var nicknameFocused = false
    var inviteFocused = false
    var user: UserProperties? = null
    var nickname = ""
    var nicknameError = NicknameError.EMPTY
    var inviteCode = ""
    var inviteStatus = CodeStatus.EMPTY
    var locale = Language.RU

    /**
     * A code counts as complete only at exactly six characters, so five or seven are both
     * incomplete.
     */
    fun isInviteCodeComplete(): Boolean = inviteCode.length == 6

    fun isInviteStatusOk(): Boolean =
        inviteStatus == CodeStatus.EMPTY || inviteStatus == CodeStatus.VALID

    fun hasInviteCode(): Boolean = inviteCode.length > 0

    fun isNicknameLongEnough(): Boolean = nickname.length >= 5

    fun hasNickname(): Boolean = nickname.length > 0

    fun isNicknameValid(): Boolean = nicknameError == NicknameError.VALID

    /**
     * Allows ASCII letters, underscore and any character isDigit accepts; an empty nickname also
     * passes.
     */
    fun isNicknameCharsAllowed(): Boolean =
        nickname.all { it in 'a'..'z' || it in 'A'..'Z' || it == '_' || it.isDigit() }

    fun buildAuthRequest(): AuthRequestV2 {
        return AuthRequestV2(
            socialNetwork = socialType,
            socialNetworkToken = socialToken,
            invite = inviteCode,
            nickname = nickname,
            countryId = locale.id
        )
    }
}
