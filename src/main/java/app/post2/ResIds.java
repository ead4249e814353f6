/*
 * Collects string resource ids for the post screen and its comment views under short field names.
 * Each field only copies an existing id, and the private constructor blocks instances.
 */
package app.post2;

import is.mdk.app.R;

/**
 * Strings of the post screen and its comment views.
 */
public final class ResIds {
    public static final int authorLabel = R.string.author_label;
    public static final int cancel = R.string.cancel;
    public static final int claimTitle = R.string.claim_title;
    public static final int communityLabel = R.string.community_label;
    public static final int deleted_user = R.string.deleted_user;
    public static final int dorviVanButton = R.string.dorvi_van_button;
    public static final int dorviVanTitle = R.string.dorvi_van_title;
    public static final int emptyMessage = R.string.empty_message;
    public static final int errorMessage = R.string.error_message;
    public static final int extraDeletionCause = R.string.extra_deletion_cause;
    public static final int loadMoreComments = R.string.load_more_comments;
    /**
     * pinMessage and pinTitle each come as an On/Off pair of separate ids, so a caller picks one
     * of each pair per case.
     */
    public static final int pinMessageOff = R.string.pin_message_off;
    public static final int pinMessageOn = R.string.pin_message_on;
    public static final int pinTitleOff = R.string.pin_title_off;
    public static final int pinTitleOn = R.string.pin_title_on;
    /**
     * pin_comment and unpin_comment are two more separate ids, apart from the On/Off pairs above.
     */
    public static final int pin_comment = R.string.pin_comment;
    public static final int unpin_comment = R.string.unpin_comment;

    /**
     * The constructor is private, so the class only holds constants.
     */
    private ResIds() {
    }
}
