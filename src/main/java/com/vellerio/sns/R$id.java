package com.vellerio.sns;

/**
 * Identifiers of the id resource type, one int per name. Each value has to match the entry of the
 * same name in the resource table packaged with the app. Changing a number here alone makes a
 * lookup return the wrong view or nothing. Every field is static final and set from a literal, so
 * Java treats it as a compile-time constant and copies the number into each class that reads it. A
 * changed value only reaches those classes once they are recompiled. The same property lets these
 * fields serve as case labels in switch statements.
 */
public final class R$id {
    /**
     * Fields are listed by name, not by value. ad_buy comes first but its value, 2131230831, is
     * 111 above the smallest one in this class. No code should compare these ids or do arithmetic
     * on them.
     */
    public static final int ad_buy = 2131230831;
    public static final int ad_describe = 2131230820;
    public static final int ad_describe_arraw = 2131230823;
    public static final int ad_describe_open = 2131230825;
    public static final int ad_get_brokerage = 2131230815;
    public static final int ad_get_code = 2131230836;
    public static final int ad_image = 2131230812;
    public static final int ad_name = 2131230813;
    public static final int ad_plan = 2131230816;
    public static final int ad_plan_arraw = 2131230822;
    public static final int ad_plan_open = 2131230824;
    public static final int ad_price = 2131230832;
    public static final int ad_rela_describe = 2131230818;
    public static final int ad_rela_plan = 2131230817;
    public static final int ad_rela_review = 2131230819;
    public static final int ad_rela_telphone = 2131231054;
    public static final int ad_review = 2131230821;
    public static final int ad_review_list = 2131230830;
    public static final int ad_review_null = 2131230829;
    public static final int ad_spread_pager = 2131231057;
    public static final int ad_telphone = 2131231056;
    public static final int ad_unit_price = 2131230814;
    public static final int ad_user_face = 2131230826;
    public static final int ad_user_name = 2131230827;
    public static final int ad_user_time = 2131230828;
    /**
     * An add_address also exists in R$layout, with the value 2130903047. The two belong to
     * different resource types and are not interchangeable, even though the names match.
     */
    public static final int add_address = 2131231037;
    public static final int add_attention = 2131230790;
    public static final int add_cancel_attention = 2131230798;
    public static final int addr_lin = 2131231044;
    public static final int address_del = 2131231039;
    public static final int address_edit = 2131231038;
    public static final int address_list = 2131231040;
    public static final int ai_address_et = 2131231050;
    public static final int ai_autosave_chbox = 2131231053;
    public static final int ai_city_spinner = 2131231048;
    public static final int ai_county_spinner = 2131231049;
    public static final int ai_name_et = 2131231045;
    public static final int ai_postcode_et = 2131231051;
    public static final int ai_province_spinner = 2131231047;
    public static final int ai_region_et = 2131231046;
    public static final int ai_telphone_et = 2131231052;
    public static final int at_image = 2131230963;
    public static final int at_me_list = 2131230892;
    public static final int at_name = 2131230964;
    public static final int atbody_list = 2131230778;
    public static final int back = 2131230725;
    public static final int be_sure = 2131230729;
    public static final int binding_qq = 2131230992;
    public static final int binding_qq_image = 2131230993;
    public static final int binding_qq_text = 2131230994;
    public static final int binding_qqweibo = 2131230986;
    public static final int binding_qqweibo_image = 2131230987;
    public static final int binding_qqweibo_text = 2131230988;
    public static final int binding_renren = 2131230989;
    public static final int binding_renren_image = 2131230990;
    public static final int binding_renren_text = 2131230991;
    public static final int binding_sina = 2131230983;
    public static final int binding_sina_image = 2131230984;
    public static final int binding_sina_text = 2131230985;
    /**
     * change_lable, change_name and change_phone each also name a layout in R$layout, with
     * different values there.
     */
    public static final int change_lable = 2131230952;
    public static final int change_name = 2131230950;
    public static final int change_other = 2131230958;
    public static final int change_phone = 2131230951;
    public static final int choose_ly = 2131230777;
    public static final int commodity_grid = 2131230923;
    public static final int commodity_item_image = 2131230924;
    public static final int commodity_item_text = 2131230925;
    public static final int copy_invite = 2131230962;
    public static final int coupon_num = 2131231042;
    public static final int cover_tag = 2131230780;
    public static final int delivery_way = 2131231035;
    public static final int email = 2131230740;
    public static final int experience_alias = 2131230799;
    public static final int experience_credit = 2131230800;
    public static final int fav_tag_grid = 2131230955;
    public static final int footer_more = 2131230953;
    public static final int footer_view_loading = 2131230758;
    public static final int fullscreen = 2131230723;
    public static final int gl_modify_avatar_bottom = 2131231066;
    public static final int gl_modify_avatar_cancel = 2131231068;
    public static final int gl_modify_avatar_image = 2131231065;
    public static final int gl_modify_avatar_rotate_left = 2131231067;
    public static final int gl_modify_avatar_rotate_right = 2131231070;
    public static final int gl_modify_avatar_save = 2131231069;
    public static final int go_purchase = 2131231026;
    public static final int goods_price = 2131231025;
    public static final int grid_smiley = 2131230775;
    public static final int group_add = 2131230917;
    public static final int group_attention_num = 2131230920;
    public static final int group_descrip = 2131230916;
    public static final int group_fans_num = 2131230919;
    public static final int group_image = 2131230911;
    public static final int group_item_image = 2131230921;
    public static final int group_item_name = 2131230922;
    public static final int group_lable = 2131230914;
    public static final int group_member = 2131230913;
    public static final int group_name = 2131230912;
    public static final int group_time = 2131230915;
    public static final int group_web_num = 2131230918;
    public static final int guide_img = 2131231072;
    public static final int guide_into = 2131230750;
    /**
     * guide_layout is also a layout name; this field is the id-type entry, not that layout.
     */
    public static final int guide_layout = 2131231071;
    public static final int guide_pages = 2131230751;
    public static final int guide_picture = 2131231096;
    public static final int guide_viewgroup = 2131230752;
    public static final int head_arrowImageView = 2131230760;
    public static final int head_contentLayout = 2131230759;
    public static final int head_lastUpdatedTextView = 2131230763;
    public static final int head_progressBar = 2131230761;
    public static final int head_tipsTextView = 2131230762;
    public static final int icon_photo = 2131230773;
    public static final int image_right = 2131231094;
    public static final int image_smiley = 2131230776;
    public static final int industry_grid = 2131230907;
    public static final int industry_item_image = 2131230908;
    public static final int industry_item_text = 2131230909;
    public static final int invite_email = 2131230959;
    public static final int invite_other = 2131230960;
    public static final int invite_sms = 2131231073;
    public static final int is_transpond = 2131230967;
    public static final int issue_at = 2131230770;
    public static final int issue_camera = 2131230768;
    public static final int issue_content = 2131230767;
    public static final int issue_expression = 2131230771;
    public static final int issue_image = 2131230772;
    public static final int issue_message = 2131230753;
    public static final int issue_num = 2131230774;
    public static final int issue_topic = 2131230769;
    public static final int kaixin_sdk_login_confirm_button = 2131231077;
    public static final int kaixin_sdk_login_entry_password = 2131231076;
    public static final int kaixin_sdk_login_entry_username = 2131231075;
    public static final int lable_check_item = 2131230956;
    public static final int lable_myitem = 2131230957;
    public static final int layout_indexbar = 2131230779;
    /**
     * Smallest value in this class, 2131230720. The largest is menu_settings at 2131231106. The
     * gap is 386, so every id here shares the same upper 16 bits.
     */
    public static final int left = 2131230720;
    public static final int left_describe = 2131230834;
    public static final int left_plan = 2131230835;
    public static final int left_review = 2131230833;
    public static final int left_telphone = 2131231055;
    public static final int line = 2131231029;
    public static final int list_header_view = 2131230756;
    public static final int load_more = 2131230765;
    public static final int login = 2131230731;
    public static final int login_check_display = 2131230733;
    public static final int login_check_remember = 2131230734;
    public static final int login_kaixin = 2131230737;
    public static final int login_qq = 2131230739;
    public static final int login_renren = 2131230738;
    public static final int login_tengxun = 2131230735;
    public static final int login_xinlang = 2131230736;
    public static final int margin = 2131230722;
    /**
     * The same name in R$layout holds 2130903088; use this field only where an id is expected.
     */
    public static final int menu_frame = 2131231078;
    /**
     * Largest value in this class.
     */
    public static final int menu_settings = 2131231106;
    public static final int message_at = 2131230793;
    public static final int more_invite = 2131230851;
    public static final int more_order = 2131231009;
    public static final int more_other = 2131230853;
    public static final int more_personal = 2131230850;
    public static final int more_quit = 2131230849;
    public static final int more_search = 2131230847;
    public static final int more_suggest = 2131230846;
    public static final int more_switching_site = 2131230844;
    public static final int more_system = 2131230845;
    public static final int more_third = 2131230852;
    public static final int more_version = 2131230848;
    public static final int my_attention = 2131230783;
    public static final int my_attention_num = 2131230784;
    public static final int my_collect = 2131230781;
    public static final int my_collect_num = 2131230782;
    public static final int my_fans = 2131230785;
    public static final int my_fans_num = 2131230786;
    public static final int my_info_button = 2131230789;
    public static final int my_progress = 2131231082;
    public static final int my_tag_grid = 2131230954;
    public static final int my_web = 2131230787;
    public static final int my_web_num = 2131230788;
    public static final int one_sort = 2131230809;
    public static final int one_sort_lin = 2131230807;
    public static final int order_cancel = 2131231080;
    public static final int order_contact = 2131231011;
    public static final int order_delivery = 2131231017;
    public static final int order_fare = 2131231013;
    public static final int order_goods_desp = 2131231004;
    public static final int order_goods_image = 2131231000;
    public static final int order_goods_linear = 2131230999;
    public static final int order_goods_name = 2131231001;
    public static final int order_goods_num = 2131231003;
    public static final int order_goods_price = 2131231002;
    public static final int order_list = 2131230997;
    public static final int order_logistics = 2131231018;
    public static final int order_null = 2131231008;
    public static final int order_num = 2131231006;
    public static final int order_num_relat = 2131231005;
    public static final int order_optLayout = 2131231079;
    public static final int order_pay = 2131231081;
    public static final int order_preferential = 2131231014;
    public static final int order_receipt_address = 2131231016;
    public static final int order_shop_address = 2131231012;
    public static final int order_shop_name = 2131230998;
    public static final int order_sort_change = 2131231010;
    public static final int order_status = 2131231007;
    public static final int order_total = 2131231015;
    public static final int pager = 2131230730;
    public static final int password = 2131230741;
    public static final int personal_image = 2131230795;
    /**
     * personal_info is also a layout name, with the value 2130903100 there.
     */
    public static final int personal_info = 2131230797;
    public static final int personal_name = 2131230796;
    public static final int plus_blacklist = 2131230792;
    public static final int progress_title = 2131231083;
    public static final int pubu_image = 2131231062;
    public static final int pubu_text = 2131231063;
    public static final int pull_to_refresh_progress = 2131230757;
    public static final int purchase_group = 2131231030;
    public static final int purchase_num = 2131231023;
    public static final int purchase_property = 2131231019;
    public static final int purchase_property_adddetail = 2131231021;
    public static final int purchase_property_detail = 2131231022;
    public static final int purchase_property_name = 2131231020;
    public static final int purchase_stock_num = 2131231024;
    public static final int receipt_address = 2131231028;
    public static final int receipt_address_rela = 2131231027;
    public static final int refresh = 2131230754;
    public static final int refresh_collecrt_list = 2131230996;
    public static final int refresh_list = 2131230764;
    public static final int refresh_view_list = 2131230766;
    public static final int register = 2131230732;
    public static final int register_email = 2131230743;
    public static final int register_emailRegLayout = 2131231084;
    public static final int register_finishBt = 2131231090;
    public static final int register_getSmsCodeBt = 2131231088;
    public static final int register_name = 2131230742;
    public static final int register_psw = 2131230744;
    public static final int register_smsCodeEt = 2131231087;
    public static final int register_tel = 2131231086;
    public static final int register_telRegLayout = 2131231085;
    public static final int register_tipTx = 2131231089;
    public static final int review = 2131230969;
    public static final int review_all = 2131230882;
    public static final int review_content = 2131230886;
    public static final int review_date = 2131230885;
    public static final int review_edit = 2131230965;
    public static final int review_image = 2131230887;
    public static final int review_name = 2131230884;
    public static final int review_null = 2131230883;
    public static final int review_num = 2131230966;
    public static final int right = 2131230721;
    /**
     * right_frame is also a layout name, with the value 2130903108 there.
     */
    public static final int right_frame = 2131231091;
    public static final int save = 2131230727;
    public static final int score_hor = 2131230801;
    public static final int score_hor_alias = 2131230802;
    public static final int score_hor_credit = 2131230803;
    public static final int score_ver = 2131230804;
    public static final int score_ver_alias = 2131230805;
    public static final int score_ver_credit = 2131230806;
    public static final int search = 2131230728;
    public static final int search_edit = 2131230860;
    public static final int search_null = 2131230859;
    public static final int search_top = 2131230856;
    public static final int search_user = 2131230854;
    public static final int search_user_list = 2131230858;
    public static final int search_web = 2131230855;
    public static final int search_web_list = 2131230857;
    public static final int send = 2131230726;
    public static final int send_expression = 2131230905;
    public static final int send_invite = 2131230961;
    public static final int send_private = 2131230791;
    public static final int set_female = 2131230949;
    public static final int set_male = 2131230948;
    public static final int setting_arrow_lable = 2131230944;
    public static final int setting_arrow_name = 2131230942;
    public static final int setting_arrow_phone = 2131230943;
    public static final int setting_image = 2131231092;
    public static final int setting_image_src = 2131230946;
    public static final int setting_lable = 2131230933;
    public static final int setting_left_lable = 2131230941;
    public static final int setting_left_name = 2131230939;
    public static final int setting_left_phone = 2131230940;
    public static final int setting_middle_lable = 2131230938;
    public static final int setting_middle_name = 2131230936;
    public static final int setting_middle_phone = 2131230937;
    public static final int setting_name = 2131230935;
    public static final int setting_phone = 2131230934;
    public static final int setting_sex = 2131230947;
    /**
     * setting_view is also a layout name, with the value 2130903112 there.
     */
    public static final int setting_view = 2131230945;
    public static final int share_content = 2131230995;
    public static final int share_kaixin = 2131230842;
    public static final int share_qq = 2131230840;
    public static final int share_renren = 2131230839;
    public static final int share_tengxun = 2131230838;
    public static final int share_weixin = 2131230841;
    public static final int share_xinlang = 2131230837;
    public static final int shop_name = 2131231034;
    public static final int site_describe = 2131230864;
    public static final int site_image = 2131230862;
    public static final int site_name = 2131230863;
    public static final int skip = 2131230724;
    /**
     * slidingmenumain is also a layout name, with the value 2130903114 there.
     */
    public static final int slidingmenumain = 2131231093;
    public static final int sms_inviteBt = 2131231074;
    public static final int sort = 2131230979;
    public static final int sort_big_linear = 2131230929;
    public static final int sort_big_list = 2131230980;
    public static final int sort_item_image = 2131230930;
    public static final int sort_item_name = 2131230928;
    public static final int sort_list = 2131230931;
    public static final int sort_small_all = 2131230981;
    public static final int sort_small_list = 2131230982;
    public static final int sort_view_lin = 2131230932;
    public static final int spec_pro_oneid = 2131231032;
    public static final int spec_pro_twpid = 2131231033;
    public static final int spread_time = 2131230811;
    public static final int store_money = 2131231031;
    /**
     * submit_order is also a layout name, with the value 2130903119 there.
     */
    public static final int submit_order = 2131231043;
    public static final int swithching_edit = 2131230861;
    public static final int sys_at_me = 2131230888;
    public static final int sys_atme_null = 2131230901;
    public static final int sys_comment = 2131230889;
    public static final int sys_pri_content = 2131230898;
    public static final int sys_pri_date = 2131230897;
    public static final int sys_pri_detail_content = 2131230906;
    public static final int sys_pri_image = 2131230895;
    public static final int sys_pri_item_content = 2131230904;
    public static final int sys_pri_item_image = 2131230903;
    public static final int sys_pri_item_time = 2131230902;
    public static final int sys_pri_line = 2131230893;
    public static final int sys_pri_list = 2131230894;
    public static final int sys_pri_name = 2131230896;
    public static final int sys_pri_num = 2131230899;
    public static final int sys_private = 2131230890;
    public static final int sys_private_null = 2131230900;
    public static final int sys_text_top = 2131230891;
    public static final int tab_ad = 2131230748;
    public static final int tab_index = 2131230745;
    public static final int tab_more = 2131230749;
    public static final int tab_my_bojin = 2131230747;
    public static final int tab_system_messages = 2131230746;
    public static final int textView1 = 2131231059;
    public static final int title = 2131231064;
    public static final int title_ly = 2131231058;
    public static final int title_name = 2131230843;
    public static final int trade_fav = 2131230977;
    public static final int trade_share = 2131230978;
    public static final int trade_sort = 2131230910;
    public static final int trade_top = 2131230973;
    public static final int trade_user = 2131230971;
    public static final int trade_user_image = 2131231061;
    public static final int trade_user_list = 2131230972;
    public static final int trade_user_null = 2131230976;
    public static final int trade_web = 2131230970;
    public static final int trade_web_image = 2131231060;
    public static final int trade_web_list = 2131230974;
    public static final int trade_web_null = 2131230975;
    public static final int transpond_layout = 2131230968;
    public static final int two_sort = 2131230810;
    public static final int two_sort_lin = 2131230808;
    public static final int user_coupon = 2131231041;
    public static final int user_name = 2131230755;
    public static final int waterfall_container = 2131230927;
    public static final int waterfall_scroll = 2131230926;
    public static final int way = 2131231036;
    public static final int web_collect = 2131230868;
    public static final int web_content = 2131230870;
    public static final int web_content_image = 2131230794;
    public static final int web_date = 2131230869;
    public static final int web_detail_images = 2131230875;
    public static final int web_forwarding = 2131230867;
    public static final int web_from = 2131230871;
    public static final int web_from_lin = 2131230872;
    public static final int web_from_type = 2131230874;
    public static final int web_image_line1 = 2131230876;
    public static final int web_image_line2 = 2131230877;
    public static final int web_image_line3 = 2131230878;
    public static final int web_image_line4 = 2131230879;
    public static final int web_imagess = 2131231095;
    public static final int web_linear = 2131230881;
    public static final int web_main_arrow = 2131230873;
    public static final int web_relative = 2131230865;
    public static final int web_review = 2131230866;
    public static final int web_share = 2131230880;
    public static final int xlistview_footer_content = 2131231097;
    public static final int xlistview_footer_hint_textview = 2131231099;
    public static final int xlistview_footer_progressbar = 2131231098;
    public static final int xlistview_header_arrow = 2131231104;
    public static final int xlistview_header_content = 2131231100;
    public static final int xlistview_header_hint_textview = 2131231102;
    public static final int xlistview_header_progressbar = 2131231105;
    public static final int xlistview_header_text = 2131231101;
    public static final int xlistview_header_time = 2131231103;

    /**
     * Instances hold no state; everything is reached through the static fields.
     */
    public R$id() {
    }
}
