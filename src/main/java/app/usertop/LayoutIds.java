package app.usertop;

/**
 * Fixed int layout identifier; it must match the packaged resource table.
 */
public final class LayoutIds {

    public static final int layoutMain = 2131230943;

}
