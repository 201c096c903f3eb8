/*
 * Holds int constants that link dimension names used across the app to numeric identifiers in the
 * Android resource identifier form, the kind that Resources methods such as getDimension accept.
 * Each field is a static final int with a constant initializer. Java therefore inlines the number
 * into any class that reads it, so changing a value here only reaches callers once they are
 * recompiled. The identifiers share one high prefix and rise by exactly one from field to field,
 * following the lexicographic order of the field names, so no two fields hold the same number.
 * Nothing is mutable and no call order applies.
 */
package com.brireza.TripleFight;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. No
 * member is instance state, so every field is read through the class itself and never needs an
 * object.
 */
public final class R$dimen {
    /**
     * The first field takes the lowest identifier, ending in 0000, and each later field adds one.
     * That makes activity_vertical_margin 0x7f080001 and the last field, zoom_area_height,
     * 0x7f0800fc, so there are 253 entries in all.
     */
    public static final int activity_horizontal_margin = 0x7f080000;
    public static final int activity_vertical_margin = 0x7f080001;
    /**
     * The button_ fields sit together only because their names share a prefix. Their identifiers
     * do not say which widget reads them, and each number is tied to its name, not to its position
     * among neighbours.
     */
    public static final int button_big_height = 0x7f080002;
    public static final int button_big_margin = 0x7f080003;
    public static final int button_big_txt = 0x7f080004;
    public static final int button_fill_height = 0x7f080005;
    public static final int button_fill_icon_gap = 0x7f080006;
    public static final int button_fill_txt = 0x7f080007;
    public static final int button_item_big_padding = 0x7f080008;
    public static final int button_item_height = 0x7f080009;
    public static final int button_item_round = 0x7f08000a;
    public static final int button_item_small_padding = 0x7f08000b;
    public static final int button_item_txt = 0x7f08000c;
    public static final int button_round_degree = 0x7f08000d;
    public static final int button_txt_size = 0x7f08000e;
    /**
     * The center_ group follows button_txt_size because 'c' sorts after 'b'. Within the group,
     * center_info_txt comes before center_item_go_kg because 'n' sorts before 't' at the eighth
     * character.
     */
    public static final int center_info_txt = 0x7f08000f;
    public static final int center_item_go_kg = 0x7f080010;
    public static final int center_item_height = 0x7f080011;
    public static final int center_item_icon_kg = 0x7f080012;
    public static final int center_item_txt = 0x7f080013;
    public static final int center_level_star = 0x7f080014;
    public static final int chat_item_content_text = 0x7f080015;
    public static final int chat_item_status_reddot = 0x7f080016;
    public static final int chat_item_text_small = 0x7f080017;
    /**
     * Each dialog_ identifier is only a key. The width, round and margin values themselves live in
     * the resource the key points to, so changing a dialog size means changing that resource, not
     * this number.
     */
    public static final int dialog_button_height = 0x7f080018;
    public static final int dialog_button_txt = 0x7f080019;
    public static final int dialog_content_margin = 0x7f08001a;
    public static final int dialog_content_txt = 0x7f08001b;
    public static final int dialog_round = 0x7f08001c;
    public static final int dialog_width = 0x7f08001d;
    public static final int divider_item_height = 0x7f08001e;
    public static final int divider_item_txt = 0x7f08001f;
    public static final int divider_line_horizontal_height = 0x7f080020;
    public static final int divider_line_vertical_height = 0x7f080021;
    public static final int footer_height = 0x7f080022;
    public static final int footer_image_kg = 0x7f080023;
    public static final int footer_img = 0x7f080024;
    public static final int footer_txt = 0x7f080025;
    public static final int footer_txt_size = 0x7f080026;
    public static final int gap_left = 0x7f080027;
    /**
     * The name gap_mokuai is used exactly as it stands. A caller must spell it the same way, since
     * the field name is the only link shown between that caller and identifier 0x7f080028.
     */
    public static final int gap_mokuai = 0x7f080028;
    public static final int gap_right = 0x7f080029;
    public static final int head_big = 0x7f08002a;
    public static final int head_big_round = 0x7f08002b;
    public static final int head_item = 0x7f08002c;
    public static final int head_margin = 0x7f08002d;
    public static final int head_middle = 0x7f08002e;
    public static final int head_round = 0x7f08002f;
    public static final int head_small = 0x7f080030;
    /**
     * The header_ fields come after head_small because at the fifth character '_' (0x5f) sorts
     * before 'e' (0x65). All head_ names therefore precede all header_ names, even though "head"
     * is a prefix of both.
     */
    public static final int header_footer_left_right_padding = 0x7f080031;
    public static final int header_footer_top_bottom_padding = 0x7f080032;
    public static final int hint_height = 0x7f080033;
    public static final int indicator_corner_radius = 0x7f080034;
    public static final int indicator_internal_padding = 0x7f080035;
    public static final int indicator_right_padding = 0x7f080036;
    public static final int main_footer_height = 0x7f080037;
    public static final int main_footer_width = 0x7f080038;
    public static final int main_top_height = 0x7f080039;
    public static final int menu_gap = 0x7f08003a;
    public static final int menu_item_height = 0x7f08003b;
    public static final int menu_item_txt = 0x7f08003c;
    public static final int menu_title_txt = 0x7f08003d;
    /**
     * Message_point_small has no _txt partner, unlike the big and middle sizes. A caller reaching
     * for message_point_small_txt will not find one.
     */
    public static final int message_point_big = 0x7f08003e;
    public static final int message_point_big_txt = 0x7f08003f;
    public static final int message_point_middle = 0x7f080040;
    public static final int message_point_middle_txt = 0x7f080041;
    public static final int message_point_small = 0x7f080042;
    /**
     * The px fields sort as text, not as numbers. Px100_dp, px100_sp, px104_dp and then px10_dp
     * take 0x7f080043 through 0x7f080046, because at the fifth character '4' (0x34) sorts below
     * '_' (0x5f).
     */
    public static final int px100_dp = 0x7f080043;
    /**
     * A _dp field and an _sp field with the same number are separate entries with separate
     * identifiers, here 0x7f080043 and 0x7f080044. Both are plain ints, so picking the wrong one
     * compiles and silently reads the other resource.
     */
    public static final int px100_sp = 0x7f080044;
    public static final int px104_dp = 0x7f080045;
    public static final int px10_dp = 0x7f080046;
    public static final int px110_dp = 0x7f080047;
    public static final int px114_dp = 0x7f080048;
    public static final int px115_dp = 0x7f080049;
    public static final int px116_dp = 0x7f08004a;
    public static final int px118_dp = 0x7f08004b;
    public static final int px11_dp = 0x7f08004c;
    public static final int px120_dp = 0x7f08004d;
    public static final int px120_sp = 0x7f08004e;
    public static final int px122_dp = 0x7f08004f;
    public static final int px126_dp = 0x7f080050;
    public static final int px12_dp = 0x7f080051;
    public static final int px130_dp = 0x7f080052;
    public static final int px130_sp = 0x7f080053;
    public static final int px135_dp = 0x7f080054;
    public static final int px13_dp = 0x7f080055;
    public static final int px140_dp = 0x7f080056;
    public static final int px145_dp = 0x7f080057;
    public static final int px14_dp = 0x7f080058;
    public static final int px150_dp = 0x7f080059;
    public static final int px155_dp = 0x7f08005a;
    public static final int px156_dp = 0x7f08005b;
    public static final int px158_dp = 0x7f08005c;
    public static final int px15_dp = 0x7f08005d;
    public static final int px160_dp = 0x7f08005e;
    public static final int px16_dp = 0x7f08005f;
    public static final int px170_dp = 0x7f080060;
    public static final int px175_dp = 0x7f080061;
    public static final int px17_dp = 0x7f080062;
    public static final int px180_dp = 0x7f080063;
    public static final int px185_dp = 0x7f080064;
    public static final int px18_dp = 0x7f080065;
    public static final int px190_dp = 0x7f080066;
    public static final int px19_dp = 0x7f080067;
    /**
     * Px1_dp lands after px19_dp and just before px200_dp because '_' sorts above every digit. A
     * small number in the name therefore gives no hint of a low identifier.
     */
    public static final int px1_dp = 0x7f080068;
    public static final int px200_dp = 0x7f080069;
    public static final int px205_dp = 0x7f08006a;
    public static final int px20_dp = 0x7f08006b;
    public static final int px212_dp = 0x7f08006c;
    public static final int px215_dp = 0x7f08006d;
    public static final int px216_dp = 0x7f08006e;
    public static final int px218_dp = 0x7f08006f;
    public static final int px21_dp = 0x7f080070;
    public static final int px222_dp = 0x7f080071;
    public static final int px22_dp = 0x7f080072;
    /**
     * Px22_sp directly follows px22_dp, so inserting a new name between them would shift every
     * later identifier by one. Any class holding an inlined copy of an old number would then point
     * at a different dimension until rebuilt.
     */
    public static final int px22_sp = 0x7f080073;
    public static final int px23_dp = 0x7f080074;
    public static final int px240_dp = 0x7f080075;
    public static final int px24_dp = 0x7f080076;
    public static final int px25_dp = 0x7f080077;
    public static final int px26_dp = 0x7f080078;
    public static final int px26_sp = 0x7f080079;
    public static final int px270_dp = 0x7f08007a;
    public static final int px275_dp = 0x7f08007b;
    public static final int px27_dp = 0x7f08007c;
    public static final int px28_dp = 0x7f08007d;
    public static final int px29_dp = 0x7f08007e;
    public static final int px2_dp = 0x7f08007f;
    public static final int px300_dp = 0x7f080080;
    public static final int px30_dp = 0x7f080081;
    public static final int px30_sp = 0x7f080082;
    public static final int px31_dp = 0x7f080083;
    public static final int px32_dp = 0x7f080084;
    public static final int px32_sp = 0x7f080085;
    public static final int px33_dp = 0x7f080086;
    public static final int px34_dp = 0x7f080087;
    public static final int px34_sp = 0x7f080088;
    public static final int px35_dp = 0x7f080089;
    public static final int px36_dp = 0x7f08008a;
    public static final int px36_sp = 0x7f08008b;
    public static final int px37_dp = 0x7f08008c;
    public static final int px386_dp = 0x7f08008d;
    public static final int px38_dp = 0x7f08008e;
    public static final int px38_sp = 0x7f08008f;
    public static final int px39_dp = 0x7f080090;
    public static final int px39_sp = 0x7f080091;
    public static final int px3_dp = 0x7f080092;
    public static final int px40_dp = 0x7f080093;
    public static final int px41_dp = 0x7f080094;
    public static final int px42_dp = 0x7f080095;
    public static final int px42_sp = 0x7f080096;
    public static final int px43_dp = 0x7f080097;
    public static final int px43_sp = 0x7f080098;
    public static final int px44_dp = 0x7f080099;
    public static final int px45_dp = 0x7f08009a;
    public static final int px45_sp = 0x7f08009b;
    public static final int px46_dp = 0x7f08009c;
    public static final int px46_sp = 0x7f08009d;
    public static final int px47_dp = 0x7f08009e;
    public static final int px48_dp = 0x7f08009f;
    public static final int px48_sp = 0x7f0800a0;
    public static final int px49_dp = 0x7f0800a1;
    public static final int px4_dp = 0x7f0800a2;
    /**
     * Px500_dp takes 0x7f0800a3, one below px50_dp, for the same text-order reason. Three-digit
     * names are mixed in among two-digit ones rather than grouped at the end.
     */
    public static final int px500_dp = 0x7f0800a3;
    public static final int px50_dp = 0x7f0800a4;
    public static final int px51_dp = 0x7f0800a5;
    public static final int px52_dp = 0x7f0800a6;
    public static final int px52_sp = 0x7f0800a7;
    public static final int px53_dp = 0x7f0800a8;
    public static final int px54_dp = 0x7f0800a9;
    public static final int px55_dp = 0x7f0800aa;
    public static final int px560_dp = 0x7f0800ab;
    public static final int px56_dp = 0x7f0800ac;
    public static final int px56_sp = 0x7f0800ad;
    public static final int px57_dp = 0x7f0800ae;
    public static final int px58_dp = 0x7f0800af;
    public static final int px59_dp = 0x7f0800b0;
    public static final int px5_dp = 0x7f0800b1;
    public static final int px604_dp = 0x7f0800b2;
    public static final int px60_dp = 0x7f0800b3;
    public static final int px60_sp = 0x7f0800b4;
    public static final int px61_dp = 0x7f0800b5;
    public static final int px62_dp = 0x7f0800b6;
    public static final int px63_dp = 0x7f0800b7;
    public static final int px64_dp = 0x7f0800b8;
    public static final int px64_sp = 0x7f0800b9;
    public static final int px650_dp = 0x7f0800ba;
    public static final int px65_dp = 0x7f0800bb;
    public static final int px66_dp = 0x7f0800bc;
    public static final int px67_dp = 0x7f0800bd;
    public static final int px68_dp = 0x7f0800be;
    public static final int px69_dp = 0x7f0800bf;
    public static final int px6_dp = 0x7f0800c0;
    public static final int px70_dp = 0x7f0800c1;
    public static final int px71_dp = 0x7f0800c2;
    /**
     * Px720_dp sits between px71_dp and px72_dp. At the fourth character '2' matches '2' in
     * px72_dp, and then '0' sorts before '_'.
     */
    public static final int px720_dp = 0x7f0800c3;
    public static final int px72_dp = 0x7f0800c4;
    public static final int px73_dp = 0x7f0800c5;
    public static final int px74_dp = 0x7f0800c6;
    public static final int px75_dp = 0x7f0800c7;
    public static final int px760_dp = 0x7f0800c8;
    public static final int px76_dp = 0x7f0800c9;
    public static final int px77_dp = 0x7f0800ca;
    public static final int px78_dp = 0x7f0800cb;
    public static final int px79_dp = 0x7f0800cc;
    public static final int px7_dp = 0x7f0800cd;
    public static final int px80_dp = 0x7f0800ce;
    public static final int px81_dp = 0x7f0800cf;
    public static final int px82_dp = 0x7f0800d0;
    public static final int px83_dp = 0x7f0800d1;
    public static final int px84_dp = 0x7f0800d2;
    public static final int px85_dp = 0x7f0800d3;
    public static final int px86_dp = 0x7f0800d4;
    public static final int px86_sp = 0x7f0800d5;
    public static final int px87_dp = 0x7f0800d6;
    public static final int px88_dp = 0x7f0800d7;
    public static final int px89_dp = 0x7f0800d8;
    public static final int px8_dp = 0x7f0800d9;
    public static final int px90_dp = 0x7f0800da;
    public static final int px90_sp = 0x7f0800db;
    public static final int px91_dp = 0x7f0800dc;
    public static final int px92_dp = 0x7f0800dd;
    public static final int px93_dp = 0x7f0800de;
    public static final int px94_dp = 0x7f0800df;
    public static final int px95_dp = 0x7f0800e0;
    public static final int px96_dp = 0x7f0800e1;
    public static final int px97_dp = 0x7f0800e2;
    public static final int px98_dp = 0x7f0800e3;
    public static final int px99_dp = 0x7f0800e4;
    public static final int px9_dp = 0x7f0800e5;
    /**
     * Reg_title begins the identifiers after the px run at 0x7f0800e6, since 'r' sorts after 'p'.
     * It holds the same kind of key as the px fields, with nothing in the code to tell a size name
     * from a role name.
     */
    public static final int reg_title = 0x7f0800e6;
    public static final int tab_oval = 0x7f0800e7;
    /**
     * Text_middle_big follows text_middle because a name that is a prefix of another sorts first.
     * Text_small and text_super_big follow text_middle_big in that same character order.
     */
    public static final int text_big = 0x7f0800e8;
    public static final int text_middle = 0x7f0800e9;
    public static final int text_middle_big = 0x7f0800ea;
    public static final int text_small = 0x7f0800eb;
    public static final int text_super_big = 0x7f0800ec;
    public static final int tip_txt_big = 0x7f0800ed;
    public static final int tip_txt_small = 0x7f0800ee;
    public static final int title_back_size = 0x7f0800ef;
    public static final int title_footer_height = 0x7f0800f0;
    public static final int title_gap = 0x7f0800f1;
    public static final int title_height = 0x7f0800f2;
    public static final int title_txt = 0x7f0800f3;
    public static final int title_txt_size = 0x7f0800f4;
    /**
     * The txt_ fields come after every title_ field because 'x' sorts after 'i'. That puts txt_big
     * at 0x7f0800f5, apart from the text_ group, even though the two groups hold similar names.
     */
    public static final int txt_big = 0x7f0800f5;
    public static final int txt_middle = 0x7f0800f6;
    public static final int txt_small = 0x7f0800f7;
    public static final int txt_tag = 0x7f0800f8;
    /**
     * Upload_item comes before upload_item_big for the same prefix rule, at 0x7f0800f9 and
     * 0x7f0800fa. A lookup that drops the suffix gets the smaller entry, not an error.
     */
    public static final int upload_item = 0x7f0800f9;
    public static final int upload_item_big = 0x7f0800fa;
    public static final int user_head = 0x7f0800fb;
    /**
     * Zoom_area_height closes the sequence at 0x7f0800fc. A name added after it alphabetically
     * would take 0x7f0800fd, but one added anywhere earlier would renumber every field that
     * follows it.
     */
    public static final int zoom_area_height = 0x7f0800fc;
}
