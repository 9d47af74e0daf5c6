package com.vellerio.sns;

/**
 * Attribute IDs 0x7f010000 to 0x7f01000f, 16 entries with no gaps. Each one identifies an
 * attribute, not the value set for it in XML.
 */
public final class R$attr {

    public static final int behindOffset = 0x7f010005;
    public static final int behindScrollScale = 0x7f010007;
    public static final int behindWidth = 0x7f010006;
    public static final int fadeDegree = 0x7f01000d;
    public static final int fadeEnabled = 0x7f01000c;
    /**
     * 设置圆角值
     */
    public static final int roundHeight = 0x7f010001;
    /**
     * 设置圆角值
     */
    public static final int roundWidth = 0x7f010000;
    public static final int mode = 0x7f010002;
    /**
     * 阴影的drawable属性，顾名思义即资源文件的id
     */
    public static final int shadowDrawable = 0x7f01000a;
    /**
     * 阴影的宽度
     */
    public static final int shadowWidth = 0x7f01000b;
    public static final int selectorDrawable = 0x7f01000f;
    public static final int selectorEnabled = 0x7f01000e;
    public static final int touchModeAbove = 0x7f010008;
    public static final int touchModeBehind = 0x7f010009;
    public static final int viewAbove = 0x7f010003;
    public static final int viewBehind = 0x7f010004;
}
