package app.boards;

import app.snackbar.SnackbarShower;

/**
 * Hands the followed-boards fragment the presenter and message shower its component builds.
 */
public final class FollowedBoardsInjector {
    private FollowedBoardsInjector() {
    }

    public static void injectPresenter(FollowedBoardsFragment instance, ProfileBoardsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDependency(FollowedBoardsFragment instance, SnackbarShower messageController) {
        instance.messageController = messageController;
    }
}
