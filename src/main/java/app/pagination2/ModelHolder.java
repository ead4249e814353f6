/*
 * Holds one LoadState model; it stays null until setModel is called.
 */
package app.pagination2;

import app.loadstate.LoadState;

public class ModelHolder extends BaseState {

    private LoadState model;

    public LoadState getModel() {
        return model;
    }

    public void setModel(LoadState model) {
        this.model = model;
    }
}
