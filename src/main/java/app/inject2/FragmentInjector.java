/*
 * Writes the given presenter straight into the dialog fragment's presenter field.
 */
package app.inject2;

public final class FragmentInjector {
    
    public static void inject(AddUserToBlacklistConfirmDialogFragment fragment, AddUserToBlacklistPresenter presenter) {
        fragment.presenter = presenter;
    }
}
