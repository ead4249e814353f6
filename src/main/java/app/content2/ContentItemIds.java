/*
 * Exposes two layout resource ids from R.layout as named constants.
 */
package app.content2;

public final class ContentItemIds {

    public static final int listItemId = R.layout.switch_text_widget_view;
    public static final int webView = R.layout.content2_web_view;
}
