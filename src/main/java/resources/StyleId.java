package resources;

/** Style id constant. */
public final class StyleId {

    /**
     * Literal id; it must be kept in step with the generated resources by hand.
     */
    public static final int id  = 2131821163;

}
