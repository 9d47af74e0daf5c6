package com.vellerio.sns;

/**
 * These are color resource IDs, not ARGB values. white is 0x7f09000b, so passing it straight to
 * setTextColor paints the wrong color; resolve it with Resources.getColor first.
 */
public final class R$color {
    public static final int bg_blue_tx = 0x7f090018;
    public static final int bg_green = 0x7f090015;
    public static final int bg_orange = 0x7f090017;
    public static final int bg_yellow = 0x7f090016;
    public static final int black = 0x7f090006;
    public static final int blue = 0x7f09000c;
    public static final int gray = 0x7f09000d;
    public static final int gray_black = 0x7f090007;
    public static final int leftBg = 0x7f090012;
    public static final int light_gray = 0x7f09000a;
    public static final int mainLayoutBg = 0x7f090011;
    public static final int more_text_color = 0x7f090019;
    public static final int orange = 0x7f090009;
    /**
     * A drawable is also named orange (0x7f0200a0). The two IDs differ and cannot be swapped.
     */
    public static final int red = 0x7f09000f;
    public static final int rightBg = 0x7f090013;
    public static final int set_right_color = 0x7f09001a;
    public static final int sort_big_nor = 0x7f090003;
    public static final int sort_big_sel = 0x7f090002;
    public static final int sort_name = 0x7f09001b;
    public static final int sort_name_nor = 0x7f090005;
    public static final int sort_name_sel = 0x7f090004;
    public static final int sys_pri_bg_unread = 0x7f090008;
    public static final int title_clore = 0x7f09000e;
    public static final int topBackground = 0x7f090010;
    public static final int transparent = 0x7f090000;
    public static final int transparent_sort = 0x7f090001;
    public static final int txBlue = 0x7f090014;
    public static final int white = 0x7f09000b;
}
