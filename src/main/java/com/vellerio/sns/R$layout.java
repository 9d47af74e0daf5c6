package com.vellerio.sns;

/**
 * Identifiers of the layout resource type, with the same compile-time-constant rule as R$id. Here
 * value order follows name order. ad_item is 2130903040 and each later name is one higher. So
 * welcome, the 105th, is 2130903040 + 104 = 2130903144. The 107th and last, xlistview_header, is
 * 2130903146.
 */
public final class R$layout {
    public static final int ad_item = 2130903040;
    public static final int ad_layout = 2130903041;
    public static final int ad_review_item = 2130903042;
    public static final int ad_spread = 2130903043;
    public static final int ad_spread_contain = 2130903044;
    public static final int ad_spread_fragment_pager = 2130903045;
    public static final int ad_spread_layout = 2130903046;
    /**
     * Same name as R$id.add_address, but this one is a layout id; passing one where the other is
     * expected finds no matching resource.
     */
    public static final int add_address = 2130903047;
    public static final int address = 2130903048;
    public static final int address_item = 2130903049;
    public static final int adreview_layout = 2130903050;
    public static final int at_me_layout = 2130903051;
    public static final int at_who_item = 2130903052;
    public static final int at_who_layout = 2130903053;
    public static final int attention_item = 2130903054;
    public static final int attention_layout = 2130903055;
    public static final int change_lable = 2130903056;
    public static final int change_name = 2130903057;
    public static final int change_phone = 2130903058;
    public static final int collect_layout = 2130903059;
    public static final int commodity_item = 2130903060;
    public static final int commodity_layout = 2130903061;
    public static final int detail_trade_header = 2130903062;
    public static final int detail_trade_item = 2130903063;
    public static final int detail_trade_layout = 2130903064;
    public static final int display_goods_item = 2130903065;
    public static final int display_goods_layout = 2130903066;
    public static final int gl_modify_avatar = 2130903067;
    public static final int griditem_smiley = 2130903068;
    public static final int guide = 2130903069;
    public static final int guide_layout = 2130903070;
    public static final int guide_one = 2130903071;
    public static final int guide_three = 2130903072;
    public static final int guide_two = 2130903073;
    public static final int index_layout = 2130903074;
    public static final int invite_include = 2130903075;
    public static final int invite_layout = 2130903076;
    public static final int issue_message_layout = 2130903077;
    public static final int issue_selelt_part = 2130903078;
    public static final int kaixinloginwithoutwebview = 2130903079;
    public static final int lable_fav_item = 2130903080;
    public static final int lable_my_item = 2130903081;
    public static final int listfooter_more = 2130903082;
    public static final int login_contain = 2130903083;
    public static final int login_main_layout = 2130903084;
    public static final int main = 2130903085;
    public static final int main_tab_bottom_view = 2130903086;
    public static final int main_tab_layout = 2130903087;
    public static final int menu_frame = 2130903088;
    public static final int more_binding_layout = 2130903089;
    public static final int more_contain = 2130903090;
    public static final int more_layout = 2130903091;
    public static final int my_bojin_layout = 2130903092;
    public static final int my_bojin_main = 2130903093;
    public static final int order_detail = 2130903094;
    public static final int order_detail_contain = 2130903095;
    public static final int order_goods_item = 2130903096;
    public static final int order_item = 2130903097;
    public static final int order_layout = 2130903098;
    public static final int other_share = 2130903099;
    public static final int personal_info = 2130903100;
    public static final int private_chat_layout = 2130903101;
    public static final int progress_dialog_layout = 2130903102;
    public static final int purchase_goods_detail = 2130903103;
    public static final int purchase_select_sort = 2130903104;
    public static final int purchase_select_text = 2130903105;
    public static final int register_layout = 2130903106;
    public static final int review_layout = 2130903107;
    public static final int right_frame = 2130903108;
    public static final int right_goods_sort = 2130903109;
    public static final int search_layout = 2130903110;
    public static final int setting_layout = 2130903111;
    public static final int setting_view = 2130903112;
    public static final int share_other = 2130903113;
    /**
     * Shares its name with R$id.slidingmenumain, which holds 2131231093.
     */
    public static final int slidingmenumain = 2130903114;
    public static final int sort_big_item = 2130903115;
    public static final int sort_item = 2130903116;
    public static final int sort_trade_item = 2130903117;
    public static final int sort_trade_layout = 2130903118;
    public static final int submit_order = 2130903119;
    public static final int switching_site_item = 2130903120;
    public static final int switching_site_layout = 2130903121;
    public static final int sys_comment_layout = 2130903122;
    public static final int sys_fragment_support = 2130903123;
    public static final int sys_message_top_view = 2130903124;
    public static final int sys_messages_layout = 2130903125;
    public static final int sys_private_item = 2130903126;
    public static final int sys_private_item_in = 2130903127;
    public static final int sys_private_item_out = 2130903128;
    public static final int sys_private_layout = 2130903129;
    public static final int topic_layout = 2130903130;
    public static final int trade_item = 2130903131;
    public static final int trade_layout = 2130903132;
    public static final int trade_share_contain = 2130903133;
    public static final int trade_support = 2130903134;
    public static final int trade_top_view = 2130903135;
    public static final int trade_user_layout = 2130903136;
    public static final int trade_web_layout = 2130903137;
    public static final int web_images = 2130903138;
    public static final int web_item = 2130903139;
    public static final int web_item_bottom = 2130903140;
    public static final int web_main_body = 2130903141;
    public static final int web_main_layout = 2130903142;
    public static final int web_review_item = 2130903143;
    public static final int welcome = 2130903144;
    public static final int xlistview_footer = 2130903145;
    public static final int xlistview_header = 2130903146;

    public R$layout() {
    }
}
