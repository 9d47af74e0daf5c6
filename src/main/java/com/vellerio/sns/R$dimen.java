package com.vellerio.sns;

/**
 * This is a dimension ID, not a size in pixels. Read the actual width with
 * Resources.getDimensionPixelSize or a related call.
 */
public final class R$dimen {
    /**
     * 定义那边的product_item的宽度
     */
    public static final int commodity_item_width = 0x7f0a0000;
}
