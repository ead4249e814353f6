/*
 * Holds layout resource ids, read from R.layout of package res because none is imported, for
 * inflating the profile banners and related screens. Each value is passed to a layout inflater.
 */
package res;

/**
 * Layout resources of the profile banners.
 */
public final class LayoutConstants {
    /**
     * Field names can differ from resource names: header inflates res_header and userTop inflates
     * layout_constants_user_top.
     */
    public static final int header = R.layout.res_header;

    public static final int actionText = R.layout.action_text;
    public static final int cropScreen = R.layout.crop_screen;
    public static final int fab = R.layout.fab;
    public static final int placeHolderList = R.layout.res_place_holder_list;
    public static final int placeHolderSwipe = R.layout.place_holder_swipe;
    public static final int recycler = R.layout.res_recycler;
    public static final int swipeList = R.layout.res_swipe_list;
    public static final int swipeListScreen = R.layout.swipe_list_screen;
    public static final int switchItem = R.layout.switch_item;
    public static final int textTriple = R.layout.text_triple;
    public static final int userTop = R.layout.layout_constants_user_top;
    private LayoutConstants() {
    }
}
