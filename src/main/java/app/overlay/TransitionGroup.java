/*
 * Builds a transition group. Its constructor sets ordering 1, then chains three transitions in
 * order: a FadeTransition, a BoundsTransition and a second FadeTransition.
 */
package app.overlay;

public class TransitionGroup extends UserRole {

    public TransitionGroup() {
        initTransitions();
    }

    //region INIT

    private void initTransitions() {
        setOrdering(1);
        addTransition(new FadeTransition(2))
                .addTransition(new BoundsTransition())
                .addTransition(new FadeTransition(1));
    }

    //endregion
}
