package format;

import is.mdk.app.R;

/**
 * Style resources of the dialogs.
 */
public final class DialogStyles {
    public static final int bottomSheet = R.style.bottom_sheet_dialog;

    private DialogStyles() {
    }
}
