package lifecycle;

/** View that receives onStart callbacks. */
public interface LifecycleListener extends contract.View {

    /**
     * Called by StartScreen each time that screen is invoked.
     */
    void onStart();
}
