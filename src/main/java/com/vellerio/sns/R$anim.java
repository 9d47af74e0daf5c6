package com.vellerio.sns;

/**
 * Animation resource IDs from 0x7f040000 to 0x7f040009, one per name in name order. Resolve them
 * through the framework; they are not animation values.
 */
public final class R$anim {

    public static final int fade_in = 0x7f040000;
    public static final int guide_welcome_fade_in = 0x7f040001;
    public static final int guide_welcome_fade_in_scale = 0x7f040002;
    public static final int guide_welcome_fade_out = 0x7f040003;
    public static final int my_progress = 0x7f040004;
    public static final int roll = 0x7f040005;
    public static final int roll_down = 0x7f040006;
    public static final int roll_left = 0x7f040007;
    public static final int roll_up = 0x7f040008;
    public static final int rotate = 0x7f040009;
}
