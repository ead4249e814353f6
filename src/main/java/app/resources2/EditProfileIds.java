/*
 * Holds int id constants, almost all given as literals, plus toolbar, which is copied from
 * R.id.toolbar. Each literal field is a compile-time constant, so javac copies its value into
 * every class that reads it, and a changed number takes effect there only after that class is
 * recompiled. The literal values are all distinct, so any of them can share one switch as case
 * labels without a duplicate-label error. toolbar is outside that guarantee because its value is
 * not given here.
 */
package app.resources2;

/** View ids. */
public final class EditProfileIds {

	/**
	 * The cb_id_ fields are scattered through the class rather than grouped, so find them by
	 * prefix, not by position.
	 */
	public static final int cb_id_addsignature = 2131361905;
	public static final int cb_id_addpostbutton = 2131361906;
	public static final int cb_id_backup = 2131361908;
	public static final int cb_id_storeaspost = 2131361910;
	public static final int edit_id_new_post_text = 2131361911;
	public static final int edit_new_post_vid_text = 2131361912;
	public static final int edit_new_post_url_desc = 2131361914;
	public static final int edit_new_post_title = 2131361915;
	public static final int edit_new_post_sig = 2131361916;
	public static final int cb_id_addfile = 2131361917;
	public static final int edit_new_post_address = 2131361918;
	public static final int edit_new_post = 2131361919;
	public static final int edit_new_post_emailaddress = 2131361920;
	public static final int edit_new_post_textarea = 2131361921;
	public static final int cb_id_keeppostfile = 2131361922;
	public static final int file_new_post_address = 2131361923;
	public static final int file_new_post_url_address = 2131361924;
	public static final int file_new_post_vid_address = 2131361925;
	/**
	 * btn_new_pm_close is 2131361950 and btn_new_pm is 2131361957, a gap of seven, so no id can be
	 * worked out from a neighbour by adding one.
	 */
	public static final int btn_new_pm_close = 2131361950;
	public static final int btn_new_pm = 2131361957;
	public static final int widget_groupslist = 2131361958;
	public static final int widget_mainlist = 2131361959;
	public static final int widget_listitemtitle = 2131361960;
	public static final int widget_btnList = 2131361961;
	public static final int widget_btnText = 2131361962;
	public static final int btn_new_post_title = 2131361989;
	
	/**
	 * The post_id_ fields run 2131362003 to 2131362006 without gaps, but userPMAllowed follows at
	 * 2131362007, so a shared name prefix does not mark a numeric range.
	 */
	public static final int post_id_directions = 2131362003;
	public static final int post_id_edit_post_edit_title = 2131362004;
	public static final int post_id_edit_post_edit_subject = 2131362005;
	public static final int post_id_edit_post_edit_forumtitle = 2131362006;
	public static final int userPMAllowed = 2131362007;
	public static final int menu_ID_textview = 2131362014;
	public static final int menu_ID_hideview = 2131362015;
	public static final int menu_new_pm_topbarlayout = 2131362047;
	/**
	 * Unlike its neighbours, this field's name is just its value with a view_ prefix.
	 */
	public static final int view_2131362048 = 2131362048;
	/**
	 * Fields named user… appear throughout the class between cb_id_ and edit_ fields; their prefix
	 * says nothing about where their values fall.
	 */
	public static final int userSetFilesAllowed = 2131362082;
	public static final int iv_id_short_code_close = 2131362092;
	
	public static final int userPostAllowed = 2131362149;
	public static final int cb_id_editsignature = 2131362151;
	public static final int cb_id_editvote = 2131362152;
	public static final int cb_id_editxdata = 2131362154;
	public static final int cb_id_editrating = 2131362155;
	public static final int userEditOtherAllowed = 2131362165;
	public static final int cb_id_fixedEditSize = 2131362195;
	public static final int cb_id_is_poll_window = 2131362199;
	public static final int userSetPrivPwhash = 2131362214;
	public static final int userSetServerId = 2131362258;
	public static final int userSetSigLength = 2131362259;
	public static final int userSetXDataLength = 2131362260;
	public static final int userSetFlexibleEdit = 2131362261;
	public static final int userSetShowTime = 2131362268;
	public static final int userTerminalAllowed = 2131362286;
	
	
	public static final int post_id_refresh_time = 2131362314;
	public static final int user_id_edit_post_edit_username = 2131362372;
	public static final int login_id_activity_post_edit_refresh_time = 2131362375;

