package app.resources;

/**
 * Layout resource id, fixed at class load.
 */
public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2132082689;
    }
}
