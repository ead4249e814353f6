package app.claim;

/** Sets the presenter field of a claim dialog view. */
public final class FieldBinder {

  /**
   * Assigns the field directly, so any presenter already on the view is replaced; a null presenter
   * clears it.
   */
  public static void bind(ClaimDialogView view,ClaimPresenter presenter)
  {
    view.presenter = presenter;
  }
}
