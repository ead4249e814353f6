package app.resource;

import is.mdk.app.R;

/**
 * View ids of the post screens' layouts.
 */
public final class ViewIds {
    public static final int first_button = R.id.first_button;
    public static final int first_label = R.id.first_label;
    public static final int second_button = R.id.second_button;
    public static final int second_label = R.id.second_label;
    public static final int third_button = R.id.third_button;
    public static final int third_label = R.id.third_label;
    public static final int fourth_button = R.id.fourth_button;
    public static final int fourth_label = R.id.fourth_label;
    public static final int fifth_button = R.id.fifth_button;
    public static final int fifth_label = R.id.fifth_label;
    public static final int sixth_button = R.id.sixth_button;
    public static final int sixth_label = R.id.sixth_label;
}
