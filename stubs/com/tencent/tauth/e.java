/* Stand-in for the QQ Connect SDK's login error (obfuscated name e; UiError). */
package com.tencent.tauth;

public class e {
}
