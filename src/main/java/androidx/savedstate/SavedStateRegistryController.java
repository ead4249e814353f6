/*
 * Pairs one owner with a SavedStateRegistry that the controller creates for it, reached through
 * create() and getSavedStateRegistry(). Restoring first checks the owner's lifecycle state and
 * then passes the lifecycle and the bundle to the registry. Saving forwards the output bundle to
 * that same registry.
 */
package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {

    private final SavedStateRegistryOwner owner;
    private final SavedStateRegistry savedStateRegistry;

    private SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        savedStateRegistry = new SavedStateRegistry();
    }

    public static SavedStateRegistryController create(SavedStateRegistryOwner owner) {
        return new SavedStateRegistryController(owner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    // Only allowed while the owner is still initializing: attaches a Recreator and restores the registry.
    public void performRestore(Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Any state other than INITIALIZED throws, so a restore call fails once the lifecycle has
        // moved on.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's "
                    + "initialization stage");
        }

        lifecycle.a(new Recreator(owner));

        // Runs after the Recreator is handed over, while the state is still INITIALIZED.
        savedStateRegistry.performRestore(lifecycle, savedState);
    }

    public void performSave(Bundle outBundle) {
        savedStateRegistry.performSave(outBundle);
    }
}
