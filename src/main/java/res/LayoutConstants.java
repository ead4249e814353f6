package res;

/**
 * Layout resources of the profile banners.
 */
public final class LayoutConstants {
    public static final int header = R.layout.res_header;

    private LayoutConstants() {
    }
}
