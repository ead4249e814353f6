/*
 * Names layout resources from is.mdk.app.R for the board bindings, each handed to an inflater.
 * Note that singleText points at layout_res_single_text, not at a layout named single_text.
 */
package res;

import is.mdk.app.R;

/**
 * Layouts of the board layouts' bindings (app/board/layout).
 */
public final class LayoutRes {
    public static final int avatar = R.layout.avatar;
    public static final int banner = R.layout.banner;
    public static final int card = R.layout.card;
    public static final int gallery = R.layout.gallery;
    public static final int itemHeader = R.layout.item_header;
    public static final int overlay = R.layout.overlay;
    public static final int rootView = R.layout.root_view;
    public static final int singleText = R.layout.layout_res_single_text;
    public static final int stats = R.layout.stats;
    public static final int userInfo = R.layout.user_info;
}
