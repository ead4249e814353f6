package app.board.automoderator;

/**
 * Injects the presenter into {@link BoardAutomoderatorFragment}.
 */
public final class BoardAutomoderatorInjector {

	public static void injectPresenter(final BoardAutomoderatorFragment fragment, final BoardAutomoderatorPresenter presenter) {

		// Overwrites any presenter already set. A null fragment throws NullPointerException here.
		fragment.presenter = presenter;
	}
}
