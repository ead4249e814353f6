package resources;

/** Layout id constant. */
public final class LayoutId {

    /**
     * Literal id, so it does not follow resource changes the way an R reference would.
     */
    public static final int  id = 2131558794;

}
