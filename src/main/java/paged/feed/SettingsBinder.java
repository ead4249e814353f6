/*
 * Assigns a PagedFeedPresenter directly into the presenter field of a PagedFeedFragmentView.
 */
package paged.feed;

public final class SettingsBinder {

  public static void setPreferences(PagedFeedFragmentView view,
      PagedFeedPresenter viewModel) {
    view.presenter = viewModel;
  }
}
