// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.dialog.CoreDialogFragmentView): base dialog fragment that owns a persistent scope and drives its presenters from the fragment lifecycle.
package ru.surfstudio.android.core.mvp.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ru.surfstudio.android.core.mvp.configurator.ScreenConfigurator;
import ru.surfstudio.android.core.mvp.delegate.FragmentScreenDelegate;
import ru.surfstudio.android.core.mvp.presenter.CorePresenter;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.fragment.CoreFragmentInterface;

/**
 * onCreate: scope (kept across configuration changes), createConfigurator() once per scope, the
 * configurator runs (injects this instance). onActivityCreated: onActivityCreated(savedInstanceState,
 * viewRecreated) for the subclass, then getPresenters() get attachView, onLoad(viewRecreated),
 * onFirstLoad() (once), onViewReady(). onStart/onResume/onPause/onStop are forwarded; onDestroyView
 * gives onViewDetach; onDestroy (unless the activity is being recreated) gives onDestroy.
 */
public abstract class CoreDialogFragmentView extends DialogFragment implements CoreFragmentInterface {

    private final FragmentScreenDelegate delegate = new FragmentScreenDelegate(this, new FragmentScreenDelegate.Screen() {
        @Override
        public ScreenConfigurator createConfigurator() {
            return CoreDialogFragmentView.this.createConfigurator();
        }

        @Override
        public CorePresenter<?>[] getPresenters() {
            return CoreDialogFragmentView.this.getPresenters();
        }

        @Override
        public String getScreenName() {
            return CoreDialogFragmentView.this.getScreenName();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState, boolean viewRecreated) {
            CoreDialogFragmentView.this.onActivityCreated(savedInstanceState, viewRecreated);
        }
    });

    /** Creates the object that injects this screen's dependencies; called once per scope. */
    public abstract ScreenConfigurator createConfigurator();

    /** The presenters whose lifecycle this screen drives (read after the configurator ran). */
    protected abstract CorePresenter<?>[] getPresenters();

    @Override
    public abstract String getScreenName();

    /** Called when the view and activity are ready, before the presenters are loaded. */
    public void onActivityCreated(@Nullable Bundle savedInstanceState, boolean viewRecreated) {
    }

    @Override
    public PersistentScope getPersistentScope() {
        return delegate.getScope();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        delegate.onCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        delegate.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        delegate.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }
}
