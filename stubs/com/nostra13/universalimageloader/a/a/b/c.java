/*
 * Stand-in for Universal Image Loader's disc-cache file-name generator under its obfuscated name
 * (com.nostra13.universalimageloader.a.a.b.c): the library's own Md5FileNameGenerator (UIL 1.8.5).
 */
package com.nostra13.universalimageloader.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
