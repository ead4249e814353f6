/*
 * Holds layout ids from is.mdk.app.R, mostly under each resource's own name. profile_header is the
 * exception, since it reads res_profile_header.
 */
package res;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class Layouts {
    public static final int button_only = R.layout.button_only;
    public static final int frame_column = R.layout.frame_column;
    public static final int list_screen = R.layout.list_screen;
    public static final int pager_tabs = R.layout.pager_tabs;
    public static final int place_holder_screen = R.layout.place_holder_screen;
    public static final int profile_header = R.layout.res_profile_header;
    public static final int radio_panel = R.layout.radio_panel;
    public static final int refresh_list = R.layout.refresh_list;
    public static final int stats_row = R.layout.stats_row;
    public static final int two_label = R.layout.two_label;

    /**
     * The private constructor means the class holds constants and is never instantiated.
     */
    private Layouts() {
    }
}