	public static final int scrollView_Layout = 2131362377;
	public static final int cb_id_addoverview = 2131362413;
	public static final int cb_id_addfileaddress = 2131362414;
	public static final int cb_id_normalpostfile = 2131362415;
	public static final int cb_id_sb_normal_cat = 2131362416;
	public static final int cb_id_addurl = 2131362417;
	public static final int cb_id_addemailaddress = 2131362425;
	public static final int cb_id_pmrequest = 2131362426;
	public static final int cb_id_addvid = 2131362517;
	public static final int userEditPostAllowed = 2131362518;
	public static final int cb_id_editpoll = 2131362519;
	public static final int cb_id_editrenametxt = 2131362527;
	public static final int userSetPathAllowed = 2131362544;
	public static final int userSetFullNameAllowed = 2131362554;
	public static final int userSetWindowSize = 2131362558;
	public static final int userSetFlagsAllowed = 2131362559;
	public static final int cb_id_editsurena = 2131362561;
	public static final int cb_id_editsysid = 2131362562;
	public static final int cb_id_editnewpmtrg = 2131362564;
	public static final int cb_id_editownid = 2131362565;
	public static final int cb_id_editaltname = 2131362566;
	public static final int cb_id_editstatus = 2131362567;
	public static final int cb_id_edityearob = 2131362568;
	public static final int cb_id_editgender = 2131362570;
	public static final int cb_id_addxdata = 2131362571;
	/**
	 * edit_new_post_xdata sits among fields with nearby values, not beside the other
	 * edit_new_post_ fields, which start at 2131361911.
	 */
	public static final int edit_new_post_xdata = 2131362572;
	public static final int cb_id_editaltfullname = 2131362596;
	/**
	 * userSetRatingAllowed through userSetListAllowed take 14 consecutive values, 2131362658 to
	 * 2131362671, even though some names in that run, such as userOfflineMode, differ in form.
	 */
	public static final int userSetRatingAllowed = 2131362658;
	public static final int userSetConfigAllowed = 2131362659;
	public static final int userSetYobAllowed = 2131362660;
	public static final int userSetGenderAllowed = 2131362661;
	public static final int userSetAlternateAllowed = 2131362662;
	public static final int userSetOwnIdAllowed = 2131362663;
	public static final int userOfflineMode = 2131362664;
	public static final int userDebugModeAllowed = 2131362665;
	public static final int userSetServiceAllowed = 2131362666;
	public static final int userSetLoadRatingAllowed = 2131362667;
	public static final int userGetFilesAllowed = 2131362668;
	public static final int userSetRightsAllowed = 2131362669;
	public static final int userSetTitleAllowed = 2131362670;
	public static final int userSetListAllowed = 2131362671;
	public static final int userMediaAllowed = 2131362701;
	public static final int userShowNewAllowed = 2131362702;
	public static final int userSetSysIdAllowed = 2131362725;
	public static final int userSetTimeAllowed = 2131362726;
	public static final int userSetNetFindAllowed = 2131362765;
	public static final int userNetSetLogAllowed = 2131362791;
	public static final int userGroupPublAllowed = 2131362792;
	public static final int userGroupPRAllowed = 2131362793;
	public static final int userDatabaseAllowed = 2131362794;
	public static final int item_label_id = 2131362796;
	public static final int userSetPollWindow = 2131362797;

