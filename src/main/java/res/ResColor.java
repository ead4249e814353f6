/*
 * Holds color resource ids from is.mdk.app.R. These are ids, not colors, so a caller resolves each
 * one to an actual color before using it.
 */
package res;

import is.mdk.app.R;

/**
 * Color resources of the screens.
 */
public final class ResColor {
    public static final int agreement_text = R.color.agreement_text;
    public static final int agreement_link = R.color.agreement_link;
    public static final int accent = R.color.accent;
    public static final int error = R.color.error;
    public static final int inactive = R.color.inactive;
    public static final int success = R.color.success;
    /**
     * Despite its name, primary reads refreshColor1.
     */
    public static final int primary = R.color.refreshColor1;

    private ResColor() {
    }
}
