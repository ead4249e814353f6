package app.usertop;

/**
 * Fixed int string identifiers; they must match the packaged resource table.
 */
public final class StringIds {

    public static final int titleText = 2131558450;

    public static final int subtitleText = 2131558739;

    public static final int errorText = 2131558740;

}
