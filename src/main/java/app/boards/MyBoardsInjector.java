package app.boards;

/**
 * Hands the my-boards fragment the presenter its component builds.
 */
public final class MyBoardsInjector {
    private MyBoardsInjector() {
    }

    public static void injectPresenter(MyBoardsFragment instance, UserBoardsPresenter presenter) {
        instance.presenter = presenter;
    }
}
