package app.usertop;

/**
 * Fixed int style identifiers; they must match the packaged resource table.
 */
public final class StyleIds {

    public static final int styleTitle = 2131821077;

    public static final int styleBody = 2131821079;
}
