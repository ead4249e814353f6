// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.delegate): the lifecycle wiring shared by the fragment, dialog and bottom sheet base views.
package ru.surfstudio.android.core.mvp.delegate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import ru.surfstudio.android.core.mvp.configurator.ScreenConfigurator;
import ru.surfstudio.android.core.mvp.presenter.CorePresenter;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.activity.CoreActivityInterface;
import ru.surfstudio.android.core.ui.fragment.CoreFragmentInterface;

/**
 * The fragment's scope lives in the fragment's ViewModelStore (kept across configuration changes,
 * cleared when the fragment is removed). Its ScreenEventDelegateManager is linked under the parent
 * fragment's or the activity's, so fragment presenters get the activity's events.
 */
public final class FragmentScreenDelegate {

    /** The parts of the fragment the delegate calls back. */
    public interface Screen {
        ScreenConfigurator createConfigurator();

        CorePresenter<?>[] getPresenters();

        String getScreenName();

        void onActivityCreated(Bundle savedInstanceState, boolean viewRecreated);
    }

    private final Fragment fragment;
    private final Screen screen;
    private PersistentScope scope;

    public FragmentScreenDelegate(Fragment fragment, Screen screen) {
        this.fragment = fragment;
        this.screen = screen;
    }

    public PersistentScope getScope() {
        return scope;
    }

    /** Before super.onCreate (child fragments are created inside it and need this scope). */
    public void onCreate() {
        PersistentScope.Holder holder = new ViewModelProvider(fragment).get(PersistentScope.Holder.class);
        boolean recreated = holder.getScope() != null;
        if (!recreated) holder.setScope(new PersistentScope(screen.getScreenName()));
        scope = holder.getScope();
        PersistentScope parent = parentScope();
        if (parent != null) scope.getScreenEventDelegateManager().attachToParent(parent.getScreenEventDelegateManager());
        if (!recreated) scope.setConfigurator(screen.createConfigurator());
        scope.runConfigurator(fragment);
        scope.getScreenState().onCreate(recreated);
    }

    /** After super.onActivityCreated: the subclass hook, then the presenters are loaded. */
    public void onActivityCreated(Bundle savedInstanceState) {
        screen.onActivityCreated(savedInstanceState, scope.hasBoundView());
        scope.bindView(fragment, screen.getPresenters());
    }

    public void onStart() {
        scope.dispatchStart();
    }

    public void onResume() {
        scope.dispatchResume();
    }

    public void onPause() {
        scope.dispatchPause();
    }

    public void onStop() {
        scope.dispatchStop();
    }

    public void onDestroyView() {
        scope.unbindView();
    }

    /** Destroys the presenters unless the fragment is only being recreated. */
    public void onDestroy() {
        FragmentActivity activity = fragment.getActivity();
        boolean changingConfigurations = activity != null && activity.isChangingConfigurations();
        if (!changingConfigurations) scope.destroy();
    }

    private PersistentScope parentScope() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof CoreFragmentInterface) return ((CoreFragmentInterface) parent).getPersistentScope();
        if (fragment.getActivity() instanceof CoreActivityInterface) {
            return ((CoreActivityInterface) fragment.getActivity()).getPersistentScope();
        }
        return null;
    }
}
