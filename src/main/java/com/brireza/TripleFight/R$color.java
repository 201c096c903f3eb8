package com.brireza.TripleFight;

/**
 * Gives each color resource an int id, one compile-time constant per name, with no methods or
 * state. Values run upward by one per field, from 2131296256 at accent to 2131296476 at
 * pay_phonecard_btn_color. Each number is a handle, not an ARGB color. Code must turn it into a
 * color through Resources.getColor or ContextCompat.getColor before use. Passing the raw id to a
 * method like TextView.setTextColor(int) paints whatever color the id's own bits encode.
 */
public final class R$color {
		/**
		 * Because these are compile-time constants, each caller embeds the literal. Changing
		 * 2131296256 here does nothing for classes already compiled until they are rebuilt. No two
		 * fields share a value, which is what lets a lookup by id tell them apart.
		 */
		public static final int accent = 2131296256;
		public static final int account_bg_txt = 2131296257;
		public static final int album_invite_green = 2131296258;
		public static final int alert_red = 2131296259;
		public static final int auth_green = 2131296260;
		public static final int auth_purple = 2131296261;
		public static final int auth_status_gray = 2131296262;
		public static final int auth_status_yellow = 2131296263;
		public static final int background_tab_pressed = 2131296264;
		public static final int bg_code_line = 2131296265;
		public static final int bg_color = 2131296266;
		public static final int bg_dis_purple = 2131296267;
		public static final int bg_nav_gray = 2131296268;
		public static final int bg_ok = 2131296269;
		public static final int bg_pink_red = 2131296270;
		public static final int bg_pro_blue = 2131296271;
		public static final int bg_title = 2131296272;
		public static final int bg_warning = 2131296273;
		public static final int black = 2131296274;
		public static final int black30 = 2131296275;
		public static final int blue = 2131296276;
		public static final int btn_enable = 2131296277;
		public static final int btn_gender = 2131296278;
		public static final int btn_login_go = 2131296279;
		public static final int btn_login_qq = 2131296280;
		public static final int btn_login_wb = 2131296281;
		public static final int btn_login_wx = 2131296282;
		public static final int btn_normal = 2131296283;
		public static final int btn_pressed = 2131296284;
		public static final int button_confirm_blue = 2131296285;
		public static final int category_tab_highlight_bg = 2131296286;
		public static final int category_tab_highlight_text = 2131296287;
		public static final int category_tab_text = 2131296288;
		public static final int center_background = 2131296289;
		public static final int chat_bg = 2131296290;
		public static final int chat_fragment_content = 2131296291;
		public static final int chat_fragment_time = 2131296292;
		public static final int chat_fragment_title = 2131296293;
		public static final int chat_input_bg = 2131296294;
		public static final int chat_input_bg_line = 2131296295;
		public static final int chat_item_content_name = 2131296296;
		public static final int chat_item_content_text = 2131296297;
		public static final int chat_item_content_time = 2131296298;
		public static final int chat_present_name = 2131296299;
		/**
		 * A name like color_00fe8f only labels the id, whose value is 2131296300. The color it
		 * resolves to comes from the resource lookup, not from the hex digits in the name.
		 */
		public static final int color_00fe8f = 2131296300;
		public static final int color_333333 = 2131296301;
		public static final int color_5EF4FE = 2131296302;
		public static final int color_5a5a5a = 2131296303;
		public static final int color_658fe1 = 2131296304;
		public static final int color_666666 = 2131296305;
		public static final int color_6996f1 = 2131296306;
		public static final int color_6e6e6e = 2131296307;
		public static final int color_80f9f9f9 = 2131296308;
		public static final int color_81aafc = 2131296309;
		public static final int color_96fdff = 2131296310;
		public static final int color_9b9b9b = 2131296311;
		public static final int color_aaaaaa = 2131296312;
		public static final int color_d0d0d0 = 2131296313;
		public static final int color_d3d3d3 = 2131296314;
		public static final int color_d5d5d5 = 2131296315;
		public static final int color_d8d8d8 = 2131296316;
		public static final int color_dc4248 = 2131296317;
		public static final int color_dddddd = 2131296318;
		public static final int color_e5e5e5 = 2131296319;
		public static final int color_e6e6e6 = 2131296320;
		public static final int color_eeeeee = 2131296321;
		public static final int color_f0f0f0 = 2131296322;
		public static final int color_f4f4f4 = 2131296323;
		public static final int color_f5f5f5 = 2131296324;
		public static final int color_f9b479 = 2131296325;
		public static final int color_f9f9f9 = 2131296326;
		public static final int color_fafafa = 2131296327;
		public static final int color_fc615c = 2131296328;
		public static final int color_ffb669 = 2131296329;
		public static final int color_ffd053 = 2131296330;
		public static final int color_fffc06 = 2131296331;
		public static final int color_ffffff = 2131296332;
		public static final int commodity_bottom_bg = 2131296333;
		public static final int common_bg = 2131296334;
		public static final int confirm_btn_color = 2131296335;
		public static final int darkgrey = 2131296336;
		public static final int dialog_everydayprize = 2131296337;
		public static final int dimond_add_red = 2131296338;
		public static final int dimond_count = 2131296339;
		public static final int discover_search_botton_bg = 2131296340;
		public static final int discover_search_font = 2131296341;
		public static final int divider = 2131296342;
		public static final int fengexian_gray = 2131296343;
		public static final int fengexian_gray2 = 2131296344;
		public static final int floating_chat_bg = 2131296345;
		public static final int floating_chat_name = 2131296346;
		public static final int footer_bg = 2131296347;
		public static final int footer_txt_normal = 2131296348;
		public static final int footer_txt_pressed = 2131296349;
		public static final int forget_password = 2131296350;
		public static final int found_description_color = 2131296351;
		public static final int found_divide_color = 2131296352;
		public static final int found_text_color = 2131296353;
		public static final int frame_blue = 2131296354;
		public static final int gray = 2131296355;
		/**
		 * gray_666666 (2131296358) and color_666666 (2131296305) are different ids even though the
		 * names end alike. Moving a caller from one to the other changes which resource it loads.
		 */
		public static final int gray_333333 = 2131296356;
		public static final int gray_5e5e5e = 2131296357;
		public static final int gray_666666 = 2131296358;
		public static final int gray_999999 = 2131296359;
		public static final int gray_9d9d9d = 2131296360;
		public static final int gray_9e9e9e = 2131296361;
		/**
		 * Names are case-sensitive, and references must match exactly. gray_D9D9D9 and gray_DCDCDC
		 * use capitals while gray_c2c2c2 does not.
		 */
		public static final int gray_D9D9D9 = 2131296362;
		public static final int gray_DCDCDC = 2131296363;
		public static final int gray_c2c2c2 = 2131296364;
		public static final int gray_cccccc = 2131296365;
		public static final int green = 2131296366;
		public static final int grey = 2131296367;
		public static final int highlight_red = 2131296368;
		public static final int icons = 2131296369;
		public static final int information_bg = 2131296370;
		public static final int information_line = 2131296371;
		public static final int information_must_gray = 2131296372;
		public static final int integralwall_download_bg = 2131296373;
		public static final int integrity_broad = 2131296374;
		public static final int integrity_green = 2131296375;
		public static final int invite_purple = 2131296376;
		public static final int item_text_blue = 2131296377;
		public static final int light_blue = 2131296378;
		public static final int lightgrey = 2131296379;
		public static final int lightransparent = 2131296380;
		public static final int line = 2131296381;
		public static final int line_style_2 = 2131296382;
		public static final int lock_item_color = 2131296383;
		public static final int login_out_red = 2131296384;
		public static final int luck_value = 2131296385;
		public static final int mokuai_bg_press = 2131296386;
		public static final int mokuai_bg_white = 2131296387;
		public static final int navpage = 2131296388;
		public static final int notice_red = 2131296389;
		public static final int orange = 2131296390;
		/**
		 * orange_ccf28d49 (2131296391) and orange_f28d49 (2131296392) are separate entries. The
		 * longer name is not derived from the shorter one in code.
		 */
		public static final int orange_ccf28d49 = 2131296391;
		public static final int orange_f28d49 = 2131296392;
		public static final int orange_two = 2131296393;
		public static final int parting_line_game = 2131296394;
		public static final int pay_issue_color = 2131296395;
		public static final int pay_list_buttom = 2131296396;
		public static final int picker_purple_color = 2131296397;
		public static final int popwindow_divider = 2131296398;
		public static final int popwindow_text_color = 2131296399;
		public static final int primary = 2131296400;
		public static final int primary_dark = 2131296401;
		public static final int primary_light = 2131296402;
		public static final int primary_text = 2131296403;
		public static final int prize_commit_red = 2131296404;
		public static final int purple = 2131296405;
		public static final int purple_a181fe = 2131296406;
		/**
		 * px21, px24 and px30 belong to this color class like every other field here, so they are
		 * color ids (2131296407 to 2131296409), not sizes. Read them with the same color lookup as
		 * the rest.
		 */
		public static final int px21 = 2131296407;
		public static final int px24 = 2131296408;
		public static final int px30 = 2131296409;
		public static final int red = 2131296410;
		public static final int red_f3a1a2 = 2131296411;
		public static final int red_fd625f = 2131296412;
		public static final int red_fd7d79 = 2131296413;
		public static final int refuse_invite_text = 2131296414;
		public static final int secondary_text = 2131296415;
		public static final int semitransparent = 2131296416;
		public static final int software_bg_gray = 2131296417;
		public static final int state_end = 2131296418;
		public static final int state_in = 2131296419;
		public static final int tag_selected = 2131296420;
		public static final int tag_selected_s = 2131296421;
		public static final int team_text = 2131296422;
		public static final int text_ciyao_gray = 2131296423;
		public static final int text_zhuyao_black = 2131296424;
		public static final int theme_color_red = 2131296425;
		public static final int tip_dark_gray = 2131296426;
		public static final int tip_green = 2131296427;
		public static final int tip_light_black = 2131296428;
		public static final int tip_light_gray = 2131296429;
		public static final int tip_red = 2131296430;
		public static final int toasterro = 2131296431;
		public static final int transparent = 2131296432;
		public static final int txt_about_top = 2131296433;
		public static final int txt_big = 2131296434;
		public static final int txt_bind_black = 2131296435;
		public static final int txt_bind_gray = 2131296436;
		public static final int txt_bind_top_gray = 2131296437;
		public static final int txt_bindid_top = 2131296438;
		public static final int txt_cowry_complete_top = 2131296439;
		public static final int txt_cowry_from = 2131296440;
		public static final int txt_cowry_logistics = 2131296441;
		public static final int txt_cowry_remark = 2131296442;
		public static final int txt_cowry_title = 2131296443;
		public static final int txt_darkGreen = 2131296444;
		public static final int txt_dim_gray = 2131296445;
		public static final int txt_disdialog_age = 2131296446;
		public static final int txt_disdialog_btnnormal = 2131296447;
		public static final int txt_disdialog_title = 2131296448;
		public static final int txt_head_remaind = 2131296449;
		public static final int txt_info_purple = 2131296450;
		public static final int txt_level_bg = 2131296451;
		public static final int txt_lime_Green = 2131296452;
		public static final int txt_logistics_top = 2131296453;
		public static final int txt_lose = 2131296454;
		public static final int txt_middle = 2131296455;
		public static final int txt_never_change = 2131296456;
		public static final int txt_purple_black = 2131296457;
		public static final int txt_rod_golden = 2131296458;
		public static final int txt_small = 2131296459;
		public static final int txt_state_red = 2131296460;
		public static final int txt_top_gray = 2131296461;
		public static final int txt_top_gray_focus = 2131296462;
		public static final int txt_week_mark = 2131296463;
		public static final int txt_win = 2131296464;
		public static final int userinfo_back_pink_color = 2131296465;
		public static final int userinfo_list_name = 2131296466;
		public static final int video_img_tip = 2131296467;
		public static final int video_img_tip1 = 2131296468;
		public static final int view_logistics = 2131296469;
		public static final int vip_top_sel_color = 2131296470;
		public static final int white = 2131296471;
		public static final int white60 = 2131296472;
		public static final int yellow = 2131296473;
		public static final int zone_local_default = 2131296474;
		public static final int zone_local_hint = 2131296475;
		/**
		 * This field breaks the name order of the fields above it yet still takes the next value,
		 * 2131296476, one above zone_local_hint's 2131296475. Name order therefore cannot be used
		 * to predict an id.
		 */
		public static final int pay_phonecard_btn_color = 2131296476;
	}
