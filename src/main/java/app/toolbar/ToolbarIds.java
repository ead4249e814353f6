/*
 * Holds the toolbar view id that ToolbarBuilder looks up by default.
 */
package app.toolbar;

public final class ToolbarIds {
    public static final int toolbarResId = R.id.toolbar;
}
