/*
 * Contract for a screen: its id, a component factory, its view and restoring saved state.
 */
package app.fragment;

import android.os.Bundle;

import app.component.Component;
import app.view.View;

public interface FragmentView {

    String getScreenId();

    Component createComponent();

    View getView();

    void restoreState(Bundle savedInstanceState, boolean needRestore);
}
