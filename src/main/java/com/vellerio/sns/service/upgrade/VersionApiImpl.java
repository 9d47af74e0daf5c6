/*
 * Queries the getVersion action through ApiClient.request with mobileType and upgradeType. A
 * non-null reply is cast to VersionReturn, and otherwise null is returned.
 */
package com.vellerio.sns.service.upgrade;

import com.vellerio.sns.model.VersionReturn;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;

public final class VersionApiImpl extends ApiClient implements VersionApi {
    
    @Override
    public final VersionReturn getVersion(String mobileType, String upgradeType) {
        VersionReturn res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("mobileType", mobileType);
        params.put("upgradeType", upgradeType);
        
        // VersionQueryTask passes "2" as mobileType. A null return there posts 4 for a shown check
        // and nothing for a silent one.
        Object obj = this.request("getVersion", new VersionToken(), params);
        
        if (obj != null) {
            res = (VersionReturn) obj;
        }
        
        return res;
    }

}
