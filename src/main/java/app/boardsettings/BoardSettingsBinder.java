/*
 * Writes the given presenter straight into the view's presenter field, unchecked.
 */
package app.boardsettings;

import is.mdk.f_community.community.board_settings.BoardSettingsActivityView;

public final class BoardSettingsBinder {

    public static void bindPresenter(BoardSettingsActivityView v, BoardSettingsPresenter p) {
        v.presenter = p;
    }
}
