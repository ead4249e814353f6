/*
 * Stores a DeletePostPresenter directly into the given dialog fragment's presenter field.
 */
package app.deletepost;

public final class OwnerBinder {

  public static void setOwner(DeletePostDialogFragment fragment,
      DeletePostPresenter presenter) {
    fragment.presenter = presenter;
  }
}
