package com.vellerio.sns;

/**
 * Drawable IDs run from 0x7f020000 to 0x7f0200e4: 229 entries with no gaps, numbered in name order
 * whatever the field order here (ad_buy is 0x0000, welcome_1 is 0x00e4). Adding or removing a
 * drawable renumbers every name after it, so keep the name rather than the int if a value must
 * outlive a build. As compile-time constants, these are copied into each class that reads them, so
 * those classes must be rebuilt along with this one.
 */
public final class R$drawable {

    /**
     * add_price (0x0c) comes after ad_write_bg (0x0b) because '_' sorts before 'd'.
     */
    public static final int add_price = 0x7f02000c;
    public static final int add_price_nor = 0x7f02000d;
    public static final int add_price_sel = 0x7f02000e;
    public static final int adetail_arrow_nor = 0x7f02000f;
    public static final int adetail_arrow_sel = 0x7f020010;
    public static final int adetail_tel = 0x7f020011;
    public static final int alert_bg = 0x7f020012;
    public static final int ad_get_code = 0x7f020003;
    public static final int ad_roundimage_bg = 0x7f020005;
    public static final int ad_spread_image_nor = 0x7f020008;
    public static final int ad_top_bg = 0x7f020009;
    public static final int ad_top_line = 0x7f02000a;
    public static final int ad_search_text_bg = 0x7f020006;
    public static final int ad_refresh_bg = 0x7f020004;
    public static final int ad_share_line = 0x7f020007;
    public static final int binding_qq_nor = 0x7f020019;
    public static final int binding_qqweibo_nor = 0x7f02001a;
    public static final int binding_renren_nor = 0x7f02001b;
    public static final int binding_sina_nor = 0x7f02001c;
    public static final int change_edit_bg = 0x7f020020;
    public static final int arrow = 0x7f020013;
    public static final int arrow_nor = 0x7f020014;
    public static final int arrow_sel = 0x7f020015;
    public static final int icon = 0x7f020059;
    public static final int icon_expression = 0x7f02005c;
    public static final int icon_expression_sel = 0x7f02005d;
    public static final int icon_camera = 0x7f02005b;
    public static final int icon_photo = 0x7f020061;
    public static final int icon_topic = 0x7f020063;
    public static final int icon_at = 0x7f02005a;
    public static final int ic_launcher = 0x7f020058;
    public static final int ic_index_arrow = 0x7f020057;
    /**
     * e1 to e32 are not numbered in numeric order, because the names sort as text. e1 is 0x21, e10
     * to e19 take 0x22 to 0x2b, e2 is 0x2c, and e9 ends at 0x40. The ID for eN therefore cannot be
     * computed as e1 + N - 1; look each one up by field or by name.
     */
    public static final int e1 = 0x7f020021;
    public static final int e2 = 0x7f02002c;
    public static final int e3 = 0x7f020037;
    public static final int e4 = 0x7f02003b;
    public static final int e5 = 0x7f02003c;
    public static final int e6 = 0x7f02003d;
    public static final int e7 = 0x7f02003e;
    public static final int e8 = 0x7f02003f;
    public static final int e9 = 0x7f020040;
    public static final int e10 = 0x7f020022;
    public static final int e11 = 0x7f020023;
    public static final int e12 = 0x7f020024;
    public static final int e13 = 0x7f020025;
    public static final int e14 = 0x7f020026;
    public static final int e15 = 0x7f020027;
    public static final int e16 = 0x7f020028;
    public static final int e17 = 0x7f020029;
    public static final int e18 = 0x7f02002a;
    public static final int e19 = 0x7f02002b;
    public static final int e20 = 0x7f02002d;
    public static final int e21 = 0x7f02002e;
    public static final int e22 = 0x7f02002f;
    public static final int e23 = 0x7f020030;
    public static final int e24 = 0x7f020031;
    public static final int e25 = 0x7f020032;
    public static final int e26 = 0x7f020033;
    public static final int e27 = 0x7f020034;
    public static final int e28 = 0x7f020035;
    public static final int e29 = 0x7f020036;
    public static final int e30 = 0x7f020038;
    public static final int e31 = 0x7f020039;
    public static final int e32 = 0x7f02003a;
    public static final int icon_jia = 0x7f02005f;
    public static final int icon_home_top = 0x7f02005e;
    public static final int icon_search_top = 0x7f020062;
    public static final int icon_kaixin = 0x7f020060;
    public static final int info_message_button = 0x7f020066;
    public static final int info_message_bg = 0x7f020065;
    public static final int info_message_text_bg = 0x7f020067;
    public static final int invite_btn = 0x7f020068;
    public static final int invite_image = 0x7f020069;
    public static final int invite_text = 0x7f02006a;
    public static final int line = 0x7f020073;
    public static final int loading = 0x7f020074;
    public static final int layout_bg_shape = 0x7f020071;
    public static final int layout_indexbar = 0x7f020072;
    public static final int logo = 0x7f02007b;
    public static final int gl_btn_gray = 0x7f020041;
    public static final int gl_btn_gray_normal = 0x7f020043;
    public static final int gl_btn_green_click = 0x7f020045;
    public static final int gl_btn_gray_click = 0x7f020042;
    public static final int gl_btn_green = 0x7f020044;
    public static final int gl_rotate_left = 0x7f020047;
    public static final int gl_rotate_right_normal = 0x7f02004c;
    public static final int gl_rotate_left_normal = 0x7f020049;
    public static final int gl_rotate_left_click = 0x7f020048;
    public static final int gl_rotate_right_click = 0x7f02004b;
    public static final int gl_rotate_right = 0x7f02004a;
    public static final int gl_btn_green_normal = 0x7f020046;
    public static final int trade_share_bg = 0x7f0200d4;
    public static final int pubu_default = 0x7f0200a5;
    public static final int trade_sort_line = 0x7f0200d5;
    public static final int goods_sort_line = 0x7f02004d;
    public static final int index_bg = 0x7f020064;
    public static final int login_xinlang = 0x7f02007a;
    public static final int login_tengxun = 0x7f020078;
    public static final int login_kaixin = 0x7f020075;
    public static final int login_renren = 0x7f020077;
    public static final int login_qq = 0x7f020076;
    public static final int kaixin_dialog_title_bg = 0x7f02006f;
    public static final int share_xinlang = 0x7f0200bc;
    public static final int share_renren = 0x7f0200b9;
    public static final int share_tengxun = 0x7f0200ba;
    public static final int share_qq = 0x7f0200b8;
    public static final int share_weixin = 0x7f0200bb;
    public static final int share_kaixin = 0x7f0200b7;
    public static final int kaixin_dialog_title_logo = 0x7f020070;
    public static final int issue_bottom_bg = 0x7f02006b;
    public static final int issue_grid_bg = 0x7f02006c;
    public static final int issue_image_bg = 0x7f02006d;
    public static final int issue_message = 0x7f02006e;
    public static final int pubu_image = 0x7f0200a6;
    public static final int login_textbox_smal = 0x7f020079;
    /**
     * This orange is a drawable, 0x7f0200a0; the color with the same name is 0x7f090009. Mixing
     * them up loads the wrong resource type.
     */
    public static final int orange = 0x7f0200a0;
    public static final int shadow = 0x7f0200b6;
    public static final int set_image = 0x7f0200b4;
    public static final int set_image_sel = 0x7f0200b5;
    public static final int set_arrow = 0x7f0200b3;
    public static final int message_button = 0x7f02007d;
    public static final int message_line = 0x7f02007e;
    public static final int message_at = 0x7f02007c;
    public static final int refresh = 0x7f0200a7;
    public static final int register_bg = 0x7f0200a8;
    public static final int property_text = 0x7f0200a4;
    public static final int property_nor = 0x7f0200a2;
    public static final int property_sel = 0x7f0200a3;
    public static final int search_user = 0x7f0200ad;
    public static final int search_user_nor = 0x7f0200ae;
    public static final int search_user_sel = 0x7f0200af;
    public static final int search_web = 0x7f0200b0;
    public static final int search_web_nor = 0x7f0200b1;
    public static final int search_web_sel = 0x7f0200b2;
    public static final int web_bg = 0x7f0200d8;
    public static final int web_bottom_bg = 0x7f0200d9;
    public static final int web_collect = 0x7f0200da;
    public static final int web_collect_se = 0x7f0200db;
    public static final int web_collect_sel = 0x7f0200dc;
    public static final int web_content_image = 0x7f0200dd;
    public static final int web_forwarding = 0x7f0200df;
    public static final int web_line = 0x7f0200e0;
    public static final int web_main_arrow = 0x7f0200e1;
    public static final int web_review = 0x7f0200e2;
    public static final int web_share = 0x7f0200e3;
    public static final int tab_my_bojin_nor = 0x7f0200cf;
    public static final int tab_ad_nor = 0x7f0200c9;
    public static final int tab_industry_nor = 0x7f0200cd;
    public static final int tab_more_nor = 0x7f0200ce;
    public static final int tab_index_nor = 0x7f0200cc;
    public static final int tab_bottom_nor = 0x7f0200ca;
    public static final int tab_system_messages_nor = 0x7f0200d0;
    public static final int top_back_left = 0x7f0200d1;
    public static final int top_right = 0x7f0200d2;
    public static final int trade_image_nor = 0x7f0200d3;
    public static final int tab_bottom_sel = 0x7f0200cb;
    public static final int trade_user = 0x7f0200d6;
    public static final int trade_weibo = 0x7f0200d7;
    public static final int sys_private_bg_out = 0x7f0200c2;
    public static final int sys_private_bg_in = 0x7f0200c1;
    public static final int more_personal_sel = 0x7f02008d;
    public static final int square_image_nor = 0x7f0200bd;
    public static final int sys_pri_bg_nor = 0x7f0200bf;
    public static final int sys_pri_bg_sel = 0x7f0200c0;
    public static final int sys_top_middle_sel = 0x7f0200c6;
    public static final int more_bg = 0x7f02007f;
    public static final int more_bg_nor = 0x7f020080;
    public static final int more_bg_sel = 0x7f020081;
    public static final int more_invite = 0x7f020082;
    public static final int more_invite_nor = 0x7f020083;
    public static final int more_invite_sel = 0x7f020084;
    public static final int more_order = 0x7f020085;
    public static final int more_order_nor = 0x7f020086;
    public static final int more_order_sel = 0x7f020087;
    public static final int more_other = 0x7f020088;
    public static final int more_other_nor = 0x7f020089;
    public static final int more_other_sel = 0x7f02008a;
    public static final int more_personal = 0x7f02008b;
    public static final int more_personal_nor = 0x7f02008c;
    public static final int more_quit = 0x7f02008e;
    public static final int ad_write_bg = 0x7f02000b;
    public static final int progressbar_bg = 0x7f0200a1;
    public static final int more_quit_nor = 0x7f02008f;
    public static final int more_quit_sel = 0x7f020090;
    public static final int more_search = 0x7f020091;
    public static final int more_search_nor = 0x7f020092;
    public static final int more_search_sel = 0x7f020093;
    public static final int more_suggest = 0x7f020094;
    public static final int more_suggest_nor = 0x7f020095;
    public static final int more_suggest_sel = 0x7f020096;
    public static final int more_system = 0x7f020097;
    public static final int more_system_nor = 0x7f020098;
    public static final int more_system_sel = 0x7f020099;
    public static final int more_version = 0x7f02009d;
    public static final int more_version_nor = 0x7f02009e;
    public static final int more_version_sel = 0x7f02009f;
    public static final int more_third = 0x7f02009a;
    public static final int more_third_nor = 0x7f02009b;
    public static final int more_third_sel = 0x7f02009c;
    public static final int register_sex_radio = 0x7f0200a9;
    public static final int register_text = 0x7f0200ac;
    public static final int register_sex_radio_nor = 0x7f0200aa;
    public static final int register_sex_radio_sel = 0x7f0200ab;
    /**
     * guide_0 to guide_2 are consecutive (0x4e to 0x50) only because no other name sorts between
     * them; guide_button follows at 0x51.
     */
    public static final int guide_0 = 0x7f02004e;
    public static final int guide_1 = 0x7f02004f;
    public static final int guide_2 = 0x7f020050;
    public static final int guide_spread = 0x7f020055;
    public static final int guide_trade = 0x7f020056;
    public static final int guide_sort = 0x7f020054;
    public static final int guide_button = 0x7f020051;
    public static final int guide_indicator = 0x7f020052;
    public static final int guide_indicator_focused = 0x7f020053;
    /**
     * welcome_1 holds the highest entry, 0xe4. A new name sorting after it would take 0xe5 without
     * moving the others.
     */
    public static final int welcome_1 = 0x7f0200e4;
    public static final int btn_checkbox = 0x7f02001f;
    public static final int btn_check_off = 0x7f02001d;
    public static final int btn_check_on = 0x7f02001e;
    public static final int attention_each = 0x7f020016;
    public static final int attention_havefollow = 0x7f020017;
    public static final int attention_unfollow = 0x7f020018;
    public static final int sys_top_right_nor = 0x7f0200c7;
    public static final int sys_top_left_nor = 0x7f0200c3;
    public static final int sys_top_left_sel = 0x7f0200c4;
    public static final int sys_top_middle_nor = 0x7f0200c5;
    public static final int sys_top_right_sel = 0x7f0200c8;
    public static final int web_content_image_nor = 0x7f0200de;
    public static final int ad_buy_corner = 0x7f020001;
    public static final int ad_buy_line = 0x7f020002;
    /**
     * ad_buy is 0x00 and ad_buy_corner is 0x01 because a name sorts before any longer name it is a
     * prefix of.
     */
    public static final int ad_buy = 0x7f020000;
    public static final int sso_load_icon = 0x7f0200be;
}
