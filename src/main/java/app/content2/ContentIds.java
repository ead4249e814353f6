/*
 * Copies view ids from the generated R.id class into constants, so other code refers to these
 * fields instead of R directly.
 */
package app.content2;

public final class ContentIds {

    public static final int firstId = R.id.fragmentTransitionGroupId;
    public static final int secondId = R.id.fragmentTransitionTagId;
    public static final int thirdId = R.id.intercomReplyToAppealTagId;
    public static final int placeHolder = R.id.place_holder;
    public static final int webView = R.id.web_view;
}
