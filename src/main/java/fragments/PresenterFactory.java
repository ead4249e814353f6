/*
 * Declares how presenters are built: a FragmentPresenter from a fragment that also implements
 * PresenterView, and a SupportPresenter from an f_2 that also implements SupportView.
 */
package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f_2;

import presenterview.PresenterView;

import supportview.SupportView;

import presenter.FragmentPresenter;
import presenter.SupportPresenter;

public interface PresenterFactory {

  <F extends Fragment & PresenterView> FragmentPresenter createFragmentPresenter(
      F fragment);

  <A extends f_2 & SupportView> SupportPresenter createSupportPresenter(
      A activity);
}
