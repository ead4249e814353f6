package app.imagesource;

/**
 * Presenter injection helper for ImageSourceSelectDialogFragment.
 */
public final class StateSetter {
    /**
     * Injects the presenter into the fragment.
     */
    public static void setState(final ImageSourceSelectDialogFragment fragment,
        final ImageSourceSelectPresenter presenter) {
        // Overwrites any presenter the fragment already has.
        fragment.presenter = presenter;
    }
}
