/*
 * Gives Gson the generic OAuthV2 type that PrefsHelper.saveOAuthV2 passes when serializing.
 */
package com.vellerio.sns.util;

import com.google.gson.reflect.TypeToken;
import com.tencent.weibo.oauthv2.OAuthV2;

final class OAuthV2TypeToken extends TypeToken<OAuthV2> {
  
}
