package com.vellerio.sns;

/**
 * Each field identifies an integer resource; it is not the limit itself. goods_max_num is
 * 2131099650, and the real maximum is read with Resources.getInteger and this id.
 */
public final class R$integer {
    public static final int goods_max_num = 2131099650;
    public static final int issue_max_num = 2131099648;
    public static final int review_max_num = 2131099649;
    public static final int share_description_num = 2131099653;
    public static final int share_max_num = 2131099651;
    public static final int share_title_num = 2131099652;

    public R$integer() {
    }
}
