/*
 * Holds the 32 drawable ids e1 through e32. SmileyParser pairs them by index with the entries of
 * the sina string array and throws if the two lengths differ.
 */
package com.vellerio.sns.util;

import com.vellerio.sns.R;

public final class SmileyIcons {
  public static int[] icons = { R.drawable.e1, R.drawable.e2, R.drawable.e3, R.drawable.e4, R.drawable.e5,
    R.drawable.e6, R.drawable.e7, R.drawable.e8, R.drawable.e9, R.drawable.e10, R.drawable.e11,
    R.drawable.e12, R.drawable.e13, R.drawable.e14, R.drawable.e15, R.drawable.e16, R.drawable.e17,
    R.drawable.e18, R.drawable.e19, R.drawable.e20, R.drawable.e21, R.drawable.e22, R.drawable.e23,
    R.drawable.e24, R.drawable.e25, R.drawable.e26, R.drawable.e27, R.drawable.e28, R.drawable.e29,
    R.drawable.e30, R.drawable.e31, R.drawable.e32
  };
}
