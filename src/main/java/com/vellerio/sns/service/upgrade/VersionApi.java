/*
 * Declares the latest-version lookup for a mobile type and an upgrade type.
 */
package com.vellerio.sns.service.upgrade;

import com.vellerio.sns.model.VersionReturn;

public interface VersionApi {
    public VersionReturn getVersion(String mobileType, String upgradeType);
}
