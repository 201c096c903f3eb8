/*
 * Assigns each string resource name a fixed int ID, using the same packing as the other resource
 * classes: a leading 0x7f byte, type byte 0x0b for all entries here, and a 16-bit index. Entries
 * are sorted in ASCII order of their names and numbered consecutively from 0x0000 to 0x0078, so
 * each name has exactly one value and no two names share one. These ints key into the compiled
 * resource table and are what Android calls such as Context.getString expect. They are not
 * character data themselves.
 */
package com.brireza.TripleFight;

/**
 * A final class with only static constants, used as R$string.name with no instance. Because each
 * field is a compile-time constant, readers of these fields embed the number when they are
 * compiled and do not look it up again at run time.
 */
public final class R$string {
    public static final int about_txt=0x7f0b0000;
    public static final int action_settings=0x7f0b0001;
    public static final int activity=0x7f0b0002;
    public static final int activity_center=0x7f0b0003;
    public static final int all_pic=0x7f0b0004;
    /**
     * app_name at 0x0005 and appname at 0x0008 are two distinct entries. app_quit and app_tip fall
     * between them because the underscore (0x5F) sorts before the letter n.
     */
    public static final int app_name=0x7f0b0005;
    public static final int app_quit=0x7f0b0006;
    public static final int app_tip=0x7f0b0007;
    public static final int appname=0x7f0b0008;
    public static final int bt_complete=0x7f0b0009;
    public static final int bt_login=0x7f0b000a;
    public static final int bt_ok=0x7f0b000b;
    /**
     * bt_reg_complete at 0x000c precedes bt_register at 0x000d. After the shared bt_reg, the
     * underscore sorts before i.
     */
    public static final int bt_reg_complete=0x7f0b000c;
    public static final int bt_register=0x7f0b000d;
    public static final int bt_send_code=0x7f0b000e;
    public static final int bt_updatepwd=0x7f0b000f;
    /**
     * The index passes from 0x000f to 0x0010 here, continuing in hexadecimal with no gap.
     */
    public static final int chat_move_up_to_cancel=0x7f0b0010;
    public static final int chat_release_to_cancel=0x7f0b0011;
    public static final int choose_pic=0x7f0b0012;
    public static final int choose_pic_finish=0x7f0b0013;
    public static final int choose_pic_finish_with_num=0x7f0b0014;
    public static final int choose_pic_num_out_of_index=0x7f0b0015;
    /**
     * The nine cube_ptr_ entries occupy 0x0016 to 0x001e in one contiguous run. Within the run
     * they are ordered by the characters after the shared prefix.
     */
    public static final int cube_ptr_hours_ago=0x7f0b0016;
    public static final int cube_ptr_last_update=0x7f0b0017;
    public static final int cube_ptr_minutes_ago=0x7f0b0018;
    public static final int cube_ptr_pull_down=0x7f0b0019;
    public static final int cube_ptr_pull_down_to_refresh=0x7f0b001a;
    public static final int cube_ptr_refresh_complete=0x7f0b001b;
    public static final int cube_ptr_refreshing=0x7f0b001c;
    public static final int cube_ptr_release_to_refresh=0x7f0b001d;
    public static final int cube_ptr_seconds_ago=0x7f0b001e;
    public static final int errcode_cancel=0x7f0b001f;
    public static final int errcode_deny=0x7f0b0020;
    public static final int errcode_success=0x7f0b0021;
    public static final int errcode_unknown=0x7f0b0022;
    public static final int getting_prepayid=0x7f0b0023;
    public static final int hello_world=0x7f0b0024;
    public static final int help_explain=0x7f0b0025;
    public static final int hit_code=0x7f0b0026;
    public static final int hit_id_phone=0x7f0b0027;
    public static final int hit_phone=0x7f0b0028;
    public static final int hit_pwd=0x7f0b0029;
    public static final int hit_remaind_oldpwd=0x7f0b002a;
    public static final int hit_remaind_selectage=0x7f0b002b;
    public static final int kefu=0x7f0b002c;
    public static final int kf_img=0x7f0b002d;
    public static final int kf_msg=0x7f0b002e;
    public static final int launch_text=0x7f0b002f;
    public static final int not_choose_any_pick=0x7f0b0030;
    public static final int notice_center=0x7f0b0031;
    public static final int pay_errcode_cancel=0x7f0b0032;
    public static final int pay_errcode_deny=0x7f0b0033;
    public static final int pay_errcode_success=0x7f0b0034;
    public static final int pay_errcode_unknown=0x7f0b0035;
    public static final int pay_result_callback_msg=0x7f0b0036;
    public static final int pay_result_tip=0x7f0b0037;
    public static final int phone_digits=0x7f0b0038;
    public static final int phone_update_remind=0x7f0b0039;
    public static final int preview_with_num=0x7f0b003a;
    public static final int preview_without_num=0x7f0b003b;
    /**
     * pull_to_refresh_from_bottom entries at 0x003c to 0x003e come before the plain
     * pull_to_refresh entries at 0x003f to 0x0041. After the shared prefix, f sorts before p.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f0b003c;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0b003d;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f0b003e;
    public static final int pull_to_refresh_pull_label=0x7f0b003f;
    public static final int pull_to_refresh_refreshing_label=0x7f0b0040;
    public static final int pull_to_refresh_release_label=0x7f0b0041;
    public static final int questions_kf=0x7f0b0042;
    public static final int register_pwd_digits=0x7f0b0043;
    public static final int remind_id=0x7f0b0044;
    public static final int system=0x7f0b0045;
    public static final int title_activity_check=0x7f0b0046;
    public static final int title_activity_guide_five=0x7f0b0047;
    public static final int title_activity_guide_four=0x7f0b0048;
    public static final int title_activity_guide_one=0x7f0b0049;
    public static final int title_activity_guide_three=0x7f0b004a;
    public static final int title_activity_guide_two=0x7f0b004b;
    public static final int title_activity_integrity_level=0x7f0b004c;
    public static final int title_activity_launch=0x7f0b004d;
    public static final int title_activity_my_gift=0x7f0b004e;
    public static final int title_activity_my_prize=0x7f0b004f;
    public static final int title_activity_personalcenter=0x7f0b0050;
    public static final int title_activity_plane_fight=0x7f0b0051;
    public static final int title_activity_user_login_act01=0x7f0b0052;
    public static final int title_activity_user_reg_four=0x7f0b0053;
    public static final int title_activity_user_reg_one=0x7f0b0054;
    public static final int title_activity_user_reg_three=0x7f0b0055;
    public static final int title_activity_user_reg_two=0x7f0b0056;
    public static final int title_activity_zone_publish=0x7f0b0057;
    public static final int txt_forget_pwd=0x7f0b0058;
    public static final int txt_register_id=0x7f0b0059;
    public static final int txt_remaind_age=0x7f0b005a;
    public static final int txt_remaind_bindidhead=0x7f0b005b;
    public static final int txt_remaind_gender=0x7f0b005c;
    public static final int txt_remaind_headico=0x7f0b005d;
    public static final int txt_remaind_id=0x7f0b005e;
    /**
     * Spelled names such as txt_remaind_marknoe must be used exactly as written, since each
     * identifier is a separate field. The remaind names all precede the remind names at 0x0066 and
     * 0x0067 because a sorts before i.
     */
    public static final int txt_remaind_marknoe=0x7f0b005f;
    public static final int txt_remaind_newpwd=0x7f0b0060;
    public static final int txt_remaind_nextpwd=0x7f0b0061;
    public static final int txt_remaind_nickname=0x7f0b0062;
    public static final int txt_remaind_oldpwd=0x7f0b0063;
    public static final int txt_remaind_pwd=0x7f0b0064;
    public static final int txt_remaind_reghead=0x7f0b0065;
    public static final int txt_remind_bindphone_head=0x7f0b0066;
    public static final int txt_remind_bindphone_phone=0x7f0b0067;
    public static final int uploading_images=0x7f0b0068;
    public static final int warning_law=0x7f0b0069;
    public static final int weibosdk_demo_toast_auth_canceled=0x7f0b006a;
    public static final int weibosdk_demo_toast_auth_failed=0x7f0b006b;
    public static final int weibosdk_demo_toast_auth_success=0x7f0b006c;
    public static final int weibosdk_demo_toast_obtain_code_failed=0x7f0b006d;
    public static final int weibosdk_demo_toast_obtain_code_success=0x7f0b006e;
    public static final int weibosdk_demo_toast_obtain_token_failed=0x7f0b006f;
    public static final int weibosdk_demo_toast_obtain_token_success=0x7f0b0070;
    public static final int weibosdk_demo_token_has_existed=0x7f0b0071;
    /**
     * Like every other entry, this is only an ID for locating the resource. It holds no format
     * text itself.
     */
    public static final int weibosdk_demo_token_to_string_format_1=0x7f0b0072;
    public static final int xlistview_footer_hint_normal=0x7f0b0073;
    public static final int xlistview_footer_hint_ready=0x7f0b0074;
    public static final int xlistview_header_hint_loading=0x7f0b0075;
    public static final int xlistview_header_hint_normal=0x7f0b0076;
    public static final int xlistview_header_hint_ready=0x7f0b0077;
    /**
     * The last index is 0x0078, which is 120 in decimal, so the class holds 121 string IDs. A
     * stored ID stays valid only while the table keeps the same names in the same sorted
     * positions.
     */
    public static final int xlistview_header_last_time=0x7f0b0078;
}
