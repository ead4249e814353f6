package resources2;

/**
 * Three int resource ids held as fixed literals.
 */
public final class ThemeResourceIds {
    public static final int accentColor = 2131558829;
    public static final int primaryColor = 2131558652;
    public static final int secondaryColor = 2131558701;
}
