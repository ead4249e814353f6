/*
 * Holds view ids from is.mdk.app.R for many screens' layouts, grouped by screen in field order.
 * Doc comments mark where some groups start. Several fields share one resource: place_holder and
 * placeHolder both read R.id.place_holder, and footerText and footer_text both read
 * R.id.footer_text. Those pairs hold equal values, and either name finds the same view. The
 * private constructor sits between field groups, which Java allows, and the static fields still
 * initialize top to bottom.
 */
package res;

import is.mdk.app.R;

/**
 * View ids of the screens' layouts.
 */
public final class ResourceIds {
    /**
     * The numbers in card_4 and card_9 are part of the resource names, not positions in any array.
     */
    public static final int card_4 = R.id.card_4;
    public static final int card_9 = R.id.card_9;
    /**
     * Dialog, empty-state and progress ids follow. The progress group has eight ids, from
     * progress_bar to progress_title.
     */
    public static final int dialog_layout = R.id.dialog_layout;
    public static final int dialog_root = R.id.dialog_root;
    public static final int empty_layout = R.id.empty_layout;
    public static final int empty_text_view = R.id.empty_text_view;
    public static final int place_holder = R.id.place_holder;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_card = R.id.progress_card;
    public static final int progress_divider = R.id.progress_divider;
    public static final int progress_image_view = R.id.progress_image_view;
    public static final int progress_layout = R.id.progress_layout;
    public static final int progress_root = R.id.progress_root;
    public static final int progress_status = R.id.progress_status;
    public static final int progress_title = R.id.progress_title;
    /**
     * title_text and toolbar share resource names with fields in other classes of this package.
     * This class reads is.mdk.app.R, while classes there without the import read the package's own
     * R.
     */
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int web_view = R.id.web_view;
    /**
     * The first and second sides each have a card, edit text, label, divider and value. Code that
     * fills both sides must use the matching pair.
     */
    public static final int first_card = R.id.first_card;
    public static final int first_edit_text = R.id.first_edit_text;
    public static final int first_label = R.id.first_label;
    public static final int first_divider = R.id.first_divider;
    public static final int first_value = R.id.first_value;
    public static final int second_card = R.id.second_card;
    public static final int second_edit_text = R.id.second_edit_text;
    public static final int second_label = R.id.second_label;
    public static final int second_divider = R.id.second_divider;
    public static final int second_value = R.id.second_value;
    public static final int action_button = R.id.action_button;
    public static final int message = R.id.message;
    public static final int button = R.id.button;
    public static final int buttonPlaceHolder = R.id.button_place_holder;
    /**
     * Each input has a separate box id: firstInput reads first_input and firstInputBox reads
     * first_input_box.
     */
    public static final int firstInput = R.id.first_input;
    public static final int firstInputBox = R.id.first_input_box;
    public static final int submitButton = R.id.submit_button;
    public static final int statusText = R.id.status_text;
    public static final int listContainer = R.id.list_container;
    public static final int formPlaceHolder = R.id.form_place_holder;
    /**
     * footerText reads the same R.id.footer_text as footer_text further down, so the two fields
     * are equal.
     */
    public static final int footerText = R.id.footer_text;
    public static final int secondInput = R.id.second_input;
    public static final int secondInputBox = R.id.second_input_box;

