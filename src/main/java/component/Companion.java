package component;

import base.Presenter;

/**
 * Persistent scope of an activity view: the activity scope plus the screen's name.
 */
public class Companion extends scope.Companion {

    private final String name;

    public Companion(String name, Presenter<?, ?> configurator) {
        super(configurator);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
