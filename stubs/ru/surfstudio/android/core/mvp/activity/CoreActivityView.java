// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.activity.CoreActivityView): base activity that owns a persistent scope and drives its presenters from the Android lifecycle.
package ru.surfstudio.android.core.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ru.surfstudio.android.core.mvp.configurator.ScreenConfigurator;
import ru.surfstudio.android.core.mvp.presenter.CorePresenter;
import ru.surfstudio.android.core.mvp.scope.PersistentScope;
import ru.surfstudio.android.core.ui.activity.CoreActivityInterface;

/**
 * onCreate: the scope is taken from the activity's ViewModelStore (new on first start, the same
 * after a rotation); on first start createConfigurator() is stored in it; the configurator runs
 * (injects this instance), all before super.onCreate; onCreate(savedInstanceState, persistentState, viewRecreated) lets the
 * subclass set its content; then getPresenters() get attachView, onLoad(viewRecreated),
 * onFirstLoad() (once), onViewReady().
 * onStart/onResume/onPause/onStop are forwarded; onDestroy detaches the view (onViewDetach) and,
 * unless the activity is only being recreated, destroys the presenters (onDestroy).
 * Activity results, new intents, permission results and back presses go to the scope's
 * ScreenEventDelegateManager (a back press the delegates do not consume closes the screen).
 */
public abstract class CoreActivityView extends AppCompatActivity implements CoreActivityInterface {

    private PersistentScope persistentScope;

    /** Creates the object that injects this screen's dependencies; called once per scope. */
    public abstract ScreenConfigurator createConfigurator();

    /** The presenters whose lifecycle this screen drives (read after the configurator ran). */
    protected abstract CorePresenter<?>[] getPresenters();

    @Override
    public abstract String getScreenName();

    /**
     * Called from onCreate after the dependencies are injected and before the presenters are
     * loaded: set the content view here.
     *
     * @param viewRecreated true when the activity is recreated (e.g. rotation) for a living scope
     */
    protected void onCreate(@Nullable Bundle savedInstanceState,
                            @Nullable PersistableBundle persistentState,
                            boolean viewRecreated) {
    }

    @Override
    public PersistentScope getPersistentScope() {
        return persistentScope;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        PersistentScope.Holder holder = new ViewModelProvider(this).get(PersistentScope.Holder.class);
        boolean recreated = holder.getScope() != null;
        if (!recreated) holder.setScope(new PersistentScope(getScreenName()));
        persistentScope = holder.getScope();
        // restored fragments are created inside super.onCreate and need this scope and its
        // configurator (the activity's DI component), so both come first
        if (!recreated) persistentScope.setConfigurator(createConfigurator());
        persistentScope.runConfigurator(this);
        persistentScope.getScreenState().onCreate(recreated);
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, null, recreated);
        persistentScope.bindView(this, getPresenters());
    }

    @Override
    protected void onStart() {
        super.onStart();
        persistentScope.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        persistentScope.dispatchResume();
    }

    @Override
    protected void onPause() {
        persistentScope.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        persistentScope.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        persistentScope.unbindView();
        if (!isChangingConfigurations()) persistentScope.destroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        persistentScope.getScreenEventDelegateManager().sendNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        persistentScope.getScreenEventDelegateManager().sendActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        persistentScope.getScreenEventDelegateManager()
                .sendRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        if (!persistentScope.getScreenEventDelegateManager().sendBackPressed()) {
            super.onBackPressed();
        }
    }
}
