/*
 * Builds presenters for fragments and for f_2 activities, handing each the policy from
 * Policies.getDefault(), the default interceptor list and a bridge that wraps the same view
 * object. Both create methods get their policy and interceptors through the two protected hooks,
 * so a subclass overriding a hook changes what every presenter from this factory receives.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;

import java.util.List;

import policy.DefaultPolicy;
import policy.Policies;

import interceptor.Interceptors;

import supportview.SupportView;

import presenterview.PresenterView;

import presenter.FragmentPresenter;
import presenter.SupportPresenter;

import fragmentbridge.FragmentBridge;
import supportbridge.SupportBridge;

import app.feed5.RouteDefaults;

public class FragmentPresenterFactory implements PresenterFactory {

  @Override
  public <A extends Fragment & PresenterView> FragmentPresenter createFragmentPresenter(
      A fragment) {
    return new FragmentPresenter(
        fragment,
        createDefaultPolicy(),
        createInterceptors(),
        new FragmentBridge(fragment));
  }

  @Override
  public <A extends f_2 & SupportView> SupportPresenter createSupportPresenter(
      A activity) {
    return new SupportPresenter(
        activity,
        createDefaultPolicy(),
        createInterceptors(),
        new SupportBridge(activity));
  }

  /**
   * Hook shared by both create methods; by default returns Interceptors.getDefaults(), typed as a
   * list of RouteDefaults.
   */
  protected List<RouteDefaults> createInterceptors() {
    return Interceptors.getDefaults();
  }

  /**
   * Hook supplying the policy passed to every presenter built here; by default
   * Policies.getDefault().
   */
  protected DefaultPolicy createDefaultPolicy() {
    return Policies.getDefault();
  }
}
