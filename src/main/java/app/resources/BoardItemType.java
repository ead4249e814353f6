/*
 * Layout ids for the shared screens, copied from R.layout; the private constructor means only the
 * static fields are used.
 */
package app.resources;

import is.mdk.app.R;

/**
 * Layout resources of the shared screen bindings (app.screen).
 */
public final class BoardItemType {
    public static final int form = R.layout.form;
    public static final int list = R.layout.list;
    public static final int main = R.layout.main;
    public static final int media = R.layout.media;
    public static final int profile = R.layout.profile;
    public static final int recycler = R.layout.recycler;
    public static final int search = R.layout.search;
    public static final int emptySpace = R.layout.board_empty_space;
    /**
     * These names are upper case, unlike the rest, but they are the same kind of R.layout id.
     */
    public static final int REGION_HEADER = R.layout.board_region_header;
    public static final int EMPTY_REGION = R.layout.board_empty_region;

    private BoardItemType() {
    }
}
