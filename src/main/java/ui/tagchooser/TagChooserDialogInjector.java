package ui.tagchooser;

/**
 * Injects the tag chooser dialog's presenter.
 */
public final class TagChooserDialogInjector {
    private TagChooserDialogInjector() {
    }

    public static void inject(TagChooserDialog instance, TagChooserPresenter presenter) {
        instance.presenter = presenter;
    }
}
