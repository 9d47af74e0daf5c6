/*
 * Gson type token for VersionReturn, used by VersionApiImpl.getVersion.
 */
package com.vellerio.sns.service.upgrade;

import com.vellerio.sns.model.VersionReturn;
import com.google.gson.reflect.TypeToken;

final class VersionToken extends TypeToken<VersionReturn> {
}
