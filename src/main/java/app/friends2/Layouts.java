package app.friends2;

/** Layouts of the friends screen and its rows. */
public final class Layouts {
    public static final int screen = R.layout.screen;
    public static final int image_text = R.layout.image_text;
    public static final int text_item = R.layout.text_item;
    public static final int text_only = R.layout.text_only;
    public static final int view_only = R.layout.view_only;
}
