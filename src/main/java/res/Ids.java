package res;

/**
 * View ids of the header, button bar and user card layouts.
 */
public final class Ids {
    public static final int btn_first = R.id.btn_first;
    public static final int btn_second = R.id.btn_second;
    public static final int btn_third = R.id.btn_third;
    public static final int btn_fourth = R.id.btn_fourth;
    public static final int btn_fifth = R.id.btn_fifth;
    public static final int header_button_bar = R.id.header_button_bar;
    public static final int header_action_button = R.id.header_action_button;
    public static final int header_user_card = R.id.header_user_card;
    public static final int user_avatar = R.id.user_avatar;
    public static final int user_fame = R.id.user_fame;
    public static final int user_name = R.id.user_name;
    public static final int user_badge = R.id.user_badge;

    private Ids() {
    }
}
