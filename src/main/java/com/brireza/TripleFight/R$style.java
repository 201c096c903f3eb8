/*
 * Holds integer IDs for the app's style resources, one public static final int per style, so code
 * can name a style by number. The values run without gaps from 2131165184 to 2131165336, a span of
 * 152, which matches the 153 constants, so no two styles share an ID. Each value has to equal the
 * ID the packaged resource table gives that style, because Android looks a style up only by this
 * integer.
 */
package com.brireza.TripleFight;

/**
 * Because every field is a compile-time constant, javac copies its value into each class that
 * reads it. Editing a value here therefore changes nothing in already compiled readers until they
 * are rebuilt as well.
 */
public final class R$style {
    /**
     * ActivityTheme is one above AppBaseTheme. The numbering does not follow the order of the
     * lines, so the lowest value sits with AppBaseTheme further down rather than here at the top.
     */
    public static final int ActivityTheme = 2131165185;
    /**
     * The eleven entries from AnimBottom to AnimUserinfoPopDownInDownOut take the consecutive
     * values 2131165186 through 2131165196, one per line in order.
     */
    public static final int AnimBottom = 2131165186;
    public static final int AnimDownInDownOut = 2131165187;
    public static final int AnimLeft = 2131165188;
    public static final int AnimLeftInLeftOut = 2131165189;
    public static final int AnimLeftInRightOut = 2131165190;
    public static final int AnimRightInRightOut = 2131165191;
    public static final int AnimScaleInScaleOut = 2131165192;
    public static final int AnimScaleInScaleOutOverShoot = 2131165193;
    public static final int AnimUpInDownOut = 2131165194;
    public static final int AnimUpInUpOut = 2131165195;
    public static final int AnimUserinfoPopDownInDownOut = 2131165196;
    /**
     * AppBaseTheme holds the lowest value of the set. Every other constant is 2131165184 plus an
     * offset from 1 to 152; for example, ziliaogaikuo_txt at the end is 2131165184 + 152 =
     * 2131165336.
     */
    public static final int AppBaseTheme = 2131165184;
    /**
     * Numbering resumes after the Anim entries at 2131165196 + 1 = 2131165197. From here on each
     * line is exactly one above the previous one, so a constant inserted by hand would either
     * collide with a value below it or force all of them to shift.
     */
    public static final int AppNoTitleTheme = 2131165197;
    public static final int AppTheme = 2131165198;
    public static final int BigBindEdittext = 2131165199;
    public static final int BigButton = 2131165200;
    public static final int BigEdittext = 2131165201;
    public static final int BigTopTextView = 2131165202;
    public static final int Dialog = 2131165203;
    /**
     * Names such as Dialog_Update and GridPasswordView_Divider have an underscore where the
     * resource name has a dot, as in Android's generated resource classes, because a dot cannot
     * appear in a Java identifier.
     */
    public static final int Dialog_Update = 2131165204;
    public static final int FloatingAnimation = 2131165205;
    public static final int GridPasswordView = 2131165206;
    public static final int GridPasswordView_Divider = 2131165207;
    public static final int GridPasswordView_EditText = 2131165208;
    public static final int GridPasswordView_TextView = 2131165209;
    public static final int LockScreenNoTitleTheme = 2131165210;
    public static final int NavPage = 2131165211;
    public static final int No_Background = 2131165212;
    public static final int PasswordView = 2131165213;
    public static final int Placeholder_width = 2131165214;
    public static final int PopupAnimation = 2131165215;
    public static final int SeekBar = 2131165216;
    public static final int SmallButton = 2131165217;
    public static final int SmallListButton = 2131165218;
    public static final int TextBigForTouch = 2131165219;
    public static final int Theme_Transparent = 2131165220;
    /**
     * The nine authenticate_video_item entries run from 2131165221 to 2131165229 in the same order
     * as their names.
     */
    public static final int authenticate_video_item_desc = 2131165221;
    public static final int authenticate_video_item_img = 2131165222;
    public static final int authenticate_video_item_info = 2131165223;
    public static final int authenticate_video_item_interval = 2131165224;
    public static final int authenticate_video_item_layout = 2131165225;
    public static final int authenticate_video_item_title = 2131165226;
    public static final int authenticate_video_item_title_1 = 2131165227;
    public static final int authenticate_video_item_title_2 = 2131165228;
    public static final int authenticate_video_item_title_3 = 2131165229;
    /**
     * The six badge_num variants take 2131165230 to 2131165235. Each is a separate style ID, so
     * picking a different variant means passing a different integer, not changing a flag.
     */
    public static final int badge_num = 2131165230;
    public static final int badge_num_2 = 2131165231;
    public static final int badge_num_big = 2131165232;
    public static final int badge_num_big_no_borders = 2131165233;
    public static final int badge_num_no_borders = 2131165234;
    public static final int badge_num_point = 2131165235;
    public static final int big_line = 2131165236;
    public static final int border_small_btn = 2131165237;
    public static final int button_double = 2131165238;
    public static final int center_common_line = 2131165239;
    public static final int center_info_item = 2131165240;
    public static final int center_info_text = 2131165241;
    public static final int center_item_info_text = 2131165242;
    public static final int center_item_right_text = 2131165243;
    public static final int center_item_text = 2131165244;
    public static final int center_set_item = 2131165245;
    public static final int chat_input_btn = 2131165246;
    public static final int chat_input_text_edit = 2131165247;
    /**
     * The chat_item block covers 24 entries, from 2131165248 (chat_item_content) to 2131165271
     * (chat_item_voice_time). It directly follows the two chat_input entries at 2131165246 and
     * 2131165247.
     */
    public static final int chat_item_content = 2131165248;
    public static final int chat_item_content_layout = 2131165249;
    public static final int chat_item_content_left = 2131165250;
    public static final int chat_item_content_right = 2131165251;
    public static final int chat_item_custom_grouptip_text = 2131165252;
    public static final int chat_item_custom_simple_text = 2131165253;
    public static final int chat_item_head = 2131165254;
    public static final int chat_item_img = 2131165255;
    public static final int chat_item_name = 2131165256;
    public static final int chat_item_present_btn = 2131165257;
    public static final int chat_item_present_content = 2131165258;
    public static final int chat_item_present_img = 2131165259;
    public static final int chat_item_present_left = 2131165260;
    public static final int chat_item_present_left_second = 2131165261;
    public static final int chat_item_present_name = 2131165262;
    public static final int chat_item_status = 2131165263;
    public static final int chat_item_status_img = 2131165264;
    public static final int chat_item_status_left = 2131165265;
    public static final int chat_item_status_right = 2131165266;
    public static final int chat_item_text_content = 2131165267;
    public static final int chat_item_time = 2131165268;
    public static final int chat_item_voice_img = 2131165269;
    public static final int chat_item_voice_layout = 2131165270;
    public static final int chat_item_voice_time = 2131165271;
    public static final int chat_point = 2131165272;
    public static final int common_line = 2131165273;
    public static final int common_mm_hw = 2131165274;
    public static final int common_mw_hw = 2131165275;
    public static final int common_ww_hw = 2131165276;
    public static final int content_title_txt = 2131165277;
    public static final int divider_item = 2131165278;
    public static final int divider_line_horizontal = 2131165279;
    public static final int divider_line_title = 2131165280;
    public static final int divider_line_vertical = 2131165281;
    public static final int divider_line_vertical_info = 2131165282;
    public static final int divider_set_item = 2131165283;
    public static final int dynamic_title_line = 2131165284;
    public static final int floating_panel_chat_btn = 2131165285;
    public static final int floating_panel_chat_img = 2131165286;
    public static final int floating_panel_chat_name = 2131165287;
    public static final int floating_plane_layout = 2131165288;
    public static final int floating_plane_sublayout = 2131165289;
    public static final int footer_care_txt = 2131165290;
    public static final int footer_txt = 2131165291;
    public static final int fubiaoti_txt = 2131165292;
    /**
     * Names that start with a lower-case letter come after all upper-case ones in this list, which
     * is why gameTheme sits here with 2131165293 rather than next to Dialog or AppTheme.
     */
    public static final int gameTheme = 2131165293;
    public static final int head_big = 2131165294;
    public static final int head_middle = 2131165295;
    public static final int input_fun_layout_img = 2131165296;
    public static final int input_fun_layout_txt = 2131165297;
    public static final int item_icon = 2131165298;
    public static final int line = 2131165299;
    public static final int line_1dip = 2131165300;
    public static final int line_1px = 2131165301;
    public static final int line_2dip = 2131165302;
    public static final int line_35dp = 2131165303;
    public static final int main_footer_img = 2131165304;
    public static final int main_top = 2131165305;
    public static final int mygoddess_item = 2131165306;
    public static final int mygoddess_item_image = 2131165307;
    public static final int mygoddess_item_txt = 2131165308;
    public static final int notify_plane_award_bg = 2131165309;
    public static final int notify_plane_award_content = 2131165310;
    public static final int notify_plane_award_content_award = 2131165311;
    public static final int notify_plane_award_content_bg = 2131165312;
    public static final int notify_plane_award_header = 2131165313;
    public static final int notify_plane_award_simple_content = 2131165314;
    public static final int notify_plane_award_user_img_bg = 2131165315;
    public static final int paylistact_footer_lin = 2131165316;
    public static final int point = 2131165317;
    public static final int pointsview_point = 2131165318;
    public static final int progressBar_down = 2131165319;
    public static final int quick_edit_item = 2131165320;
    public static final int right_go = 2131165321;
    public static final int riqidianzanpinglun_txt = 2131165322;
    public static final int small_line = 2131165323;
    public static final int super_big_line = 2131165324;
    public static final int update_progress = 2131165325;
    public static final int username_edite = 2131165326;
    public static final int v2_btn_round = 2131165327;
    public static final int v2_btn_round_text = 2131165328;
    public static final int video_au_fixed_tip = 2131165329;
    public static final int video_au_tip_img = 2131165330;
    public static final int video_au_tip_layout = 2131165331;
    public static final int video_au_tip_txt = 2131165332;
    public static final int weizhi_txt = 2131165333;
    public static final int weizhi_txt_margin = 2131165334;
    public static final int zhengwen_txt = 2131165335;
    /**
     * ziliaogaikuo_txt closes the sequence at 2131165336, the highest style ID in this class. A
     * value above it, or below 2131165184, names none of the styles listed here.
     */
    public static final int ziliaogaikuo_txt = 2131165336;

}
