package resources;

/** View id constant. */
public final class ViewId {

    /**
     * Resolved from R at compile time, unlike the literal ids in LayoutId and StyleId.
     */
    public static final int id = R.id.tv_header;

}
