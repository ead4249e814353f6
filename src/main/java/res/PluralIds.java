package res;

import is.mdk.app.R;

/**
 * Plural strings of the post detail.
 */
public final class PluralIds {
    public static final int melviTroCount = R.plurals.melvi_tro_count;

    private PluralIds() {
    }
}
