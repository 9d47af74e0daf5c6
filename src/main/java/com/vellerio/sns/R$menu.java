package com.vellerio.sns;

/**
 * Identifier of the menu resource activity_main; it is inlined into reading classes like the other
 * constants.
 */
public final class R$menu {
    public static final int activity_main = 2131492864;

    /**
     * Carries no state; only the static field is used.
     */
    public R$menu() {
    }
}