	/**
	 * From here to open_mute_stop_resume, each value is one more than the last (2131362897 to
	 * 2131362915); open_mute_intervaltime then skips 2131362916.
	 */
	public static final int userNetGetDataAllowed = 2131362897;
	public static final int edit_user_list_search_txt = 2131362898;
	public static final int btn_get_net_publ_txt = 2131362899;
	public static final int btn_get_net_user = 2131362900;
	public static final int btn_get_new_user = 2131362901;
	public static final int txt_info_user = 2131362902;
	public static final int cb_id_user_pw = 2131362903;
	public static final int cb_id_newuser_pw = 2131362904;
	public static final int cb_id_set_user_pw = 2131362905;
	public static final int cb_id_newuser_rating = 2131362906;
	public static final int cb_id_newalternate = 2131362907;
	public static final int cb_id_disablebackup = 2131362908;
	public static final int pm_mute_feature = 2131362909;
	public static final int mute_mode_id = 2131362910;
	public static final int open_mute_mode = 2131362911;
	public static final int open_mute_interval = 2131362912;
	public static final int open_mute_start_time = 2131362913;
	public static final int open_mute_end_time = 2131362914;
	public static final int open_mute_stop_resume = 2131362915;
	public static final int open_mute_intervaltime = 2131362917;
	public static final int open_mute_method = 2131362918;
	public static final int open_mute_method_end_time = 2131362920;
	public static final int default__files_id = 2131362921;
	/**
	 * Each view_ field from here on repeats its value in its name, for example view_2131362923 =
	 * 2131362923, so a changed value needs a matching rename.
	 */
	public static final int view_2131362923 = 2131362923;
	public static final int view_2131362924 = 2131362924;
	public static final int view_2131362925 = 2131362925;
	public static final int view_2131362926 = 2131362926;
	public static final int view_2131362927 = 2131362927;
	public static final int view_2131362928 = 2131362928;
	public static final int view_2131362929 = 2131362929;
	public static final int view_2131362930 = 2131362930;
	public static final int view_2131362931 = 2131362931;
	/**
	 * The run skips 2131362932 between view_2131362931 and view_2131362933.
	 */
	public static final int view_2131362933 = 2131362933;
	public static final int view_2131362934 = 2131362934;
	public static final int view_2131362935 = 2131362935;
	public static final int view_2131362936 = 2131362936;
	public static final int view_2131362937 = 2131362937;
	public static final int view_2131362938 = 2131362938;
	public static final int view_2131362939 = 2131362939;
	public static final int view_2131362940 = 2131362940;
	public static final int view_2131362941 = 2131362941;
	public static final int view_2131362942 = 2131362942;
	public static final int view_2131362943 = 2131362943;
	public static final int view_2131362944 = 2131362944;
	public static final int view_2131362945 = 2131362945;
	public static final int view_2131362946 = 2131362946;
	/**
	 * After view_2131362946 the steps widen: the next values are 2131362959, 2131362961,
	 * 2131362962 and 2131362965.
	 */
	public static final int view_2131362959 = 2131362959;
	public static final int view_2131362961 = 2131362961;
	public static final int view_2131362962 = 2131362962;
	public static final int view_2131362965 = 2131362965;
	/**
	 * From here, declaration order stops following value: bubble_profile (2131363168) comes before
	 * db_name (2131363041), so nothing should assume the fields are sorted.
	 */
	public static final int bubble_profile = 2131363168;
	public static final int tab_text_view = 2131363169;
	public static final int view_2131363171 = 2131363171;
	/**
	 * This db_name is 2131363041, while ResourceIdsJ.db_name is 2131886530, so qualify db_name
	 * with its class to be sure which id is used.
	 */
	public static final int db_name = 2131363041;
	public static final int db_add_user = 2131363042;
	public static final int update_msg_ids = 2131363043;
	public static final int dbaid_add_user_info = 2131363046;
	/**
	 * user_date starts a run of six consecutive values, 2131363247 to 2131363252, ending at
	 * db_user_name_view_text.
	 */
	public static final int user_date = 2131363247;
	public static final int autoImportOption = 2131363248;
	public static final int update_flags = 2131363249;
	public static final int dbai_text_help_area = 2131363250;
	public static final int first_contact_alert = 2131363251;
	public static final int db_user_name_view_text = 2131363252;
	/**
	 * tab_profile_view and tab_pm_view take adjacent values, 2131363268 and 2131363269, far from
	 * tab_text_view at 2131363169.
	 */
	public static final int tab_profile_view = 2131363268;
	public static final int tab_pm_view = 2131363269;
	/**
	 * Whether toolbar is a compile-time constant, and so whether it is inlined or usable as a case
	 * label, depends on how R.id.toolbar is declared.
	 */
	public static final int toolbar = is.mdk.app.R.id.toolbar;
}
