/*
 * Adds a visibility value, starting at HIDE, to ModelHolder.
 */
package app.pagination2;

import app.loadstate.LoadState;
import app.visibility.VisibilityState;

public class VisibilityHolder extends ModelHolder {

    private VisibilityState visibility = VisibilityState.HIDE;

    @Override
    public void setModel(LoadState model) {
        // Each new model resets visibility to HIDE first, so callers must set visibility after
        // setModel or it is lost.
        setVisibility(VisibilityState.HIDE);
        super.setModel(model);
    }

    public VisibilityState getVisibility() {
        return visibility;
    }

    public void setVisibility(VisibilityState visibility) {
        this.visibility = visibility;
    }


}