    /**
     * The constructor is placed mid-file, and the fields after it are ordinary static members of
     * the class.
     */
    private ResourceIds() {
    }
    /**
     * labelOne to labelSix spell out their numbers, matching the resources label_one to label_six.
     */
    public static final int summaryPlaceHolder = R.id.summary_place_holder;
    public static final int labelOne = R.id.label_one;
    public static final int labelTwo = R.id.label_two;
    public static final int labelThree = R.id.label_three;
    public static final int labelFour = R.id.label_four;
    public static final int labelFive = R.id.label_five;
    public static final int labelSix = R.id.label_six;
    /** Balance history: its collapsing header, list rows and date headers. */
    public static final int appBar = R.id.app_bar;
    public static final int collapsingImage = R.id.collapsing_image;
    public static final int collapsingDivider = R.id.collapsing_divider;
    public static final int coordinator = R.id.coordinator;
    public static final int collapsingToolbar = R.id.collapsing_toolbar;
    public static final int collapsingPlaceHolder = R.id.collapsing_place_holder;
    public static final int collapsingRecycler = R.id.collapsing_recycler;
    public static final int collapsingTitle = R.id.collapsing_title;
    public static final int collapsingInnerToolbar = R.id.collapsing_inner_toolbar;
    /**
     * main_right_panel and main_bottom_panel have panel ids, but the left side has only an icon
     * and a label. The bottom group adds a value id.
     */
    public static final int header = R.id.header;
    public static final int main_title = R.id.main_title;
    public static final int main_right_panel = R.id.main_right_panel;
    public static final int main_left_icon = R.id.main_left_icon;
    public static final int main_left_label = R.id.main_left_label;
    public static final int main_right_icon = R.id.main_right_icon;
    public static final int main_right_label = R.id.main_right_label;
    public static final int main_bottom_panel = R.id.main_bottom_panel;
    public static final int main_bottom_label = R.id.main_bottom_label;
    public static final int main_bottom_icon = R.id.main_bottom_icon;
    public static final int main_bottom_value = R.id.main_bottom_value;
    public static final int item_icon = R.id.item_icon;
    public static final int item_title = R.id.item_title;
    public static final int item_subtitle = R.id.item_subtitle;
    public static final int linear_text = R.id.linear_text;
    /** Buy coins: the list screen and its rows. */
    public static final int swipeTitle = R.id.swipe_title;
    /**
     * placeHolder reads R.id.place_holder, the same as place_holder above, so the two fields are
     * equal.
     */
    public static final int placeHolder = R.id.place_holder;
    public static final int recycler = R.id.recycler;
    /**
     * user_name here comes from is.mdk.app.R, while Ids.user_name reads the R of package res.
     */
    public static final int primary_text = R.id.primary_text;
    public static final int secondary_text = R.id.secondary_text;
    public static final int avatar_image = R.id.avatar_image;
    public static final int badge_image = R.id.badge_image;
    public static final int header_title = R.id.header_title;
    public static final int header_subtitle = R.id.header_subtitle;
    public static final int info_text = R.id.info_text;
    public static final int header_status = R.id.header_status;
    public static final int row_label = R.id.row_label;
    public static final int card_button = R.id.card_button;
    public static final int card_caption = R.id.card_caption;
    public static final int card_icon = R.id.card_icon;
    public static final int card_subtitle = R.id.card_subtitle;
    public static final int card_title = R.id.card_title;
    public static final int card_value = R.id.card_value;
    public static final int footer_text = R.id.footer_text;
    /**
     * The info texts are named first, second, third and fifth, with no fourth in this class, so
     * code that indexes them cannot assume a continuous run.
     */
    public static final int info_fifth_text = R.id.info_fifth_text;
    public static final int info_first_text = R.id.info_first_text;
    public static final int info_icon = R.id.info_icon;
    public static final int info_second_text = R.id.info_second_text;
    public static final int info_third_text = R.id.info_third_text;
    public static final int row_avatar = R.id.row_avatar;
    public static final int row_detail = R.id.row_detail;
    public static final int row_name = R.id.row_name;
    public static final int user_name = R.id.user_name;
    public static final int user_status = R.id.user_status;
    /** Support a board: the amount form. */
    public static final int form_title = R.id.form_title;
    /**
     * form_input and form_input_box are separate views, as with the inputs above. form_hint and
     * form_counter are views of their own too.
     */
    public static final int form_subtitle = R.id.form_subtitle;
    public static final int form_submit_button = R.id.form_submit_button;
    public static final int form_input = R.id.form_input;
    public static final int form_input_box = R.id.form_input_box;
    public static final int form_hint = R.id.form_hint;
    public static final int form_counter = R.id.form_counter;
    public static final int form_content = R.id.form_content;
    /** My coins: its header, stubs and list. */
    public static final int actionPanel = R.id.action_panel;
    /**
     * subtitle has no prefix, so its name alone does not tie it to one screen.
     */
    public static final int detailDivider = R.id.detail_divider;
    public static final int detailImage = R.id.detail_image;
    public static final int headerPanel = R.id.header_panel;
    public static final int infoPanel = R.id.info_panel;
    public static final int subtitle = R.id.subtitle;
    /** The board's fund sheet: its rows. */
    public static final int leadingIcon = R.id.leading_icon;
    /**
     * The leading and trailing groups mirror each other with an icon, title and subtitle. The
     * action group has the same three, while thumbnail and badge stand alone.
     */
    public static final int leadingTitle = R.id.leading_title;
    public static final int leadingSubtitle = R.id.leading_subtitle;
    public static final int thumbnail = R.id.thumbnail;
    public static final int trailingIcon = R.id.trailing_icon;
    public static final int trailingTitle = R.id.trailing_title;
    public static final int trailingSubtitle = R.id.trailing_subtitle;
    public static final int actionIcon = R.id.action_icon;
    public static final int actionTitle = R.id.action_title;
    public static final int actionSubtitle = R.id.action_subtitle;
    public static final int badge = R.id.badge;
    /** Country list: its placeholder and list. */
    public static final int recycler_place_holder = R.id.recycler_place_holder;
    /**
     * recycler_view is a separate R.id entry from recycler above.
     */
    public static final int recycler_view = R.id.recycler_view;
}
