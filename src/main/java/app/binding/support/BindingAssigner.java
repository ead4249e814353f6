package app.binding.support;

import pinning.PinPresenter;

/**
 * Static helper with no state; it only writes the given presenter into the dialog's field.
 */
public final class BindingAssigner {
    // Injects the presenter into the dialog.
    public static void attachBinding(CommentPinDialog target, PinPresenter binding) {
        // Overwrites any presenter already set; a null binding is stored as is.
        target.presenter = binding;
    }
}
