package com.vellerio.sns;

/**
 * Array resource IDs share the prefix 0x7f07, and the low 16 bits number the entries, from
 * issue_camera_select at 0x0000 to default_smiley_names at 0x0025.
 */
public final class R$array {

    public static final int anhui_province_item = 0x7f07000e;
    public static final int aomen_province_item = 0x7f070022;
    public static final int beijin_province_item = 0x7f070002;
    public static final int chongqing_province_item = 0x7f070005;
    public static final int default_smiley_names = 0x7f070025;
    public static final int fujian_province_item = 0x7f07000f;
    public static final int gansu_province_item = 0x7f07001d;
    public static final int guangdong_province_item = 0x7f070015;
    public static final int guangxi_province_item = 0x7f070017;
    public static final int guizhou_province_item = 0x7f070019;
    public static final int hainan_province_item = 0x7f070016;
    public static final int hebei_province_item = 0x7f070006;
    public static final int heilongjiang_province_item = 0x7f07000a;
    public static final int henan_province_item = 0x7f070012;
    public static final int hongkong_province_item = 0x7f070021;
    public static final int hubei_province_item = 0x7f070013;
    public static final int hunan_province_item = 0x7f070014;
    public static final int issue_camera_select = 0x7f070000;
    public static final int jiangsu_province_item = 0x7f07000c;
    public static final int jiangxi_province_item = 0x7f070010;
    public static final int jilin_province_item = 0x7f070009;
    public static final int liaoning_province_item = 0x7f070008;
    public static final int neimenggu_province_item = 0x7f07000b;
    public static final int ningxia_province_item = 0x7f07001f;
    /**
     * No arithmetic links province_item (0x7f070024) to the per-province arrays. Those run from
     * 0x7f070002 to 0x7f070023 in an order unrelated to the field order here, e.g. beijin 0x02,
     * tianjin 0x03, shanghai 0x04.
     */
    public static final int province_item = 0x7f070024;
    public static final int qinghai_province_item = 0x7f07001e;
    public static final int shaanxi_province_item = 0x7f07001c;
    public static final int shandong_province_item = 0x7f070011;
    public static final int shanghai_province_item = 0x7f070004;
    public static final int shanxi_province_item = 0x7f070007;
    public static final int share_where_select = 0x7f070001;
    public static final int sichuan_province_item = 0x7f070018;
    public static final int taiwan_province_item = 0x7f070023;
    public static final int tianjin_province_item = 0x7f070003;
    public static final int xinjiang_province_item = 0x7f070020;
    public static final int xizang_province_item = 0x7f07001b;
    public static final int yunnan_province_item = 0x7f07001a;
    public static final int zhejiang_province_item = 0x7f07000d;
}
