/*
 * Injects a NavigatingDialogPresenter into the presenter field of
 * NoGalleryPermissionDialogFragment.
 */
package app.permission;

import ui.confirm.NavigatingDialogPresenter;

public final class BindingHelper {

    public static void bindRouter(
            NoGalleryPermissionDialogFragment fragment,
            NavigatingDialogPresenter presenter) {
        fragment.presenter = presenter;
    }
}
