/*
 * Assigns each layout resource name a fixed int ID, with one public static final constant per
 * layout and no methods or other state. Each value packs a leading 0x7f byte, then a type byte of
 * 0x03 shared by every entry here, then a 16-bit entry index in the low half, following Android's
 * resource ID layout. Names run in ASCII order, and their indices rise by exactly one per line
 * with no gaps, from 0x0000 to 0x00d2. The numbers mean something only as keys into the app's
 * compiled resource table, and they are the kind of int that Android APIs taking a layout ID, such
 * as setContentView or LayoutInflater.inflate, expect.
 */
package com.brireza.TripleFight;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one. All of its content is static and is reached as R$layout.name without an instance. The
 * dollar sign is legal in a Java identifier, so the class name compiles as written.
 */
public final class R$layout {
    /**
     * Every field here is a constant variable: static, final, primitive and set from a
     * compile-time constant. As a result, javac copies the value into each class that reads it,
     * and a class compiled before a number here changes keeps the old ID until it is rebuilt. The
     * first entry gets index 0x0000 because its name is first in ASCII order.
     */
    public static final int activity_clip=0x7f030000;
    public static final int activity_game=0x7f030001;
    public static final int activity_image_bucket=0x7f030002;
    public static final int activity_image_grid=0x7f030003;
    public static final int activity_load_game=0x7f030004;
    public static final int activity_my_prize=0x7f030005;
    public static final int activity_native=0x7f030006;
    public static final int activity_pick_big_images=0x7f030007;
    public static final int activity_pick_or_take_image_activity=0x7f030008;
    public static final int activity_start=0x7f030009;
    /**
     * Indices are hexadecimal, so the entry after activity_start at 0x0009 is 0x000a rather than
     * 0x0010. Reading the low digits as decimal would miscount every entry from here on.
     */
    public static final int address_city_picker=0x7f03000a;
    public static final int address_dialog=0x7f03000b;
    public static final int age_dialog=0x7f03000c;
    public static final int age_picker=0x7f03000d;
    public static final int alter_address_dialog=0x7f03000e;
    public static final int app_guide_smile=0x7f03000f;
    /**
     * Both atk_record entries share a prefix, and act sorts before item, giving 0x0010 and 0x0011.
     * The same rule orders every group of names that share a prefix.
     */
    public static final int atk_record_act=0x7f030010;
    public static final int atk_record_item=0x7f030011;
    public static final int award_phone_panel=0x7f030012;
    public static final int base_web_panel=0x7f030013;
    public static final int category_tab=0x7f030014;
    public static final int center_album_header_panel=0x7f030015;
    public static final int center_date_dialog=0x7f030016;
    public static final int center_fragment=0x7f030017;
    public static final int center_fragment_message_panel=0x7f030018;
    public static final int center_information_line=0x7f030019;
    public static final int center_information_new_line=0x7f03001a;
    public static final int center_myaddress_input_panel=0x7f03001b;
    public static final int center_myaddress_list_activity=0x7f03001c;
    public static final int center_myaddress_list_item=0x7f03001d;
    public static final int center_myaddress_other_fragment=0x7f03001e;
    public static final int center_myaddress_select_activity=0x7f03001f;
    public static final int center_myaddress_select_fragment=0x7f030020;
    public static final int center_myaddress_select_item=0x7f030021;
    public static final int center_myaddress_update_activity=0x7f030022;
    public static final int center_myalbum_activity=0x7f030023;
    public static final int center_myalbum_item=0x7f030024;
    public static final int center_myevent_activity=0x7f030025;
    public static final int center_other_userinfo_panel=0x7f030026;
    public static final int center_useroptions_dialog=0x7f030027;
    public static final int chat_activity_details=0x7f030028;
    public static final int chat_activity_details_view=0x7f030029;
    /**
     * The value for each name is strictly greater than the one above it. Within this class no two
     * names share an ID, so any value identifies one layout at most.
     */
    public static final int chat_activity_item=0x7f03002a;
    public static final int chat_activity_item_bigpic=0x7f03002b;
    public static final int chat_activity_item_smallpic=0x7f03002c;
    public static final int chat_activity_message=0x7f03002d;
    public static final int chat_dialog=0x7f03002e;
    public static final int chat_info_panel=0x7f03002f;
    public static final int chat_item_panel_attext=0x7f030030;
    public static final int chat_item_panel_bigsmile=0x7f030031;
    public static final int chat_item_panel_custom_grouptip=0x7f030032;
    public static final int chat_item_panel_custom_simple=0x7f030033;
    public static final int chat_item_panel_custom_simple_tip=0x7f030034;
    public static final int chat_item_panel_hi=0x7f030035;
    public static final int chat_item_panel_img=0x7f030036;
    public static final int chat_item_panel_info=0x7f030037;
    public static final int chat_item_panel_minigame=0x7f030038;
    public static final int chat_item_panel_other=0x7f030039;
    public static final int chat_item_panel_other_big=0x7f03003a;
    public static final int chat_item_panel_other_line=0x7f03003b;
    public static final int chat_item_panel_other_small=0x7f03003c;
    public static final int chat_item_panel_other_text=0x7f03003d;
    public static final int chat_item_panel_present=0x7f03003e;
    public static final int chat_item_panel_prize=0x7f03003f;
    public static final int chat_item_panel_text=0x7f030040;
    public static final int chat_item_panel_treasure=0x7f030041;
    public static final int chat_item_panel_voice=0x7f030042;
    public static final int chatroom_all_broadcast_item=0x7f030043;
    public static final int chatroom_broadcast_panel=0x7f030044;
    public static final int chatroom_message_act=0x7f030045;
    public static final int chatroom_message_item=0x7f030046;
    public static final int chatroom_title_panel=0x7f030047;
    public static final int chatroom_worldradio_panel=0x7f030048;
    public static final int common_back=0x7f030049;
    public static final int common_back_ext=0x7f03004a;
    public static final int common_chat_big_smile_grid_item=0x7f03004b;
    public static final int common_chat_content=0x7f03004c;
    public static final int common_chat_default_smile=0x7f03004d;
    public static final int common_chat_extend=0x7f03004e;
    public static final int common_chat_extend_grid_item=0x7f03004f;
    public static final int common_chat_gift_smile_grid_item=0x7f030050;
    public static final int common_chat_input=0x7f030051;
    public static final int common_chat_input_view=0x7f030052;
    /**
     * A name that is a whole prefix of others sorts before them. That is why common_chat_item at
     * 0x0053 comes ahead of its _left and _right variants at 0x0054 and 0x0055.
     */
    public static final int common_chat_item=0x7f030053;
    public static final int common_chat_item_left=0x7f030054;
    public static final int common_chat_item_right=0x7f030055;
    public static final int common_chat_matching_smile=0x7f030056;
    public static final int common_chat_online_item=0x7f030057;
    public static final int common_chat_onlineuser=0x7f030058;
    public static final int common_chat_record=0x7f030059;
    public static final int common_chat_smile=0x7f03005a;
    public static final int common_chat_smile_grid=0x7f03005b;
    public static final int common_chat_smile_grid_item=0x7f03005c;
    public static final int common_chat_smile_item=0x7f03005d;
    public static final int common_ex_listview=0x7f03005e;
    /**
     * Three floating layout names sit together at 0x005f to 0x0061. A similarly named
     * custom_floating_layout appears much later at 0x007e, because ordering uses the whole name
     * from its first character, not the shared suffix.
     */
    public static final int common_floating_layout=0x7f03005f;
    public static final int common_floating_layout_chat=0x7f030060;
    public static final int common_floating_window_layout=0x7f030061;
    public static final int common_gift_show=0x7f030062;
    public static final int common_gray_head=0x7f030063;
    public static final int common_grid_btn_item=0x7f030064;
    public static final int common_grid_btn_panel=0x7f030065;
    public static final int common_line=0x7f030066;
    public static final int common_listview=0x7f030067;
    public static final int common_loading=0x7f030068;
    public static final int common_loading_2=0x7f030069;
    public static final int common_loading_single=0x7f03006a;
    public static final int common_lockscreen=0x7f03006b;
    public static final int common_net_error=0x7f03006c;
    public static final int common_nodata=0x7f03006d;
    public static final int common_point=0x7f03006e;
    public static final int common_pullrefresh_listview=0x7f03006f;
    public static final int common_scolllistview=0x7f030070;
    public static final int common_tip_container=0x7f030071;
    public static final int common_video_record=0x7f030072;
    public static final int common_web_activity=0x7f030073;
    public static final int cowry_complete_act=0x7f030074;
    public static final int cowry_logistics_act=0x7f030075;
    public static final int cowry_phone_submit_activity=0x7f030076;
    /**
     * This is entry 0x0077, the 120th layout counting from zero.
     */
    public static final int cube_ptr_classic_default_header=0x7f030077;
    public static final int custom_broadcast_view=0x7f030078;
    public static final int custom_buttom_dialog=0x7f030079;
    public static final int custom_buttom_dialog_footer=0x7f03007a;
    public static final int custom_buttom_dialog_item=0x7f03007b;
    public static final int custom_buttom_gridview_dialog=0x7f03007c;
    public static final int custom_cycle_view=0x7f03007d;
    public static final int custom_floating_layout=0x7f03007e;
    public static final int custom_gridview_dialog_item=0x7f03007f;
    public static final int custom_hint_aboutme_dialog=0x7f030080;
    public static final int custom_hint_dialog=0x7f030081;
    public static final int custom_picker_panel=0x7f030082;
    public static final int custom_slideback_container=0x7f030083;
    public static final int custom_slidingmenumain=0x7f030084;
    public static final int custom_status_gridview=0x7f030085;
    public static final int custom_status_listview=0x7f030086;
    public static final int days_task_act=0x7f030087;
    public static final int days_task_item=0x7f030088;
    public static final int dialog_appupdate=0x7f030089;
    public static final int dialog_exit_top=0x7f03008a;
    public static final int dynamic_publish_errorpic_dialog=0x7f03008b;
    public static final int easydialog_layout_dialog=0x7f03008c;
    public static final int egg_item=0x7f03008d;
    public static final int game_login_act=0x7f03008e;
    public static final int game_top_view=0x7f03008f;
    public static final int get_award_address_panel=0x7f030090;
    public static final int get_gameaward_act=0x7f030091;
    public static final int height_dialog=0x7f030092;
    public static final int item_image_bucket=0x7f030093;
    public static final int item_image_grid=0x7f030094;
    public static final int item_list_view_album_directory=0x7f030095;
    public static final int item_pick_up_image=0x7f030096;
    public static final int loading_self_progress=0x7f030097;
    /**
     * login_act at 0x0098 is separate from game_login_act at 0x008e. The two are unrelated in the
     * table even though one name ends with the other.
     */
    public static final int login_act=0x7f030098;
    public static final int notice_one_panel=0x7f030099;
    public static final int notice_two_panel=0x7f03009a;
    public static final int notification_view=0x7f03009b;
    public static final int notify_lock_item=0x7f03009c;
    public static final int notify_lock_panel=0x7f03009d;
    public static final int other_user_photo=0x7f03009e;
    public static final int pay_commonissue=0x7f03009f;
    public static final int pay_result=0x7f0300a0;
    public static final int pay_shenzhou=0x7f0300a1;
    public static final int photo_display_activity=0x7f0300a2;
    public static final int photo_transfer_activity=0x7f0300a3;
    public static final int picker_date=0x7f0300a4;
    public static final int portrait_item=0x7f0300a5;
    public static final int privacy_one_panel=0x7f0300a6;
    public static final int privacy_two_panel=0x7f0300a7;
    public static final int privacyset_activity=0x7f0300a8;
    public static final int prize_item=0x7f0300a9;
    public static final int provinces_picker=0x7f0300aa;
    public static final int provinces_picker_dialog=0x7f0300ab;
    public static final int ptr_refresh_listview=0x7f0300ac;
    public static final int pull_to_refresh_header_horizontal=0x7f0300ad;
    public static final int pull_to_refresh_header_vertical=0x7f0300ae;
    public static final int register_portrait_item=0x7f0300af;
    public static final int register_userinfo_act=0x7f0300b0;
    public static final int share_dialog_head=0x7f0300b1;
    public static final int star_act=0x7f0300b2;
    public static final int star_item=0x7f0300b3;
    public static final int sys_notify=0x7f0300b4;
    public static final int sys_notify_item=0x7f0300b5;
    public static final int tooltip=0x7f0300b6;
    /**
     * The underscore is 0x5F and sorts before the letter s at 0x73. As a result, every name
     * beginning user_ (0x00b7 to 0x00b9) comes ahead of every name beginning users (0x00ba to
     * 0x00bd).
     */
    public static final int user_findpass_act=0x7f0300b7;
    public static final int user_newpwd_act=0x7f0300b8;
    public static final int user_set_panel=0x7f0300b9;
    public static final int users_manager_updatepwd=0x7f0300ba;
    public static final int users_noticeset_activity=0x7f0300bb;
    public static final int users_set=0x7f0300bc;
    public static final int users_suggest_act=0x7f0300bd;
    /**
     * Names beginning v5_ follow the users entries because v sorts after u. Within this prefix the
     * same character rules hold, so v5_chatroom_user_popup at 0x00c1 precedes v5_chatroomact at
     * 0x00c2, since the underscore comes before a.
     */
    public static final int v5_about_act=0x7f0300be;
    public static final int v5_all_broadcast_activity=0x7f0300bf;
    public static final int v5_award_act=0x7f0300c0;
    public static final int v5_chatroom_user_popup=0x7f0300c1;
    public static final int v5_chatroomact=0x7f0300c2;
    public static final int v5_combat_act=0x7f0300c3;
    public static final int v5_content_activity=0x7f0300c4;
    public static final int v5_lastweek_item=0x7f0300c5;
    public static final int v5_navigate_activity=0x7f0300c6;
    public static final int v5_online_fragment=0x7f0300c7;
    public static final int v5_online_user_item=0x7f0300c8;
    public static final int v5_ranking_head=0x7f0300c9;
    public static final int v5_tabletext_view=0x7f0300ca;
    public static final int v5_thisweek_item=0x7f0300cb;
    public static final int v5_victory_act=0x7f0300cc;
    public static final int weiboshareact=0x7f0300cd;
    public static final int wheelcity_cities_layout=0x7f0300ce;
    public static final int wheelpicker_dialog=0x7f0300cf;
    /**
     * The entry is reached only by the exact identifier widget_zoom_iamge as spelled. A corrected
     * spelling would be a different field and would not compile against existing references.
     */
    public static final int widget_zoom_iamge=0x7f0300d0;
    public static final int xlistview_footer=0x7f0300d1;
    /**
     * The last entry has index 0x00d2, which is 210 in decimal, so the class holds 211 layout IDs.
     * If the table were regenerated with the same sorted, gapless pattern, adding a name in the
     * middle would shift the index of every later name by one. Any stored or hard-coded ID would
     * then point at a different layout.
     */
    public static final int xlistview_header=0x7f0300d2;
}
