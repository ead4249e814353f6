/*
 * Gathers view ids as int constants, each copying the R.id value of the same name, so the friends
 * screen code can reach its views through one class; it has no state and no methods.
 */
package app.friends2;

/** View ids of the friends screen's layouts (screen, search_bar, image_text). */
public final class Ids {
    /**
     * Field names match the R.id names one for one, so renaming an id in a layout means renaming
     * it here as well.
     */
    public static final int app_bar = R.id.app_bar;
    public static final int place_holder = R.id.place_holder;
    public static final int recycler_view = R.id.recycler_view;
    public static final int image_view = R.id.image_view;
    public static final int content_view = R.id.content_view;
    public static final int coordinator_layout = R.id.coordinator_layout;
    public static final int collapsing_toolbar = R.id.collapsing_toolbar;
    public static final int header_binding = R.id.header_binding;
    public static final int title_view = R.id.title_view;
    public static final int toolbar = R.id.toolbar;
    public static final int header_container = R.id.header_container;
    public static final int search_title_view = R.id.search_title_view;
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int date_view = R.id.date_view;
    public static final int action_container = R.id.action_container;
    public static final int count_view = R.id.count_view;
    public static final int label_view = R.id.label_view;
    public static final int menu_button = R.id.menu_button;
    public static final int value_view = R.id.value_view;
    public static final int detail_view = R.id.detail_view;
    public static final int item_image_view = R.id.item_image_view;
    /**
     * text_view and item_image_view are separate ids from content_view and image_view, so each
     * refers to a different view.
     */
    public static final int text_view = R.id.text_view;
}
