/*
 * Despite the text names, all three constants alias layout resource ids from the app's R class.
 */
package app.usertop;

public final class StringIds {

    public static final int titleText = is.mdk.app.R.layout.binding5_user_top;

    public static final int subtitleText = is.mdk.app.R.layout.binding5_profile_header;

    public static final int errorText = is.mdk.app.R.layout.simple_text;

}
