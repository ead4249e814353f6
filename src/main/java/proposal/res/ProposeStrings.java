package proposal.res;

import is.mdk.app.R;

/**
 * Texts of the propose-yourself sheet, for a proposal and for the default (withdraw) case.
 */
public final class ProposeStrings {
    public static final int proposeLabel = R.string.propose_label;
    public static final int proposeDescription = R.string.propose_description;
    public static final int proposeButton = R.string.propose_button;
    public static final int defaultLabel = R.string.propose_default_label;
    public static final int defaultDescription = R.string.propose_default_description;
    public static final int defaultButton = R.string.propose_default_button;

    private ProposeStrings() {
    }
}
