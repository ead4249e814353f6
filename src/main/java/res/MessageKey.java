/*
 * Holds string resource ids from is.mdk.app.R for messages, hints and sign-in texts, and a screen
 * turns each one into text with a resource lookup. Uppercase and camel-case fields are the same
 * kind of plain int. Each name matches its resource except for case, for example BAD_SOCIAL_TOKEN
 * reads bad_social_token and inviteHint reads invite_hint.
 */
package res;

import is.mdk.app.R;

/**
 * String resources of the messages and texts the screens show.
 */
public final class MessageKey {
    public static final int BAD_SOCIAL_TOKEN = R.string.bad_social_token;
    public static final int SOCIAL_NETWORK_USED = R.string.social_network_used;
    public static final int USER_BLOCKED = R.string.user_blocked;
    public static final int sign_in_agreement_text = R.string.sign_in_agreement_text;
    public static final int sign_in_terms_of_use_text = R.string.sign_in_terms_of_use_text;
    public static final int sign_in_privacy_policy_text = R.string.sign_in_privacy_policy_text;
    public static final int inviteHint = R.string.invite_hint;
    public static final int inviteInvalid = R.string.invite_invalid;
    public static final int nicknameHint = R.string.nickname_hint;
    public static final int nicknameInvalid = R.string.nickname_invalid;
    public static final int nicknameOccupied = R.string.nickname_occupied;
    public static final int nicknameTooShort = R.string.nickname_too_short;
    public static final int SERVER_UNAVAILABLE = R.string.server_unavailable;
    public static final int REGISTRATION_FAILED = R.string.registration_failed;

    /**
     * No instances are made, so the fields are read statically.
     */
    private MessageKey() {
    }
}
