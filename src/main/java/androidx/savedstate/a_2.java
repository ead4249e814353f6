package androidx.savedstate;

// Resource id constant.
public final class a_2 {
    /**
     * Generated resource id, assigned once in the static block.
     */
    public static final int a;

    static {
        a = 2131363261;
    }
}
