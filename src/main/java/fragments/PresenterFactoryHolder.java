/*
 * Keeps one static PresenterFactory, a FragmentPresenterFactory, and hands it out.
 */
package fragments;

public class PresenterFactoryHolder {
  private static PresenterFactory factory = new FragmentPresenterFactory();

  public static PresenterFactory getFactory() {
    return factory;
  }
}
