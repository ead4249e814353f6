package app.oblatia;

import app.snackbar.SnackbarShower;
import is.mdk.f_community.community.admin_vote.OblaTiaActivityView;

/**
 * Sets the admin vote screen's injected fields: its presenter and the shower of its messages.
 */
public final class OblaTiaBinding {
    private OblaTiaBinding() {
    }

    public static void bindPresenter(OblaTiaActivityView view, OblaTiaPresenter presenter) {
        view.presenter = presenter;
    }

    public static void bindSnackbar(OblaTiaActivityView view, SnackbarShower messageController) {
        view.messageController = messageController;
    }
}
