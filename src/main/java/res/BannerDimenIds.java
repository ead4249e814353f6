package res;

/**
 * Dimension resources of the profile banners.
 */
public final class BannerDimenIds {
    public static final int cornerRadius = R.dimen.banner_corner_radius;

    private BannerDimenIds() {
    }
}
