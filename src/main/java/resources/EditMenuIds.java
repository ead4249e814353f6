package resources;

import is.mdk.app.R;

/**
 * Resource ids of this package's screens.
 */
public final class EditMenuIds {
    public static final int main = R.menu.main;

    private EditMenuIds() {
    }
}
